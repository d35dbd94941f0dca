/*
 * Declares an empty class with no members beyond those of Object.
 */
package com.aspose.slides.internal.threading;

public class Sentinel {
}
