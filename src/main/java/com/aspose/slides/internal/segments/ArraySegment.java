/*
 * Base for segments over primitive arrays, each reporting the width of one element in bytes
 * through elementSize.
 */
package com.aspose.slides.internal.segments;

public abstract class ArraySegment extends ObjectSegment<Object> {
   protected ArraySegment(Object array, int length, int offset) {
      super(array, length, offset);
   }

   public abstract int elementSize();
}
