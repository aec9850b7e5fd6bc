package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Timer;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Licenses;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Settings;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.SubscriptionWithInvalidityReasonsNew;

import java.util.ArrayList;

/**
 * Parcelable creator shared by many types; {@link #kind} selects which type is built.
 */
public final class PolymorphicParcelCreator implements Parcelable.Creator {
    public final int kind;

    public PolymorphicParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int kind = this.kind;
        boolean trueValue = true;
        Account account = null;
        ConnectionResult connectionResult = null;
        zat request = null;
        Intent intent = null;
        PendingIntent pendingIntent = null;
        ArrayList list = null;
        String text = null;
        int number = 0;
        switch (kind) {
            case 0:
                {
                    String first = source.readString();
                    String second = source.readString();
                    String third = source.readString();
                    return new ServiceContextRequest(first, second, third);
                }
            case 1:
                {
                    String first = source.readString();
                    String second = source.readString();
                    String third = source.readString();
                    String fourth = source.readString();
                    String fifth = source.readString();
                    String sixth = source.readString();
                    String seventh = source.readString();
                    String eighth = source.readString();
                    String ninth = source.readString();
                    Boolean flag = source.readInt() != 0 ? Boolean.valueOf(source.readInt() != 0) : null;
                    String tenth = source.readString();
                    String eleventh = source.readString();
                    String twelfth = source.readString();
                    return new Settings(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, flag,
                            tenth, eleventh, twelfth);
                }
            case 2:
                {
                    SingleDateSelector selector = new SingleDateSelector();
                    selector.selectedItem = (Long) source.readValue(Long.class.getClassLoader());
                    return selector;
                }
            case 3:
                {
                    String first = source.readString();
                    int size = source.readInt();
                    ArrayList reasons = new ArrayList<>(size);
                    for (; number != size; number++) {
                        reasons.add(Integer.valueOf(source.readInt()));
                    }
                    return new SubscriptionWithInvalidityReasonsNew(first, reasons);
                }
            case 4:
                {
                    Integer integerValue = source.readInt() == 0 ? null : Integer.valueOf(source.readInt());
                    Settings settings;
                    Licenses licenses;
                    if (source.readInt() == 0) {
                        settings = null;
                        licenses = null;
                    } else {
                        licenses = Licenses.CREATOR.createFromParcel(source);
                        settings = null;
                    }
                    String first = source.readString();
                    Boolean flag = source.readInt() == 0 ? null : Boolean.valueOf(source.readInt() == 0 ? false : trueValue);
                    String second = source.readString();
                    String third = source.readString();
                    Settings tenantSettings = source.readInt() != 0 ? Settings.CREATOR.createFromParcel(source) : settings;
                    String fourth = source.readString();
                    String fifth = source.readString();
                    return new Tenant(integerValue, licenses, first, flag, second, third, tenantSettings, fourth, fifth);
                }
            case 5:
                {
                    long first = source.readLong();
                    long second = source.readLong();
                    return new Timer(first, second);
                }
            case 6:
                return new Trace(source, false);
            case 7:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    int field2 = 0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field2 = ParcelReader.readInt(source, header);
                            continue;
                        }
                        number = ParcelReader.readBoolean(source, header) ? 1 : 0;
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new ModuleAvailabilityResponse(number != 0, field2);
                }
            case 8:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            list = ParcelReader.createTypedArrayList(source, header, MethodInvocation.CREATOR);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new TelemetryData(list, number);
                }
            case 9:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        if ((char) header != '\u0001') {
                            ParcelReader.skipUnknownField(source, header);
                            continue;
                        }
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(source, header, PendingIntent.CREATOR);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new ModuleInstallIntentResponse(pendingIntent);
                }
            case 10:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    int field2 = 0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(source, header);
                                    continue;
                                }
                                intent = (Intent) ParcelReader.createParcelable(source, header, Intent.CREATOR);
                                continue;
                            }
                            field2 = ParcelReader.readInt(source, header);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zaa(number, field2, intent);
                }
            case 11:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    long field8 = 0L;
                    String field2 = null;
                    String field3 = null;
                    String field4 = null;
                    String field5 = null;
                    Uri uri = null;
                    String field7 = null;
                    String field9 = null;
                    ArrayList scopes = null;
                    String field11 = null;
                    String field12 = null;
                    int field1 = 0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                field1 = ParcelReader.readInt(source, header);
                                continue;
                            case '\u0002':
                                field2 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0003':
                                field3 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0004':
                                field4 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0005':
                                field5 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0006':
                                uri = (Uri) ParcelReader.createParcelable(source, header, Uri.CREATOR);
                                continue;
                            case '\u0007':
                                field7 = ParcelReader.createString(source, header);
                                continue;
                            case '\b':
                                field8 = ParcelReader.readLong(source, header);
                                continue;
                            case '\t':
                                field9 = ParcelReader.createString(source, header);
                                continue;
                            case '\n':
                                scopes = ParcelReader.createTypedArrayList(source, header, Scope.CREATOR);
                                continue;
                            case '\u000b':
                                field11 = ParcelReader.createString(source, header);
                                continue;
                            case '\f':
                                field12 = ParcelReader.createString(source, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                        }
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9,
                            scopes, field11, field12);
                }
            case 12:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field3 = null;
                    String field4 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        ParcelReader.skipUnknownField(source, header);
                                        continue;
                                    }
                                    field4 = ParcelReader.createString(source, header);
                                    continue;
                                }
                                field3 = ParcelReader.createString(source, header);
                                continue;
                            }
                            number = ParcelReader.readBoolean(source, header) ? 1 : 0;
                            continue;
                        }
                        list = ParcelReader.createTypedArrayList(source, header, Feature.CREATOR);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new ApiFeatureRequest(list, number != 0, field3, field4);
                }
            case 13:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    boolean field2 = false;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field2 = ParcelReader.readBoolean(source, header);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new ModuleInstallResponse(number, field2);
                }
            case 14:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    ArrayList<String> strings = null;
                    String field2 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field2 = ParcelReader.createString(source, header);
                            continue;
                        }
                        int size = ParcelReader.readSize(source, header);
                        int start = source.dataPosition();
                        if (size == 0) {
                            strings = null;
                            continue;
                        }
                        strings = source.createStringArrayList();
                        source.setDataPosition(start + size);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zag(field2, strings);
                }
            case 15:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            request = (zat) ParcelReader.createParcelable(source, header, zat.CREATOR);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zai(number, request);
                }
            case 16:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    zav response = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(source, header);
                                    continue;
                                }
                                response = (zav) ParcelReader.createParcelable(source, header, zav.CREATOR);
                                continue;
                            }
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(source, header,
                                    ConnectionResult.CREATOR);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zak(number, connectionResult, response);
                }
            case 17:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    long field4 = 0L;
                    long field5 = 0L;
                    String field6 = null;
                    String field7 = null;
                    int field1 = 0;
                    int field2 = 0;
                    int field3 = 0;
                    int field8 = 0;
                    int field9 = -1;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                field1 = ParcelReader.readInt(source, header);
                                continue;
                            case '\u0002':
                                field2 = ParcelReader.readInt(source, header);
                                continue;
                            case '\u0003':
                                field3 = ParcelReader.readInt(source, header);
                                continue;
                            case '\u0004':
                                field4 = ParcelReader.readLong(source, header);
                                continue;
                            case '\u0005':
                                field5 = ParcelReader.readLong(source, header);
                                continue;
                            case '\u0006':
                                field6 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0007':
                                field7 = ParcelReader.createString(source, header);
                                continue;
                            case '\b':
                                field8 = ParcelReader.readInt(source, header);
                                continue;
                            case '\t':
                                field9 = ParcelReader.readInt(source, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                        }
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
                }
            case 18:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    GoogleSignInAccount signInAccount = null;
                    int field3 = 0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        ParcelReader.skipUnknownField(source, header);
                                        continue;
                                    }
                                    signInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(source, header,
                                            GoogleSignInAccount.CREATOR);
                                    continue;
                                }
                                field3 = ParcelReader.readInt(source, header);
                                continue;
                            }
                            account = (Account) ParcelReader.createParcelable(source, header, Account.CREATOR);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zat(number, account, field3, signInAccount);
                }
            case 19:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    IBinder binder = null;
                    ConnectionResult connection = null;
                    int field1 = 0;
                    boolean field4 = false;
                    boolean field5 = false;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        if (fieldId != '\u0005') {
                                            ParcelReader.skipUnknownField(source, header);
                                            continue;
                                        }
                                        field5 = ParcelReader.readBoolean(source, header);
                                        continue;
                                    }
                                    field4 = ParcelReader.readBoolean(source, header);
                                    continue;
                                }
                                connection = (ConnectionResult) ParcelReader.createParcelable(source, header,
                                        ConnectionResult.CREATOR);
                                continue;
                            }
                            binder = ParcelReader.readIBinder(source, header);
                            continue;
                        }
                        field1 = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zav(field1, binder, connection, field4, field5);
                }
            case 20:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field4 = null;
                    String field5 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipUnknownField(source, header);
                                        continue;
                                    }
                                    field5 = ParcelReader.createString(source, header);
                                    continue;
                                }
                                field4 = ParcelReader.createString(source, header);
                                continue;
                            }
                            text = ParcelReader.createString(source, header);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzn created = new zzn();
                    created.a = number;
                    created.b = text;
                    created.c = field4;
                    created.d = field5;
                    return created;
                }
            case 21:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    double field2 = 0.0;
                    double field3 = 0.0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field3 = ParcelReader.readDouble(source, header);
                            continue;
                        }
                        field2 = ParcelReader.readDouble(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzo created = new zzo();
                    created.a = field2;
                    created.b = field3;
                    return created;
                }
            case 22:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field3 = null;
                    String field4 = null;
                    String field5 = null;
                    String field6 = null;
                    String field7 = null;
                    String field8 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                text = ParcelReader.createString(source, header);
                                continue;
                            case '\u0003':
                                field3 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0004':
                                field4 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0005':
                                field5 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0006':
                                field6 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0007':
                                field7 = ParcelReader.createString(source, header);
                                continue;
                            case '\b':
                                field8 = ParcelReader.createString(source, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                        }
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzp created = new zzp();
                    created.a = text;
                    created.b = field3;
                    created.c = field4;
                    created.d = field5;
                    created.e = field6;
                    created.f = field7;
                    created.g = field8;
                    return created;
                }
            case 23:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            text = ParcelReader.createString(source, header);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzq created = new zzq();
                    created.a = number;
                    created.b = text;
                    return created;
                }
            case 24:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field3 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field3 = ParcelReader.createString(source, header);
                            continue;
                        }
                        text = ParcelReader.createString(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzr created = new zzr();
                    created.a = text;
                    created.b = field3;
                    return created;
                }
            case 25:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field3 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field3 = ParcelReader.createString(source, header);
                            continue;
                        }
                        text = ParcelReader.createString(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzs created = new zzs();
                    created.a = text;
                    created.b = field3;
                    return created;
                }
            case 26:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    String field3 = null;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipUnknownField(source, header);
                                    continue;
                                }
                                number = ParcelReader.readInt(source, header);
                                continue;
                            }
                            field3 = ParcelReader.createString(source, header);
                            continue;
                        }
                        text = ParcelReader.createString(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzt created = new zzt();
                    created.a = text;
                    created.b = field3;
                    created.c = number;
                    return created;
                }
            case 27:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    long field1 = 0L;
                    long field3 = 0L;
                    int field2 = 0;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(source, header);
                                    continue;
                                }
                                field3 = ParcelReader.readLong(source, header);
                                continue;
                            }
                            field2 = ParcelReader.readInt(source, header);
                            continue;
                        }
                        field1 = ParcelReader.readLong(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new zzaf(field2, field1, field3);
                }
            case 28:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    boolean field3 = false;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                            }
                            field3 = ParcelReader.readBoolean(source, header);
                            continue;
                        }
                        number = ParcelReader.readInt(source, header);
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    zzah created = new zzah(0);
                    created.a = number;
                    created.b = field3;
                    return created;
                }
            default:
                {
                    int end = ParcelReader.validateObjectHeader(source);
                    long field5 = 0L;
                    long field9 = 0L;
                    long field11 = 0L;
                    String field2 = null;
                    String field3 = null;
                    zzpk field4 = null;
                    String field7 = null;
                    zzbg field8 = null;
                    zzbg field10 = null;
                    zzbg field12 = null;
                    boolean field6 = false;
                    while (source.dataPosition() < end) {
                        int header = source.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                field2 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0003':
                                field3 = ParcelReader.createString(source, header);
                                continue;
                            case '\u0004':
                                field4 = (zzpk) ParcelReader.createParcelable(source, header, zzpk.CREATOR);
                                continue;
                            case '\u0005':
                                field5 = ParcelReader.readLong(source, header);
                                continue;
                            case '\u0006':
                                field6 = ParcelReader.readBoolean(source, header);
                                continue;
                            case '\u0007':
                                field7 = ParcelReader.createString(source, header);
                                continue;
                            case '\b':
                                field8 = (zzbg) ParcelReader.createParcelable(source, header, zzbg.CREATOR);
                                continue;
                            case '\t':
                                field9 = ParcelReader.readLong(source, header);
                                continue;
                            case '\n':
                                field10 = (zzbg) ParcelReader.createParcelable(source, header, zzbg.CREATOR);
                                continue;
                            case '\u000b':
                                field11 = ParcelReader.readLong(source, header);
                                continue;
                            case '\f':
                                field12 = (zzbg) ParcelReader.createParcelable(source, header, zzbg.CREATOR);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(source, header);
                                continue;
                        }
                    }
                    ParcelReader.ensureAtEnd(source, end);
                    return new com.google.android.gms.measurement.internal.zzah(field2, field3, field4, field5, field6,
                            field7, field8, field9, field10, field11, field12);
                }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ServiceContextRequest[i];
            case 1:
                return new Settings[i];
            case 2:
                return new SingleDateSelector[i];
            case 3:
                return new SubscriptionWithInvalidityReasonsNew[i];
            case 4:
                return new Tenant[i];
            case 5:
                return new Timer[i];
            case 6:
                return new Trace[i];
            case 7:
                return new ModuleAvailabilityResponse[i];
            case 8:
                return new TelemetryData[i];
            case 9:
                return new ModuleInstallIntentResponse[i];
            case 10:
                return new zaa[i];
            case 11:
                return new GoogleSignInAccount[i];
            case 12:
                return new ApiFeatureRequest[i];
            case 13:
                return new ModuleInstallResponse[i];
            case 14:
                return new zag[i];
            case 15:
                return new zai[i];
            case 16:
                return new zak[i];
            case 17:
                return new MethodInvocation[i];
            case 18:
                return new zat[i];
            case 19:
                return new zav[i];
            case 20:
                return new zzn[i];
            case 21:
                return new zzo[i];
            case 22:
                return new zzp[i];
            case 23:
                return new zzq[i];
            case 24:
                return new zzr[i];
            case 25:
                return new zzs[i];
            case 26:
                return new zzt[i];
            case 27:
                return new zzaf[i];
            case 28:
                return new zzah[i];
            default:
                return new com.google.android.gms.measurement.internal.zzah[i];
        }
    }
}
