package com.aspose.slides.ms.System;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a method's last, array-typed parameter: the parameter also takes its elements one by one as
 * trailing arguments (MethodBinder's parameter-array pass reads it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamArray {
}
