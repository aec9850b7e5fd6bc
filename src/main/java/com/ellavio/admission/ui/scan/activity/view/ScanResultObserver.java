/*
 * Turns each ScanEvent from the scan screen's flow into UI work on the scan activity. A result
 * event either updates a result bottom sheet that is still showing a pending result, or dismisses
 * dialogs and builds a fresh sheet. That sheet's dialog, binding and host are stored in the shared
 * AppSettings object, which the sheet's listeners and the next result event read. Card-read,
 * multiple-membership, error and museum-pass events start a card read, navigate or raise an alert.
 * Several branches then reset the active profile state in the view model, and every handled event
 * ends by clearing the view model's input.
 */
package com.ellavio.admission.ui.scan.activity.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvelor.nfclib.CardType;
import com.ellavio.admission.R;
import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.custom.CircleImageView;
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import unnamed.AndroidUtils;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import unnamed.AppSettings;
import androidx.navigation.NavBackStackEntry;
import kotlin.coroutines.Continuation;
import com.ellavio.admission.databinding.DialogScanResultSheetBinding;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.MembershipResultAdapter;
import unnamed.MultipleMembershipEvent;
import unnamed.MuseumPassEvent;
import unnamed.ReadCardEvent;
import unnamed.ResultSheetAction;
import unnamed.ResultSheetCallback;
import unnamed.ResultSheetClickListener;
import unnamed.WrongCardResult;
import unnamed.ScanErrorEvent;
import unnamed.ScanErrorResEvent;
import unnamed.ScanEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.ShowResultEvent;
import kotlin.Unit;

public final class ScanResultObserver implements FlowCollector<ScanEvent> {

    /**
     * Host activity that each branch acts on.
     */
    public final ScanActivity scanActivity;

    public ScanResultObserver(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final Object emit(ScanEvent obj, Continuation<? super Unit> continuation) {
        ScanEvent event = (ScanEvent) obj;
        boolean isShowResult = event instanceof ShowResultEvent;
        ScanActivity scanActivity = this.scanActivity;
        if (isShowResult) {
            AppDialogManager appDialogManager = scanActivity.getAppDialogManager();
            WrongCardResult resultState = ((ShowResultEvent) event).getResult();
            // AppSettings, reached through the dialog manager, keeps the current sheet, its
            // binding, host and last result from one event to the next.
            AppSettings appSettings = appDialogManager.appSettings;
            Dialog dialog = appSettings.dialog;
            // sheetShown is left after updating an open sheet, after building and showing a new
            // one, or without showing anything when the activity is finishing or destroyed; only a
            // failed view lookup throws.
            sheetShown:
            {
                WrongCardResult currentResult;
                // A sheet is reused only while it is showing and its last result is still pending.
                // For example, a pending result followed by a final one updates the same dialog in
                // place; any other case starts over with a new sheet.
                if (dialog != null
                        && dialog.isShowing()
                        && (currentResult = appSettings.lastResult) != null
                        && currentResult.isPending()) {
                    appSettings.showResult(resultState);
                } else {
                    // Dialogs tracked by the manager are dismissed before a new sheet is created.
                    appDialogManager.dismissAll();
                    Activity findActivity = scanActivity;
                    // No sheet is built for a finishing or destroyed activity, so the result is
                    // not shown; the pending check after this block still runs.
                    if (findActivity != null && !findActivity.isFinishing() && !findActivity.isDestroyed()) {
                        // AppSettings is registered as an observer of the activity's lifecycle
                        // each time a new sheet is built.
                        scanActivity.getLifecycle().addObserver(appSettings);
                        BottomSheetDialog sheetDialog =
                                new BottomSheetDialog(scanActivity, R.style.BottomSheetDialogThemeScan);
                        View view = sheetDialog.getLayoutInflater()
                                .inflate(R.layout.dialog_scan_result_sheet, null, false);
                        // Holds the id of the view currently being looked up, so the exception
                        // after the block can name the one that was missing.
                        int id;
                        // each required view is looked up in turn; the first missing one is reported below
                        missingView:
                        {
                            id = R.id.btnActivateMuseumPass;
                            MaterialButton btnActivateMuseumPass =
                                    (MaterialButton) AndroidUtils.findChildViewById(view, R.id.btnActivateMuseumPass);
                            if (btnActivateMuseumPass == null) {
                                break missingView;
                            }
                            id = R.id.flHandle;
                            FrameLayout flHandle = (FrameLayout) AndroidUtils.findChildViewById(view, R.id.flHandle);
                            if (flHandle == null) {
                                break missingView;
                            }
                            id = R.id.flHeader;
                            FrameLayout flHeader = (FrameLayout) AndroidUtils.findChildViewById(view, R.id.flHeader);
                            if (flHeader == null) {
                                break missingView;
                            }
                            id = R.id.flMemberships;
                            FrameLayout flMemberships =
                                    (FrameLayout) AndroidUtils.findChildViewById(view, R.id.flMemberships);
                            if (flMemberships == null) {
                                break missingView;
                            }
                            id = R.id.frProfileHolder;
                            FrameLayout frProfileHolder =
                                    (FrameLayout) AndroidUtils.findChildViewById(view, R.id.frProfileHolder);
                            if (frProfileHolder == null) {
                                break missingView;
                            }
                            id = R.id.ivClose;
                            AppCompatImageView ivClose =
                                    (AppCompatImageView) AndroidUtils.findChildViewById(view, R.id.ivClose);
                            if (ivClose == null) {
                                break missingView;
                            }
                            id = R.id.ivHandleArrow;
                            AppCompatImageView ivHandleArrow =
                                    (AppCompatImageView) AndroidUtils.findChildViewById(view, R.id.ivHandleArrow);
                            if (ivHandleArrow == null) {
                                break missingView;
                            }
                            id = R.id.ivPlatform;
                            AppCompatImageView ivPlatform =
                                    (AppCompatImageView) AndroidUtils.findChildViewById(view, R.id.ivPlatform);
                            if (ivPlatform == null) {
                                break missingView;
                            }
                            id = R.id.ivProfilePic;
                            CircleImageView ivProfilePic =
                                    (CircleImageView) AndroidUtils.findChildViewById(view, R.id.ivProfilePic);
                            if (ivProfilePic == null) {
                                break missingView;
                            }
                            id = R.id.llDetails;
                            LinearLayoutCompat llDetails =
                                    (LinearLayoutCompat) AndroidUtils.findChildViewById(view, R.id.llDetails);
                            if (llDetails == null) {
                                break missingView;
                            }
                            id = R.id.llInfo;
                            LinearLayoutCompat llInfo =
                                    (LinearLayoutCompat) AndroidUtils.findChildViewById(view, R.id.llInfo);
                            if (llInfo == null) {
                                break missingView;
                            }
                            id = R.id.llProfile;
                            LinearLayoutCompat llProfile =
                                    (LinearLayoutCompat) AndroidUtils.findChildViewById(view, R.id.llProfile);
                            if (llProfile == null) {
                                break missingView;
                            }
                            id = R.id.llStatus;
                            LinearLayoutCompat llStatus =
                                    (LinearLayoutCompat) AndroidUtils.findChildViewById(view, R.id.llStatus);
                            if (llStatus == null) {
                                break missingView;
                            }
                            id = R.id.llTop;
                            LinearLayoutCompat llTop =
                                    (LinearLayoutCompat) AndroidUtils.findChildViewById(view, R.id.llTop);
                            if (llTop == null) {
                                break missingView;
                            }
                            id = R.id.pbDeducting;
                            CircularProgressIndicator pbDeducting =
                                    (CircularProgressIndicator) AndroidUtils.findChildViewById(view, R.id.pbDeducting);
                            if (pbDeducting == null) {
                                break missingView;
                            }
                            id = R.id.rvMemberships;
                            RecyclerView rvMemberships =
                                    (RecyclerView) AndroidUtils.findChildViewById(view, R.id.rvMemberships);
                            if (rvMemberships == null) {
                                break missingView;
                            }
                            id = R.id.tvCardNumber;
                            AppCompatTextView tvCardNumber =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.tvCardNumber);
                            if (tvCardNumber == null) {
                                break missingView;
                            }
                            id = R.id.tvMessage;
                            AppCompatTextView tvMessage =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.tvMessage);
                            if (tvMessage == null) {
                                break missingView;
                            }
                            id = R.id.tvName;
                            AppCompatTextView tvName =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.tvName);
                            if (tvName == null) {
                                break missingView;
                            }
                            id = R.id.tvStatus;
                            AppCompatTextView tvStatus =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.tvStatus);
                            if (tvStatus == null) {
                                break missingView;
                            }
                            id = R.id.tvSubtitle;
                            AppCompatTextView tvSubtitle =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.tvSubtitle);
                            if (tvSubtitle == null) {
                                break missingView;
                            }
                            id = R.id.txtNameInitial;
                            AppCompatTextView txtNameInitial =
                                    (AppCompatTextView) AndroidUtils.findChildViewById(view, R.id.txtNameInitial);
                            if (txtNameInitial == null) {
                                break missingView;
                            }
                            // Every lookup succeeded. The inflated root must be a
                            // LinearLayoutCompat, otherwise the cast throws ClassCastException.
                            LinearLayoutCompat root;
                            DialogScanResultSheetBinding binding = new DialogScanResultSheetBinding(
                                    root = (LinearLayoutCompat) view,
                                    btnActivateMuseumPass, flHandle, flHeader, flMemberships,
                                    frProfileHolder, ivClose, ivHandleArrow, ivPlatform, ivProfilePic,
                                    llDetails, llInfo, llProfile, llStatus,
                                    llTop, pbDeducting, rvMemberships, tvCardNumber, tvMessage,
                                    tvName, tvStatus, tvSubtitle, txtNameInitial);
                            // The activity is the dismiss listener, so it is told whenever the
                            // sheet goes away, whichever way it is closed.
                            sheetDialog.setOnDismissListener(scanActivity);
                            sheetDialog.setContentView(root);
                            // The reuse check above reads dialog on the next event, so storing the
                            // sheet here is what lets a later result update it in place. The
                            // listeners built just after this also take this same settings object.
                            appSettings.dialog = sheetDialog;
                            appSettings.binding = binding;
                            appSettings.host = scanActivity;
                            // The integer argument selects between behaviours of the same class: 0
                            // serves the membership list and the handle, and 1 serves the status
                            // row and the museum-pass button.
                            rvMemberships.setAdapter(new MembershipResultAdapter(new ResultSheetAction(appSettings, 0)));
                            flHandle.setOnClickListener(new ResultSheetClickListener(appSettings, 0));
                            // The close button dismisses the sheet, which also reaches the
                            // activity's dismiss listener registered above.
                            ivClose.setOnClickListener(v -> sheetDialog.dismiss());
                            llStatus.setOnClickListener(new ResultSheetClickListener(appSettings, 1));
                            btnActivateMuseumPass.setOnClickListener(new ResultSheetAction(appSettings, 1));
                            // For example, on a display 2400 pixels tall the max height is 1680
                            // pixels; the int cast truncates any fraction of the float product.
                            BottomSheetBehavior behavior = sheetDialog.getBehavior();
                            // 70% of the screen height
                            behavior.setMaxHeight((int) (sheetDialog.getContext()
                                    .getResources().getDisplayMetrics().heightPixels
                                    * 0.7F));
                            // Peek height follows the top section's height after each layout, so
                            // the collapsed sheet shows exactly that section even when its content
                            // changes size.
                            llTop.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> behavior.setPeekHeight(v.getHeight()));
                            ResultSheetCallback sheetCallback = new ResultSheetCallback(appSettings, binding);
                            // ResultSheetCallback receives the sheet's state and slide changes and
                            // shares the same settings and binding as the other listeners.
                            behavior.addBottomSheetCallback(sheetCallback);
                            // The result is applied while the sheet is still hidden, and only then
                            // is the sheet shown.
                            appSettings.showResult(resultState);
                            sheetDialog.show();
                            break sheetShown;
                        }
                        // Reached only when a lookup breaks out of missingView. getResourceName
                        // turns the stored id into its full resource name, so a missing tvName is
                        // reported by its package-qualified id/tvName name.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }
                }
            }
            // The active profile state is set back to true only once a result is final; a pending
            // result leaves it as it is.
            if (!resultState.isPending()) {
                ScanViewModel viewModel = scanActivity.getViewModel();
                List lineSeparators = ScanViewModel.LINE_SEPARATORS;
                viewModel.updateActiveProfileState(true);
            }
        } else if (event instanceof ReadCardEvent) {
            CardType cardType = ((ReadCardEvent) event).getCardType();
            // The card type carried by the event goes straight to the activity's readCard, with no
            // dialog or navigation change.
            scanActivity.readCard(cardType);
        } else if (event instanceof MultipleMembershipEvent) {
            boolean isOpenedForReason = ((MultipleMembershipEvent) event).isOpenedForReason();
            NavBackStackEntry currentEntry =
                    scanActivity.getNavController().getCurrentBackStackEntry();
            // Navigation happens only when the multiple-membership screen is not already on top,
            // so repeated events do not push duplicate copies. A null entry, meaning an empty back
            // stack, also navigates.
            if (currentEntry == null
                    || currentEntry.getDestination().getId() != R.id.multipleMembershipFragment) {
                scanActivity.getAppDialogManager().dismissAll();
                // Unlike the other branches, this one sets the active profile state to false while
                // the membership screen is opened.
                scanActivity.getViewModel().updateActiveProfileState(false);
                Bundle bundle = new Bundle();
                // The flag is passed under "isOpenedForReason" for the destination screen to read.
                bundle.putBoolean("isOpenedForReason", isOpenedForReason);
                scanActivity.navigateTo(
                        R.id.multipleMembershipFragment, bundle, BaseFragment.Companion.getNavOptions());
            }
        } else if (event instanceof ScanErrorEvent) {
            // The title is a fixed string resource, while the message is the event's own text.
            String str = ((ScanErrorEvent) event).getMessage();
            String string = scanActivity.getString(R.string.problem_while_scanning);
            // Both error branches make the same call, passing the activity in three argument
            // positions and 1504 as the last argument; they differ only in where the title and
            // message come from.
            AppDialogManager.showAlert(
                    scanActivity.getAppDialogManager(),
                    scanActivity,
                    string,
                    str,
                    R.drawable.ic_warning_1,
                    scanActivity,
                    null,
                    null,
                    null,
                    scanActivity,
                    1504);
            ScanViewModel viewModel2 = scanActivity.getViewModel();
            List lineSeparators2 = ScanViewModel.LINE_SEPARATORS;
            viewModel2.updateActiveProfileState(true);
        } else if (event instanceof ScanErrorResEvent) {
            ScanErrorResEvent errorEvent = (ScanErrorResEvent) event;
            // Title and message come from resource ids in the event, so getString resolves them
            // for the activity's current configuration.
            String title = scanActivity.getString(errorEvent.getTitleRes());
            String message = scanActivity.getString(errorEvent.getMessageRes());
            AppDialogManager.showAlert(
                    scanActivity.getAppDialogManager(),
                    scanActivity,
                    title,
                    message,
                    R.drawable.ic_warning_1,
                    scanActivity,
                    null,
                    null,
                    null,
                    scanActivity,
                    1504);
            ScanViewModel viewModel3 = scanActivity.getViewModel();
            List lineSeparators3 = ScanViewModel.LINE_SEPARATORS;
            viewModel3.updateActiveProfileState(true);
        } else if (event instanceof MuseumPassEvent) {
            // Open dialogs are cleared, then the museum-pass scan screen opens with is_museum_pass
            // set to true.
            scanActivity.getAppDialogManager().dismissAll();
            scanActivity.navigateTo(
                    R.id.scanMuseumPassFragment,
                    androidx.core.os.BundleKt.bundleOf(new Pair<>("is_museum_pass", Boolean.TRUE)),
                    BaseFragment.Companion.getNavOptions());
            ScanViewModel viewModel4 = scanActivity.getViewModel();
            List lineSeparators4 = ScanViewModel.LINE_SEPARATORS;
            viewModel4.updateActiveProfileState(true);
        } else {
            // ScanEvent is handled as a closed set: an unknown subtype throws here instead of
            // being ignored, and the input is then not cleared.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Runs after every handled event, including those where no sheet was built or navigation
        // was skipped.
        scanActivity.getViewModel().clearInput();
        return Unit.INSTANCE;
    }
}
