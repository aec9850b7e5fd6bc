/*
 * Sends parcels to a remote IBinder and hands back the reply, rethrowing any exception the remote
 * side wrote into that reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /** Sends the parcel with the given code and returns the reply; the request parcel is always recycled. */
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            // readException rethrows an exception recorded in the reply. On a RuntimeException the
            // reply is recycled before the rethrow, so only a successful reply reaches the caller,
            // who then owns it.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
