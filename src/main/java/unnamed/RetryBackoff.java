/*
 * Counts consecutive failures from status codes and gates retries by a next-attempt time; every
 * method is synchronized on the instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryBackoff {
    public int failureCount;
    public long nextAttemptTime;

    public final synchronized void recordStatus(int status) {

        // 2xx, 401 and 404 count as final answers and clear the failure count; any other status
        // schedules a delay.
        if ((status >= 200 && status < 300) || status == 401 || status == 404) {
            reset();
        } else {
            this.failureCount++;
            long delay = computeBackoff(status);
            this.nextAttemptTime = System.currentTimeMillis() + delay;
        }
    }

    public final synchronized boolean canAttempt() {
        // reset leaves nextAttemptTime stale, but a zero failure count allows an attempt without
        // reading it.
        return failureCount == 0 || System.currentTimeMillis() > nextAttemptTime;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized long computeBackoff(int httpCode) {
        if (httpCode == 429 || (httpCode >= 500 && httpCode < 600)) {
            // A 429 or 5xx waits 2^failures ms plus up to 999 ms of jitter, capped at 30 minutes;
            // for example, a third failure gives 8 ms plus jitter. Other codes wait 24 hours.
            long jitter = (long) (Math.random() * 1000);
            double base = Math.pow(2, failureCount);
            return (long) Math.min((base + jitter), 30 * 60 * 1000L);
        } else {
            return TimeUnit.HOURS.toMillis(24);
        }
    }
}
