package com.aspose.slides.internal.typemapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a method: the part of its Java name that the runtime's member name writes with a leading
 * underscore (ReflectedMethod reads it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AliasName {
    String value();
}
