package com.aspose.slides.ms.System;

/**
 * Root of classes that the library models on the .NET object base; Java's Object already gives
 * equals, hashCode and toString, so it adds nothing of its own.
 */
public class ObjectBase {
}
