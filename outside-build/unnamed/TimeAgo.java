/*
 * Holds two unrelated static helpers. One is a binary search that finds which segment of a
 * segmented byte string holds a byte position. The other turns a past date into a relative-time
 * value such as minutes or days ago.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okio.SegmentedByteString;

public abstract class TimeAgo {
    // Binary search over the segment directory for the segment that holds the given position.
    public static final int segmentIndex(SegmentedByteString segmentedByteString, int pos) {
        int[] directory = segmentedByteString.directory;
        // The directory starts with each segment's cumulative end offset, so position p lies in
        // the first segment whose end is greater than p. With ends 10 and 25, position 9 searches
        // for 10 and hits segment 0. Position 10 searches for 11, finds no match, and returns
        // insertion point 1.
        int target = pos + 1;
        int high = segmentedByteString.segments.length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low <= high) {
                mid = (low + high) >>> 1;
                int value = directory[mid];
                if (value < target) {
                    low = mid + 1;
                } else if (value <= target) {
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                mid = -low - 1;
                break;
            }
        }
        return mid >= 0 ? mid : ~mid;
    }

    public static RelativeTime formatRelative(Date date) {
        // Each unit is truncated, so 119 seconds count as 1 minute and 47 hours as 1 day.
        long seconds = (Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        // Exactly 7 whole days gives the week value, and more gives an absolute dd/MM/yyyy date in
        // English. Under 3 seconds gives "now", and so do future dates, whose negative counts fail
        // every check.
        if (days >= 7) {
            if (days > 7) {
                return new RelativeTimeDate(Objects.requireNonNull(new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(date)));
            }
            return RelativeTimeWeek.INSTANCE;
        } else if (days >= 2) {
            return new RelativeTimeDays((int) days);
        } else {
            if (days >= 1) {
                return RelativeTimeYesterday.INSTANCE;
            }
            if (hours >= 2) {
                return new RelativeTimeHours((int) hours);
            }
            if (hours >= 1) {
                return RelativeTimeHour.INSTANCE;
            }
            if (minutes >= 2) {
                return new RelativeTimeMinutes((int) minutes);
            }
            if (minutes >= 1) {
                return RelativeTimeMinute.INSTANCE;
            }
            if (seconds >= 3) {
                return new RelativeTimeSeconds((int) seconds);
            }
            return RelativeTimeNow.INSTANCE;
        }
    }
}
