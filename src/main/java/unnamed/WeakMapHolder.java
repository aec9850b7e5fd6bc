/*
 * Process-wide map whose keys are held weakly; each single call is synchronized.
 */
package unnamed;

import java.util.Collections;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    public static final Map weakCache = Collections.synchronizedMap(new WeakHashMap<>());
}
