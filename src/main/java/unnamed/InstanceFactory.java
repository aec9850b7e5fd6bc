/*
 * Creates an object for a string name using the given security Provider.
 */
package unnamed;

import java.security.Provider;

public interface InstanceFactory {
    Object createInstance(String str, Provider provider);
}
