/*
 * Reads, writes and measures arrays passed as plain Object, choosing behaviour by element type. A
 * static table maps each primitive class to an accessor that casts to the matching primitive
 * array, and any other type falls back to one accessor that casts to Object[]. Callers look up an
 * accessor with forType or getDefault and then call getLength, getElement and setElement on the
 * same array. The type given to forType must match the array's real type, or the casts throw
 * ClassCastException. Primitive elements are read back boxed and written through the Convert
 * helpers, so a boxed value of another type can be stored.
 */
package com.aspose.slides.internal.buffers;

import java.util.HashMap;

/**
 * Reads and writes elements of arrays of a given element type; primitive element
 * types have their own accessors, all other arrays use the default accessor.
 */
public abstract class ArrayAccessor
{
    /**
     * Filled once by the static block below and only read afterwards, so every caller shares the
     * same accessor instances.
     */
    private static HashMap<Class, ArrayAccessor> accessorsByType = new HashMap<Class, ArrayAccessor>();
    /**
     * Field initializers run before the static block, so this fallback exists before any lookup
     * can happen.
     */
    private static ArrayAccessor defaultAccessor = new ObjectArrayAccessor();

    /**
     * Keys are the primitive class objects (Integer.TYPE is int.class), not wrapper classes. So
     * forType(Integer.class) gets the Object[] accessor, not the int[] one.
     */
    static
    {
        accessorsByType.put(Byte.TYPE, new ByteArrayAccessor());
        accessorsByType.put(Short.TYPE, new ShortArrayAccessor());
        accessorsByType.put(Integer.TYPE, new IntArrayAccessor());
        accessorsByType.put(Long.TYPE, new LongArrayAccessor());
        accessorsByType.put(Character.TYPE, new CharArrayAccessor());
        accessorsByType.put(Float.TYPE, new FloatArrayAccessor());
        accessorsByType.put(Double.TYPE, new DoubleArrayAccessor());
        accessorsByType.put(Boolean.TYPE, new BooleanArrayAccessor());
    }

    public static ArrayAccessor getDefault()
    {
        return defaultAccessor;
    }

    /**
     * A null or unknown type finds no entry, because no null key is stored, and yields the
     * Object[] accessor. Example: forType(String.class) returns the default accessor.
     */
    public static ArrayAccessor forType(Class type)
    {
        ArrayAccessor accessor = accessorsByType.get(type);
        return accessor != null ? accessor : defaultAccessor;
    }

    /**
     * Every subclass casts the argument to its own array type, so a mismatched array throws
     * ClassCastException; an index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public abstract int getLength(Object array);
    public abstract Object getElement(Object array, int index);
    public abstract void setElement(Object array, int index, Object value);

    public static class ByteArrayAccessor extends ArrayAccessor
    {
        /**
         * Private constructors are reachable only from the enclosing class, so the instances
         * created in the static block are the only ones.
         */
        private ByteArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((byte[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            // The byte is autoboxed to Byte; the other primitive accessors box the same way.
            return ((byte[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((byte[])array)[index] = com.aspose.slides.ms.System.Convert.toByte(value, null);
        }
    }

    public static class ShortArrayAccessor extends ArrayAccessor
    {
        private ShortArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((short[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((short[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((short[])array)[index] = com.aspose.slides.ms.System.Convert.toInt16(value, null);
        }
    }

    public static class IntArrayAccessor extends ArrayAccessor
    {
        private IntArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((int[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((int[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((int[])array)[index] = com.aspose.slides.ms.System.Convert.toInt32(value, null);
        }
    }

    public static class LongArrayAccessor extends ArrayAccessor
    {
        private LongArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((long[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((long[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((long[])array)[index] = com.aspose.slides.ms.System.Convert.toInt64(value, null);
        }
    }

    public static class CharArrayAccessor extends ArrayAccessor
    {
        private CharArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((char[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((char[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((char[])array)[index] = com.aspose.slides.ms.System.Convert.toChar(value, null);
        }
    }

    public static class FloatArrayAccessor extends ArrayAccessor
    {
        private FloatArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((float[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((float[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            // A Character is widened straight to its code value instead of going through toSingle,
            // so 'A' is stored as 65.0f. A null value throws NullPointerException at getClass.
            if (value.getClass().equals(Character.class))
                ((float[])array)[index] = ((Character)value);
            else
                ((float[])array)[index] = com.aspose.slides.ms.System.Convert.toSingle(value, null);
        }
    }

    public static class DoubleArrayAccessor extends ArrayAccessor
    {
        private DoubleArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((double[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((double[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            if (value.getClass().equals(Character.class))
                ((double[])array)[index] = (Character)value;
            else
                ((double[])array)[index] = com.aspose.slides.ms.System.Convert.toDouble(value, null);
        }
    }

    public static class BooleanArrayAccessor extends ArrayAccessor
    {
        private BooleanArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            return ((boolean[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((boolean[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            ((boolean[])array)[index] = com.aspose.slides.ms.System.Convert.toBoolean(value, null);
        }
    }

    public static class ObjectArrayAccessor extends ArrayAccessor
    {
        private ObjectArrayAccessor()
        {
        }

        @Override
        public int getLength(Object array)
        {
            // Array covariance lets any reference array, such as String[], pass this cast. Storing
            // a value of the wrong type into such an array raises ArrayStoreException.
            return ((Object[])array).length;
        }

        @Override
        public Object getElement(Object array, int index)
        {
            return ((Object[])array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value)
        {
            // wrapped arrays are stored unwrapped
            if (value instanceof com.aspose.slides.ms.System.ArrayBase)
                ((Object[])array)[index] = com.aspose.slides.ms.System.ArrayBase.unwrapArray((com.aspose.slides.ms.System.ArrayBase)value);
            else
                ((Object[])array)[index] = value;
        }
    }
}
