package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    String name() default "\u0000";

    boolean ignore() default false;
}
