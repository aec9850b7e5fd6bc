/*
 * One click listener class serves many views. The action code chosen at construction picks a
 * branch in onClick, and the stored target is cast to the type that branch expects. The branches
 * re-check connectivity, complete an in-app update through the Play Core update service, clear or
 * mask input fields, refresh a presenter, open the app's system settings page, flip a view-model
 * value, toggle scanning and toggle a checkbox.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chuckerteam.chucker.internal.ui.MainActivity;
import com.google.android.play.core.install.InstallException;
import com.ellavio.admission.base.activity.BaseActivity;
import com.ellavio.admission.googlevision.ScanManager;
import com.ellavio.admission.ui.auth.app_update.view.AppUpdateFragment;
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Branch selector: values 0 through 7 each have their own case, and any other value falls to
     * the default.
     */
    public final int action;

    /**
     * Must be an instance of the type the chosen action casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ViewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // The action selects how the target object is interpreted and handled.
    @Override
    public final void onClick(View view) {
        Object thisTarget = this.target;
        switch (this.action) {
            case 0: {
                AppUpdateFragment appUpdateFragment = (AppUpdateFragment)thisTarget;
                int i = AppUpdateFragment.initialCode;
                BaseActivity activity = (BaseActivity)appUpdateFragment.c0();
                activity.observeConnectivity();
                break;
            }
            case 1: {
                BaseActivity activity = (BaseActivity)thisTarget;
                UpdateComponents updateComponents = activity.getConnectivityMonitor();
                UpdateManager updateManager = updateComponents.manager;
                String packageName = updateComponents.context.getPackageName();
                UpdateService updateService = updateManager.service;
                // With no bound update service the update cannot be completed, so the task fails
                // with InstallException(-9) and no work is posted.
                if (updateService == null) {
                    Logger4 logger4 = UpdateManager.logger;
                    Object[] objArray = new Object[]{-9};
                    // The error is formatted and written only when the PlayCore tag is loggable at
                    // level 6, which is Log.ERROR.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Logger4.error(logger4.tag, "onError(%d)", objArray);
                    } else {
                        logger4.getClass();
                    }
                    TaskCompletion.setException(new InstallException(-9));
                } else {
                    Logger4 logger = UpdateManager.logger;
                    logger.debug("completeUpdate(%s)", packageName);
                    TaskSource taskSource = new TaskSource();
                    // The first task captures the manager and the package name. The second wraps
                    // it with the service so it can be posted to the service's handler instead of
                    // running inside onClick.
                    UpdateTask updateTask = new UpdateTask(updateManager, taskSource, taskSource, packageName, 1);
                    UpdateTask updateTask2 = new UpdateTask(updateService, taskSource, taskSource, updateTask, 2);
                    updateService.getHandler().post(updateTask2);
                }
                break;
            }
            case 2: {
                InputFieldHolder inputFieldHolder = (InputFieldHolder)thisTarget;
                EditText editText = inputFieldHolder.editText;
                // Nothing happens while the holder has no EditText. Otherwise the holder is
                // notified even if getText returned null.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    inputFieldHolder.onValueChanged();
                }
                break;
            }
            case 3: {
                Presenter presenter = (Presenter)thisTarget;
                presenter.refresh();
                break;
            }
            case 4: {
                Context context = (MainActivity)thisTarget;
                int k = MainActivity.P;
                // Opens the system app-details settings screen for this package.
                // FLAG_ACTIVITY_NEW_TASK (268435456, or 0x10000000) lets the activity start from
                // this context.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;
            }
            case 5: {
                ManualScanFragment manualScanFragment = (ManualScanFragment)thisTarget;
                int i = ManualScanFragment.DEFAULT_INDEX;
                kotlinx.coroutines.flow.l stateFlow = manualScanFragment.getManualViewModel().stateFlow;
                // The result of l() is cast to Boolean and unboxed, so it must be a non-null
                // Boolean or the click throws.
                stateFlow.n(null, !(Boolean)stateFlow.l());
                break;
            }
            case 6: {
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder)thisTarget;
                TextView textView = passwordFieldHolder.textView;
                if (textView != null) {
                    // The cursor position is saved because swapping the transformation method can
                    // move it. It is restored only when non-negative, since getSelectionEnd
                    // returns -1 when there is no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.textView;
                    // A masked field shows a PasswordTransformationMethod, so a click unmasks it,
                    // and a visible field gets masked.
                    boolean passwordHidden = textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView textView3 = passwordFieldHolder.textView;
                    if (passwordHidden) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.textView.setSelection(selectionEnd);
                    }
                    passwordFieldHolder.onValueChanged();
                }
                break;
            }
            case 7: {
                ScanTicketFragment scanTicketFragment = (ScanTicketFragment)thisTarget;
                int i = ScanTicketFragment.initialIndex;
                ScanManager scanManager = scanTicketFragment.getScanManager();
                ScannerSession scannerSession = scanManager.camera;
                // Sets the scanner receiver to the opposite of the manager's scanActive flag;
                // without a camera session the click does nothing.
                if (scannerSession != null) {
                    scannerSession.scanner.receiver.setActive(!scanManager.scanActive);
                }
                break;
            }
            default: {
                // Any action outside 0 to 7 treats the target as a CompoundButton and flips its
                // checked state.
                CompoundButton compoundButton = (CompoundButton)thisTarget;
                int i = SettingsFragment.ZERO_VALUE;
                compoundButton.setChecked(!compoundButton.isChecked());
                break;
            }
        }
    }
}
