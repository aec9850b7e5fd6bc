/*
 * Client-side binder proxy base that packs calls into parcels and sends them to a remote IBinder.
 * Callers take a data parcel stamped with the descriptor from obtainTokenParcel, fill it and hand
 * it to one transact method. Each transact method recycles that data parcel in a finally block.
 * The ForReply and ForResult methods return the reply parcel for the caller to read and recycle,
 * while the void and oneway methods dispose of their own reply. Checked failures in the methods
 * without a throws clause leave unchanged through rethrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlProxyBase implements IInterface {
    /**
     * Picks the branch in obtainTokenParcel and transactAndCheck; each value leads to the same
     * steps there.
     */
    public final int variant;
    public final IBinder binder;
    public final String descriptor;

    public AidlProxyBase(IBinder iBinder, String str, int i) {
        this.variant = i;
        this.binder = iBinder;
        this.descriptor = str;
    }

    /**
     * The caller owns the returned parcel and gives it up by passing it to a transact method.
     */
    public Parcel obtainTokenParcel() {
        Parcel parcelObtain;
        switch (this.variant) {
            case 1:
                String str = this.descriptor;
                parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken(str);
                break;
            case 2:
                String str2 = this.descriptor;
                parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken(str2);
                break;
            default:
                String str3 = this.descriptor;
                parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken(str3);
                break;
        }
        return parcelObtain;
    }

    public Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                // readException turns an exception written by the remote side into a local throw,
                // so a reply that is returned holds a normal result.
                parcelObtain.readException();
                return parcelObtain;
            } catch (RuntimeException e) {
                // The reply is recycled only on failure; on success the caller must read and
                // recycle it.
                parcelObtain.recycle();
                throw e;
            }
        } finally {
            parcel.recycle();
        }
    }

    public void transactAndCheck(Parcel parcel, int i) {
        try {
            int i2 = this.variant;
            IBinder iBinder = this.binder;
            switch (i2) {
                case 2: {
                    Parcel parcelObtain = Parcel.obtain();
                    try {
                        iBinder.transact(i, parcel, parcelObtain, 0);
                        parcelObtain.readException();
                    } finally {
                        parcel.recycle();
                        parcelObtain.recycle();
                    }
                    return;
                }
                default: {
                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        iBinder.transact(i, parcel, parcelObtain2, 0);
                        parcelObtain2.readException();
                    } finally {
                        parcel.recycle();
                        parcelObtain2.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow always throws, so the next line never runs; it only lets the compiler see
            // that the block ends.
            rethrow(th);
            throw new RuntimeException();
        }
    }

    public void transactOneway(Parcel parcel) throws RemoteException {
        try {
            // Code 2 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the call returns
            // without waiting for the remote side.
            this.binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public void transactVoid(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
            } finally {
                parcel.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            rethrow(th);
            throw new RuntimeException();
        }
    }

    public Parcel transactForResult(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
                return parcelObtain;
            } catch (RuntimeException e) {
                parcelObtain.recycle();
                throw e;
            }
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Works like transactForResult but has no throws clause: RemoteException and other checked
     * throwables escape through rethrow as they are.
     */
    public Parcel transactForReplyWrapped(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                try {
                    this.binder.transact(i, parcel, parcelObtain, 0);
                    parcelObtain.readException();
                    return parcelObtain;
                } catch (RuntimeException e) {
                    parcelObtain.recycle();
                    throw e;
                }
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            rethrow(th);
            throw new RuntimeException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, while
        // call sites infer an unchecked T.
        throw (T) thrown;
    }
}
