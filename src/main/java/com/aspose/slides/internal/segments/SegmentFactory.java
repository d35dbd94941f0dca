/*
 * Picks the Segment subclass for an array by its runtime type: byte, short, int and long arrays
 * get typed segments, and any other non-null object gets a generic ObjectSegment.
 */
package com.aspose.slides.internal.segments;

public class SegmentFactory {
   public static Segment create(Object array, int arrayId, int offset) {
      // A null array, a negative id or a negative offset yields an EmptySegment that keeps the id
      // and offset; for example, create(bytes, 3, -1) gives one.
      if (array == null || arrayId < 0 || offset < 0) {
         return new EmptySegment(arrayId, offset);
      } else if (array instanceof byte[]) {
         return new ByteSegment((byte[])array, arrayId, offset);
      } else if (array instanceof short[]) {
         return new ShortSegment((short[])array, arrayId, offset);
      } else if (array instanceof int[]) {
         return new IntSegment((int[])array, arrayId, offset);
      } else if (array instanceof long[]) {
         return new LongSegment((long[])array, arrayId, offset);
      } else {
         return new ObjectSegment<>(array, arrayId, offset);
      }
   }
}
