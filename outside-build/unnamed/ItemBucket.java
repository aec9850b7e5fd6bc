/*
 * Holds a fixed item collection with a replaceable results list, which starts as a one-element
 * list of Defaults.initialValue.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ItemBucket {
    public final Collection items;
    public List<? extends Object> results;

    public ItemBucket(Collection itemCollection) {
        super();
        this.items = itemCollection;
        this.results = ListFactory.listOf(Defaults.initialValue);
    }
}
