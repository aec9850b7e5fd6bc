/*
 * Converts an amount in a DurationUnit into a packed long whose low bit tags the payload: 0 means
 * the upper bits hold nanoseconds, and 1 means they hold milliseconds. Amounts that fit the
 * nanosecond range are converted exactly. Larger amounts in coarse units fall back to
 * milliseconds, which saturate at 2^62 - 1. addDurations combines millisecond payloads, and
 * infiniteDuration applies the millisecond tag.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

public abstract class DurationKt {
    public static final long toDurationInt(int i, DurationUnit durationUnit) {
        // With an int amount in SECONDS or a finer unit, the nanosecond count stays below about
        // 2.2e18, so the shift cannot overflow and the range check is skipped.
        if (durationUnit.compareTo(DurationUnit.SECONDS) <= 0) {
            long convert = TimeUnit.NANOSECONDS.convert((long) i, durationUnit.timeUnit);
            return (convert << 1) + 0;
        }
        return toDurationLong((long) i, durationUnit);
    }

    public static final long toDurationLong(long j, DurationUnit durationUnit) {
        TimeUnit sourceUnit = durationUnit.timeUnit;
        TimeUnit nanoUnit = TimeUnit.NANOSECONDS;
        // The widest accepted nanosecond count, expressed in the source unit and truncated; for
        // SECONDS this is 4611686018.
        long convert = sourceUnit.convert(4611686018426999999L, nanoUnit);
        if (-convert <= j && j <= convert) {
            long convert2 = nanoUnit.convert(j, sourceUnit);
            return (convert2 << 1) + 0;
        }
        if (durationUnit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long sign = Long.signum(j);
            // Long.MIN_VALUE is raised by one first so Math.abs cannot overflow; the sign is
            // restored at return.
            long magnitude = Math.abs(j < -9223372036854775807L ? -9223372036854775807L : j);
            long millisMultiplier;
            // Ordinals 2 to 6 run from MILLISECONDS to DAYS, and each maps to its milliseconds per
            // unit.
            switch (durationUnit.ordinal()) {
                case 2:
                    millisMultiplier = 1L;
                    break;
                case 3:
                    millisMultiplier = 1000L;
                    break;
                case 4:
                    millisMultiplier = 60000L;
                    break;
                case 5:
                    millisMultiplier = 3600000L;
                    break;
                case 6:
                    millisMultiplier = 86400000L;
                    break;
                default:
                    ErrorReporter.report(durationUnit, "Wrong unit for millisMultiplier: ");
                    return 0L;
            }
            // saturating multiplication, capped at the largest millisecond value
            long limit = 0L;
            if (magnitude != 0L) {
                limit = 4611686018427387903L;
                if (magnitude == 1L) {
                    if (millisMultiplier <= 4611686018427387903L) {
                        magnitude = millisMultiplier;
                    } else {
                        magnitude = limit;
                    }
                } else if (millisMultiplier == 1L) {
                    if (magnitude > 4611686018427387903L) {
                        magnitude = limit;
                    }
                } else {
                    // The sum of both operands' bit lengths bounds the product: under 63 it stays
                    // below 2^62, exactly 63 still fits a long but needs the cap check, and above
                    // 63 it saturates. Example: 10^13 seconds is 44 bits and 1000 is 10 bits, 54
                    // in all, so the result is 10^16 directly.
                    int bits = 128 - Long.numberOfLeadingZeros(magnitude) - Long.numberOfLeadingZeros(millisMultiplier);
                    if (bits < 63) {
                        magnitude *= millisMultiplier;
                    } else if (bits <= 63) {
                        magnitude *= millisMultiplier;
                        if (magnitude > 4611686018427387903L) {
                            magnitude = limit;
                        }
                    } else {
                        magnitude = limit;
                    }
                }
            } else {
                magnitude = limit;
            }
            return infiniteDuration(sign * magnitude);
        }
        // Only NANOSECONDS and MICROSECONDS reach here; the value is truncated to milliseconds,
        // then passed through DurationLimits.clampMillis.
        long convert3 = TimeUnit.MILLISECONDS.convert(j, sourceUnit);
        return infiniteDuration(DurationLimits.clampMillis(convert3));
    }

    public static final long addDurations(long j, long j2) {
        // Operands equal to plus or minus 2^62 - 1 are the saturated ends; when neither operand is
        // one, the sum goes through clampMillis.
        if (j != 4611686018427387903L && j != -4611686018427387903L) {
            if (j2 != 4611686018427387903L && j2 != -4611686018427387903L) {
                return DurationLimits.clampMillis(j + j2);
            }
            return j2;
        }
        // A saturated j wins unless j2 is the opposite saturated end, in which case the fixed
        // constant below is returned.
        if (-4611686018427387903L < j2 && j2 < 4611686018427387903L || (j2 ^ j) >= 0L) {
            return j;
        }
        return 9223372036854759646L;
    }

    public static final long infiniteDuration(long j) {
        // Example: 5 becomes 11, the value shifted left with the low tag bit set.
        return (j << 1) + 1;
    }
}
