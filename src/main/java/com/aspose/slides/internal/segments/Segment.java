/*
 * Describes a position inside an array as an (array, offset) pair, and can encode it as one long
 * by replacing the array with its registry id. create registers the array and builds the matching
 * subclass through SegmentFactory. unpack resolves the id back to the array and yields an
 * EmptySegment if the array is gone; release removes the registration.
 */
package com.aspose.slides.internal.segments;

import com.aspose.slides.ms.System.SegmentHandle;

public abstract class Segment {
   /**
    * Built from a null array, so it is an EmptySegment with id 0.
    */
   public static final Segment EMPTY = of((Object)null);
   private Object array;
   /**
    * Holds the array's registry id; getArrayId and release read it.
    */
   private final int length;
   private final int offset;

   protected Segment(Object array, int length, int offset) {
      this.array = array;
      this.length = length;
      this.offset = offset;
   }

   // The first value goes into the high 32 bits; the second one is widened with its sign.
   public static long pack(int length, int offset) {
      // For example, pack(5, 7) gives 0x0000000500000007.
      return offset | (long)length << 32;
   }

   public static Segment unpack(long key) {
      int length = (int)(key >> 32);
      // The low 32 bits are the offset; an id that is no longer registered resolves to null and so
      // gives an EmptySegment.
      return SegmentFactory.create(ObjectRegistry.resolve(length), length, (int)key);
   }

   public static Segment of(Object array) {
      return create(array, 0);
   }

   public static Segment create(Object array, int offset) {
      // A null array gets id 0 and is not registered.
      return SegmentFactory.create(array, array == null ? 0 : ObjectRegistry.register(array), offset);
   }

   public Object getArray() {
      return array;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj != null && this.getClass() == obj.getClass()) {
            Segment other = (Segment)obj;
            // Equality uses the array's identity and the offset only, ignoring the id; hashCode
            // uses the same two inputs.
            if (this.offset == other.offset && (this.array == null ? other.array == null : this.array == other.array)) {
               return true;
            }
         }

         return false;
      }
   }

   public int getOffset() {
      return this.offset;
   }

   @Override
   public int hashCode() {
      return 31 * System.identityHashCode(this.array) + this.offset;
   }

   public int getArrayId() {
      return this.length;
   }

   public long getKey() {
      return pack(this.getArrayId(), this.getOffset());
   }

   public SegmentHandle toSynchronized() {
      return new SegmentHandle(this);
   }

   /**
    * After this call, unpacking this segment's key no longer finds the array.
    */
   public void release() {
      ObjectRegistry.unregister(this.length);
   }
}
