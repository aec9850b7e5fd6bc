/*
 * Window-focus callback shared by two scan screens. Variant 0 treats the fragment as an
 * RcxConfigScanFragment and any other value as a ScanTicketFragment, and on gaining focus it
 * resumes that fragment's scan manager. Losing focus does nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.ellavio.admission.base.fragment.BaseFragment;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Selects which fragment type the handler casts to; it is fixed at construction.
     */
    public final int variant;
    public final BaseFragment fragment;

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the fragment passed in does not match the
                // variant.
                RcxConfigScanFragment rcxFragment = (RcxConfigScanFragment) this.fragment;
                int mode = RcxConfigScanFragment.DEFAULT_MODE;
                if (hasFocus) {
                    rcxFragment.getScanManager().resume();
                    return;
                }
                return;
            default:
                ScanTicketFragment ticketFragment = (ScanTicketFragment) this.fragment;
                int index = ScanTicketFragment.initialIndex;
                if (hasFocus) {
                    ticketFragment.getScanManager().resume();
                    return;
                }
                return;
        }
    }

    public WindowFocusListener(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.fragment = baseFragment;
    }
}
