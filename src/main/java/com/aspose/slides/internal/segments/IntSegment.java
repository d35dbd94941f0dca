/*
 * Segment over an int array; elementSize reports four bytes per element.
 */
package com.aspose.slides.internal.segments;

public class IntSegment extends ArraySegment {
   public IntSegment(int[] array, int length, int offset) {
      super(array, length, offset);
   }

   @Override
   public int elementSize() {
      return 4;
   }
}
