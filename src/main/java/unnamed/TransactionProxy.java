/*
 * Concrete AidlProxyBase that only forwards the binder, descriptor and variant to it.
 */
package unnamed;

import android.os.IBinder;

public final class TransactionProxy extends AidlProxyBase {
    public TransactionProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
