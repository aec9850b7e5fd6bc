/*
 * Handles button clicks in a number picker dialog; the action fixed at construction decides
 * whether the picked value is applied.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final NumberPickerDialog dialog;

    public DialogClickListener(NumberPickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NumberPickerDialog dialog = this.dialog;
        // Actions 0 and 1 only close the dialog. Any other value closes it and then passes the
        // picker's current value to the dialog's change handler.
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                ((SettingsChangeHandler) dialog.changeHandler).handleChange(((NumberPicker) ((BindingHolder) dialog.binding).view).getValue());
        }
    }
}
