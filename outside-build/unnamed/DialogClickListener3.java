package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK button of the alert NfcCardReader.showAlert shows when the card library cannot be set up:
 * closes the dialog and the activity that could not use the library.
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public Activity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
