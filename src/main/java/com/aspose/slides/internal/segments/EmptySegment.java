/*
 * Segment with no usable array; every instance stores the same private marker object in place of
 * one.
 */
package com.aspose.slides.internal.segments;

public class EmptySegment extends Segment {
   private static final Object marker = new Object();

   public EmptySegment(int length, int offset) {
      super(marker, length, offset);
   }
}
