/*
 * Immutable holder for a header, an entry list, metadata and a label, all fixed at construction.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    public static final int NO_FLAGS;
    public final ConfigHeader header;
    public final List entries;
    public final ConfigMeta meta;
    public final String label;

    static {
        NO_FLAGS = 0;
        DesugarCollections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Stores the given references directly with no copying or null checks, so changes the caller
     * later makes to entries show through.
     */
    public SessionConfig(ConfigHeader header, List entries, ConfigMeta meta, String label) {
        this.header = header;
        this.entries = entries;
        this.meta = meta;
        this.label = label;
    }
}
