// Stand-in: the shrunk app's Crashlytics controller (minified name a, internal to firebase-crashlytics), as unnamed.TaggedDelegate calls it.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

/**
 * Crash controller; e runs its tasks.
 */
public class a {
    public CrashlyticsWorkers e;
}
