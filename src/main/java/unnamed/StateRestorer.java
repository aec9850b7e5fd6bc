package unnamed;

import android.os.Bundle;

/**
 * Restores its state from a saved bundle.
 */
public interface StateRestorer {
    void onRestore(Bundle bundle);
}
