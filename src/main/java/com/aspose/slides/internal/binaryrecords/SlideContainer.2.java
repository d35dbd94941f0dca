/*
 * A RecordContainer with no members of its own; its record type 5002, instance 0 and slot helpers
 * all come from the base class.
 */
package com.aspose.slides.internal.binaryrecords;

public class SlideContainer extends RecordContainer
{
}
