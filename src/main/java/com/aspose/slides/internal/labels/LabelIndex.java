package com.aspose.slides.internal.labels;

/**
 * The label index stream a binaryrecords.LabelIndexHelper holds; the helper reads no member of it.
 */
public class LabelIndex
{
}
