package com.aspose.slides.internal.typemapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an accessor method: the name that follows its four-character prefix ("get_", "set_") in the
 * runtime's member name (ReflectedMethod reads it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AliasSuffix {
    String value();
}
