package unnamed;

import j$.util.DesugarCollections;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    /**
     * Entries go away once their keys are only weakly reachable. Every access is synchronized.
     */
    public static final Map weakCache = DesugarCollections.synchronizedMap(new WeakHashMap<>());
}
