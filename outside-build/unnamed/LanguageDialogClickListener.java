/*
 * Handles clicks for a SettingsDialog, and the action code fixed at construction chooses the
 * behaviour. Codes 0 and 1 only dismiss the dialog. Any other code reads the checked button in the
 * language radio group, dismisses the dialog and then passes the matching Language to the dialog's
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ellavio.admission.ui.scan.settings.enums.Language;

public final class LanguageDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are special cases. Every other value confirms the language choice.
     */
    public final int action;
    public final SettingsDialog dialog;

    public LanguageDialogClickListener(SettingsDialog state, int i) {
        action = i;
        dialog = state;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        SettingsDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                {
                    // Map the checked radio button to a language, English if none matches
                    DialogBinding binding = (DialogBinding) dialog.binding;
                    // RadioGroup returns -1 when no button is checked, which matches no option id,
                    // so the result falls through to ENGLISH.
                    int checkedRadioButtonId = ((RadioGroup) binding.languageGroup).getCheckedRadioButtonId();
                    // Ids are compared in the order Dutch, French, German, Polish, and the first
                    // match wins.
                    Language language = checkedRadioButtonId == ((MaterialRadioButton) binding.dutchOption).getId() ? Language.DUTCH
                            : checkedRadioButtonId == ((MaterialRadioButton) binding.frenchOption).getId() ? Language.FRENCH
                            : checkedRadioButtonId == ((MaterialRadioButton) binding.germanOption).getId() ? Language.GERMAN
                            : checkedRadioButtonId == ((MaterialRadioButton) binding.polishOption).getId() ? Language.POLISH
                            : Language.ENGLISH;
                    // The dialog is dismissed before the listener is notified, so the callback
                    // runs after the dialog has closed.
                    dialog.dismiss();
                    ((LanguageSelectionListener) dialog.listener).onLanguageSelected(language);
                    return;
                }
        }
    }
}
