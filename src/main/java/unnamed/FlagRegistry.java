package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of all measurement flags; reading entries makes sure the registry class is initialised.
 */
public final class FlagRegistry {
    public static final List entries = Collections.synchronizedList(new ArrayList());
}
