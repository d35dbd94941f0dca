package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.Comparer;
import com.aspose.slides.Collections.Generic.EqualityComparer;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArrayTypeMismatchException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.RankException;
import com.aspose.slides.exceptions.TypeLoadException;

import java.lang.reflect.Array;
import java.util.Comparator;

public abstract class ArrayBase implements ICollection, IEnumerable, IList, DeepCloneable
{
    private ArrayBase()
    {
    }

    /**
     * Fills a freshly created array with the element type's default value by walking every slot
     * through a settable enumerator; createArrayInternal calls it right after wrapping. The
     * enumerator starts before the first slot and must be moved with hasNext before each
     * setCurrent, which is why every write sits inside a hasNext test.
     */
    private void initDefaults()
    {
        // Primitive arrays already hold their default values.
        Class tempVar = this.getInfo().elementType;
        if (tempVar.isPrimitive())
        {
            return;
        }
        ArrayBase.SettableEnumerator enumerator = this.createEnumerator(0, this.getTotalLength());
        // A null default means there is nothing to write, so the slots are left as Java allocated
        // them.
        Object defaultValue = com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(tempVar);
        if (defaultValue == null)
        {
            return;
        }
        // When ClassUtils.getPrimitiveType finds a primitive counterpart for the element type, the
        // one default object fetched above is stored in every slot.
        if (com.aspose.slides.internal.reflection.ClassUtils.getPrimitiveType(tempVar) != null)
        {
    		while (enumerator.hasNext())
    		{
    			enumerator.setCurrent(defaultValue);
    		}
        }
        else
        {
    		// Otherwise the first slot reuses the default already fetched, and each later slot
    		// receives the result of a separate getDefaultValue call rather than the object stored
    		// in the first slot.
    		if (enumerator.hasNext())
    		{
    			enumerator.setCurrent(defaultValue);
    		}
    		while (enumerator.hasNext())
    		{
    			enumerator.setCurrent(com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(tempVar));
    		}
        }
    }

    /**
     * Find index of value matched with predicate within the elements in the range of array items.
     * @param <T>
     * @param array
     * @param startIndex
     * @param count
     * @param predicate
     * @return 
    */
    public static <T> int findIndex(ArrayBase array, int startIndex, int count, Predicate<T> predicate)
    {
        // The range is checked against size(), the total element count: startIndex may equal the
        // size only when count is zero, and startIndex + count may not pass the end. For size 5,
        // startIndex 3 with count 3 fails because 3 > 5 - 3.
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((startIndex < 0) || (startIndex > array.size()))
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || (startIndex > (array.size() - count)))
        {
        	throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }
        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }
        // num is the exclusive end of the scan; each element is read through get_Item and cast to
        // T without a check, and the first index the predicate accepts is returned, else -1.
        int num = count + startIndex;
        for (int i = startIndex; i < num; i++)
        {
            T item = (T)array.get_Item(i);
            if (predicate.invoke(item))
            {
                return i;
            }
        }
        return (-1);
    }

    /**
     * Searches a range of elements in the elements of array items for the specified value using comparer.
     * @param array
     * @param index
     * @param length
     * @param value
     * @param comparer
     * @return 
    */
    public static int binarySearch(ArrayBase array, int index, int length, Object value, Comparator comparer)
    {
		// Validation comes before any search: only rank-1 arrays, an index at or above the lower
		// bound (always 0 here), a non-negative length, and a range that ends inside the
		// dimension.
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (index < array.getLowerBound(0))
		{
			throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		}
		// getDimensionLength gives the real element count, so with 6 elements, index 4 and length
		// 3 fail because 4 > 0 + 6 - 3.
		if (index > array.getLowerBound(0) + array.getDimensionLength(0) - length)
		{
			throw new ArgumentException("index and length do not specify a valid range in array.");
		}
		// An empty array answers -1 at once, before the comparer or the value is looked at.
		if (array.getTotalLength() == 0)
		{
			return -1;
		}
		// Without a comparer the default comparer is used later, so a non-null value has to be
		// Comparable; a null value passes this test.
		if (comparer == null && value != null && !(value instanceof Comparable))
		{
			throw new ArgumentException("comparer is null and value does not support IComparable.");
		}
		return binarySearchRange(array, index, length, value, comparer);
    }

    /**
     * Searches the whole array for specified value.
     * @param array
     * @param value
     * @return 
    */
    public static int searchIndex(ArrayBase array, Object value)
    {
		// Binary-searches the whole single-dimension array with the default comparer, so the
		// elements must already be sorted in that order. A null value returns -1 before the rank
		// is even checked, and a value that is not Comparable raises InvalidOperationException
		// rather than ArgumentException.
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (value == null)
		{
			return -1;
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (array.getTotalLength() == 0)
		{
			return -1;
		}
		if (!(value instanceof Comparable))
		{
			throw new InvalidOperationException("Failed to compare two elements in the array.");
		}
		return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, null);
    }

    /**
     * Searches a range of elements in the specified array for the first occurrence of specified value with equality comparison.
     * @param array
     * @param value
     * @param startIndex
     * @param count
     * @return 
    */
    public static int linearSearch(ArrayBase array, Object value, int startIndex, int count)
    {
		// Scans count elements from startIndex, comparing with ObjectExtensions.objectsEqual, and
		// returns the first matching index, or lowerBound - 1, which is -1, when nothing matches.
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		// getLength(0) returns the dimension length less one, so startIndex - 1 > getLength(0) -
		// count is the same as startIndex > length - count; with 5 elements, startIndex 3 and
		// count 3 fail since 2 > 4 - 3. A negative count is named in the message before a bad
		// startIndex.
		if (count < 0 || startIndex < array.getLowerBound(0) || startIndex - 1 > array.getLength(0) - count)
		{
			String argName = count < 0 ? "count" : "startIndex";
			String msg = (count < 0)
				? "Count must be positive and count must refer to a location within the string/array/collection."
				: "Index was out of range. Must be non-negative and less than the size of the collection.";
			throw new ArgumentOutOfRangeException(argName, msg);
		}
		int endIndex = startIndex + count;
		for (int i = startIndex; i < endIndex; i++)
		{
			if (ObjectExtensions.objectsEqual(array.getElement(i), value))
			{
				return i;
			}
		}
		return array.getLowerBound(0) - 1;
    }

    /**
     * Searches a range of elements in the elements of array items for the specified value using comparer.
     * @param array
     * @param value
     * @param comparer
     * @return 
    */
    public static int binarySearch(ArrayBase array, Object value, Comparator comparer)
    {
		// Same checks as the ranged overload, then searches from the lower bound across
		// getDimensionLength(0) elements; an empty array gives -1.
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (array.getTotalLength() == 0)
		{
			return -1;
		}
		if (comparer == null && value != null && !(value instanceof Comparable))
		{
			throw new ArgumentException("comparer is null and value does not support IComparable.");
		}
		return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, comparer);
    }

    /**
     * Find index of value matched with predicate within the elements in the range of array items.
     * @param <T>
     * @param items
     * @param startIndex
     * @param count
     * @param predicate
     * @return 
    */
    public static <T> int findIndex(T[] items, int startIndex, int count, Predicate<T> predicate)
    {
        // Mirrors the ArrayBase overload but reads items[i] directly; the range rule is the same,
        // so startIndex == items.length is accepted only with count 0.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((startIndex < 0) || (startIndex > items.length))
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || (startIndex > (items.length - count)))
        {
        	throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }
        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }
        int num = count + startIndex;
        for (int i = startIndex; i < num; i++)
        {
            T item = items[i];
            if (predicate.invoke(item))
            {
                return i;
            }
        }
        return (-1);
    }

    /**
     * Searches a range of elements in the elements of array items for the specified value using comparer.
     * @param <T>
     * @param items
     * @param index
     * @param length
     * @param value
     * @param comparer
     * @return 
    */
    public static <T> int binarySearch(T[] items, int index, int length, T value, Comparator<T> comparer)
    {
		// Searches items[index .. index+length-1], which must be sorted under the comparer in use;
		// a null comparer falls back to Comparer.getDefault().
		if (items == null)
		{
			throw new ArgumentNullException("array");
        }
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		}
		// The upper bound comes from the wrapper's total length, so for 8 elements, index 6 with
		// length 3 fails as 6 > 8 - 3.
		if (index > wrapArray(items).getTotalLength() - length)
		{
			throw new ArgumentException(
				"Offset and length were out of bounds for the array or count is greater" +
				" than the number of elements from index to the end of the source collection."
			);
		}
		if (comparer == null)
		{
			comparer = Comparer.getDefault();
		}
		int lo = index;
		int hi = index + length - 1;
		while (lo <= hi)
		{
			int i;
			int c;
			try
			{
				// The midpoint is lo plus half the span, so large indices cannot overflow the way
				// lo + hi could.
				i = lo + ((hi - lo) >> 1);
				// The value is the first comparer argument here, so a negative result means the
				// value sorts before items[i] and the search moves left; only
				// com.aspose.slides.exceptions.Exception is caught and rewrapped.
				c = comparer.compare(value, items[i]);
			}
			catch (com.aspose.slides.exceptions.Exception e)
			{
				throw new InvalidOperationException("Comparer threw an exception.", e);
			}
			if (c == 0)
			{
				return i;
			}
			if (c < 0)
			{
				hi = i - 1;
			}
			else
			{
				lo = i + 1;
			}
		}
		// Not found: ~lo is the bitwise complement of the insertion point. Searching 4 in [1, 3,
		// 5] ends with lo = 2 and returns -3, and ~(-3) gives back 2.
		return ~lo;
    }

    /**
     * Searches the whole array for specified value using default comparer.
     * @param <T>
     * @param items
     * @param value
     * @return 
    */
    public static <T> int indexOfValue(T[] items, T value)
    {
		// Linear search over the whole array with the default equality comparer; returns the first
		// index or -1.
		if (items == null)
		{
			throw new ArgumentNullException("array");
		}
		return indexOfValueInRange(items, value, 0, items.length);
    }

    /**
     * Searches a range of elements in the specified array for the first occurrence of specified value with equality comparison.
     * @param <T>
     * @param items
     * @param value
     * @param startIndex
     * @param count
     * @return 
    */
    public static <T> int indexOfValueInRange(T[] items, T value, int startIndex, int count)
    {
		if (items == null)
		{
			throw new ArgumentNullException("array");
		}
		// The range must lie inside items: for 5 elements, startIndex 3 with count 3 fails since 3
		// > 5 - 3, while startIndex 5 with count 0 is allowed and returns -1.
		if (count < 0 || startIndex < 0 || startIndex > items.length - count)
		{
			String argName = count < 0 ? "count" : "startIndex";
			String msg = (count < 0)
				? "Count must be positive and count must refer to a location within the string/array/collection."
				: "Index was out of range. Must be non-negative and less than the size of the collection.";
			throw new ArgumentOutOfRangeException(argName, msg);
		}
		int endIndex = startIndex + count;
		// A new EqualityComparer.DefaultComparer is built on each call and applied with equalsT to
		// each element in order.
		EqualityComparer.DefaultComparer comparer = new EqualityComparer.DefaultComparer<T>();
		for (int i = startIndex; i < endIndex; i++)
		{
			if (comparer.equalsT(items[i], value))
			{
				return i;
			}
		}
		return -1;
    }

    /**
     * Searches the whole array for specified value using specified comparer.
     * @param <T>
     * @param items
     * @param value
     * @param comparer
     * @return 
    */
    public static <T> int binarySearch(T[] items, T value, Comparator<T> comparer)
    {
        // Whole-array form: index 0 and the wrapper's total length.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        return binarySearch(items, 0, wrapArray(items).getTotalLength(), value, comparer);
    }

    /**
     * Exposes items as a fixed-size IGenericList over the same array storage; a null items array
     * gives null because wrapArray returns null for it.
     */
    public static <T> IGenericList<T> asList(T[] items)
    {
        ArrayBase list = wrapArray(items);
        if (list == null)
        {
            return null;
        }
        return asGenericList(list);
    }

    /**
     * create new instance of System.Array
     * @param elementType
     * @param length
     * @return 
    */
    public static ArrayBase createArray(com.aspose.slides.ms.System.TypeDescriptor elementType, int length)
    {
        // The single length becomes a one-element lengths array, which makes a rank-1 array.
        return createArray(elementType, new int[] { length });
    }

    /**
     * Creates an array of the specified element type with the specified dimension lengths.
     * @param elementType The type of the elements to store in the array.
     * @param lengths The length of each dimension; the number of lengths is the rank of the array.
     * @return 
    */
    public static ArrayBase createArray(com.aspose.slides.ms.System.TypeDescriptor elementType, int... lengths)
    {
		// Rejects a null type or lengths, more than 32 dimensions and the void type, then
		// allocates through createArrayInternal with no explicit bounds.
		if (elementType == null)
		{
			throw new ArgumentNullException("elementType");
		}
		if (lengths == null)
		{
			throw new ArgumentNullException("lengths");
		}
		if (lengths.length > 32 /* MAX_RANK */)
		{
			throw new TypeLoadException("Array has too many dimensions.");
		}
        if (elementType.isSameType(com.aspose.slides.internal.runtime.TypeUtils.getType(void.class)))
        {
            throw new NotSupportedException("Array type can not be void");
        }
		return createArrayInternal(elementType, lengths, null);
    }

	/**
	 * Allocates a Java array of the requested shape, wraps it and fills it with defaults. Each
	 * length must be zero or more, and a request with no lengths at all is refused.
	 */
	private static ArrayBase createArrayInternal(com.aspose.slides.ms.System.TypeDescriptor elementType, int[] lengths, int[] bounds)
	{
        if (bounds != null)
        {
            throw new NotImplementedException("Not implemented yet");
        }
		if (lengths == null)
		{
			throw new ArgumentNullException("lengths");
		}
		int rank = lengths.length;
		if (rank < 1)
		{
			throw new ArgumentException("Arrays must contain >= 1 elements.");
		}
		if (lengths.length > 32)
		{
			throw new TypeLoadException("Array has too many dimensions.");
		}
		for (int i = 0; i < lengths.length; i++)
		{
			if (lengths[i] < 0)
			{
				throw new ArgumentOutOfRangeException("lengths[" + i + "]", "Non-negative number required.");
			}
		}

		// jaggedRank counts how many array levels the element type itself has: 2 for an element
		// type of int[][], 0 for int. A non-zero value tells the wrapper that the elements are
		// arrays, so the descriptor stops at the requested rank instead of descending into them.
		Class elType = elementType.getJavaClass();
		Class clazz = elType.getComponentType();
        int jaggedRank = 0;
        while (clazz != null)
        {
            jaggedRank += 1;
            clazz = clazz.getComponentType();
        }
        // Array.newInstance with an int[] of lengths builds nested arrays of that shape; lengths
        // {2, 3} with element type int give an int[2][3].
        Object array = (rank > 1)
            ? Array.newInstance(elType, lengths)
            : Array.newInstance(elType, lengths[0]);

		ArrayBase wrapper = wrapArray(
            array,
            lengths.length,
			jaggedRank > 0);
		// initDefaults has to run after wrapping, because it writes through the wrapper's
		// enumerator and accessor.
		wrapper.initDefaults();
		return wrapper;
	}

    /**
     * A Java array seen as a runtime array; the same as wrapArray.
     */
    public static ArrayBase wrap(Object array)
    {
        return wrapArray(array);
    }

    /**
     * boxInts and arrayBaseImplicitCastSystemArray are further aliases of wrapArray(Object),
     * returning null for a null argument.
     */
    public static ArrayBase boxInts(int[] array) { return wrapArray(array); }
    public static ArrayBase arrayBaseImplicitCastSystemArray(Object array) { return wrapArray(array); }

    /**
     * A new runtime array of the element type; the same as createArray.
     */
    public static ArrayBase createInstance(com.aspose.slides.ms.System.TypeDescriptor elementType, int length)
    {
        return createArray(elementType, length);
    }

    /**
     * wrap array in ArrayBase wrapper
     * @param array
     * @return 
    */
    public static ArrayBase wrapArray(Object array)
    {
        // A null array yields null; otherwise a SingleDimArray that holds the given array itself,
        // without copying it.
        return createAdapter(array, 1, false);
    }

    /**
     * wrap array in ArrayBase wrapper
     * @param array
     * @param rank
     * @return 
    */
    public static ArrayBase wrapArray(Object array, int rank)
    {
        // A rank above 1 yields a MultiDimArray; a rank below 1 is refused by createAdapter.
        return createAdapter(array, rank, false);
    }

    /**
     * wrap array in ArrayBase wrapper
     * @param array
     * @param rank
     * @param jagged
     * @return 
    */
    public static ArrayBase wrapArray(Object array, int rank, boolean jagged)
    {
        // jagged marks that the element type is itself an array type, so the descriptor keeps
        // those inner arrays as elements.
        return createAdapter(array, rank, jagged);
    }

    /**
     * get internal implementation of array
     * @param array
     * @return 
    */
    public static Object unwrapArray(ArrayBase array)
    {
        // Returns the backing Java array held by the wrapper, the same object the wrapper reads
        // and writes, so changes made through either are visible in both.
        if (array == null)
        {
            throw new ArgumentNullException("array is null");
        }
        return array.getArray();
    }

    /**
     * These four are aliases of unwrapArray, and each throws ArgumentNullException for a null
     * wrapper.
     */
    public static Object unwrap(ArrayBase array) { return unwrapArray(array); }
    public static Object toJavaArray(ArrayBase array) { return unwrapArray(array); }
    public static Object unboxing(ArrayBase array) { return unwrapArray(array); }
    public static Object unbox(ArrayBase array) { return unwrapArray(array); }

    /**
     * String-typed shortcut for asList.
     */
    public static IGenericList<String> asStringList(String[] items) { return asList(items); }

    public static <T> T Find(Class<T> clazz, T[] items, Predicate<T> predicate)
    {
        // Returns the first element the predicate accepts, scanning from index 0; if none matches
        // it returns TypeUtils.getDefaultValue for clazz, the argument that supplies the element
        // type.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }
        for (int i = 0; i < items.length; i++)
        {
            if (predicate.invoke(items[i]))
            {
                return items[i];
            }
        }
        return (T)com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(clazz);
    }

    /**
     * clear range of elements in array
     * @param array
     * @param index
     * @param length
    */
    public static void clearRange(ArrayBase array, int index, int length)
    {
        // Resets length elements starting at index to the element type's default value; the length
        // check comes before the bound checks, and all three failures throw
        // IndexOutOfRangeException.
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        int lowerBound = array.getLowerBound(0);
        if (index < lowerBound)
        {
            throw new IndexOutOfRangeException("index < lower bound");
        }
        // The index is made relative to the lower bound before the end check; for 10 elements,
        // index 8 with length 3 fails since 8 > 10 - 3.
        index -= lowerBound;
        if (index > (array.getTotalLength() - length))
        {
            throw new IndexOutOfRangeException("index + length > size");
        }
        // The enumerator starts just before index, so each hasNext moves onto the next slot that
        // setCurrent then writes; getDefaultValue is called afresh for each element.
        ArrayBase.SettableEnumerator tempVar = array.createEnumerator(index, length);
        ArrayBase.SettableEnumerator list = tempVar;
        Class tempVar2 = array.getInfo().elementType;
        Class t = tempVar2;
        while (list.hasNext())
        {
            list.setCurrent(com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(t));
        }
    }

    /**
     * The same as copyRange, under the name some callers use.
     */
    public static void copy(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length)
    {
        // Same argument order and checks as copyRange.
        copyRange(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * copy range of elements from source array to destination array.
     * @param sourceArray
     * @param sourceIndex
     * @param destinationArray
     * @param destinationIndex
     * @param length
    */
    public static void copyRange(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length)
    {
        // Checks run in a fixed order: nulls, negative arguments, both ranges against total
        // length, then equal rank, so a destination that is too short is reported before a rank
        // mismatch.
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > (sourceArray.getTotalLength() - length))
        {
            throw new ArgumentException("length");
        }
        if (destinationIndex > (destinationArray.getTotalLength() - length))
        {
            String message = StringExtensions.concat("Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds");
            throw new ArgumentException(message, StringExtensions.Empty);
        }
        if (sourceArray.getRank() != destinationArray.getRank())
        {
            throw new RankException("Arrays must be of same size.");
        }
        Class sourceElementType = sourceArray.getInfo().elementType;
        Class destElementType = destinationArray.getInfo().elementType;
        // isByteArray is true when the source element type is Struct or a subclass of it; such
        // elements are cloned one by one rather than copied as references.
        boolean isByteArray = com.aspose.slides.internal.runtime.Struct.class.isAssignableFrom(sourceElementType);
        // For rank 1 without Struct elements, copyIfSameType tries a single System.arraycopy,
        // which handles overlap inside one array on its own; if the element types do not allow it,
        // the element-by-element path below runs instead.
        if (!isByteArray && sourceArray.getRank() == 1)
        {
            if (copyIfSameType(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
            {
                return;
            }
        }
        // Copying forward through overlapping ranges would read slots already overwritten: source
        // 0, destination 1 and length 3 would spread element 0 over four slots.
        if (ObjectExtensions.referenceEquals(ArrayBase.unwrapArray(sourceArray), ArrayBase.unwrapArray(destinationArray)) && ArrayBase.overlaps(sourceIndex, destinationIndex, length))
        {
            // Overlapping ranges of the same array are copied through a temporary array.
            ArrayBase copy = createArray(com.aspose.slides.internal.runtime.TypeUtils.getType(sourceElementType), length);
            copyElements(sourceArray, sourceIndex, copy, 0, length, isByteArray);
            // The second pass passes false because the temporary array already holds fresh clones
            // of any Struct elements.
            copyElements(copy, 0, destinationArray, destinationIndex, length, false);
        }
        else
        {
        	copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, isByteArray);
        }
    }

    /**
     * Copies length elements with getElement and setElementAt at matching offsets. Any exception
     * from the loop is mapped by element type: an Object source gives InvalidCastException, any
     * other source gives ArrayTypeMismatchException naming both element types. Elements written
     * before the failure stay written.
     */
    private static void copyElements(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length, boolean isByteArray)
    {
        try
        {
            if (isByteArray)
            {
                for (int i = 0; i < length; i++)
                {
                    destinationArray.setElementAt(((com.aspose.slides.internal.runtime.Struct)sourceArray.getElement(sourceIndex + i)).Clone(), destinationIndex + i);
                }
            }
            else
            {
                for (int i = 0; i < length; i++)
                {
                    destinationArray.setElementAt(sourceArray.getElement(sourceIndex + i), destinationIndex + i);
                }
            }
        }
        catch (Exception ex)
        {
            Class st = sourceArray.getInfo().elementType;
            Class dt = destinationArray.getInfo().elementType;
            if (st.equals(Object.class))
            {
                throw new InvalidCastException();
            }
            else
            {
                throw new ArrayTypeMismatchException(StringExtensions.format("sourceArray and destinationArray are of incompatible types " + "(Types: source={0};  target={1})", 
                    com.aspose.slides.internal.runtime.TypeUtils.getType(st).getFullName(),
                    com.aspose.slides.internal.runtime.TypeUtils.getType(dt).getFullName()));
            }
        }
    }

    /**
     * copy range of elements from source array to destination array.
     * @param sourceArray
     * @param sourceIndex
     * @param destinationArray
     * @param destinationIndex
     * @param length
    */
    public static void copyRange(ArrayBase sourceArray, long sourceIndex, ArrayBase destinationArray, long destinationIndex, long length)
    {
        // Both indices must fit in an int and length must lie in 0..Integer.MAX_VALUE; after
        // narrowing, the int overload makes all the remaining checks, including rejecting negative
        // indices.
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Must be in the Int32 range.");
        }
        if (destinationIndex < Integer.MIN_VALUE || destinationIndex > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Must be in the Int32 range.");
        }
        if (length < 0 || length > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        copyRange(sourceArray, (int)sourceIndex, destinationArray, (int)destinationIndex, (int)length);
    }

    /**
     * Sorts the whole keys array with the default comparer, reordering items to match.
     * @param keys
     * @param items
    */
    public static void sort(ArrayBase keys, ArrayBase items)
    {
        // Sorts all elements of keys with the default comparer; items may be null, otherwise each
        // swap of keys moves the matching items slot too.
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        sortRange(keys, items, keys.getLowerBound(0), keys.getTotalLength(), null);
    }

    /**
     * Copy elements from source array to destination array, starting at their lower bounds.
     * @param sourceArray
     * @param destinationArray
     * @param length
    */
    public static void copyRange(ArrayBase sourceArray, ArrayBase destinationArray, int length)
    {
        // Copies length elements from the start of each array, since both lower bounds are 0.
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        copyRange(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
    }

    /**
     * Sorts a range of elements in array keys using the keys' CompareTo implementation.
     * @param keys
     * @param items
     * @param index
     * @param length
     * @param comparer
    */
    public static void sortRange(ArrayBase keys, ArrayBase items, int index, int length, Comparator comparer)
    {
        // Validates rank, matching lower bounds and both ranges, then returns early for zero or
        // one element because nothing can move.
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        if ((keys.getRank() != 1) || ((items != null) && (items.getRank() != 1)))
        {
            throw new RankException("Only single dimension arrays are supported");
        }
        if ((items != null) && (keys.getLowerBound(0) != items.getLowerBound(0)))
        {
            throw new ArgumentException("Lower bounds must match");
        }
        if ((index < keys.getLowerBound(0)) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }
        // The key range is measured from the lower bound: for 10 keys, index 8 with length 3 fails
        // as 10 - 8 < 3.
        if ((keys.getTotalLength() - (index - keys.getLowerBound(0))) < length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
        }
        if (items != null)
        {
            if ((index - items.getLowerBound(0)) > (items.getTotalLength() - length))
            {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
            }
        }
        if (length <= 1)
        {
            return;
        }
        // When keys are backed by an Object[] and items are either absent or also backed by an
        // Object[], sorting works directly on the raw arrays; any other combination, such as
        // primitive-backed keys, goes through the getValue and setValue path of the wrappers.
        Object keysObj = ArrayBase.unwrapArray(keys);
        Object itemsObj = null;
        Object[] items2 = null;
        Object[] keys2;
        if (items != null)
        {
            itemsObj = ArrayBase.unwrapArray(items);
        }
        if (keysObj instanceof Object[])
        {
            keys2 = (Object[])keysObj;
        }
        else
        {
            keys2 = null;
        }
        if (keys2 != null)
        {
            if (itemsObj instanceof Object[])
            {
                items2 = (Object[])itemsObj;
            }
            else
            {
                items2 = null;
            }
        }
        if (comparer == null)
        {
            comparer = Comparer.getDefault();
        }
        if (keys2 != null && ((items == null) || (items2 != null)))
        {
            // Both quicksorts take an inclusive right bound, hence length + index - 1.
            quickSortObjects(keys2, items2, comparer, index, length + index - 1);
        }
        else
        {
            quickSort(keys, items, comparer, index, length + index - 1);
        }
    }

    /**
     * copy elements from source array to destination array.
     * @param sourceArray
     * @param destinationArray
     * @param length
    */
    public static void copyRange(ArrayBase sourceArray, ArrayBase destinationArray, long length)
    {
        // Actual boundary checks are in the Int32 overload.
        if (length < 0 || length > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        copyRange(sourceArray, destinationArray, (int)length);
    }

    /**
     * Sorts the whole keys array with the specified comparer, reordering items to match.
     * @param keys
     * @param items
     * @param comparer
    */
    public static void sort(ArrayBase keys, ArrayBase items, Comparator comparer)
    {
        // Same as sort(keys, items) but with the given comparer; null falls back to the default
        // inside sortRange.
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        sortRange(keys, items, keys.getLowerBound(0), keys.getTotalLength(), comparer);
    }

    /**
     * Orders slots a and b of keys, swapping both keys and items when keys[a] compares greater;
     * quickSort calls it three times to put the median of left, mid and right into mid. Access
     * goes through getValue and setValue, so index failures surface as ArgumentOutOfRangeException
     * and library exceptions as InvalidOperationException.
     */
    private static void swapIfGreater(ArrayBase keys, ArrayBase items, Comparator comparer, int a, int b)
    {
        try
        {
            if (a != b)
            {
                if (comparer.compare(keys.getValue(a), keys.getValue(b)) > 0)
                {
                    Object key = keys.getValue(a);
                    keys.setValue(keys.getValue(b), a);
                    keys.setValue(key, b);
                    if (items != null)
                    {
                        Object item = items.getValue(a);
                        items.setValue(items.getValue(b), a);
                        items.setValue(item, b);
                    }
                }
            }
        }
        catch (IndexOutOfRangeException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        }
        catch (com.aspose.slides.exceptions.Exception e)
        {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * Zeroes items[index .. index+length-1] after checking that length is non-negative and that
     * the range ends inside the array.
     */
    public static void clearBytes(byte[] items, int index, int length)
    {
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        if (index > (items.length - length))
        {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = index; i < (index + length); i++)
        {
            items[i] = 0;
        }
    }

    /**
     * Validates in the same order as copyRange and then uses System.arraycopy, which copies
     * correctly even when source and destination are one array with overlapping ranges.
     */
    public static void copyBytes(byte[] sourceArray, int sourceIndex, byte[] destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > (sourceArray.length - length))
        {
            throw new ArgumentException("length");
        }
        if (destinationIndex > (destinationArray.length - length))
        {
            String message = StringExtensions.concat("Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds");
            throw new ArgumentException(message, StringExtensions.Empty);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies from index 0 of each array.
     */
    public static void copyBytes(byte[] sourceArray, byte[] destinationArray, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        copyBytes(sourceArray, 0, destinationArray, 0, length);
    }

    /**
     * Same checks as clearBytes, writing the zero char.
     */
    public static void clearChars(char[] items, int index, int length)
    {
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        if (index > (items.length - length))
        {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = index; i < (index + length); i++)
        {
            items[i] = '\0';
        }
    }

    /**
     * Char version of copyBytes with the same checks.
     */
    public static void copyChars(char[] sourceArray, int sourceIndex, char[] destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > (sourceArray.length - length))
        {
            throw new ArgumentException("length");
        }
        if (destinationIndex > (destinationArray.length - length))
        {
            String message = StringExtensions.concat("Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds");
            throw new ArgumentException(message, StringExtensions.Empty);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Int version of copyBytes with the same checks.
     */
    public static void copyInts(int[] sourceArray, int sourceIndex, int[] destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > (sourceArray.length - length))
        {
            throw new ArgumentException("length");
        }
        if (destinationIndex > (destinationArray.length - length))
        {
            String message = StringExtensions.concat("Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds");
            throw new ArgumentException(message, StringExtensions.Empty);
        }
        System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Long version of clearBytes.
     */
    public static void clearLongs(long[] items, int index, int length)
    {
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        if (index > (items.length - length))
        {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = index; i < (index + length); i++)
        {
            items[i] = 0L;
        }
    }

    /**
     * Sets each slot in the range to null, dropping the references; same checks as clearBytes.
     */
    public static <T> void clearObjects(T[] items, int index, int length)
    {
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        if (index > (items.length - length))
        {
            throw new IndexOutOfRangeException("index + length > size");
        }
        for (int i = index; i < (index + length); i++)
        {
            items[i] = null;
        }
    }

    /**
     * Sorts a range of elements in array items using the T[] implementation.
     * @param <T>
     * @param items
     * @param index
     * @param length
     * @param comparer
    */
    @SuppressWarnings("unchecked")
    public static <T> void sortRange(T[] items, int index, int length, Comparator<T> comparer)
    {
        // Sorts keys only by passing null items to sortPairs; ranges of zero or one element are
        // left alone.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }
        if ((items.length - index) < length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
        }
        if (length > 1)
        {
            // A null comparer, or one that is the very default comparer instance, becomes
            // Comparer.getDefault().
            if ((comparer == null) || (comparer == (Comparer)Comparer.getDefault()))
            {
                comparer = Comparer.getDefault();
            }
            sortPairs(items, null, index, length, comparer);
        }
    }

    /**
     * Uses System.arraycopy after the same checks as copyBytes; an ArrayStoreException, raised
     * when an element does not fit the destination's component type, is reported as
     * InvalidCastException.
     */
    public static <T> void copyObjects(T[] sourceArray, int sourceIndex, T[] destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }
        if (sourceIndex > (sourceArray.length - length))
        {
            throw new ArgumentException("length");
        }
        if (destinationIndex > (destinationArray.length - length))
        {
            String message = StringExtensions.concat("Destination array was not long enough. Check ",
                "destIndex and length, and the array's lower bounds");
            throw new ArgumentException(message, StringExtensions.Empty);
        }

        try
        {
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
        }
        catch (java.lang.ArrayStoreException e)
        {
            throw new InvalidCastException(e.getMessage());
        }
    }

    /**
     * Performs the specified action on each element of the array.
     * @param <T>
     * @param items
     * @param action
    */
    public static <T> void forEach(T[] items, ActionDelegate<T> action)
    {
        // Invokes action on each element from index 0 upward; null elements are passed as they
        // are.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        if (action == null)
        {
            throw new ArgumentNullException("action");
        }
        for (int i = 0; i < items.length; i++)
        {
            action.invoke(items[i]);
        }
    }

    /**
     * Sorts the elements of whole array using the T[] implementation.
     * @param <T>
     * @param items
     * @param comparer
    */
    public static <T> void sort(T[] items, Comparator<T> comparer)
    {
        // Whole-array sort from index 0.
        if (items == null)
        {
            throw new ArgumentNullException("array");
        }
        sortRange(items, 0, items.length, comparer);
    }

    /**
     * Sorts keys[index .. index+length-1] and, when items is non-null, applies the same swaps to
     * items so pairs stay aligned. The items range check is index > items.length - length: for 6
     * items, index 4 with length 3 fails.
     */
    public static <TKey, TValue> void sortPairs(TKey[] keys, TValue[] items, int index, int length, Comparator<TKey> comparer)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }
        if ((keys.length - index) < length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
        }
        if (items != null)
        {
            if (index > (items.length - length))
            {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
            }
        }
        if (comparer == null)
        {
            comparer = Comparer.getDefault();
        }
        if (length <= 1)
        {
            return;
        }
        // index2 is the inclusive right bound for quickSortPairs; both branches compute it the
        // same way.
        int index2;
        if ((comparer == null) || (comparer == (Comparator<TKey>)Comparer.getDefault()))
        {
            index2 = length + index - 1;
            comparer = Comparer.getDefault();
        }
        else
        {
            index2 = length + index - 1;
        }
        quickSortPairs(keys, items, index, index2, comparer);
    }

    /**
     * Raw-array counterpart of the wrapper swapIfGreater: swaps keys and, if present, values when
     * keys[a] compares greater than keys[b].
     */
    private static void swapIfGreater(Object[] keys, Object[] values, Comparator comparer, int a, int b)
    {
        try
        {
            if (a != b)
            {
                if (comparer.compare(keys[a], keys[b]) > 0)
                {
                    Object key = keys[a];
                    keys[a] = keys[b];
                    keys[b] = key;
                    if (values != null)
                    {
                        Object value = values[a];
                        values[a] = values[b];
                        values[b] = value;
                    }
                }
            }
        }
        catch (IndexOutOfRangeException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
        }
        catch (com.aspose.slides.exceptions.Exception e)
        {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
        }
    }

    /**
     * Resize array to specified length.
     * @param <T>
     * @param array
     * @param newLength
    */
    public static <T> void resize(T[][] array, int newLength)
    {
        // array is a one-slot holder: the resized array replaces array[0], so the caller sees the
        // new instance through the holder.
        if (newLength < 0)
        {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }
        // With no array yet, a new one of newLength is made from the holder's innermost component
        // type and filled with defaults.
        if (array[0] == null)
        {
            array[0] = (T[])ArrayBase.unwrapArray(createArray(com.aspose.slides.internal.runtime.TypeUtils.getType(array.getClass().getComponentType().getComponentType()), newLength));
            return;
        }
        int oldLength = array[0].length;
        // Equal lengths keep the existing instance untouched.
        if (oldLength == newLength)
        {
            return;
        }
        // jaggedRank is non-zero when the elements are arrays themselves, which makes the wrapper
        // treat each inner array as one element.
        Class elementType = array[0].getClass();
        Class clazz = elementType.getComponentType();
        int jaggedRank = 0;
        while (clazz != null)
        {
            jaggedRank += 1;
            clazz = clazz.getComponentType();
        }
        ArrayBase newArray = createArray(com.aspose.slides.internal.runtime.TypeUtils.getType(elementType.getComponentType()), newLength);
        // Only min(newLength, oldLength) elements are copied, through copyIfSameType: shrinking 5
        // to 3 keeps elements 0..2, growing 3 to 5 leaves slots 3 and 4 at their defaults.
        if (oldLength != 0)
        {
            copyIfSameType(
                wrapArray(array[0], 1, jaggedRank > 0),
                0,
                newArray,
                0,
                MathUtil.min(newLength, oldLength));
        }
        array[0] = (T[])ArrayBase.unwrapArray(newArray);
    }

    /**
     * True when two ranges of length l starting at i and i2 share a slot and start at different
     * places; i = 2, i2 = 4, l = 3 gives true since 2 + 3 > 4. Equal starts give false.
     */
    private static boolean overlaps(int i, int i2, int l)
    {
    	return ((i < i2) && (i + l > i2)) || ((i2 < i) && (i2 + l > i));
    }

    /**
     * Determines whether the specified array contains elements that match the conditions defined by the specified predicate.
     * @param <T>
     * @param array
     * @param predicate
     * @return 
    */
    public static <T> boolean exists(ArrayBase array, Predicate<T> predicate)
    {
        // True when findIndex over the whole array finds a match; a null predicate is reported
        // under the parameter name array.
        if (predicate == null)
        {
            throw new ArgumentNullException("array");
        }
        return (findIndex(array, predicate) != -1);
    }

    /**
     * Determines whether the specified array contains elements that match the conditions defined by the specified predicate.
     * @param <T>
     * @param items
     * @param predicate
     * @return 
    */
    public static <T> boolean exists(T[] items, Predicate<T> predicate)
    {
        if (predicate == null)
        {
            throw new ArgumentNullException("array");
        }
        // Same as the ArrayBase overload, over a Java array.
        return (findIndex(items, predicate) != -1);
    }

    /**
     * Picks ObjectArrayAdapter for an Object[]-backed wrapper and IntPairAdapter for any other
     * backing array; reverse uses it for storage that is not an Object[].
     */
    static Swapper createSwapper(ArrayBase array)
    {
        if (ArrayBase.unwrapArray(array) instanceof Object[])
        {
            return new com.aspose.slides.ms.System.ObjectArrayAdapter(array);
        }
        else
        {
            return new com.aspose.slides.ms.System.IntPairAdapter(array);
        }
    }

    /**
     * Exchanges elements i and j through getElement, getValue and setElementAt, going through the
     * element accessors rather than the raw array.
     */
    final void swapItems(int i, int j)
    {
        Object tmp = getElement(i);
        setElementAt(getValue(j), i);
        setElementAt(tmp, j);
    }

    /**
     * Binary search without argument checks, called by the ArrayBase binarySearch overloads and
     * searchIndex after their validation. The element is the first comparer argument, so a
     * positive result means the element is greater and the search moves left.
     */
    @SuppressWarnings("all")
    static int binarySearchRange(ArrayBase array, int index, int length, Object value, Comparator comparer)
    {
		if (comparer == null)
		{
			comparer = com.aspose.slides.Collections.Comparer.Default;
		}
		int lo = index;
		int hi = index + length - 1;
		while (lo <= hi)
		{
			int i = lo + ((hi - lo) >> 1);
			Object obj = array.getElement(i);
			int c;
			try
			{
				// Any exception from the comparer becomes ArgumentException.
				c = comparer.compare(obj, value);
			}
			catch (Exception e)
			{
				throw new ArgumentException("value is not of the same type", e);
			}
			if (c == 0)
			{
				return i;
			}
			if (c > 0)
			{
				hi = i - 1;
			}
			else
			{
				lo = i + 1;
			}
		}
		// Returns ~lo: searching 0 in [2, 4] moves hi below 0 at once, leaving lo = 0 and giving
		// -1.
		return ~lo;
    }

    /**
     * Find index of value matched with predicate within the elements in whole array.
     * @param <T>
     * @param array
     * @param predicate
     * @return 
    */
    public static <T> int findIndex(ArrayBase array, Predicate<T> predicate)
    {
        // Whole-array form; array.size() is the total element count.
        return findIndex(array, 0, array.size(), predicate);
    }

    /**
     * Searches the whole array for the specified object using the default equality comparer and returns the zero-based index of the first occurrence within the entire array.
     * @param array
     * @param value
     * @return 
    */
    public static int indexOfValue(ArrayBase array, Object value)
    {
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		// Searches all elements from index 0 by equality.
		return linearSearch(array, value, 0, array.getTotalLength());
    }

    /**
     * Find index of value matched with predicate within the elements in whole array.
     * @param <T>
     * @param items
     * @param predicate
     * @return 
    */
    public static <T> int findIndex(T[] items, Predicate<T> predicate)
    {
        // Whole-array form over items.length.
        return findIndex(items, 0, items.length, predicate);
    }

    public static <T> IGenericList<T> asGenericList(ArrayBase array)
    {
        // The adapter holds the wrapper itself, so it reflects later changes to the array.
        return new ArrayBase.GenericListAdapter<T>(array);
    }

    /**
     * Chooses the concrete wrapper by rank; the ArrayDescriptor built in the ArrayAdapter
     * constructor checks that the array really has that many levels.
     */
    private static ArrayAdapter createAdapter(Object array, int rank, boolean jagged)
    {
        if (array == null)
        {
            return null;
        }
        if (rank < 1)
        {
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }
        return (rank != 1)
            ? new MultiDimArray(array, rank, jagged)
            : new SingleDimArray(array, jagged);
    }

    /**
     * Reads one slot through the accessor and turns Java's ArrayIndexOutOfBoundsException into
     * IndexOutOfRangeException.
     */
    private static Object readElement(com.aspose.slides.internal.buffers.ArrayAccessor accessor, Object array, int index)
    {
        try
        {
            return accessor.getElement(array, index);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
    }

    /**
     * Swaps slots i and j of the backing Object[] directly, bypassing the accessor.
     */
    final void swapElements(int i, int j)
    {
        Object arrayObj = ArrayBase.unwrapArray(this);
        Object[] objArray;
        if (arrayObj instanceof Object[])
        {
            objArray = (Object[])arrayObj;
        }
        else
        {
            objArray = null;
        }
        Object tmp = objArray[i];
        objArray[i] = objArray[j];
        objArray[j] = tmp;
    }

    /**
     * Writes one slot through the accessor; an out-of-bounds index becomes
     * ArgumentOutOfRangeException and an ArrayStoreException, from storing a value of the wrong
     * class, becomes InvalidCastException.
     */
    private static void writeElement(com.aspose.slides.internal.buffers.ArrayAccessor accessor, Object array, int index, Object value)
    {
        try
        {
            accessor.setElement(array, index, value);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
        catch (java.lang.ArrayStoreException e)
        {
            throw new InvalidCastException(e.getMessage());
        }
    }

    /**
     * Reverses length elements starting at index of a rank-1 array in place, swapping from both
     * ends toward the middle.
     */
    public static void reverse(ArrayBase array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
        if ((index < array.getLowerBound(0)) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length", "Non-negative number required.");
        }
        // getLength(0) is the length less one, so this tests index > length - length argument; for
        // 6 elements, index 4 with length 3 fails as 4 > 6 - 3.
        if (index > ((array.getLength(0) + 1) - length))
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater" + " than the number of elements from index to the end of the source collection.");
        }
        // reverseIndex is the last slot of the range; with index 1 and length 4 the pairs swapped
        // are (1, 4) and (2, 3).
        int reverseIndex = length + index - 1;
        int forwardIndex = index;
        Object arrayObj = ArrayBase.unwrapArray(array);
        Object[] arr;
        if (arrayObj instanceof Object[])
        {
            arr = (Object[])arrayObj;
        }
        else
        {
            arr = null;
        }
        // Object[] storage is swapped directly; other storage goes through a Swapper.
        if (arr != null)
        {
            while (forwardIndex < reverseIndex)
            {
                Object tmp = arr[forwardIndex];
                arr[forwardIndex++] = arr[reverseIndex];
                arr[reverseIndex--] = tmp;
            }
        }
        else
        {
            Swapper swapper = createSwapper(array);
            while (forwardIndex < reverseIndex)
            {
                swapper.swap(forwardIndex++, reverseIndex--);
            }
        }
    }

    /**
     * Quicksort over wrappers. Each round orders left, mid and right so the median sits at mid,
     * takes that key as the pivot and partitions with two indices moving inward, swapping items in
     * step with keys.
     */
    private static void quickSort(ArrayBase keys, ArrayBase items, Comparator comparer, int left, int right)
    {
        do
        {
            int mid = midpoint(left, right);
            swapIfGreater(keys, items, comparer, left, mid);
            swapIfGreater(keys, items, comparer, left, right);
            swapIfGreater(keys, items, comparer, mid, right);
            Object key = keys.getValue(mid);
            int i = left;
            int j = right;
            do
            {
                try
                {
                    // i stops at the first key not less than the pivot and j at the last key not
                    // greater than it; comparer and index failures are rewrapped below.
                    while (comparer.compare(keys.getValue(i), key) < 0)
                    {
                        i++;
                    }
                    while (comparer.compare(key, keys.getValue(j)) < 0)
                    {
                        j--;
                    }
                }
                catch (IndexOutOfRangeException e)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                }
                catch (com.aspose.slides.exceptions.Exception e)
                {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }
                // Crossed indices end the partition; equal indices skip the swap but still step
                // past the slot.
                if (i > j)
                {
                    break;
                }
                if (i < j)
                {
                    Object dt = keys.getValue(i);
                    keys.setValue(keys.getValue(j), i);
                    keys.setValue(dt, j);
                    if (items != null)
                    {
                        Object item = items.getValue(i);
                        items.setValue(items.getValue(j), i);
                        items.setValue(item, j);
                    }
                }
                // These guards keep i and j from wrapping around at the int limits.
                if (i != Integer.MAX_VALUE)
                {
                    i++;
                }
                if (j != Integer.MIN_VALUE)
                {
                    j--;
                }
            }
            while (i <= j);
            // Recursing into the shorter side and looping on the longer one keeps the recursion
            // depth near log n.
            if ((j - left) <= (right - i))
            {
                if (left < j)
                {
                    quickSort(keys, items, comparer, left, j);
                }
                left = i;
            }
            else
            {
                if (i < right)
                {
                    quickSort(keys, items, comparer, i, right);
                }
                right = j;
            }
        }
        while (left < right);
    }

    /**
     * Sorts the elements of whole array using the T[] implementation.
     * @param <T>
     * @param items
     * @param startIndex
     * @param length
    */
    public static <T> void sort(T[] items, int startIndex, int length)
    {
        // Sorts items[startIndex .. startIndex+length-1] with the default comparer.
        sortRange(items, startIndex, length, null);
    }

    /**
     * Recursive quicksort with the middle key as pivot; unlike quickSortObjects it does no
     * median-of-three and recurses into both sides. Each key swap is mirrored in values when
     * values is non-null, so pairs stay together.
     */
    @SuppressWarnings("unchecked")
    private static <TKey, TValue> void quickSortPairs(TKey[] keys, TValue[] values, int left, int right, Comparator<TKey> comparer)
    {
        TKey key = keys[((left + right) / 2)];
        int i = left;
        int j = right;
        while (true)
        {
            // i stops at the first key not less than the pivot and j at the last key not greater
            // than it.
            while (comparer.compare(keys[i], key) < 0)
            {
                i += 1;
            }
            while (comparer.compare(keys[j], key) > 0)
            {
                j -= 1;
            }
            // Once the indices have crossed, the parts left..j and i..right are sorted separately.
            if (i > j)
            {
                if (left < j)
                {
                    quickSortPairs(keys, values, left, j, comparer);
                }
                if (i < right)
                {
                    quickSortPairs(keys, values, i, right, comparer);
                }
                return;
            }
            TKey tmpKey = keys[i];
            keys[i] = keys[j];
            keys[j] = tmpKey;
            if (values != null)
            {
                TValue tmpValue = values[i];
                values[i] = values[j];
                values[j] = tmpValue;
            }
            i += 1;
            j -= 1;
            if (i >= j)
            {
                if (left < j)
                {
                    quickSortPairs(keys, values, left, j, comparer);
                }
                if (i < right)
                {
                    quickSortPairs(keys, values, i, right, comparer);
                }
                return;
            }
        }
    }

    /**
     * Same algorithm as the wrapper quickSort but on raw Object[] arrays, so no getValue or
     * setValue bounds checks or accessor calls are involved.
     */
    private static void quickSortObjects(Object[] keys, Object[] values, Comparator comparer, int left, int right)
    {
        do
        {
            int mid = midpoint(left, right);
            swapIfGreater(keys, values, comparer, left, mid);
            swapIfGreater(keys, values, comparer, left, right);
            swapIfGreater(keys, values, comparer, mid, right);
            Object key = keys[mid];
            int i = left;
            int j = right;
            do
            {
                try
                {
                    while (comparer.compare(keys[i], key) < 0)
                    {
                        i++;
                    }
                    while (comparer.compare(key, keys[j]) < 0)
                    {
                        j--;
                    }
                }
                catch (IndexOutOfRangeException e)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
                }
                catch (com.aspose.slides.exceptions.Exception e)
                {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
                }
                if (i > j)
                {
                    break;
                }
                if (i < j)
                {
                    Object dt = keys[i];
                    keys[i] = keys[j];
                    keys[j] = dt;
                    if (values != null)
                    {
                        Object item = values[i];
                        values[i] = values[j];
                        values[j] = item;
                    }
                }
                i++;
                j--;
            }
            while (i <= j);
            if ((j - left) <= (right - i))
            {
                if (left < j)
                {
                    quickSortObjects(keys, values, comparer, left, j);
                }
                left = i;
            }
            else
            {
                if (i < right)
                {
                    quickSortObjects(keys, values, comparer, i, right);
                }
                right = j;
            }
        }
        while (left < right);
    }

    /**
     * Copies with one System.arraycopy and returns true when ClassUtils.canArrayCopy accepts the
     * two element types; otherwise returns false without touching either array, leaving the caller
     * to copy element by element.
     */
    private static boolean copyIfSameType(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length)
    {
        Class st = sourceArray.getInfo().elementType;
        Class dt = destinationArray.getInfo().elementType;
        if (com.aspose.slides.internal.reflection.ClassUtils.canArrayCopy(st, dt))
        {
            System.arraycopy(
                ArrayBase.unwrapArray(sourceArray),
                sourceIndex,
                ArrayBase.unwrapArray(destinationArray),
                destinationIndex,
                length);
            return true;
        }
        return false;
    }

    /**
     * Midpoint without overflow: left 4 and right 9 give 4 + (5 >> 1) = 6.
     */
    private static int midpoint(int left, int right)
    {
        return left + ((right - left) >> 1);
    }

    /**
     * Reverses every element: lower bound 0 over getDimensionLength(0) elements.
     */
    public static void reverse(ArrayBase array)
    {
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		reverse(array, array.getLowerBound(0), array.getDimensionLength(0));
    }

    /**
     * Sorts the whole array by its own elements with the default comparer and no items array.
     */
    public static void sort(ArrayBase array)
    {
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		sortRange(array, null, array.getLowerBound(0), array.getTotalLength(), null);
    }

    // Implementation of ICollection
    @Override public int addItem(Object value)
    {
		// Arrays have a fixed size, so addItem, insertItem, removeAt and removeItem all throw
		// NotSupportedException.
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	@Override public void clear()
	{
		// Resets every element to its default value; the size stays the same.
		clearRange(this, getLowerBound(0), getTotalLength());
	}

	@Override public boolean contains(Object value)
	{
		// Linear scan by ObjectExtensions.objectsEqual that returns true on the first match.
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		int totalLength = getTotalLength();
		for (int index = 0; index < totalLength; ++ index)
		{
			if (ObjectExtensions.objectsEqual(getElement(index), value))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies this whole rank-1 array into array starting at arrayIndex. With 4 elements into a
	 * destination of 5, arrayIndex 2 fails since 4 + 2 > 0 + 5.
	 */
	@Override public void copyTo(ArrayBase array, int arrayIndex)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (getDimensionLength(0) + arrayIndex > array.getLowerBound(0) + array.getDimensionLength(0))
		{
			throw new ArgumentException(
				StringExtensions.concat("Destination array was not long ",
				"enough. Check destIndex and length, and the array's ",
				"lower bounds."));
		}
		if (array.getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (arrayIndex < 0)
		{
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		}
		copyRange(this, getLowerBound(0), array, arrayIndex, getDimensionLength(0));
	}
	// end of interface ICollection

	@Override public Object deepClone()
	{
		if (getRank() > 1)
		{
			// NOTE multi-dimensional arrays aren't supported yet.
			//		copying code is missing
			throw new NotImplementedException();
		}
		// The copy is a new array of the same element type and total length, filled by copyTo;
		// Struct elements are cloned on the way through copyRange, while other element references
		// are shared with this array.
		final ArrayDescriptor info = getInfo();
		ArrayBase copy = createArray(
			com.aspose.slides.internal.runtime.TypeUtils.getType(info.elementType),
			(int)info.totalLength);
		copyTo(copy, 0);
		return copy;
	}

	/**
	 * Returns an enumerator over count positions from startIndex; it begins before the first
	 * position, so hasNext must be called before next or setCurrent.
	 */
	protected abstract SettableEnumerator createEnumerator(int startIndex, int count);

	/**
	 * The Java array this wrapper views; unwrapArray, swapping and copying work on it directly.
	 */
	protected abstract Object getArray();

	/**
	 * Read the element at the specified position.
	 * @param position
	 * @return 
	*/
	protected Object getElement(int position)
	{
		// Base version treats position as a direct index into the backing array; both concrete
		// wrappers override it.
		return readElement(getAccessor(), getArray(), position);
	}

	/**
	 * Follows idxs through nested arrays: each index but the last selects an inner array with the
	 * default accessor, and the last reads the element with the accessor for the element type.
	 */
	protected Object getElementByIndices(int... idxs)
	{
		Object array = getArray();
		for (int i = 0, len = idxs.length - 1; i < len; i++)
		{
			array = readElement(
				com.aspose.slides.internal.buffers.ArrayAccessor.getDefault(),
				array,
				idxs[i]);
		}
		return readElement(getAccessor(), array, idxs[idxs.length - 1]);
	}

	/**
	 * Writes obj at the slot named by idxs. A null for a primitive element type becomes that
	 * type's default value.
	 */
	protected void setElementByIndices(Object obj, int... idxs)
	{
		final Class targetType = getInfo().elementType;
		if (obj == null && targetType.isPrimitive())
		{
			obj = com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(targetType);
		}
		// A value whose class cannot widen to the element type is refused with ArgumentException
		// when the target is primitive or has a primitive counterpart; for other reference targets
		// the store itself does the type check.
		if (obj != null &&
			!com.aspose.slides.internal.reflection.ClassUtils.canWiden(obj.getClass(), targetType) &&
			// Cast of an object to another type which is not a parent one, is not permitted.
			(targetType.isPrimitive() || com.aspose.slides.internal.reflection.ClassUtils.getPrimitiveType(targetType) != null))
			throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not "
				+ "a primitive type or the conversion cannot be accomplished");

		Object array = getArray();
		for (int i = 0, len = idxs.length - 1; i < len; i++)
		{
			array = readElement(
				com.aspose.slides.internal.buffers.ArrayAccessor.getDefault(),
				array,
				idxs[i]);
		}
		// Out-of-range errors pass through unchanged; any other failure in the write becomes
		// InvalidCastException.
		try
		{
			writeElement(getAccessor(), array, idxs[idxs.length - 1], obj);
		}
		catch (ArgumentOutOfRangeException va)
		{
			throw va;
		}
		catch (Exception ex)
		{
			throw new InvalidCastException("Cannot save value in this array");
		}

	}

	/**
	 * Equal when o is this same object, or of the same type with ObjectExtensions.objectsEqual
	 * holding between the two backing arrays; an argument that is not an ArrayBase is wrapped
	 * first.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (ObjectExtensions.referenceEquals(null, o))
		{
			return false;
		}
		if (ObjectExtensions.referenceEquals(this, o))
		{
			return true;
		}
		if (ObjectExtensions.typeOf(o) != ObjectExtensions.typeOf(this))
		{
			return false;
		}

		return contentEquals(o instanceof ArrayBase ? (ArrayBase) o : wrapArray(o));
	}

	/**
	 * Accessor for the element type, used for the innermost read or write of each access.
	 */
	protected abstract com.aspose.slides.internal.buffers.ArrayAccessor getAccessor();

	/**
	 * Gets the value at the specified position in the System.Array. The index is specified as a 32-bit integer.
	 * @param index
	 * @return 
	*/
	public Object getValue(int index)
	{
		// Reads one element of a rank-1 array. The upper check uses getLength(0), the last valid
		// index, so for 4 elements index 3 is allowed and 4 is refused.
		if (getRank() != 1)
		{
			throw new ArgumentException("Array was not a one-dimensional array.");
		}
		if ((index < getLowerBound(0)) || (index > getLength(0)))
		{
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		}
		return getElement(index);
	}

	/**
	 * Sets a value to the element at the specified position in the System.Array. The index is specified as a 32-bit integer.
	 * @param value
	 * @param index
	*/
	public void setValue(Object value, int index)
	{
		// Same bounds as getValue; the position passed on is index minus the lower bound, which is
		// 0.
		if (getRank() != 1)
		{
			throw new ArgumentException("Array was not a one-dimensional array.");
		}
		if ((index < getLowerBound(0)) || (index > getLength(0)))
		{
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		}
		setElementAt(value, index - getLowerBound(0));
	}

	@Override
	public Object getSyncRoot()
	{
		// The backing array serves as the lock object.
		return getArray();
	}

	@Override
	public Object get_Item(int key)
	{
		// The index is checked against the total length before the rank, so an out-of-range index
		// on a multi-dimensional array reports ArgumentOutOfRangeException first.
		if ((key >= getTotalLength()) || (key < 0))
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (getRank() > 1)
		{
			throw new ArgumentException("Only single dimension arrays are supported.");
		}
		return getElement(key);
	}

	@Override
	public int hashCode()
	{
		// Java arrays keep Object's identity hashCode, so this is the identity hash of the backing
		// array.
		return getArray().hashCode();
	}

	/**
	 * Gets the index of the first element of the specified dimension in the array.
	 * @param dimension
	 * @return 
	*/
	public int getLowerBound(int dimension)
	{
		// Every dimension starts at 0; only the dimension number is validated.
		if (dimension < 0)
		{			
			throw new IndexOutOfRangeException("dimension is less than zero");

		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return 0;
	}

	/**
	 * Descriptor with rank, element type, per-dimension sizes and total length.
	 */
	protected abstract ArrayDescriptor getInfo();

	/**
	 * Write the element at the specified position.
	 * @param value
	 * @param position
	*/
	protected void setElementAt(Object value, int position)
	{
		// Base version refuses writes; SingleDimArray and MultiDimArray override it.
		throw new InvalidOperationException(
			"Array was not a one-dimensional array.");
	}

	@Override
	public int indexOf(Object value)
	{
		// Returns the first equal element's index plus the lower bound, or lowerBound - 1, which
		// is -1, when nothing matches.
		if (getRank() > 1)
		{
			throw new RankException("Only single dimension arrays are supported.");
		}
		int totalLength = getTotalLength();
		for (int index = 0; index < totalLength; ++index)
		{
			if (ObjectExtensions.objectsEqual(getElement(index), value))
			{
				return index + getLowerBound(0);
			}
		}
		return getLowerBound(0) - 1;
	}

	@Override
	public void insertItem(int key, Object value)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/**
	 * Gets the rank (number of dimensions) of the System.Array. For example, a one-dimensional array returns 1, a two-dimensional array returns 2, and so on.
	 * @return 
	*/
	public int getRank()
	{
		return getInfo().rank;
	}

	/**
	 * The last index of a dimension: its length less one.
	 */
	public int getUpperBound(int dimension)
	{
		// Same as getLength, since the stored dimension value is already the last index; for 4
		// elements it returns 3.
		return getLength(dimension);
	}

	/**
	 * Returns the descriptor's stored value for the dimension, which is the element count less
	 * one, or -1 for a dimension that is empty; getDimensionLength adds the 1 back.
	 */
	public int getLength(int dimension)
	{
		if (dimension < 0)
		{
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		return getInfo().lengths[dimension];
	}

	@Override
	public boolean isFixedSize()
	{
		// The element count is fixed; only element values can change.
		return true;
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public boolean isSynchronized()
	{
		return false;
	}

	@Override
	public IEnumerator iterator()
	{
		// Enumerates all elements in storage order from position 0.
		return createEnumerator(0, getTotalLength());
	}

	/**
	 * Gets the total number of elements in all the dimensions of the System.Array.
	 * @return 
	*/
	public int getTotalLength()
	{
		// totalLength is kept as a long in the descriptor and narrowed here.
		return (int)getInfo().totalLength;
	}

	/**
	 * Gets the number of elements in the specified dimension of the Array.
	 * @param dimension
	 * @return 
	*/
	public int getDimensionLength(int dimension)
	{
		if (dimension < 0)
		{
			throw new IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank())
		{
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
		}
		// Adds back the 1 removed in ArrayDescriptor, giving the real count: a dimension of 4
		// elements is stored as 3 and returned as 4.
		return getInfo().lengths[dimension] + 1;
	}

	@Override
	public void removeAt(int index)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	@Override
	public void removeItem(Object value)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/**
	 * Sets the System.Array element at the specified index.
	 * @param index
	 * @param value
	*/
	@Override
	public void set_Item(int index, Object value)
	{
		// Same validation order as get_Item, then writes through setElementAt.
		if ((index >= getTotalLength()) || (index < 0))
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (getRank() > 1)
		{
			throw new ArgumentException("Only single dimension arrays are supported.");
		}
		setElementAt(value, index);
	}

	/**
	 * Gets the total number of elements in all the dimensions of the System.Array.
	 * @return 
	*/
	@Override
	public int size()
	{
		return this.getTotalLength();
	}

	/**
	 * Gets the total number of elements in all the dimensions of the array as a 64-bit integer.
	 * @return 
	*/
	public long getLongLength()
	{
		// Element count from the descriptor without narrowing.
		return getInfo().totalLength;
	}

	/**
	 * Compares the backing arrays with ObjectExtensions.objectsEqual.
	 */
	protected final boolean contentEquals(ArrayBase other)
	{
		return ObjectExtensions.objectsEqual(getArray(), other.getArray());
	}

	/**
	 * Rank-1 wrapper: a position is the Java index itself, and reads and writes go straight to the
	 * backing array through the typed accessor.
	 */
	public static final class SingleDimArray extends ArrayAdapter
	{
		private SingleDimArray(Object array, boolean jagged)
		{
			super(array, 1, jagged);
		}

		@Override
		protected SettableEnumerator createEnumerator(int startIndex, int count)
		{
			return new VectorEnumerator(this, startIndex, count);
		}

		@Override
		protected Object getElement(int position)
		{
			return getElementByIndices(position);
		}
		
		@Override
		protected Object getElementByIndices(int... idxs)
		{
			// Only the first index is used, as the rank is 1.
			int position = idxs[0];
			return readElement(getAccessor(), getArray(), position);
		}

		/**
		 * Same null and widening rules as the base setElementByIndices, applied to one index.
		 */
		@Override
		protected void setElementByIndices(Object obj, int... idxs)
		{
			final int position = idxs[0];
			final Class<?> targetType = getInfo().elementType;
			if (obj == null && targetType.isPrimitive())
			{
				obj = com.aspose.slides.internal.runtime.TypeUtils.getDefaultValue(targetType);
			}
			if (obj != null &&
				!com.aspose.slides.internal.reflection.ClassUtils.canWiden(obj.getClass(), targetType) &&
				// Cast of an object to another type which is not a parent one, is not permitted.
				(targetType.isPrimitive() || com.aspose.slides.internal.reflection.ClassUtils.getPrimitiveType(targetType) != null))
				throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not "
					+ "a primitive type or the conversion cannot be accomplished");			
			
			try
			{
				writeElement(getAccessor(), getArray(), position, obj);
			}
			catch (ArgumentOutOfRangeException va)
			{
				throw va;
			}			
			catch (Exception ex)
			{
				throw new InvalidCastException("Cannot save value in this array");
			}
		}

		@Override
		protected void setElementAt(Object value, int position)
		{
			setElementByIndices(value, position);
		}

	}

	/**
	 * Wrapper for nested arrays of rank above 1; flat positions are split into one index per
	 * dimension in row-major order.
	 */
	public static final class MultiDimArray extends ArrayAdapter
	{
		private MultiDimArray(Object array, int rank, boolean jagged)
		{
			super(array, rank, jagged);
		}

		/**
		 * Splits position by dividing from the last dimension down; for a 2 x 3 array, position 4
		 * gives remainder 1 for the last dimension, then 1 for the first, so the indices are [1,
		 * 1].
		 */
		private int[] toIndices(int position)
		{
			final ArrayDescriptor info = getInfo();
			final int[] idxs = new int[info.rank];
			for (int i = info.rank - 1; i >= 0; i--)
			{
				final int length = getDimensionLength(i);
				idxs[i] = position % length;
				position /= length;
			}
			return idxs;
		}

		@Override
		protected SettableEnumerator createEnumerator(int startIndex, int count)
		{
			return new MultiDimEnumerator(this, startIndex, count);
		}

		@Override
		protected Object getElement(int position)
		{
			return getElementByIndices(toIndices(position));
		}

		@Override
		protected Object getElementByIndices(int... idxs)
		{
			// Exactly one index per dimension is required; outer levels are read with the default
			// accessor and the innermost with the typed one.
			if (getInfo().rank != idxs.length)
			{
				throw new ArgumentException("Indices length does not match the array rank.");
			}
			Object obj = getArray();
			for (int i = 0; i < idxs.length; i++)
			{
				obj = readElement(
					(i == idxs.length - 1) ? getAccessor() : com.aspose.slides.internal.buffers.ArrayAccessor.getDefault(),
					obj,
					idxs[i]);
			}
			return obj;
		}
		
		@Override
		protected void setElementAt(Object value, int position)
		{
			setElementByIndices(value, toIndices(position));
		}
	}

	/**
	 * Holds the state every concrete wrapper shares; all three fields are set once in the
	 * constructor and are final.
	 */
	public abstract static class ArrayAdapter extends ArrayBase
	{
		private final Object array;
		private final ArrayDescriptor info;
		private final com.aspose.slides.internal.buffers.ArrayAccessor accessor;

		ArrayAdapter(Object array, int rank, boolean jagged)
		{
			this(array, new ArrayDescriptor(array, rank, jagged));
		}

		ArrayAdapter(Object array, ArrayDescriptor info)
		{
			this.array = array;
			this.info = info;
			// The accessor is picked from the descriptor's element type, so the descriptor must be
			// built first.
			this.accessor = com.aspose.slides.internal.buffers.ArrayAccessor.forType(info.elementType);
		}

		@Override
		protected Object getArray()
		{
			return array;
		}

		@Override
		protected com.aspose.slides.internal.buffers.ArrayAccessor getAccessor()
		{
			return accessor;
		}

		@Override
		protected ArrayDescriptor getInfo()
		{
			return info;
		}
	}

	/**
	 * Shape information computed once from a Java array. lengths holds each dimension's count less
	 * one, or -1 where a dimension was not measured; totalLength is the product of the counts.
	 */
	public static final class ArrayDescriptor
	{
		private final int rank;
		private final Class<?> elementType;
		private final int[] lengths;
		private final boolean jagged;
		private final long totalLength;

		private ArrayDescriptor(Object array, int rank, boolean jagged)
		{
			// Find the element type and the available depth of array nesting.
			Class<?> clazz = array.getClass().getComponentType();
			Class<?> prevClass = null;
			int jaggedRank = 0;
			// Counts nesting levels. A jagged view stops at the requested rank so the element type
			// stays an array type; otherwise the walk runs to the innermost component, which
			// prevClass then supplies. For int[][] with rank 1 and jagged, elementType is int[];
			// with rank 2 and not jagged it is int.
			while (clazz != null)
			{
				++jaggedRank;
				Class<?> newClass = clazz.getComponentType();
				if (jagged && jaggedRank == rank)
				{
					break;
				}
				prevClass = clazz;
				clazz = newClass;
			}
			if (clazz == null)
			{
				clazz = prevClass;
			}
			// A non-array object has no component type, so jaggedRank stays 0 and is refused, as
			// is a rank deeper than the nesting.
			if (jaggedRank == 0)
			{
				throw new ArgumentException("Array required");
			}
			if (rank > jaggedRank)
			{
				throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
			}
			this.rank = rank;
			elementType = clazz;

			// Now initialize the dimensions
			lengths = new int[rank];
			for (int i = 0; i < rank; i++)
			{
				lengths[i] = -1;
			}
			this.jagged = jagged;

			final com.aspose.slides.internal.buffers.ArrayAccessor jaggedAccessor = com.aspose.slides.internal.buffers.ArrayAccessor.getDefault();
			final com.aspose.slides.internal.buffers.ArrayAccessor finalAccessor = com.aspose.slides.internal.buffers.ArrayAccessor.forType(elementType);
			int dimension = 0;
			int intermTotalLength = 1;
			Object subarray = array;
			// Measures each dimension from the first inner array at that level, so the shape is
			// taken from element 0 only. For int[2][3] at rank 2, the first pass stores 1 and
			// steps into element 0, the second stores 2 and sets totalLength to 6.
			while (subarray != null || jagged)
			{
				final boolean notLast = dimension < rank - 1;
				final int length = notLast
					? jaggedAccessor.getLength(subarray)
					: finalAccessor.getLength(subarray);
				intermTotalLength *= length;

				// A zero length stops measuring: totalLength becomes 0 and the remaining
				// dimensions keep -1.
				if (intermTotalLength != 0)
				{
					lengths[dimension] = length - 1;
					if (notLast)
					{
						subarray = readElement(jaggedAccessor, subarray, 0);
						++dimension;
						continue;
					}
				}
				totalLength = intermTotalLength;
				return;
			}
			// Reached only when a non-jagged walk meets a null inner array.
			throw new ArgumentException("Jagged array not expected", "array");
		}
	}

	/**
	 * Enumerator that can also overwrite the slot it currently stands on; initDefaults and
	 * clearRange depend on it.
	 */
	public interface SettableEnumerator extends IEnumerator, DeepCloneable, Cloneable
	{
		void setCurrent(final Object obj);
	}

	/**
	 * Exchanges two elements by position; the implementation is chosen by createSwapper.
	 */
	public interface Swapper
	{
		void swap(int i, int j);
	}

	/**
	 * Walks positions start..end of a wrapper. index begins one before start; hasNext moves it
	 * forward and reports whether it is still within end, so next and setCurrent act on the slot
	 * hasNext just reached.
	 */
	public static class VectorEnumerator implements SettableEnumerator
	{
		private final ArrayBase array;
		private int start, index, end;
		private boolean finished;

		/**
		 * Copy constructor used by clone; the copy shares the wrapper but advances on its own.
		 */
		private VectorEnumerator(VectorEnumerator other)
		{
			this.array = other.array;
			this.start = other.start;
			this.index = other.index;
			this.end = other.end;
			this.finished = other.finished;
		}

		public VectorEnumerator(ArrayBase array, int start, int count)
		{
			this.array = array;
			this.start = start;
			// end is inclusive; count 0 makes end = start - 1, so the enumerator is finished from
			// the start.
			this.end = start + count - 1;
			reset();
		}

		private void advance()
		{
			finished = ++index > end;
		}

		private void checkState()
		{
			// Access is refused before the first hasNext and after the end.
			if (index < start)
			{
				throw new InvalidOperationException("Enumeration has not started.");
			}
			if (finished)
			{
				throw new InvalidOperationException("Enumeration has already ended");
			}
		}

		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return new VectorEnumerator(this);
		}

		@Override
		public Object deepClone()
		{
			return cloneEnumerator();
		}

		protected Object cloneEnumerator()
		{
			try
			{
				return clone();
			}
			catch (CloneNotSupportedException e)
			{
				throw new IllegalStateException(e); // should never throw exception
			}
		}

		@Override
		public void setCurrent(final Object obj)
		{
			checkState();
			// index is a position in the whole wrapper, not relative to start.
			array.setElementAt(obj, index);
		}

		@Override
		public boolean hasNext()
		{
			// Once finished, further calls return false without moving index.
			if (finished)
			{
				return false;
			}
			advance();
			return !finished;
		}

		@Override
		public Object next()
		{
			checkState();
			return array.getElement(index);
		}

		@Override
		public void remove()
		{
			throw new NotSupportedException("Collection was of a fixed size.");
		}

		@Override
		public void reset()
		{
			// Rewinds to one before start, ready for the first hasNext.
			index = start - 1;
			finished = start > end;
		}
	}

    /**
     * Typed list view over a wrapper: get_Item, set_Item, containsItem, indexOfItem and
     * copyToTArray delegate to it, while each size-changing operation and clear throw
     * NotSupportedException.
     */
    public static class GenericListAdapter<T> implements IGenericList<T>
    {
        private ArrayBase list;

        private GenericListAdapter(ArrayBase list)
        {
            this.list = list;
        }

        @Override
        public void addItem(T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void clear()
        {
            throw new NotSupportedException("Collection is read-only");
        }

        @Override
        public boolean containsItem(T item)
        {
            return list.contains(item);
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex)
        {
            // The destination is wrapped as a rank-1 array before copying.
            list.copyTo(ArrayBase.wrapArray(array), arrayIndex);
        }

        @Override
        public IGenericEnumerator<T> iterator()
        {
            return new ListEnumerator<T>();
        }

        @Override
        public boolean removeItem(T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        // Returns -1 if the specific element is not present
        public int indexOfItem(T item)
        {
            return list.indexOf(item);  
        }

        @Override
        public void insertItem(int index, T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void removeAt(int index)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public boolean isReadOnly()
        {
            return true;
        }

        @Override
        public T get_Item(int index)
        {
            return (T)list.get_Item(index);
        }

        @Override
        public void set_Item(int index, T value)
        {
            list.set_Item(index, value);
        }

        @Override
        public int size()
        {
            return list.getTotalLength();
        }

        /**
         * Inner, non-static enumerator: it takes a fresh enumerator from the enclosing adapter's
         * list and casts each element to T without a check.
         */
        public class ListEnumerator<T> implements IGenericEnumerator<T>
        {
            IEnumerator enumerator;

            private ListEnumerator()
            {
                enumerator = list.iterator();
            }

            @Override
            public void dispose()
            {
            }

            @Override
            public boolean hasNext()
            {
                return enumerator.hasNext();
            }

            @Override
            public T next()
            {
                return (T)enumerator.next();
            }

            @Override
            public void remove()
            {
                enumerator.remove();
            }

            @Override
            public void reset()
            {
                enumerator.reset();
            }
        }
    }

	/**
	 * Walks a flat position range of a multi-dimensional wrapper while keeping indices, one per
	 * dimension, in step with position, so reads and writes use getElementByIndices and
	 * setElementByIndices without splitting the position again.
	 */
	public static class MultiDimEnumerator implements IEnumerator, DeepCloneable, SettableEnumerator, Cloneable
	{
		private final ArrayBase array;
		private int startIndex, endIndex, position;
		private boolean finished;
		private int[] indices;

		private MultiDimEnumerator(MultiDimEnumerator other)
		{
			this.array = other.array;
			this.startIndex = other.startIndex;
			this.endIndex = other.endIndex;
			this.position = other.position;
			this.finished = other.finished;
			// indices is cloned so the copy and the original advance independently.
			this.indices = other.indices.clone();
		}

		MultiDimEnumerator(ArrayBase array, int startIndex, int count)
		{
			this.array = array;
			this.startIndex = startIndex;
			this.endIndex = startIndex + count - 1;
			indices = new int[array.getRank()];
			reset();
		}

		/**
		 * Moves position by one and increments the last index, carrying into earlier dimensions
		 * when an index passes getLength of its dimension, its last valid index. For a 2 x 3
		 * array, indices [0, 2] become [1, 0].
		 */
		private void advance()
		{
			if (++position > endIndex)
			{
				finished = true;
			}
			else
			{
				final int rank = array.getRank();
				this.indices[rank - 1]++;
				for (int i = rank - 1; i >= 0; i--)
				{
					if (this.indices[i] > array.getLength(i))
					{
						// A carry out of the first dimension means the array is exhausted.
						if (i == 0)
						{
							finished = true;
							this.indices[0] = array.getLowerBound(0);
							return;
						}

						for (int j = i; j < rank; j++)
						{
							this.indices[j] = array.getLowerBound(j);
						}
						
						this.indices[i - 1]++;
					}
				}
			}
		}

		private void checkState()
		{
			if (position < startIndex)
			{
				throw new InvalidOperationException("Enumeration has not started");
			}
			if (finished)
			{
				throw new InvalidOperationException("Enumeration has already ended");
			}
		}

		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return new MultiDimEnumerator(this);
		}

		@Override
		public Object deepClone()
		{
			return cloneEnumerator();
		}

		protected Object cloneEnumerator()
		{
			try
			{
				return clone();
			}
			catch (CloneNotSupportedException e)
			{
				throw new IllegalStateException(e); // should never throw exception
			}
		}

		@Override
		public void setCurrent(final Object obj)
		{
			checkState();
			// Writes at the current indices, not at a recomputed position.
			array.setElementByIndices(obj, indices);
		}

		@Override
		public boolean hasNext()
		{
			if (finished)
			{
				return false;
			}
			advance();
			return !finished;
		}

		@Override
		public Object next()
		{
			checkState();
			return array.getElementByIndices(indices);
		}

		@Override
		public void remove()
		{
			throw new NotSupportedException("Collection was of a fixed size.");
		}

		/**
		 * Splits startIndex into indices row-major, as MultiDimArray.toIndices does, then steps
		 * the last index back by one so the first hasNext lands exactly on startIndex. For a 2 x 3
		 * array and startIndex 4, indices become [1, 1] and then [1, 0].
		 */
		@Override
		public void reset()
		{
			position = startIndex - 1;
			int[] position = new int[] { startIndex };
			int totalPossibleItems = 1;
			for (int i = array.getRank() - 1; i >= 0; i--)
			{
				int ln = array.getDimensionLength(i);
				indices[i] = position[0] % ln;
				position[0] /= ln;
				totalPossibleItems *= ln;
			}
			totalPossibleItems *= array.getDimensionLength(indices.length - 1);
			indices[indices.length - 1] = indices[indices.length - 1] - 1;
			// The enumerator starts finished when any dimension is empty, which makes the product
			// zero, or when count is zero.
			finished = totalPossibleItems == 0 || startIndex > endIndex;
		}
	}
}
