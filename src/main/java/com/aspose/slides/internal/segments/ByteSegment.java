/*
 * Segment over a byte array; elementSize reports one byte per element.
 */
package com.aspose.slides.internal.segments;

public class ByteSegment extends ArraySegment {
   public ByteSegment(byte[] array, int length, int offset) {
      super(array, length, offset);
   }

   @Override
   public int elementSize() {
      return 1;
   }
}
