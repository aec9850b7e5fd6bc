package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.ellavio.admission.R;
import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.googlevision.ScanMode;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment;
import com.ellavio.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment;
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel;
import com.ellavio.admission.utils.BatterySaverManager;

public final class ScreenMenuProvider {

    // Selects which host (fragment or activity) this provider serves.
    public final int screen;
    public final Object target;

    public ScreenMenuProvider(int i, Object obj) {
        this.screen = i;
        this.target = obj;
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        Typeface typeface = null;
        switch (this.screen) {
            case 0:
                ((androidx.fragment.app.e) this.target).k(menu, menuInflater);
                return;
            case 1:
                menuInflater.inflate(R.menu.menu_nfc, menu);
                return;
            case 2:
                menuInflater.inflate(R.menu.menu_profile_login, menu);
                return;
            case 3:
                menuInflater.inflate(R.menu.menu_config_scan, menu);
                return;
            case 4:
                menuInflater.inflate(R.menu.menu_scan, menu);
                return;
            case 5:
                menuInflater.inflate(R.menu.menu_select_profile, menu);
                return;
            case 6:
                menuInflater.inflate(R.menu.menu_filter_visitors, menu);
                return;
            default:
                menuInflater.inflate(R.menu.menu_visitors, menu);
                VisitorsFragment visitorsFragment = (VisitorsFragment) this.target;
                int i = VisitorsFragment.defaultFlag;
                MenuItem findItem = menu.findItem(R.id.action_filter);
                findItem.setIcon(((Boolean) visitorsFragment.getVisitorsViewModel().filterApplied.flow.getValue()).booleanValue() ? R.drawable.ic_filter_applied : R.drawable.ic_filter_visitors);
                MenuItem findItem2 = menu.findItem(R.id.action_search);
                View actionView = findItem2.getActionView();
                SearchView searchView = (SearchView) actionView;
                searchView.setImeOptions(6);
                searchView.setQueryHint(visitorsFragment.z(R.string.search_visitors));
                View findViewById = searchView.findViewById(R.id.search_close_btn);
                ImageView imageView = (ImageView) findViewById;
                imageView.setImageResource(R.drawable.ic_close_black);
                imageView.setImageTintList(ColorStateList.valueOf(va.g(visitorsFragment.d0(), R.color.white)));
                View findViewById2 = searchView.findViewById(R.id.search_src_text);
                EditText editText = (EditText) findViewById2;
                editText.setTextColor(va.g(visitorsFragment.d0(), R.color.white));
                editText.setHintTextColor(va.g(visitorsFragment.d0(), R.color.dark_hint));
                Context d0 = visitorsFragment.d0();
                ThreadLocal threadLocal = cz2.a;
                if (!d0.isRestricted()) {
                    typeface = cz2.b(d0, R.font.font_regular, new TypedValue(), 0, null, false, false);
                }
                editText.setTypeface(typeface);
                EditorActionHandler editorActionHandler = new EditorActionHandler(14);
                editText.setOnEditorActionListener(new DoneActionListener(editText, editorActionHandler));
                searchView.setOnQueryTextListener(new VisitorsQueryTextListener(visitorsFragment));
                findItem2.setOnActionExpandListener(new SearchExpandListener(editText));
                return;
        }
    }

    public final void onPrepareMenu(Menu menu) {
        if (this.screen != 0) {
            return;
        }
        ((androidx.fragment.app.e) this.target).t();
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        String accessFilter;
        switch (this.screen) {
            case 0:
                return ((androidx.fragment.app.e) this.target).p();
            case 1:
                NfcReadSequenceActivity nfcReadSequenceActivity = (NfcReadSequenceActivity) this.target;
                if (menuItem.getItemId() == R.id.actionDone) {
                    int i = NfcReadSequenceActivity.DEFAULT_STATE;
                    nfcReadSequenceActivity.getPreferencesManager().save(nfcReadSequenceActivity.readSequence, "prefNfcReadSeq");
                    nfcReadSequenceActivity.g().d();
                }
                return false;
            case 2:
                ProfileLoginFragment profileLoginFragment = (ProfileLoginFragment) this.target;
                if (menuItem.getItemId() == R.id.action_select_profile) {
                    int i2 = ProfileLoginFragment.DEFAULT_STATE;
                    ProfileStyle profileStyle = profileLoginFragment.getStyleManager().previousStyle();
                    if ((profileStyle != null ? profileStyle.destination : null) != null) {
                        profileLoginFragment.reloadStyles();
                    } else {
                        ProfileEntity value = (ProfileEntity) profileLoginFragment.getViewModel()._profile.flow.getValue();
                        profileLoginFragment.applyStyleFor(new ProfileLoginToSelectProfileAction(value != null ? value.rowId : -1L));
                    }
                }
                return false;
            case 3:
                if (menuItem.getItemId() == R.id.actionScanMode) {
                    RcxConfigScanFragment rcxConfigScanFragment = (RcxConfigScanFragment) this.target;
                    ScanManager scanManager = rcxConfigScanFragment.getScanManager();
                    ScanMode scanMode = scanManager.scanMode;
                    ScanMode scanMode2 = ScanMode.CAMERA;
                    if (scanMode == scanMode2) {
                        scanManager.setScanMode(ScanMode.SCANNER);
                    } else {
                        scanManager.setScanMode(scanMode2);
                    }
                    ScanMode scanMode3 = scanManager.scanMode;
                    BatterySaverManager batterySaverManager = rcxConfigScanFragment.batterSaverManager;
                    if (batterySaverManager == null) {
                        sk1.g("batterSaverManager");
                        throw null;
                    }
                    batterySaverManager.mode = scanMode3;
                    if (scanMode3 == scanMode2) {
                        batterySaverManager.startBatterySaver();
                    } else {
                        batterySaverManager.resetBatterySaver(false);
                    }
                    if (scanMode3 == scanMode2) {
                        menuItem.setIcon(R.drawable.ic_scan_mode_scanner);
                        rw3 viewBinding = rcxConfigScanFragment.binding;
                        ((RcxConfigScanBinding) viewBinding).scannerLayout.setVisibility(8);
                        rw3 viewBinding2 = rcxConfigScanFragment.binding;
                        ((RcxConfigScanBinding) viewBinding2).cameraLayout.setVisibility(0);
                    } else {
                        menuItem.setIcon(R.drawable.ic_scan_mode_camera);
                        rw3 viewBinding3 = rcxConfigScanFragment.binding;
                        ((RcxConfigScanBinding) viewBinding3).cameraLayout.setVisibility(8);
                        rw3 viewBinding4 = rcxConfigScanFragment.binding;
                        ((RcxConfigScanBinding) viewBinding4).scannerLayout.setVisibility(0);
                    }
                }
                return false;
            case 4:
                ScanTicketFragment scanTicketFragment = (ScanTicketFragment) this.target;
                if (menuItem.getItemId() == R.id.action_manual_entry) {
                    if (scanTicketFragment.isMuseumPass) {
                        StyleManager styleManager = scanTicketFragment.getStyleManager();
                        StyleOptions styleOptions = BaseFragment.defaultStyle;
                        ea2 current = styleManager.state.currentDestination();
                        if (current != null && R.id.scanMuseumPassFragment == current.b.a) {
                            styleManager.navigate(R.id.manualScanMuseumPassFragment, null, styleOptions);
                        }
                    } else {
                        scanTicketFragment.applyStyleFor(new NavActionId(R.id.action_scanTicketFragment_to_manualScanFragment));
                    }
                }
                return false;
            case 5:
                SelectProfileFragment selectProfileFragment = (SelectProfileFragment) this.target;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_add_profile) {
                    SelectProfileToProfileAction action = new SelectProfileToProfileAction(-1L, false);
                    int i3 = SelectProfileFragment.DEFAULT_STATE;
                    selectProfileFragment.applyStyleFor(action);
                } else if (itemId == R.id.action_profile_settings) {
                    int i4 = SelectProfileFragment.DEFAULT_STATE;
                    PreferenceStore encryptedPrefsManager = selectProfileFragment.getEncryptedPrefsManager();
                    AppTracingManager appTracingManager = selectProfileFragment.getAppTracingManager();
                    ProfileAuthSuccessCallback successCallback = new ProfileAuthSuccessCallback(selectProfileFragment, 1);
                    ProfileAuthFallbackCallback fallbackCallback = new ProfileAuthFallbackCallback(selectProfileFragment, 1);
                    Context requireContext = selectProfileFragment.d0();
                    ViewLifecycleHolder lifecycleOwner = selectProfileFragment.B();
                    lifecycleOwner.ensureInitialized();
                    ProfileAuthFlow.authenticateProfileConfigFlow(requireContext, lifecycleOwner.lifecycle, encryptedPrefsManager, appTracingManager, successCallback, fallbackCallback);
                }
                return false;
            case 6:
                VisitorsFilterFragment visitorsFilterFragment = (VisitorsFilterFragment) this.target;
                if (menuItem.getItemId() == R.id.action_done) {
                    int i5 = VisitorsFilterFragment.DEFAULT_STATE;
                    rw3 viewBinding5 = visitorsFilterFragment.binding;
                    int checkedRadioButtonId = ((VisitorsFilterBinding) viewBinding5).accessRadioGroup.getCheckedRadioButtonId();
                    rw3 viewBinding6 = visitorsFilterFragment.binding;
                    if (checkedRadioButtonId == ((VisitorsFilterBinding) viewBinding6).noAccessRadioButton.getId()) {
                        accessFilter = "NoAccess";
                    } else {
                        rw3 viewBinding7 = visitorsFilterFragment.binding;
                        accessFilter = checkedRadioButtonId == ((VisitorsFilterBinding) viewBinding7).accessRadioButton.getId() ? "Access" : "";
                    }
                    VisitorsFilterViewModel filterViewModel = visitorsFilterFragment.getFilterViewModel();
                    rw3 viewBinding8 = visitorsFilterFragment.binding;
                    boolean isChecked = ((VisitorsFilterBinding) viewBinding8).filterSwitch.isChecked();
                    rw3 viewBinding9 = visitorsFilterFragment.binding;
                    int parseInt = Integer.parseInt(((VisitorsFilterBinding) viewBinding9).numberInput.getText().toString());
                    rw3 viewBinding10 = visitorsFilterFragment.binding;
                    String obj = ((VisitorsFilterBinding) viewBinding10).startDateInput.getText().toString();
                    rw3 viewBinding11 = visitorsFilterFragment.binding;
                    int ordinal = filterViewModel.validateFilter(isChecked, parseInt, obj, ((VisitorsFilterBinding) viewBinding11).endDateInput.getText().toString(), accessFilter).ordinal();
                    if (ordinal == 0) {
                        Bundle bundle = Bundle.EMPTY;
                        FragmentResultHelper.send(visitorsFilterFragment, "filter_visitor", bundle);
                        visitorsFilterFragment.reloadStyles();
                    } else if (ordinal == 1) {
                        String z = visitorsFilterFragment.z(R.string.select_start_date);
                        visitorsFilterFragment.showToastMessage(z);
                    } else if (ordinal != 2) {
                        NoBranchMatched.fail();
                    } else {
                        String z2 = visitorsFilterFragment.z(R.string.select_end_date);
                        visitorsFilterFragment.showToastMessage(z2);
                    }
                }
                return false;
            default:
                if (menuItem.getItemId() == R.id.action_filter) {
                    VisitorsFragment visitorsFragment = (VisitorsFragment) this.target;
                    NavActionId navAction = new NavActionId(R.id.action_visitorsFragment_to_visitorsFilterFragment);
                    int i6 = VisitorsFragment.defaultFlag;
                    visitorsFragment.applyStyleFor(navAction);
                }
                return false;
        }
    }
}
