/*
 * One-method predicate that decides whether a given Android View is accepted.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
