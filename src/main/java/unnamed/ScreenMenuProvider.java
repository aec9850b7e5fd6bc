/*
 * One MenuProvider serves eight hosts, chosen by screen. Value 0 is a FragmentController whose
 * menu calls are forwarded. Values 1 to 6 are NfcReadSequenceActivity, ProfileLoginFragment,
 * RcxConfigScanFragment, ScanTicketFragment, SelectProfileFragment and VisitorsFilterFragment, and
 * any other value is VisitorsFragment. onCreateMenu inflates that host's menu, onPrepareMenu acts
 * only for screen 0, and onMenuItemSelected casts target to the host and runs its action for the
 * item ids it recognizes.
 */
package unnamed;

import android.app.Activity;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.R;
import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.databinding.FragmentRcxConfigScanBinding;
import com.ellavio.admission.databinding.FragmentVisitorsFilterBinding;
import com.ellavio.admission.di.app_tracing.AppTracingManager;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.googlevision.ScanMode;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragmentDirections;
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragmentDirections;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment;
import com.ellavio.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment;
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel;
import com.ellavio.admission.utils.BatterSaverManager;
import com.ellavio.admission.utils.ExtensionFunctionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenMenuProvider implements MenuProvider {

    // Selects which host (fragment or activity) this provider serves.
    public final int screen;
    /**
     * Not checked when stored. Each branch casts it to the host type that its screen value
     * implies, so a mismatched pair fails with ClassCastException only when that branch first
     * runs.
     */
    public final Object target;

    public ScreenMenuProvider(int i, Object obj) {
        this.screen = i;
        this.target = obj;
    }

    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Typeface typeface = null;
        switch (this.screen) {
            // Screen 0 hands the whole menu to the fragment controller instead of inflating
            // anything here.
            case 0:
                ((FragmentController) this.target).dispatchCreateOptionsMenu(menu, menuInflater);
                return;
            case 1:
                // Screens 1 to 6 only inflate their menu here; their items are handled in
                // onMenuItemSelected.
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
                // Any screen value outside 0 to 6 lands here and treats target as a
                // VisitorsFragment.
                menuInflater.inflate(R.menu.menu_visitors, menu);
                VisitorsFragment visitorsFragment = (VisitorsFragment) this.target;
                MenuItem findItem = menu.findItem(R.id.action_filter);
                // Boolean.TRUE.equals makes a null or false filter state show the plain icon; only
                // a true value shows the applied icon.
                findItem.setIcon(Boolean.TRUE.equals(visitorsFragment.getVisitorsViewModel().isFilterApplied().getValue()) ? R.drawable.ic_filter_applied : R.drawable.ic_filter_visitors);
                MenuItem findItem2 = menu.findItem(R.id.action_search);
                // menu_visitors must define action_filter and action_search with a SearchView
                // action view, because both lookups and the cast are used without checks.
                View actionView = findItem2.getActionView();
                SearchView searchView = (SearchView) actionView;
                // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a done key.
                searchView.setImeOptions(6);
                searchView.setQueryHint(visitorsFragment.getString(R.string.search_visitors));
                // The close button and the query text are recolored white, with a darker hint, by
                // looking up the SearchView's own child views by id.
                View findViewById = searchView.findViewById(R.id.search_close_btn);
                ImageView imageView = (ImageView) findViewById;
                imageView.setImageResource(R.drawable.ic_close_black);
                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(visitorsFragment.requireContext(), R.color.white)));
                View findViewById2 = searchView.findViewById(R.id.search_src_text);
                EditText editText = (EditText) findViewById2;
                editText.setTextColor(ContextCompat.getColor(visitorsFragment.requireContext(), R.color.white));
                editText.setHintTextColor(ContextCompat.getColor(visitorsFragment.requireContext(), R.color.dark_hint));
                Context d0 = visitorsFragment.requireContext();
                // The font is loaded only for an unrestricted context; otherwise typeface stays
                // null and setTypeface falls back to the default face.
                if (!d0.isRestricted()) {
                    typeface = ResourcesCompat.getFont(d0, R.font.font_regular);
                }
                editText.setTypeface(typeface);
                // Action 6 on the text field gets a callback that does nothing but return Unit.
                ExtensionFunctionsKt.onAction(editText, 6, () -> Unit.INSTANCE);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // Returning false lets the SearchView still run its default submit handling
                    // after the search has started.
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        visitorsFragment.getVisitorsViewModel().search(query);
                        return false;
                    }

                    // Each keystroke re-runs the search with the full current text; returning true
                    // marks the change as handled.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        visitorsFragment.getVisitorsViewModel().search(newText);
                        return true;
                    }
                });
                return;
        }
    }

    public final void onPrepareMenu(Menu menu) {
        // Only screen 0 has anything to prepare; other screens keep the menu as inflated.
        if (this.screen != 0) {
            return;
        }
        ((FragmentController) this.target).dispatchPrepareOptionsMenu(menu);
    }

    /**
     * Apart from screen 0, every branch returns false, so the item is reported as not consumed
     * even when this method acted on it.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        String accessFilter;
        switch (this.screen) {
            case 0:
                // The controller's answer is passed through, so screen 0 consumes an item exactly
                // when its fragments do.
                return ((FragmentController) this.target).dispatchOptionsItemSelected(menuItem);
            case 1:
                NfcReadSequenceActivity nfcReadSequenceActivity = (NfcReadSequenceActivity) this.target;
                if (menuItem.getItemId() == R.id.actionDone) {
                    // The sequence is saved under prefNfcReadSeq before the activity goes back.
                    nfcReadSequenceActivity.getPrefs().writeIntValue("prefNfcReadSeq", nfcReadSequenceActivity.getNfcReadSequence());
                    nfcReadSequenceActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return false;
            case 2:
                ProfileLoginFragment profileLoginFragment = (ProfileLoginFragment) this.target;
                if (menuItem.getItemId() == R.id.action_select_profile) {
                    NavBackStackEntry profileStyle = profileLoginFragment.getNavController().getPreviousBackStackEntry();
                    // If a previous back stack entry with a destination exists, the fragment calls
                    // reloadStyles. Otherwise it passes applyStyleFor a direction to the
                    // select-profile screen.
                    if ((profileStyle != null ? profileStyle.getDestination() : null) != null) {
                        profileLoginFragment.reloadStyles();
                    } else {
                        ProfileEntity value = ((ProfileLoginViewModel) profileLoginFragment.getViewModel()).getProfileState().getValue();
                        // Passes the current profile's id, or -1 when the profile state holds no
                        // value.
                        profileLoginFragment.applyStyleFor(ProfileLoginFragmentDirections.Companion.actionProfileLoginFragmentToSelectProfileFragment(value != null ? value.get_id() : -1L));
                    }
                }
                return false;
            case 3:
                if (menuItem.getItemId() == R.id.actionScanMode) {
                    RcxConfigScanFragment rcxConfigScanFragment = (RcxConfigScanFragment) this.target;
                    ScanManager scanManager = rcxConfigScanFragment.getScanManager();
                    ScanMode scanMode = scanManager.getScanMode();
                    ScanMode scanMode2 = ScanMode.CAMERA;
                    // Two-way toggle: CAMERA becomes SCANNER, and any other mode becomes CAMERA.
                    if (scanMode == scanMode2) {
                        scanManager.setScanMode(ScanMode.SCANNER);
                    } else {
                        scanManager.setScanMode(scanMode2);
                    }
                    // The mode is read back from scanManager, so the battery saver and the views
                    // follow the mode scanManager actually holds.
                    ScanMode scanMode3 = scanManager.getScanMode();
                    BatterSaverManager batterySaverManager = rcxConfigScanFragment.batterSaverManager;
                    if (batterySaverManager == null) {
                        // Throws if batterSaverManager was never assigned, before any view is
                        // touched.
                        Intrinsics.throwUninitializedPropertyAccessException("batterSaverManager");
                        throw null;
                    }
                    batterySaverManager.setScanMode(scanMode3);
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. Camera mode shows the
                    // preview group and hides the scan info text, and other modes do the reverse.
                    if (scanMode3 == scanMode2) {
                        // In camera mode the item gets the scanner icon; in other modes it gets
                        // the camera icon.
                        menuItem.setIcon(R.drawable.ic_scan_mode_scanner);
                        ViewBinding viewBinding = rcxConfigScanFragment.getBinding();
                        ((FragmentRcxConfigScanBinding) viewBinding).tvScanInfo.setVisibility(8);
                        ViewBinding viewBinding2 = rcxConfigScanFragment.getBinding();
                        ((FragmentRcxConfigScanBinding) viewBinding2).previewGroup.setVisibility(0);
                    } else {
                        menuItem.setIcon(R.drawable.ic_scan_mode_camera);
                        ViewBinding viewBinding3 = rcxConfigScanFragment.getBinding();
                        ((FragmentRcxConfigScanBinding) viewBinding3).previewGroup.setVisibility(8);
                        ViewBinding viewBinding4 = rcxConfigScanFragment.getBinding();
                        ((FragmentRcxConfigScanBinding) viewBinding4).tvScanInfo.setVisibility(0);
                    }
                }
                return false;
            case 4:
                ScanTicketFragment scanTicketFragment = (ScanTicketFragment) this.target;
                if (menuItem.getItemId() == R.id.action_manual_entry) {
                    // Museum passes go to the manual museum-pass screen with the shared nav
                    // options; other tickets pass the manual-scan action to applyStyleFor.
                    if (scanTicketFragment.isMuseumPass()) {
                        NavController styleManager = scanTicketFragment.getNavController();
                        NavOptions styleOptions = BaseFragment.Companion.getNavOptions();
                        NavDestination current = styleManager.getCurrentDestination();
                        // Navigating only from scanMuseumPassFragment means a tap does nothing
                        // while the controller is on any other destination, or on none.
                        if (current != null && R.id.scanMuseumPassFragment == current.getId()) {
                            styleManager.navigate(R.id.manualScanMuseumPassFragment, null, styleOptions);
                        }
                    } else {
                        scanTicketFragment.applyStyleFor(new ActionOnlyNavDirections(R.id.action_scanTicketFragment_to_manualScanFragment));
                    }
                }
                return false;
            case 5:
                SelectProfileFragment selectProfileFragment = (SelectProfileFragment) this.target;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_add_profile) {
                    // -1 and the two false flags are passed as the arguments of the profile graph
                    // action.
                    NavDirections action = SelectProfileFragmentDirections.Companion.actionSelectProfileFragmentToNavGraphProfile(-1L, false, false);
                    int i3 = SelectProfileFragment.DEFAULT_STATE;
                    selectProfileFragment.applyStyleFor(action);
                } else if (itemId == R.id.action_profile_settings) {
                    int i4 = SelectProfileFragment.DEFAULT_STATE;
                    EncryptedSharedPreferencesManager encryptedPrefsManager = selectProfileFragment.getEncryptedPrefsManager();
                    AppTracingManager appTracingManager = selectProfileFragment.getAppTracingManager();
                    Function0<Unit> successCallback = () -> Unit.INSTANCE;
                    SelectProfileClickAction fallbackCallback = new SelectProfileClickAction(selectProfileFragment, 1);
                    // Despite its name, this holds the activity from requireActivity, which throws
                    // if the fragment is not attached.
                    Activity requireContext = selectProfileFragment.requireActivity();
                    LifecycleOwner lifecycleOwner = selectProfileFragment.getViewLifecycleOwner();
                    // The success callback does nothing. The fallback invokes a
                    // SelectProfileClickAction built with 1, passing it null, and the view
                    // lifecycle rather than the fragment's own is handed over.
                    SettingsAccessHelper.open(requireContext, lifecycleOwner.getLifecycle(), encryptedPrefsManager, appTracingManager, successCallback, () -> fallbackCallback.invoke(null));
                }
                return false;
            case 6:
                VisitorsFilterFragment visitorsFilterFragment = (VisitorsFilterFragment) this.target;
                // Only the done item applies the filter; any other item falls through to false.
                if (menuItem.getItemId() == R.id.action_done) {
                    ViewBinding viewBinding5 = visitorsFilterFragment.getBinding();
                    int checkedRadioButtonId = ((FragmentVisitorsFilterBinding) viewBinding5).rgAccessType.getCheckedRadioButtonId();
                    ViewBinding viewBinding6 = visitorsFilterFragment.getBinding();
                    // Denied maps to "NoAccess", granted maps to "Access", and any other checked
                    // id, including none, maps to an empty string.
                    if (checkedRadioButtonId == ((FragmentVisitorsFilterBinding) viewBinding6).rbAccessDenied.getId()) {
                        accessFilter = "NoAccess";
                    } else {
                        ViewBinding viewBinding7 = visitorsFilterFragment.getBinding();
                        accessFilter = checkedRadioButtonId == ((FragmentVisitorsFilterBinding) viewBinding7).rbAccessGranted.getId() ? "Access" : "";
                    }
                    VisitorsFilterViewModel filterViewModel = visitorsFilterFragment.getFilterViewModel();
                    ViewBinding viewBinding8 = visitorsFilterFragment.getBinding();
                    boolean isChecked = ((FragmentVisitorsFilterBinding) viewBinding8).rbWithinLast.isChecked();
                    ViewBinding viewBinding9 = visitorsFilterFragment.getBinding();
                    // Parsed before validate runs, so the hours text must be a valid int whichever
                    // option is checked.
                    int parseInt = Integer.parseInt(((FragmentVisitorsFilterBinding) viewBinding9).tvWithinLastHours.getText().toString());
                    ViewBinding viewBinding10 = visitorsFilterFragment.getBinding();
                    String obj = ((FragmentVisitorsFilterBinding) viewBinding10).tvDateStart.getText().toString();
                    ViewBinding viewBinding11 = visitorsFilterFragment.getBinding();
                    // validate's result is judged by ordinal: 0 accepts, 1 asks for a start date,
                    // 2 asks for an end date, and any other value throws
                    // NoWhenBranchMatchedException.
                    int ordinal = filterViewModel.validate(isChecked, parseInt, obj, ((FragmentVisitorsFilterBinding) viewBinding11).tvDateEnd.getText().toString(), accessFilter).ordinal();
                    if (ordinal == 0) {
                        Bundle bundle = Bundle.EMPTY;
                        // The result carries no data, only the "filter_visitor" key, and it is set
                        // before reloadStyles runs.
                        FragmentKt.setFragmentResult(visitorsFilterFragment, "filter_visitor", bundle);
                        visitorsFilterFragment.reloadStyles();
                    } else if (ordinal == 1) {
                        String z = visitorsFilterFragment.getString(R.string.select_start_date);
                        visitorsFilterFragment.showToastMessage(z);
                    } else if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        String z2 = visitorsFilterFragment.getString(R.string.select_end_date);
                        visitorsFilterFragment.showToastMessage(z2);
                    }
                }
                return false;
            default:
                // The default screen handles only the filter item, passing the filter-screen
                // action to applyStyleFor.
                if (menuItem.getItemId() == R.id.action_filter) {
                    VisitorsFragment visitorsFragment = (VisitorsFragment) this.target;
                    NavDirections navAction = new ActionOnlyNavDirections(R.id.action_visitorsFragment_to_visitorsFilterFragment);
                    visitorsFragment.applyStyleFor(navAction);
                }
                return false;
        }
    }
}
