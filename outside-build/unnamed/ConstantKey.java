package unnamed;

import java.util.Arrays;

/**
 * Equality accepts the same object, rejects other types and otherwise defers to ad5.a on null
 * pairs, while every instance shares one constant hash code.
 */
public final class ConstantKey {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConstantKey)) {
            return false;
        }
        return ad5.a(null, null) && ad5.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{0, Boolean.FALSE, null, null});
    }
}
