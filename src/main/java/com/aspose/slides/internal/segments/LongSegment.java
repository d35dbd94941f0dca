/*
 * Segment over a long array; elementSize reports eight bytes per element.
 */
package com.aspose.slides.internal.segments;

public class LongSegment extends ArraySegment {
   public LongSegment(long[] array, int length, int offset) {
      super(array, length, offset);
   }

   @Override
   public int elementSize() {
      return 8;
   }
}
