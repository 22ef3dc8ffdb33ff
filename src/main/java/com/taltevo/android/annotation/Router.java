package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the route paths of a screen and the types of the extras it reads
 * (see router.RouterMapping_application, which registers them).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] byteParams() default {};

    String[] longParams() default {};

    String[] stringParams() default {};
}
