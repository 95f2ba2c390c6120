/*
 * Annotation, readable at runtime on types, that declares an operator's associativity and
 * precedence, defaulting to left-associative with precedence 60.
 */
package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface OperatorInfo {
    boolean leftAssociative() default true;

    int precedence() default 60;
}
