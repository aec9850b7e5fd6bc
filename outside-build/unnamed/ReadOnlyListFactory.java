/*
 * Returns the shared ListHolder.EMPTY for empty lists, and wraps all others.
 */
package unnamed;

import java.util.List;

public final class ReadOnlyListFactory extends kotlin.reflect.jvm.internal.impl.util.f {

    public static ListHolder of(List items) {
        return items.isEmpty() ? ListHolder.EMPTY : new ListHolder(items);
    }

}
