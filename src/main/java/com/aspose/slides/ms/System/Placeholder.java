/*
 * Empty class with no fields, methods or explicit constructors.
 */
package com.aspose.slides.ms.System;

public class Placeholder {
}
