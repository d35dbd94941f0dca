/*
 * Segment over a short array; elementSize reports two bytes per element.
 */
package com.aspose.slides.internal.segments;

public class ShortSegment extends ArraySegment {
   public ShortSegment(short[] array, int length, int offset) {
      super(array, length, offset);
   }

   @Override
   public int elementSize() {
      return 2;
   }
}
