package unnamed;

import java.lang.reflect.Type;

/**
 * Something with a Java type.
 */
public interface TypeResolver {
    Type getType();
}
