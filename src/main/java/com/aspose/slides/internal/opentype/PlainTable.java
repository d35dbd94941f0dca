package com.aspose.slides.internal.opentype;

/**
 * Declares no members beyond those inherited from TableBase.
 */
public class PlainTable extends TableBase {
}
