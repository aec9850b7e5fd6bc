/*
 * Computes the serialized size of one protobuf map entry from its key and value. Each half is
 * sized by a switch over its wire field type. Fixed-width types add a constant 8, 4 or 1. Varint
 * and zigzag types are sized from their value. Strings, bytes and embedded messages are sized from
 * their length. The key is sized with field number 1 and the value with field number 2, following
 * the protobuf map-entry layout, and the parts are summed. The constructor only packs the key
 * type, value type and default value into a ValueHolder; the static computeEntrySize takes such a
 * holder explicitly.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.WireFormat$FieldType;

public final class MapEntrySizer {
    /**
     * Holds the two field types and the default entry value passed to the constructor.
     */
    public final ValueHolder metadata;

    public MapEntrySizer(WireFormat$FieldType wireFormat$FieldType, WireFormat$FieldType wireFormat$FieldType2, DefaultEntryValue defaultValue) {
        this.metadata = new ValueHolder(wireFormat$FieldType, wireFormat$FieldType2, defaultValue, 12, false);
    }

    /**
     * Both obj and obj2 must be non-null and of the boxed type their field type's case casts to,
     * or a cast or null check fails; e.g. a key whose type takes case 4 must be an Integer.
     */
    public static int computeEntrySize(ValueHolder holder, Object obj, Object obj2) {
        int computeMessageSize;
        int size;
        // holder.second decides how the key obj is sized; holder.third, read later, decides the
        // value obj2.
        WireFormat$FieldType wireFormat$FieldType = (WireFormat$FieldType) holder.second;
        int i = ProtoConstants.BASE;
        // The key is field number 1 of the entry; the value uses 2 further down.
        int h = androidx.datastore.preferences.protobuf.e.h(1);
        if (wireFormat$FieldType == WireFormat$FieldType.GROUP) {
            // A GROUP key counts this field term twice.
            h *= 2;
        }
        switch (wireFormat$FieldType.ordinal()) {
            case 0:
                ((Double) obj).getClass();
                computeMessageSize = 8;
                break;
            case 1:
                ((Float) obj).getClass();
                computeMessageSize = 4;
                break;
            case 2:
                // Cases 2, 3, 4 and 13 size the number through e.j, while case 12 goes through
                // e.i, so the number's magnitude affects the result.
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j((Long) obj);
                break;
            case 3:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j((Long) obj);
                break;
            case 4:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(((Integer) obj).intValue());
                break;
            case 5:
                ((Long) obj).getClass();
                computeMessageSize = 8;
                break;
            case 6:
                ((Integer) obj).getClass();
                computeMessageSize = 4;
                break;
            case 7:
                ((Boolean) obj).getClass();
                computeMessageSize = 1;
                break;
            case 8:
                // A case 8 value may already be a ByteString, sized from its byte count n as n +
                // e.i(n); a plain String goes through e.g instead.
                if (obj instanceof ByteString) {
                    size = ((ByteString) obj).size();
                    computeMessageSize = size + androidx.datastore.preferences.protobuf.e.i(size);
                    break;
                }
                computeMessageSize = androidx.datastore.preferences.protobuf.e.g((String) obj);
                break;
            case 9:
                // Case 9 takes the nested value's a(null) result as is, while case 10 also adds
                // e.i of that result.
                computeMessageSize = ((androidx.datastore.preferences.protobuf.f) (androidx.datastore.preferences.protobuf.a) obj).a(null);
                break;
            case 10:
                size = ((androidx.datastore.preferences.protobuf.f) (androidx.datastore.preferences.protobuf.a) obj).a(null);
                computeMessageSize = size + androidx.datastore.preferences.protobuf.e.i(size);
                break;
            case 11:
                if (obj instanceof ByteString) {
                    size = ((ByteString) obj).size();
                    computeMessageSize = size + androidx.datastore.preferences.protobuf.e.i(size);
                    break;
                }
                // Bytes may arrive as a ByteString or a raw byte array; either way a length n is
                // sized as n + e.i(n), so an empty array still costs e.i(0).
                size = ((byte[]) obj).length;
                computeMessageSize = size + androidx.datastore.preferences.protobuf.e.i(size);
                break;
            case 12:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i((Integer) obj);
                break;
            case 13:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(((Integer) obj).intValue());
                break;
            case 14:
                ((Integer) obj).getClass();
                computeMessageSize = 4;
                break;
            case 15:
                ((Long) obj).getClass();
                computeMessageSize = 8;
                break;
            case 16: {
                // zigzag encoding
                int intValue = (Integer) obj;
                // For example, -1 maps to 1 and 1 maps to 2, so small negative numbers stay small
                // instead of taking the full width.
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                // zigzag encoding
                long longValue = (Long) obj;
                // Same mapping over 64 bits: -2 becomes 3 and 2 becomes 4.
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(longValue >> 63 ^ longValue << 1);
                break;
            }
            default:
                // Any other ordinal reports and makes the whole entry size 0, so nothing from the
                // value half is added.
                ErrorReporter3.reportUnreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // i2 keeps the complete key part, field term included, before the value switch reuses
        // computeMessageSize.
        int i2 = computeMessageSize + h;
        WireFormat$FieldType wireFormat$FieldType2 = (WireFormat$FieldType) holder.third;
        // The value is field number 2; as with the key, a GROUP type doubles this term.
        int h2 = androidx.datastore.preferences.protobuf.e.h(2);
        if (wireFormat$FieldType2 == WireFormat$FieldType.GROUP) {
            h2 *= 2;
        }
        // This switch mirrors the key switch case for case, applied to obj2.
        switch (wireFormat$FieldType2.ordinal()) {
            case 0:
                ((Double) obj2).getClass();
                computeMessageSize = 8;
                break;
            case 1:
                ((Float) obj2).getClass();
                computeMessageSize = 4;
                break;
            case 2:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j((Long) obj2);
                break;
            case 3:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j((Long) obj2);
                break;
            case 4:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(((Integer) obj2).intValue());
                break;
            case 5:
                ((Long) obj2).getClass();
                computeMessageSize = 8;
                break;
            case 6:
                ((Integer) obj2).getClass();
                computeMessageSize = 4;
                break;
            case 7:
                ((Boolean) obj2).getClass();
                computeMessageSize = 1;
                break;
            case 8:
                if (obj2 instanceof ByteString) {
                    size = ((ByteString) obj2).size();
                    computeMessageSize = androidx.datastore.preferences.protobuf.e.i(size) + size;
                    break;
                }
                computeMessageSize = androidx.datastore.preferences.protobuf.e.g((String) obj2);
                break;
            case 9:
                computeMessageSize = ((androidx.datastore.preferences.protobuf.f) (androidx.datastore.preferences.protobuf.a) obj2).a(null);
                break;
            case 10:
                size = ((androidx.datastore.preferences.protobuf.f) (androidx.datastore.preferences.protobuf.a) obj2).a(null);
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i(size) + size;
                break;
            case 11:
                if (obj2 instanceof ByteString) {
                    size = ((ByteString) obj2).size();
                    computeMessageSize = androidx.datastore.preferences.protobuf.e.i(size) + size;
                    break;
                }
                size = ((byte[]) obj2).length;
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i(size) + size;
                break;
            case 12:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i((Integer) obj2);
                break;
            case 13:
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(((Integer) obj2).intValue());
                break;
            case 14:
                ((Integer) obj2).getClass();
                computeMessageSize = 4;
                break;
            case 15:
                ((Long) obj2).getClass();
                computeMessageSize = 8;
                break;
            case 16: {
                // zigzag encoding
                int intValue = (Integer) obj2;
                computeMessageSize = androidx.datastore.preferences.protobuf.e.i(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                // zigzag encoding
                long longValue = (Long) obj2;
                computeMessageSize = androidx.datastore.preferences.protobuf.e.j(longValue >> 63 ^ longValue << 1);
                break;
            }
            default:
                ErrorReporter3.reportUnreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // The total is value body plus value term plus key part; e.g. with a field term t, a case
        // 7 key and a case 6 value give (1 + t) + (4 + t).
        return computeMessageSize + h2 + i2;
    }
}
