package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One parameter of an expression function; a var-arg one takes all the values left. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Param {
    String name();

    boolean isVarArg() default false;
}
