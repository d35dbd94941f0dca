/*
 * Copies a byte range of a Java array, primitive or boxed, into a little-endian ByteBuffer, and
 * can copy the buffer back into the same array. create runs checkBounds, turns the byte offset and
 * length into an inclusive element index range, allocates a buffer exactly that many whole
 * elements long and fills it through writeArray. The array is held by reference and getBuffer
 * hands out the live buffer, so a caller can change bytes in it and then call readArray to write
 * them back into the original elements. ComponentKind, sizeOf and kindOf pick the per-type path
 * and the element width.
 */
package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentException;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public class ArrayByteBuffer {

    /**
     * Each supported element type, with primitive and boxed kept apart because writeArray and
     * readArray cast the array to the matching array type; Object stands for any other class and
     * is rejected by sizeOf and by both copy methods.
     */
    public static enum ComponentKind {
        Object(Object.class),
        BooleanPrimitive(boolean.class),
        BooleanObject(Boolean.class),
        BytePrimitive(byte.class),
        ByteObject(Byte.class),
        ShortPrimitive(short.class),
        ShortObject(Short.class),
        CharPrimitive(char.class),
        CharObject(Character.class),
        IntPrimitive(int.class),
        IntObject(Integer.class),
        FloatPrimitive(float.class),
        FloatObject(Float.class),
        LongPrimitive(long.class),
        LongObject(Long.class),
        DoublePrimitive(double.class),
        DoubleObject(Double.class)
        ;

        private Class<?> clazz;
        private ComponentKind(Class<?> clazz) {
            this.clazz = clazz;
        }

        /**
         * Matches the exact class by equality, so any class not listed falls through to Object;
         * pass the component type, as componentTypeOf returns it, not the array class.
         */
        public static ComponentKind fromClass(Class<?> c) {
            if (c.equals(boolean.class))
                return BooleanPrimitive;
            else if (c.equals(Boolean.class))
                return BooleanObject;
            else if (c.equals(byte.class))
                return BytePrimitive;
            else if (c.equals(Byte.class))
                return ByteObject;
            else if (c.equals(short.class))
                return ShortPrimitive;
            else if (c.equals(Short.class))
                return ShortObject;
            else if (c.equals(char.class))
                return CharPrimitive;
            else if (c.equals(Character.class))
                return CharObject;
            else if (c.equals(int.class))
                return IntPrimitive;
            else if (c.equals(Integer.class))
                return IntObject;
            else if (c.equals(float.class))
                return FloatPrimitive;
            else if (c.equals(Float.class))
                return FloatObject;
            else if (c.equals(long.class))
                return LongPrimitive;
            else if (c.equals(Long.class))
                return LongObject;
            else if (c.equals(double.class))
                return DoublePrimitive;
            else if (c.equals(Double.class))
                return DoubleObject;

            return Object;
        }

        /**
         * Returns all kinds in declaration order in an array the caller may change without
         * affecting the enum.
         */
        public static ComponentKind[] getValues() {
            return values().clone();
        }
    }

    /**
     * The caller's array itself, not a copy; readArray writes back into it.
     */
    private Object array;

    private ComponentKind elementKind;
    /**
     * Bytes per element as supplied to create; it divides the byte offsets, while the copy loops
     * write elements of the kind's own width, so it is expected to equal sizeOf(elementKind).
     */
    private int elementSize;

    /**
     * Inclusive element index range covered by the buffer, both derived from the byte range in the
     * constructor.
     */
    private int startIndex;
    private int endIndex;

    /**
     * Holds exactly getByteLength() bytes: the elements from startIndex to endIndex in index
     * order.
     */
    private ByteBuffer buffer;

    private ArrayByteBuffer(Object array, int offset, int length, ComponentKind elementKind, int elementSize) {
        this.array = array;
        this.elementKind = elementKind;
        this.elementSize = elementSize;

        // Bounds are checked before any index is derived, so an out-of-range request fails before
        // allocation.
        checkBounds(array, offset, length, elementSize);

        // The byte range is widened to whole elements: with elementSize 4, offset 6 and length 4,
        // bytes 6..9 give startIndex 1 and endIndex 2, so the buffer is 8 bytes long and getOffset
        // returns 4.
        startIndex = offset / elementSize;
        endIndex = (offset + length - 1) / elementSize;

        buffer = ByteBuffer.allocate(getByteLength());
        // Order is set before writeArray because the typed views it creates take the buffer's byte
        // order at the moment they are made; set afterwards, multi-byte values would already have
        // been stored in the default big-endian order.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        writeArray(array, elementKind);
    }

    /**
     * Width in bytes of one element, the same for a primitive and its boxed type; booleans take
     * one byte, and Object throws.
     */
    public static int sizeOf(ComponentKind elementKind) {
        switch (elementKind) {
        case BooleanPrimitive:
        case BooleanObject:
        case BytePrimitive:
        case ByteObject:
            return 1;
        case ShortPrimitive:
        case ShortObject:
        case CharPrimitive:
        case CharObject:
            return 2;
        case IntPrimitive:
        case IntObject:
        case FloatPrimitive:
        case FloatObject:
            return 4;
        case LongPrimitive:
        case LongObject:
        case DoublePrimitive:
        case DoubleObject:
            return 8;
        default:
            throw new ArgumentException("Object must be an array of primitive.");
        }
    }

    public static ComponentKind kindOf(Class<?> elementType) {
        return ComponentKind.fromClass(elementType);
    }

    /**
     * The only way to build an instance; elementSize is used as given and is not compared with
     * sizeOf.
     */
    public static ArrayByteBuffer create(Object array, int offset, int length, ComponentKind elementKind, int elementSize) {
        return new ArrayByteBuffer(array, offset, length, elementKind, elementSize);
    }

    /**
     * Returns the element class of an array, e.g. int.class for an int[], which kindOf then maps;
     * a non-array throws.
     */
    public static Class<?> componentTypeOf(Object obj) {
        Class<?> cls = obj.getClass();
        if (!cls.isArray()) {
            throw new ArgumentException("Object must be an array.");
        }
        return cls.getComponentType();
    }

    /**
     * Passes only when offset + count is at most the array's length in bytes: an int[3] with
     * elementSize 4 has 12 bytes, so offset 8 with count 4 passes (8 <= 12 - 4) and offset 9 with
     * count 4 throws.
     */
    public static void checkBounds(Object array, int offset, int count, int elementSize) {
        if (offset > Array.getLength(array) * elementSize - count) {
            throw new ArgumentException("Offset or count were out of bounds");
        }
    }

    /**
     * One-byte kinds write through buffer itself and move its position to the end; wider kinds
     * write through a typed view that starts at the buffer's position 0 and keeps its own
     * position, so buffer's position stays 0. Boxed elements are unboxed, so a null element throws
     * NullPointerException.
     */
    private void writeArray(Object array, ComponentKind elementKind) {
        switch (elementKind) {
        case BooleanPrimitive: {
            boolean[] a = (boolean[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                // Booleans are stored as 1 for true and 0 for false.
                buffer.put((byte)(a[i] ? 1 : 0));
            }
        } break;
        case BooleanObject: {
            Boolean[] a = (Boolean[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                buffer.put((byte)(a[i] ? 1 : 0));
            }
        } break;
        case BytePrimitive: {
            byte[] a = (byte[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                buffer.put(a[i]);
            }
        } break;
        case ByteObject: {
            Byte[] a = (Byte[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                buffer.put(a[i]);
            }
        } break;
        case ShortPrimitive: {
            // The view shares the buffer's bytes, so each put lands directly in buffer.
            ShortBuffer short_buffer = buffer.asShortBuffer();
            short[] a = (short[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                short_buffer.put(a[i]);
            }
        } break;
        case ShortObject: {
            ShortBuffer short_buffer = buffer.asShortBuffer();
            Short[] a = (Short[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                short_buffer.put(a[i]);
            }
        } break;
        case CharPrimitive: {
            CharBuffer char_buffer = buffer.asCharBuffer();
            char[] a = (char[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                char_buffer.put(a[i]);
            }
        } break;
        case CharObject: {
            CharBuffer char_buffer = buffer.asCharBuffer();
            Character[] a = (Character[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                char_buffer.put(a[i]);
            }
        } break;
        case IntPrimitive: {
            IntBuffer int_buffer = buffer.asIntBuffer();
            int[] a = (int[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                int_buffer.put(a[i]);
            }
        } break;
        case IntObject: {
            IntBuffer int_buffer = buffer.asIntBuffer();
            Integer[] a = (Integer[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                int_buffer.put(a[i]);
            }
        } break;
        case FloatPrimitive: {
            FloatBuffer float_buffer = buffer.asFloatBuffer();
            float[] a = (float[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                float_buffer.put(a[i]);
            }
        } break;
        case FloatObject: {
            FloatBuffer float_buffer = buffer.asFloatBuffer();
            Float[] a = (Float[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                float_buffer.put(a[i]);
            }
        } break;
        case LongPrimitive: {
            LongBuffer long_buffer = buffer.asLongBuffer();
            long[] a = (long[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                long_buffer.put(a[i]);
            }
        } break;
        case LongObject: {
            LongBuffer long_buffer = buffer.asLongBuffer();
            Long[] a = (Long[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                long_buffer.put(a[i]);
            }
        } break;
        case DoublePrimitive: {
            DoubleBuffer double_buffer = buffer.asDoubleBuffer();
            double[] a = (double[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                double_buffer.put(a[i]);
            }
        } break;
        case DoubleObject: {
            DoubleBuffer double_buffer = buffer.asDoubleBuffer();
            Double[] a = (Double[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                double_buffer.put(a[i]);
            }
        } break;
        default:
            throw new ArgumentException("Object must be an array of primitive.");
        }
    }

    /**
     * Copies the buffer's current bytes back into array over the same index range, the reverse of
     * writeArray, so edits made through getBuffer reach the array.
     */
    public void readArray() {
        ((Buffer) buffer).position(0);
        switch (elementKind) {
        case BooleanPrimitive: {
            boolean[] a = (boolean[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                // Any nonzero byte reads as true.
                a[i] = buffer.get() != 0;
            }
        } break;
        case BooleanObject: {
            Boolean[] a = (Boolean[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = buffer.get() != 0;
            }
        } break;
        case BytePrimitive: {
            byte[] a = (byte[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = buffer.get();
            }
        } break;
        case ByteObject: {
            Byte[] a = (Byte[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = buffer.get();
            }
        } break;
        case ShortPrimitive: {
            ShortBuffer short_buffer = buffer.asShortBuffer();
            short[] a = (short[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = short_buffer.get();
            }
        } break;
        case ShortObject: {
            ShortBuffer short_buffer = buffer.asShortBuffer();
            Short[] a = (Short[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = short_buffer.get();
            }
        } break;
        case CharPrimitive: {
            CharBuffer char_buffer = buffer.asCharBuffer();
            char[] a = (char[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = char_buffer.get();
            }
        } break;
        case CharObject: {
            CharBuffer char_buffer = buffer.asCharBuffer();
            Character[] a = (Character[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = char_buffer.get();
            }
        } break;
        case IntPrimitive: {
            IntBuffer int_buffer = buffer.asIntBuffer();
            int[] a = (int[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = int_buffer.get();
            }
        } break;
        case IntObject: {
            IntBuffer int_buffer = buffer.asIntBuffer();
            Integer[] a = (Integer[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = int_buffer.get();
            }
        } break;
        case FloatPrimitive: {
            FloatBuffer float_buffer = buffer.asFloatBuffer();
            float[] a = (float[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = float_buffer.get();
            }
        } break;
        case FloatObject: {
            FloatBuffer float_buffer = buffer.asFloatBuffer();
            Float[] a = (Float[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = float_buffer.get();
            }
        } break;
        case LongPrimitive: {
            LongBuffer long_buffer = buffer.asLongBuffer();
            long[] a = (long[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = long_buffer.get();
            }
        } break;
        case LongObject: {
            LongBuffer long_buffer = buffer.asLongBuffer();
            Long[] a = (Long[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = long_buffer.get();
            }
        } break;
        case DoublePrimitive: {
            DoubleBuffer double_buffer = buffer.asDoubleBuffer();
            double[] a = (double[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = double_buffer.get();
            }
        } break;
        case DoubleObject: {
            DoubleBuffer double_buffer = buffer.asDoubleBuffer();
            Double[] a = (Double[])array;
            for (int i = startIndex; i <= endIndex; ++i) {
                a[i] = double_buffer.get();
            }
        } break;
        default:
            throw new ArgumentException("Object must be an array of primitive.");
        }
    }

    /**
     * Byte offset in the array of the first buffered element, rounded down to an element boundary,
     * so it can be smaller than the offset passed to create.
     */
    public int getOffset() {
        return startIndex * elementSize;
    }

    /**
     * Returns the live buffer, not a copy, so writes to it are picked up by readArray.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Count of whole elements in the range times their width.
     */
    public int getByteLength() {
        return (endIndex - startIndex + 1) * elementSize;
    }

}
