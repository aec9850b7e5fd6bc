/*
 * Rebuilds Android Parcelable objects from a Parcel, with one creator class serving many types:
 * the kind fixed at construction picks the type that createFromParcel reads and the element type
 * that newArray allocates. Both methods switch on the same kind numbers, so cases 0 to 28 and the
 * default branch must map to the same type in each. Any other kind, negative or above 28, falls to
 * SelectItemModel. Each case reads fields in exactly the order they were written, because a Parcel
 * is read sequentially and one missing or extra read shifts every later value. Nested objects are
 * read by handing the same parcel to other types' CREATORs.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.session.PerfSession;
import com.ellavio.admission.common.enums.EnvisoEnvironment;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Licenses;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.PictureNew;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew;
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel;
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.AddressNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.ArticleNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.GuestDetailsNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PeripheralNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PriceGroupNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultData;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class ParcelCreatorByKind implements Parcelable.Creator {
    /**
     * Set once per instance, so a given creator always produces the same type in both methods.
     */
    public final int kind;

    public ParcelCreatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                // The result code comes before the Intent, matching the constructor's argument
                // order. A presence int of 0 means a null Intent.
                int resultCode = parcel.readInt();
                Intent data = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
                return new ActivityResult(resultCode, data);
            }

            // Eight strings are read in constructor order; readString yields null wherever null
            // was written, so any line may be null.
            case 1: {
                String line1 = parcel.readString();
                String line2 = parcel.readString();
                String line3 = parcel.readString();
                String line4 = parcel.readString();
                String line5 = parcel.readString();
                String line6 = parcel.readString();
                String line7 = parcel.readString();
                String line8 = parcel.readString();
                return new AddressNew(line1, line2, line3, line4, line5, line6, line7, line8);
            }

            case 2: {
                // Booleans travel as ints, and any nonzero value reads as true, so both 1 and 7
                // give true.
                boolean flag = parcel.readInt() != 0;
                String text = parcel.readString();
                return new ArticleNew(flag, text);
            }

            case 3: {
                // Each preset field here (j, l, m, n, y) is reassigned from the parcel further
                // down, so a successful read returns parcel values for all of them.
                BadgeState.State state = new BadgeState.State(0);
                state.j = 255;
                state.l = -2;
                state.m = -2;
                state.n = -2;
                state.y = Boolean.TRUE;
                state.a = parcel.readInt();
                // Each readSerializable result is cast to Integer; a null that was written stays
                // null, while a value of another type throws ClassCastException at the cast.
                state.b = (Integer) parcel.readSerializable();
                state.c = (Integer) parcel.readSerializable();
                state.d = (Integer) parcel.readSerializable();
                state.e = (Integer) parcel.readSerializable();
                state.f = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.h = (Integer) parcel.readSerializable();
                state.j = parcel.readInt();
                state.k = parcel.readString();
                state.l = parcel.readInt();
                state.m = parcel.readInt();
                state.n = parcel.readInt();
                state.q = parcel.readString();
                state.s = parcel.readString();
                state.t = parcel.readInt();
                state.x = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.A = (Integer) parcel.readSerializable();
                state.B = (Integer) parcel.readSerializable();
                state.C = (Integer) parcel.readSerializable();
                state.E = (Integer) parcel.readSerializable();
                state.F = (Integer) parcel.readSerializable();
                state.K = (Integer) parcel.readSerializable();
                state.G = (Integer) parcel.readSerializable();
                state.H = (Integer) parcel.readSerializable();
                state.y = (Boolean) parcel.readSerializable();
                // The locale comes through Java serialization like the Integer fields around it,
                // and is also cast directly.
                state.p = (Locale) parcel.readSerializable();
                state.L = (Boolean) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                return state;
            }

            case 4: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                boolean flag = false;
                // The flag is declared above but read here, after the fourth string, because its
                // int sits between that string and the person-card count.
                String fourth = parcel.readString();
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                // The person-card list has no presence flag, so it is never null: a count of 0
                // gives an empty list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int personCardCount = parcel.readInt();
                ArrayList personCards = new ArrayList<>(personCardCount);
                for (int index = 0; index != personCardCount; index++) {
                    // Each element is read by PersonCardNew.CREATOR, which consumes that element's
                    // fields from the same parcel before the next iteration.
                    personCards.add(PersonCardNew.CREATOR.createFromParcel(parcel));
                }
                // A leading presence int of 0 means no peripheral, and nothing more is read for
                // it.
                PeripheralNew peripheral = parcel.readInt() == 0 ? null : PeripheralNew.CREATOR.createFromParcel(parcel);
                ArrayList guestDetails;
                // The guest list is nullable and takes two headers: for example ints 1, 2 followed
                // by two guest records give a two-element list, while a single 0 gives null and
                // consumes no count.
                if (parcel.readInt() == 0) {
                    guestDetails = null;
                } else {
                    int guestCount = parcel.readInt();
                    guestDetails = new ArrayList<>(guestCount);
                    for (int index = 0; index != guestCount; index++) {
                        guestDetails.add(GuestDetailsNew.CREATOR.createFromParcel(parcel));
                    }
                }
                return new CardNew(first, second, third, fourth, flag, personCards, peripheral, guestDetails);
            }

            case 5:
                // Counter reads its own fields from the parcel in its constructor, so its encoding
                // is defined there.
                return new Counter(parcel);
            case 6:
                // The whole validator is one long, passed straight to the constructor; case 7
                // reads its forward counterpart the same way.
                return new DateValidatorPointBackward(parcel.readLong());
            case 7:
                return new DateValidatorPointForward(parcel.readLong());
            case 8: {
                // The payload is optional: a presence int of 0 gives a DevaluateSubResult holding
                // null.
                DevaluateSubResultData data = parcel.readInt() != 0
                        ? DevaluateSubResultData.CREATOR.createFromParcel(parcel) : null;
                return new DevaluateSubResult(data);
            }

            case 9:
                // The constant's name is mapped back with valueOf; a null name throws
                // NullPointerException and an unknown name throws IllegalArgumentException.
                return EnvisoEnvironment.valueOf(parcel.readString());
            case 10: {
                // Here the flag comes first, before the five strings, unlike the string-first
                // order used in case 4.
                boolean flag = parcel.readInt() != 0;
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                return new EnvisoScanResponse(flag, first, second, third, fourth, fifth);
            }

            case 11: {
                String first = parcel.readString();
                String second = parcel.readString();
                return new EnvisoZone(first, second);
            }
            case 12: {
                // Unlike the reader list in case 13, the subscription list has no presence flag,
                // so the result always holds a list, possibly empty.
                int size = parcel.readInt();
                ArrayList subscriptions = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    subscriptions.add(SubscriptionNew.CREATOR.createFromParcel(parcel));
                }
                boolean flag = parcel.readInt() != 0;
                String text = parcel.readString();
                return new FindSubscriptionResultNew(subscriptions, flag, text);
            }

            case 13: {
                String text = parcel.readString();
                ArrayList readers = null;
                // The reader list is nullable: a 0 presence int leaves readers null and skips the
                // count.
                if (parcel.readInt() != 0) {
                    int len = parcel.readInt();
                    readers = new ArrayList<>(len);
                    for (int index = 0; index != len; index++) {
                        readers.add(ReaderNew.CREATOR.createFromParcel(parcel));
                    }
                }
                return new GetReaderResultNew(text, readers);
            }

            case 14: {
                String field1 = parcel.readString();
                String field2 = parcel.readString();
                String field3 = parcel.readString();
                String field4 = parcel.readString();
                String field5 = parcel.readString();
                String field6 = parcel.readString();
                String field7 = parcel.readString();
                String field8 = parcel.readString();
                String field9 = parcel.readString();
                String field10 = parcel.readString();
                // An optional Boolean takes two ints: 1, 0 gives FALSE, 1, 1 gives TRUE, and a
                // single 0 gives null without reading a second int.
                Boolean optionalFlag = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
                String field11 = parcel.readString();
                return new GuestDetailsNew(field1, field2, field3, field4, field5, field6, field7, field8, field9,
                        field10, optionalFlag, field11);
            }

            case 15: {
                // The IntentSender is read with its own class's loader and is required; a null one
                // makes requireNonNull throw NullPointerException.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Objects.requireNonNull(parcelable);
                // Java evaluates arguments left to right, so the optional fill-in Intent is read
                // before the two ints, in the order the constructor takes them.
                return new IntentSenderRequest((IntentSender) parcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }

            case 16:
                // The same name lookup as case 9, with the same exceptions for a null or unknown
                // name.
                return InvalidReasons.valueOf(parcel.readString());
            case 17:
                // Five string lists are read in argument order; createStringArrayList returns null
                // for a list written as null.
                return new Licenses(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList());

            case 18:
                // Left-to-right evaluation makes the first string read the first constructor
                // argument.
                return new NameNew(parcel.readString(), parcel.readString());
            case 19:
                // ParcelImpl, like PerfSession below, reads its own contents from the parcel in
                // its constructor.
                return new ParcelImpl(parcel);
            case 20:
                return new PerfSession(parcel);
            case 21: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                return new PeripheralNew(first, second, third, fourth);
            }

            case 22: {
                String first = parcel.readString();
                // Both nested objects use a leading presence int; 0 means null, and none of that
                // object's fields are read.
                CardNew cardNew = parcel.readInt() == 0 ? null : CardNew.CREATOR.createFromParcel(parcel);
                PersonNew personNew = parcel.readInt() != 0 ? PersonNew.CREATOR.createFromParcel(parcel) : null;
                String second = parcel.readString();
                return new PersonCardNew(first, cardNew, personNew, second);
            }

            case 23: {
                // The name is optional; when present, NameNew.CREATOR reads it in place before the
                // trailing string.
                NameNew nameNew = parcel.readInt() != 0 ? NameNew.CREATOR.createFromParcel(parcel) : null;
                String text = parcel.readString();
                return new PersonNew(nameNew, text);
            }
            case 24:
                // The picture is a raw byte array; createByteArray returns null if null was
                // written.
                return new PictureNew(parcel.createByteArray());
            case 25: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                // The plain int and the two int-encoded flags are interleaved with the strings, so
                // this exact sequence must match the writer.
                int number = parcel.readInt();
                boolean firstFlag = parcel.readInt() != 0;
                String fourth = parcel.readString();
                boolean secondFlag = parcel.readInt() != 0;
                String fifth = parcel.readString();
                return new PriceGroupNew(first, second, third, number, firstFlag, fourth, secondFlag, fifth);
            }
            case 26:
                // The reads follow argument order: a long, a run of strings, one int, another run
                // of strings, then three ints read as booleans.
                return new ProfileEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);

            case 27: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                // An optional Integer takes a presence int and then the value: 1, 42 gives 42,
                // while a single 0 gives null.
                Integer optionalNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String fifth = parcel.readString();
                Boolean optionalFlag = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
                // This last flag is a plain boolean with no presence int, unlike optionalFlag just
                // above.
                boolean flag = parcel.readInt() != 0;
                return new ReaderNew(first, second, third, fourth, optionalNumber, fifth, optionalFlag, flag);
            }

            case 28: {
                boolean cardValid = parcel.readInt() != 0;
                String cardNumber = parcel.readString();
                String personName = parcel.readString();
                String pictureLink = parcel.readString();
                ArrayList serializables;
                // The first list is nullable and holds elements read one by one with
                // readSerializable, so elements may be null.
                if (parcel.readInt() == 0) {
                    serializables = null;
                } else {
                    int count = parcel.readInt();
                    serializables = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        serializables.add(parcel.readSerializable());
                    }
                }
                ArrayList values = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    values = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        // readValue uses ScanResultDataModel's class loader to resolve any app
                        // classes stored in the parcel.
                        values.add(parcel.readValue(ScanResultDataModel.class.getClassLoader()));
                    }
                }
                return new ScanResultDataModel(cardValid, cardNumber, personName, pictureLink, serializables, values);
            }

            default:
                // Kind values outside 0 to 28 all land here, and newArray's default matches this
                // with SelectItemModel arrays.
                return new SelectItemModel(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        int kind = this.kind;
        // This returns an array of the exact element type for the same kind as createFromParcel; a
        // negative size throws NegativeArraySizeException.
        switch (kind) {
            case 0:
                ActivityResult[] array = new ActivityResult[size];
                return array;
            case 1:
                AddressNew[] array2 = new AddressNew[size];
                return array2;
            case 2:
                ArticleNew[] array3 = new ArticleNew[size];
                return array3;
            case 3:
                BadgeState.State[] array4 = new BadgeState.State[size];
                return array4;
            case 4:
                CardNew[] array5 = new CardNew[size];
                return array5;
            case 5:
                Counter[] array6 = new Counter[size];
                return array6;
            case 6:
                DateValidatorPointBackward[] array7 = new DateValidatorPointBackward[size];
                return array7;
            case 7:
                DateValidatorPointForward[] array8 = new DateValidatorPointForward[size];
                return array8;
            case 8:
                DevaluateSubResult[] array9 = new DevaluateSubResult[size];
                return array9;
            case 9:
                EnvisoEnvironment[] array10 = new EnvisoEnvironment[size];
                return array10;
            case 10:
                EnvisoScanResponse[] array11 = new EnvisoScanResponse[size];
                return array11;
            case 11:
                EnvisoZone[] array12 = new EnvisoZone[size];
                return array12;
            case 12:
                FindSubscriptionResultNew[] array13 = new FindSubscriptionResultNew[size];
                return array13;
            case 13:
                GetReaderResultNew[] array14 = new GetReaderResultNew[size];
                return array14;
            case 14:
                GuestDetailsNew[] array15 = new GuestDetailsNew[size];
                return array15;
            case 15:
                IntentSenderRequest[] array16 = new IntentSenderRequest[size];
                return array16;
            case 16:
                InvalidReasons[] array17 = new InvalidReasons[size];
                return array17;
            case 17:
                Licenses[] array18 = new Licenses[size];
                return array18;
            case 18:
                NameNew[] array19 = new NameNew[size];
                return array19;
            case 19:
                ParcelImpl[] array20 = new ParcelImpl[size];
                return array20;
            case 20:
                PerfSession[] array21 = new PerfSession[size];
                return array21;
            case 21:
                PeripheralNew[] array22 = new PeripheralNew[size];
                return array22;
            case 22:
                PersonCardNew[] array23 = new PersonCardNew[size];
                return array23;
            case 23:
                PersonNew[] array24 = new PersonNew[size];
                return array24;
            case 24:
                PictureNew[] array25 = new PictureNew[size];
                return array25;
            case 25:
                PriceGroupNew[] array26 = new PriceGroupNew[size];
                return array26;
            case 26:
                ProfileEntity[] array27 = new ProfileEntity[size];
                return array27;
            case 27:
                ReaderNew[] array28 = new ReaderNew[size];
                return array28;
            case 28:
                ScanResultDataModel[] array29 = new ScanResultDataModel[size];
                return array29;
            default:
                // This matches the default branch of createFromParcel, so unknown kinds still get
                // a consistent element type.
                SelectItemModel[] array30 = new SelectItemModel[size];
                return array30;
        }
    }

}
