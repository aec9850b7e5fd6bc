/*
 * Client side of a binder interface. Each method obtains a Parcel from obtainTokenParcel, writes
 * its arguments in a fixed order, and hands the parcel with a numeric transaction code to
 * transactAndCheck, both inherited from AidlProxyBase. The remote side reads fields by position,
 * so the write order and the code must stay exactly as they are for each call. Strings and longs
 * go straight into the parcel and booleans become ints. Bundles and parcelable values go through
 * p94.b, and callbacks and wrappers through p94.c.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzdf;

public final class MeasurementServiceProxy extends AidlProxyBase implements ic4 {
    
    /**
     * The binder, the descriptor string and the int are passed unchanged to AidlProxyBase.
     */
    public MeasurementServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void setDataCollectionEnabled(boolean z) {
        throw null;
    }

    @Override
    public final void beginAdUnitExposure(String str, long j) {
        // The layout is a string then a long, sent as code 23. endAdUnitExposure uses the same
        // layout with code 24, so only the code tells the two calls apart.
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeLong(j);
        transactAndCheck(obtain, 23);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeString(str2);
        // The two strings precede the bundle, and swapping them would change which value the
        // remote side takes for each.
        p94.b(obtain, bundle);
        transactAndCheck(obtain, 9);
    }

    @Override
    public final void endAdUnitExposure(String str, long j) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeLong(j);
        transactAndCheck(obtain, 24);
    }

    @Override
    public final void generateEventId(qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        // Single-callback calls share this layout and differ only by code: 22 here, and 19, 17, 16
        // and 21 for the cached instance id, screen class, screen name and app id.
        p94.c(obtain, callback);
        transactAndCheck(obtain, 22);
    }

    @Override
    public final void getCachedAppInstanceId(qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        p94.c(obtain, callback);
        transactAndCheck(obtain, 19);
    }

    @Override
    public final void getConditionalUserProperties(String str, String str2, qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeString(str2);
        p94.c(obtain, callback);
        // Code 10 writes both strings, then the callback.
        transactAndCheck(obtain, 10);
    }

    @Override
    public final void getCurrentScreenClass(qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        p94.c(obtain, callback);
        transactAndCheck(obtain, 17);
    }

    @Override
    public final void getCurrentScreenName(qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        p94.c(obtain, callback);
        transactAndCheck(obtain, 16);
    }

    @Override
    public final void getGmpAppId(qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        p94.c(obtain, callback);
        transactAndCheck(obtain, 21);
    }

    @Override
    public final void getMaxUserProperties(String str, qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        p94.c(obtain, callback);
        // Code 6 writes the string before the callback.
        transactAndCheck(obtain, 6);
    }

    @Override
    public final void getUserProperties(String str, String str2, boolean z, qc4 callback) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeString(str2);
        ClassLoader classLoader = p94.a;
        // The boolean is encoded as 1 or 0 and sits between the two strings and the callback.
        obtain.writeInt(z ? 1 : 0);
        p94.c(obtain, callback);
        transactAndCheck(obtain, 5);
    }

    @Override
    public final void initialize(qf1 wrapper, zzdd initParams, long j) {
        Parcel obtain = obtainTokenParcel();
        // Code 1 carries the wrapper, then the init parameters, then the long, in that order.
        p94.c(obtain, wrapper);
        p94.b(obtain, initParams);
        obtain.writeLong(j);
        transactAndCheck(obtain, 1);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeString(str2);
        p94.b(obtain, bundle);
        // The parcel for code 2 holds two strings, the bundle, an int from z, the int 1 and the
        // long.
        obtain.writeInt(z ? 1 : 0);
        obtain.writeInt(1);
        obtain.writeLong(j);
        transactAndCheck(obtain, 2);
    }

    @Override
    public final void logHealthData(int i, String str, qf1 firstWrapper, qf1 secondWrapper, qf1 thirdWrapper) {
        Parcel obtain = obtainTokenParcel();
        // Code 33 writes the int 5 and a fixed message, then the three wrappers in argument order.
        obtain.writeInt(5);
        obtain.writeString("Error with data collection. Data lost.");
        p94.c(obtain, firstWrapper);
        p94.c(obtain, secondWrapper);
        p94.c(obtain, thirdWrapper);
        transactAndCheck(obtain, 33);
    }

    @Override
    public final void onActivityCreatedByScionActivityInfo(zzdf activityInfo, Bundle bundle, long j) {
        Parcel obtain = obtainTokenParcel();
        // The activity lifecycle calls all start with the activity info and end with the long.
        // Codes 51 to 56 cover started, stopped, created, destroyed, paused and resumed, and
        // created also writes a bundle.
        p94.b(obtain, activityInfo);
        p94.b(obtain, bundle);
        obtain.writeLong(j);
        transactAndCheck(obtain, 53);
    }

    @Override
    public final void onActivityDestroyedByScionActivityInfo(zzdf activityInfo, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        obtain.writeLong(j);
        transactAndCheck(obtain, 54);
    }

    @Override
    public final void onActivityPausedByScionActivityInfo(zzdf activityInfo, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        obtain.writeLong(j);
        transactAndCheck(obtain, 55);
    }

    @Override
    public final void onActivityResumedByScionActivityInfo(zzdf activityInfo, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        obtain.writeLong(j);
        transactAndCheck(obtain, 56);
    }

    @Override
    public final void onActivitySaveInstanceStateByScionActivityInfo(zzdf activityInfo, qc4 callback, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        // The save-state call places the callback between the activity info and the long, sent as
        // code 57.
        p94.c(obtain, callback);
        obtain.writeLong(j);
        transactAndCheck(obtain, 57);
    }

    @Override
    public final void onActivityStartedByScionActivityInfo(zzdf activityInfo, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        obtain.writeLong(j);
        transactAndCheck(obtain, 51);
    }

    @Override
    public final void onActivityStoppedByScionActivityInfo(zzdf activityInfo, long j) {
        Parcel obtain = obtainTokenParcel();
        p94.b(obtain, activityInfo);
        obtain.writeLong(j);
        transactAndCheck(obtain, 52);
    }

    @Override
    public final void registerOnMeasurementEventListener(ld4 listener) {
        Parcel obtain = obtainTokenParcel();
        // The listener is the only payload for code 35.
        p94.c(obtain, listener);
        transactAndCheck(obtain, 35);
    }

    @Override
    public final void retrieveAndUploadBatches(vc4 callback) {
        Parcel obtain = obtainTokenParcel();
        p94.c(obtain, callback);
        // Code 58 sends only the callback.
        transactAndCheck(obtain, 58);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long j) {
        Parcel obtain = obtainTokenParcel();
        // Code 8 writes the bundle, then the long.
        p94.b(obtain, bundle);
        obtain.writeLong(j);
        transactAndCheck(obtain, 8);
    }

    @Override
    public final void setCurrentScreenByScionActivityInfo(zzdf activityInfo, String str, String str2, long j) {
        Parcel obtain = obtainTokenParcel();
        // Code 50 writes the activity info, the two strings and the long, in that order.
        p94.b(obtain, activityInfo);
        obtain.writeString(str);
        obtain.writeString(str2);
        obtain.writeLong(j);
        transactAndCheck(obtain, 50);
    }

    @Override
    public final void setUserId(String str, long j) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(str);
        obtain.writeLong(j);
        // Code 7 takes the string, then the long.
        transactAndCheck(obtain, 7);
    }

    @Override
    public final void setUserProperty(String str, String str2, qf1 wrapper, boolean z, long j) {
        Parcel obtain = obtainTokenParcel();
        obtain.writeString(null);
        // Code 4 writes a null string, str2, the wrapper, the int 0 and the long.
        obtain.writeString(str2);
        p94.c(obtain, wrapper);
        obtain.writeInt(0);
        obtain.writeLong(j);
        transactAndCheck(obtain, 4);
    }
}
