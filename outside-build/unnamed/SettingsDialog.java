/*
 * Builds one of two bottom-sheet settings dialogs, chosen by the constructor used: a PIN dialog
 * (dialogType 0) with new and confirm PIN fields, or a language dialog (dialogType 1) with five
 * language radio buttons. Each constructor inflates its layout and checks its required child views
 * in a fixed order. It then wraps the found views in a binding, sets the layout as content, and
 * wires click listeners that receive this dialog. If any lookup returns null, construction fails
 * with that view's resource name.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ellavio.admission.R;
import com.ellavio.admission.ui.scan.settings.enums.Language;

public final class SettingsDialog extends ResultBottomSheetDialog implements SettingsLifecycleHandler {
    /**
     * PIN_DIALOG_TYPE and DEFAULT_DIALOG_TYPE both end up 0, matching the PIN constructor's
     * dialogType; the language constructor uses 1 directly.
     */
    public static final int PIN_DIALOG_TYPE;
    public static final int DEFAULT_DIALOG_TYPE = 0;
    /**
     * 0 for the PIN dialog, 1 for the language dialog, fixed at construction.
     */
    public final int dialogType;
    /**
     * Holds a ChangePinBinding or a LanguageSettingsBinding; its concrete type follows dialogType.
     */
    public final DialogBinding binding;
    /**
     * Receives the UnaryCallback in the PIN dialog and the SettingsChangeHandler in the language
     * dialog.
     */
    public final UnaryCallback callback;

    static {
        PIN_DIALOG_TYPE = 0;
    }

    /**
     * PIN variant, shown with BottomSheetDialogTheme; isFirstPin only changes the wording of the
     * title and hints.
     */
    public SettingsDialog(Context context, boolean isFirstPin, UnaryCallback unaryCallback) {
        super(context, R.style.BottomSheetDialogTheme);
        this.dialogType = 0;
        this.callback = unaryCallback;
        // Inflated without a parent; the root is later cast to FrameLayout, so the layout's root
        // must be one.
        View inflate = getLayoutInflater().inflate(R.layout.layout_change_settings_pin, null, false);
        // viewId is updated before each lookup so that, when a lookup returns null, the failure
        // message names that view; the order of checks decides which missing view is reported.
        int viewId = R.id.btnClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) rp4.b(inflate, R.id.btnClose);
        if (appCompatImageView != null) {
            viewId = R.id.btnConfirmShowHidePassword;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) rp4.b(inflate, R.id.btnConfirmShowHidePassword);
            if (appCompatImageView2 != null) {
                viewId = R.id.btnNewPinShowHidePassword;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) rp4.b(inflate, R.id.btnNewPinShowHidePassword);
                if (appCompatImageView3 != null) {
                    viewId = R.id.btnNo;
                    MaterialButton materialButton = (MaterialButton) rp4.b(inflate, R.id.btnNo);
                    if (materialButton != null) {
                        viewId = R.id.btnYes;
                        MaterialButton materialButton2 = (MaterialButton) rp4.b(inflate, R.id.btnYes);
                        if (materialButton2 != null) {
                            viewId = R.id.cvConfirmPin;
                            // The two cards and the settings icon must exist but are not kept in
                            // the binding.
                            if (((MaterialCardView) rp4.b(inflate, R.id.cvConfirmPin)) != null) {
                                viewId = R.id.cvNewPin;
                                if (((MaterialCardView) rp4.b(inflate, R.id.cvNewPin)) != null) {
                                    viewId = R.id.etConfirmPin;
                                    AppCompatEditText appCompatEditText = (AppCompatEditText) rp4.b(inflate, R.id.etConfirmPin);
                                    if (appCompatEditText != null) {
                                        viewId = R.id.etNewPin;
                                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) rp4.b(inflate, R.id.etNewPin);
                                        if (appCompatEditText2 != null) {
                                            viewId = R.id.ivSettings;
                                            if (((AppCompatImageView) rp4.b(inflate, R.id.ivSettings)) != null) {
                                                viewId = R.id.tvError;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) rp4.b(inflate, R.id.tvError);
                                                if (appCompatTextView != null) {
                                                    viewId = R.id.tvTitle;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) rp4.b(inflate, R.id.tvTitle);
                                                    if (appCompatTextView2 != null) {
                                                        FrameLayout layout = (FrameLayout) inflate;
                                                        // Argument order is the root, the close, confirm-eye
                                                        // and new-PIN-eye icons, the No and Yes buttons, the
                                                        // confirm and new PIN fields, then the error and
                                                        // title texts.
                                                        this.binding = new ChangePinBinding(layout, appCompatImageView, appCompatImageView2, appCompatImageView3, materialButton, materialButton2, appCompatEditText, appCompatEditText2, appCompatTextView, appCompatTextView2);
                                                        setContentView(layout);
                                                        // For a first PIN the title reads set_pin with hints
                                                        // hint_enter_pin_number and confirm_pin; otherwise
                                                        // it uses change_pin, enter_new_pin and retype_pin.
                                                        appCompatTextView2.setText(isFirstPin ? context.getString(R.string.set_pin) : context.getString(R.string.change_pin));
                                                        appCompatEditText2.setHint(isFirstPin ? context.getString(R.string.hint_enter_pin_number) : context.getString(R.string.enter_new_pin));
                                                        appCompatEditText.setHint(isFirstPin ? context.getString(R.string.confirm_pin) : context.getString(R.string.retype_pin));
                                                        // Touches outside the sheet do not cancel it;
                                                        // cancelling with the back key is not affected by
                                                        // this call.
                                                        setCanceledOnTouchOutside(false);
                                                        // When constructed on the main thread,
                                                        // ActionRunnable(13, this) runs only after the
                                                        // current message finishes, so it sees the dialog
                                                        // with all of the setup below done.
                                                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(13, this));
                                                        // Each eye icon is paired with its own field: the
                                                        // new-PIN icon with etNewPin and the confirm icon
                                                        // with etConfirmPin.
                                                        ColorResolver.attachVisibilityToggle(appCompatImageView3, appCompatEditText2);
                                                        ColorResolver.attachVisibilityToggle(appCompatImageView2, appCompatEditText);
                                                        // One listener class serves all three views and
                                                        // tells them apart by index: 0 for btnClose, 1 for
                                                        // btnNo, 2 for btnYes.
                                                        appCompatImageView.setOnClickListener(new PinDialogClickListener(this, 0));
                                                        materialButton.setOnClickListener(new PinDialogClickListener(this, 1));
                                                        materialButton2.setOnClickListener(new PinDialogClickListener(this, 2));
                                                        // Only the confirm field gets an editor action
                                                        // listener, which receives that field and
                                                        // SwitchTask(1, this); the new-PIN field has none.
                                                        SwitchTask updateNewPinFocus = new SwitchTask(1, this);
                                                        appCompatEditText.setOnEditorActionListener(new EditorDoneListener(appCompatEditText, updateNewPinFocus));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns viewId into a readable
        // resource name for the message.
        Failures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        // throw null raises NullPointerException if fail ever returns, so the constructor cannot
        // finish with binding unassigned.
        throw null;
    }

    private final void onAnyEvent(ErrorDialogHost errorDialogHost) {}

    private final void onCreateEvent(ErrorDialogHost errorDialogHost) {}

    private final void onDestroyEvent(ErrorDialogHost errorDialogHost) {}

    private final void onPauseEvent(ErrorDialogHost errorDialogHost) {}

    private final void onResumeEvent(ErrorDialogHost errorDialogHost) {}

    private final void onStartEvent(ErrorDialogHost errorDialogHost) {}

    private final void onStateEvent(ErrorDialogHost errorDialogHost) {}

    private final void onStopEvent(ErrorDialogHost errorDialogHost) {}

    private final void onStartupEvent(ErrorDialogHost errorDialogHost) {}

    private final void onShutdownEvent(ErrorDialogHost errorDialogHost) {}

    @Override
    public final void onDestroy(ErrorDialogHost errorDialogHost) {
        int type = this.dialogType;
    }

    @Override
    public final void onPause(ErrorDialogHost errorDialogHost) {
        int type = this.dialogType;
    }

    @Override
    public final void onResume(ErrorDialogHost errorDialogHost) {
        int type = this.dialogType;
    }

    @Override
    public final void onStart(ErrorDialogHost errorDialogHost) {
        int type = this.dialogType;
    }

    @Override
    public final void onStop(ErrorDialogHost errorDialogHost) {
        int type = this.dialogType;
    }

    /**
     * Language variant, shown with BottomSheetDialogThemeScan, starting with the radio button that
     * matches languageCode already checked.
     */
    public SettingsDialog(Context context, String languageCode, SettingsChangeHandler settingsChangeHandler) {
        super(context, R.style.BottomSheetDialogThemeScan);
        this.dialogType = 1;
        this.callback = settingsChangeHandler;
        View inflate = getLayoutInflater().inflate(R.layout.layout_settings_language, null, false);
        // Same tracking as in the PIN constructor: viewId always names the view about to be
        // checked.
        int viewId = R.id.btnClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) rp4.b(inflate, R.id.btnClose);
        if (appCompatImageView != null) {
            viewId = R.id.btnNo;
            MaterialButton materialButton = (MaterialButton) rp4.b(inflate, R.id.btnNo);
            if (materialButton != null) {
                viewId = R.id.btnYes;
                MaterialButton materialButton2 = (MaterialButton) rp4.b(inflate, R.id.btnYes);
                if (materialButton2 != null) {
                    viewId = R.id.ivSettings;
                    // The settings icon and title are checked but not stored, so the title keeps
                    // whatever text the layout gives it.
                    if (((AppCompatImageView) rp4.b(inflate, R.id.ivSettings)) != null) {
                        viewId = R.id.rbDutch;
                        MaterialRadioButton materialRadioButton = (MaterialRadioButton) rp4.b(inflate, R.id.rbDutch);
                        if (materialRadioButton != null) {
                            viewId = R.id.rbEnglish;
                            MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) rp4.b(inflate, R.id.rbEnglish);
                            if (materialRadioButton2 != null) {
                                viewId = R.id.rbFrench;
                                MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) rp4.b(inflate, R.id.rbFrench);
                                if (materialRadioButton3 != null) {
                                    viewId = R.id.rbGerman;
                                    MaterialRadioButton materialRadioButton4 = (MaterialRadioButton) rp4.b(inflate, R.id.rbGerman);
                                    if (materialRadioButton4 != null) {
                                        viewId = R.id.rbPolish;
                                        MaterialRadioButton materialRadioButton5 = (MaterialRadioButton) rp4.b(inflate, R.id.rbPolish);
                                        if (materialRadioButton5 != null) {
                                            viewId = R.id.rgLanguage;
                                            RadioGroup radioGroup = (RadioGroup) rp4.b(inflate, R.id.rgLanguage);
                                            if (radioGroup != null) {
                                                viewId = R.id.tvTitle;
                                                if (((AppCompatTextView) rp4.b(inflate, R.id.tvTitle)) != null) {
                                                    FrameLayout layout = (FrameLayout) inflate;
                                                    // Argument order is the root, the close icon, the No
                                                    // and Yes buttons, then the Dutch, English, French,
                                                    // German and Polish radio buttons, then the group.
                                                    this.binding = new LanguageSettingsBinding(layout, appCompatImageView, materialButton, materialButton2, materialRadioButton, materialRadioButton2, materialRadioButton3, materialRadioButton4, materialRadioButton5, radioGroup);
                                                    setContentView(layout);
                                                    setCanceledOnTouchOutside(false);
                                                    EnumEntryList languages = Language.entries;
                                                    // Matching is exact and case-sensitive; any other
                                                    // value, such as "en", "es" or "NL", checks English,
                                                    // and a null languageCode throws
                                                    // NullPointerException.
                                                    if (languageCode.equals("nl")) {
                                                        radioGroup.check(materialRadioButton.getId());
                                                    } else if (languageCode.equals("fr")) {
                                                        radioGroup.check(materialRadioButton3.getId());
                                                    } else if (languageCode.equals("de")) {
                                                        radioGroup.check(materialRadioButton4.getId());
                                                    } else if (languageCode.equals("pl")) {
                                                        radioGroup.check(materialRadioButton5.getId());
                                                    } else {
                                                        radioGroup.check(materialRadioButton2.getId());
                                                    }
                                                    // Same index scheme as the PIN dialog on a separate
                                                    // listener class: 0 for the close icon, 1 for No, 2
                                                    // for Yes.
                                                    appCompatImageView.setOnClickListener(new LanguageDialogClickListener(this, 0));
                                                    materialButton.setOnClickListener(new LanguageDialogClickListener(this, 1));
                                                    materialButton2.setOnClickListener(new LanguageDialogClickListener(this, 2));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the PIN constructor, naming the first missing view in lookup order.
        Failures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        throw null;
    }
}
