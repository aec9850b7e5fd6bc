/*
 * Measures how long the user stayed on a screen and reports it as an engagement event. Both
 * timestamps start at construction on the elapsed-realtime clock. recordEngagement turns the gap
 * up to the caller's time into a duration, and each accepted call restarts the exposure timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker {
    public final ExposureTimer exposureTimer;
    public final EngagementHost host;
    public long lastEngagementTimeMs;
    public long lastScreenTimeMs;

    public UserEngagementTracker(EngagementHost engagementHost) {
        this.host = engagementHost;
        this.exposureTimer = new ExposureTimer(this, (BaseService) engagementHost.service, 0);
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        this.lastScreenTimeMs = jElapsedRealtime;
        this.lastEngagementTimeMs = jElapsedRealtime;
    }

    /**
     * time must be on the SystemClock.elapsedRealtime clock, because it is subtracted from
     * timestamps seeded from that clock.
     */
    public final boolean recordEngagement(long time, boolean force, boolean currentScreen) {
        EngagementHost engagementHost = this.host;
        engagementHost.prepare();
        engagementHost.validate();
        BaseService baseService = (BaseService) engagementHost.service;
        if (baseService.isEnabled()) {
            final PersistedPreferences preferenceStore = baseService.preferences;
            BaseService.ensurePreferences(preferenceStore);
            final LongPreference lastEngagementPreference = preferenceStore.lastEngagementTime;
            // Stores wall-clock time, which is kept apart from the elapsed-realtime values used
            // for durations.
            lastEngagementPreference.setValue(System.currentTimeMillis());
        }
        long elapsedRealtime = time - this.lastScreenTimeMs;
        // Example: lastScreenTimeMs 5000 and time 5600 give 600 ms. An unforced call then logs and
        // returns false without moving lastScreenTimeMs, so the next call measures from 5000
        // again.
        if (!force && elapsedRealtime < 1000) {
            BaseService.ensureLogger(baseService.logger);
            ServiceComponents serviceComponents = baseService.logger;
            serviceComponents.verbose.log(Long.valueOf(elapsedRealtime), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        long j = elapsedRealtime;
        // Off the current screen, the reported duration runs from the last engagement instead of
        // the last screen time, and that engagement mark moves forward.
        if (!currentScreen) {
            j = time - this.lastEngagementTimeMs;
            this.lastEngagementTimeMs = time;
        }
        BaseService.ensureLogger(baseService.logger);
        baseService.logger.verbose.log(Long.valueOf(j), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("", j);
        boolean flagOff = !baseService.config.checkFlag();
        ScreenTracker screenTracker = baseService.screenTracker;
        BaseService.ensureInitialized(screenTracker);
        EventUtils.addScreenParams(screenTracker.currentScreen(flagOff), bundle, true);
        // The event is sent only off the current screen; on the current screen the bundle is built
        // but not sent.
        if (!currentScreen) {
            com.google.android.gms.measurement.internal.b bVar = baseService.eventLogger;
            BaseService.ensureInitialized(bVar);
            bVar.s1("auto", "", bundle);
        }
        this.lastScreenTimeMs = time;
        ExposureTimer timer = this.exposureTimer;
        // Cancelling before scheduling restarts the timer from this call, using the configured
        // engagement interval.
        timer.cancel();
        timer.schedule(((Long) Flags.engagementInterval.get(null)).longValue());
        return true;
    }
}
