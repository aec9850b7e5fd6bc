/*
 * Callback bound to a ScanTicketFragment, where the action code chosen at construction decides
 * what invoke does. Code 0 takes a Boolean and, based on it, shows or hides the action layout and
 * turns the scan manager off or on. Codes 1 and 2 and every other code take a View and switch the
 * fragment to camera, NFC or scanner mode. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellavio.admission.googlevision.ScanMode;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;

public final class ScanTicketAction implements Callback {

    /**
     * 0 = Boolean toggle, 1 = camera, 2 = NFC, and any other value, such as 3, = scanner.
     */
    public final int action;

    public final ScanTicketFragment fragment;

    public ScanTicketAction(ScanTicketFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {

        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ScanTicketFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                // The argument must be a non-null Boolean; null fails on unboxing and any other
                // type fails the cast.
                boolean _torch = (Boolean) arg;
                int DEFAULT_STATE = ScanTicketFragment.initialIndex;

                // True shows the layout and disables scanning; false enables scanning and then
                // hides the layout, so the two always change together.
                if (_torch) {
                    Binding fBinding = fragment.binding;
                    // Throws NullPointerException before the cast if the binding is not set.
                    fBinding.getClass();
                    LinearLayoutCompat actionBg = (LinearLayoutCompat) ((ViewBindingHolder) fBinding).actionLayout.root;
                    actionBg.setVisibility(View.VISIBLE);

                    ScanManager manager = fragment.getScanManager();
                    manager.setEnabled(false);
                } else {

                    ScanManager manager = fragment.getScanManager();
                    manager.setEnabled(true);

                    Binding fBinding = fragment.binding;
                    fBinding.getClass();
                    LinearLayoutCompat actionBg = (LinearLayoutCompat) ((ViewBindingHolder) fBinding).actionLayout.root;
                    actionBg.setVisibility(View.GONE);
                }


                return unit;
            }
            case 1: {
                View v = (View) arg;

                int DEFAULT_STATE = ScanTicketFragment.initialIndex;
                // Rejects a null view with NullPointerException before the mode changes; the same
                // check guards the other mode branches.
                v.getClass();

                fragment.selectScanMode(ScanMode.CAMERA);

                return unit;
            }
            case 2: {
                View v = (View) arg;

                int DEFAULT_STATE = ScanTicketFragment.initialIndex;
                v.getClass();

                fragment.selectScanMode(ScanMode.NFC);
                return unit;
            }
            default: {
                View v = (View) arg;

                int DEFAULT_STATE = ScanTicketFragment.initialIndex;
                v.getClass();

                fragment.selectScanMode(ScanMode.SCANNER);
                return unit;
            }
        }
    }
}
