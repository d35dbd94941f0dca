package com.aspose.slides.internal.opentype;

/**
 * Thrown inside the hint interpreter to stop running the current program.
 */
public class PlainTable extends BaseFontException {
}
