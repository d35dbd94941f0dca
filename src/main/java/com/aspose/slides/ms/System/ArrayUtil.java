/*
 * Static helpers that give Java arrays index checks, search, reversal and bound queries modelled
 * on arrays with a rank and per-dimension bounds. Rank comes from counting nested array classes.
 * Lower bounds are always zero and upper bounds come from actual lengths, and the range checks in
 * binarySearch build on both. Both public binarySearch overloads validate their arguments and then
 * share binarySearchImpl, which uses Comparer.Default when no comparator is given. The remaining
 * helpers wrap, box or copy arrays.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.RankException;

import java.lang.reflect.Array;
import java.util.Comparator;

@Deprecated
public final class ArrayUtil {

	/**
	 * Counts how many array levels the runtime class nests: int[][] gives 2, Object[] gives 1 and
	 * a non-array object gives 0. A null value throws NullPointerException on getClass.
	 */
	public static int getRank(Object value) {
		Class t = value.getClass();
		int rank = 0;
		while (t.isArray()) {
			++rank;
			t = t.getComponentType();
		}
		return rank;
	}

	public static int getLowerBound(Object value, int dimension)
	{
		if (value == null)
		{
			throw new NullReferenceException();
		}
		// Valid dimensions run from 0 to rank minus 1. Java arrays always start at index 0, so any
		// valid dimension yields 0.
		if (dimension < 0 || ArrayUtil.getRank(value) - 1 < dimension)
		{
			throw new ArgumentException("invalid dimension");
		}
		return 0;
	}

	public static int binarySearch(Object[] array, int startIndex, int length, Object value) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		// A variable declared Object[] can still hold an Object[][], whose rank of 2 is rejected
		// here.
		if (getRank(array) > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (startIndex < ArrayUtil.getLowerBound(array, 0)) {
			throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
		}
		if (length < 0) {
			throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
		}
		// Rejects ranges that run past the end: with 5 elements, startIndex 3 and length 3 gives 3
		// > 0 + 5 - 3 = 2, so it throws.
		if (startIndex > ArrayUtil.getLowerBound(array, 0) + ArrayUtil.getLength(array, 0) - length) {
			throw new ArgumentException("index and length do not specify a valid range in array.");
		}
		// Reached only after the range checks, so an empty array with startIndex 0 and length 0
		// returns -1.
		if (array.length == 0) {
			return -1;
		}
		// Without a comparator the value must be Comparable or null, because binarySearchImpl then
		// compares with Comparer.Default.
		if (value != null && !(value instanceof Comparable)) {
			throw new ArgumentException("value does not support IComparable");
		}
		return binarySearchImpl(array, startIndex, length, value, null);
	}

	public static int binarySearch(Object[] array, int startIndex, int length, Object value, Comparator comparer) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		if (getRank(array) > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (startIndex < ArrayUtil.getLowerBound(array, 0)) {
			throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
		}
		if (length < 0) {
			throw new ArgumentOutOfRangeException("length", "Value has to be >= 0.");
		}
		if (startIndex > ArrayUtil.getLowerBound(array, 0) + ArrayUtil.getLength(array, 0) - length) {
			throw new ArgumentException("index and length do not specify a valid range in array.");
		}
		if (array.length == 0) {
			return -1;
		}
		// A supplied comparator lifts the Comparable requirement on value.
		if (comparer == null && value != null && !(value instanceof Comparable)) {
			throw new ArgumentException("comparer is null and value does not support IComparable.");
		}
		return binarySearchImpl(array, startIndex, length, value, comparer);
	}

	public static int lastIndexOf(Object[] array, Object value, int startIndex, int count) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		int array_Length = array.length;
		if (array_Length == 0) {
			return -1;
		}
		if (startIndex >= array_Length || startIndex < 0) {
			throw new ArgumentOutOfRangeException("startIndex");
		}
		// count may not exceed the startIndex + 1 elements that lie at or before startIndex.
		if (count < 0 || count > startIndex + 1) {
			throw new ArgumentOutOfRangeException("count");
		}
		// Scans backward from startIndex over count slots: startIndex 4 and count 3 checks 4, 3
		// and 2. With count 0, end is past startIndex, so the loop never runs.
		int end = (startIndex - count) + 1;
		while (startIndex >= end) {
			if (TypeHelper.objectsEqual(value, array[startIndex])) {
				return startIndex;
			}
			--startIndex;
		}
		return -1;
	}

	public static void reverse(byte[] array) {
		reverse(array, 0, array.length);
	}

	public static void reverse(byte[] array, int index, int length) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}

		String arg = "length";
		if (index < 0 || length < 0) {
			// The exception names index when index is negative, and length otherwise.
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : arg);
		}
		// Subtracting keeps index + length from overflowing. With a 6-element array and index 2,
		// length may be at most 4.
		if (array.length - index < length) {
			throw new ArgumentOutOfRangeException("length");
		}

		// Swaps pairs inward from both ends: index 1 with length 4 swaps 1 with 4, then 2 with 3.
		// With an odd length the middle element stays put.
		int index2 = index + length - 1;
		while (index < index2) {
			byte tmp = array[index];
			array[index] = array[index2];
			array[index2] = tmp;
			index++;
			index2--;
		}
	}

	public static void reverse(Object[] array) {
		reverse(array, 0, array.length);
	}

	public static void reverse(Object[] array, int index, int length) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}

		String arg = "length";
		if (index < 0 || length < 0) {
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : arg);
		}
		if (array.length - index < length) {
			throw new ArgumentOutOfRangeException("length");
		}

		int index2 = index + length - 1;
		while (index < index2) {
			Object tmp = array[index];
			array[index] = array[index2];
			array[index2] = tmp;
			index++;
			index2--;
		}
	}


	public static int getLength(Object value, int dimension) {
		if (value == null) {
			throw new NullReferenceException("array is null");
		}
		// Length is derived from the upper bound, so a null first element on the way gives -1 + 1
		// = 0.
		return ArrayUtil.getUpperBound(value, dimension) + 1;
	}

	public static int getUpperBound(Object value, int dimension)
	{
		if (value == null) {
			throw new NullReferenceException("array is null");
		}
		if (dimension < 0 || ArrayUtil.getRank(value) - 1 < dimension)
		{
			throw new ArgumentException("invalid dimension");
		}
		Object t = value;
		// Walks down through the first element of each outer dimension.
		for (int d = 0; d < dimension; ++d)
		{
			// For jagged arrays only the first sub-array is measured: for new int[3][5], dimension
			// 1 reaches the int[5] and returns 4.
			t = Array.get(t, 0);
			if (t == null) {
				return -1;
			}
		}
		return Array.getLength(t) - 1;
	}




	/**
	 * Expects arr to be sorted ascending under the comparer within the range. The element is the
	 * first argument, so a positive result means the element is larger and the search moves left.
	 */
	static int binarySearchImpl(Object[] arr, int start, int length, Object value, Comparator comparer) {
		if (comparer == null) {
			comparer = Comparer.Default;
		}

		// end is inclusive. Searching for 4 in [1, 3, 5] narrows start to 2 and returns ~2 = -3,
		// and callers recover the insertion point 2 with ~result.
		int end = start + length - 1;
		while (start <= end) {
			// start + (end - start) / 2 cannot overflow the way start + end could.
			int i = start + (end - start) / 2;
			Object v = arr[i];
			int result;
			try {
				// Any exception the comparer throws, such as one from mismatched types, is
				// rethrown as InvalidOperationException with the original as its cause.
				result = comparer.compare(v, value);
			} catch (Exception ex) {
				throw new InvalidOperationException("value is not of the same type", ex);
			}
			if (result == 0) {
				return i;
			} else if (result > 0) {
				end = i - 1;
			} else {
				start = i + 1;
			}
		}
		// Bitwise complement of the insertion point when not found.
		return ~start;
	}

	/**
	 * Turns a Comparison into a Comparator by forwarding each compare call, so it can be passed to
	 * binarySearch.
	 */
	public static class ComparerAdapter<T> implements Comparator<T> {
		private final Comparison<T> comparison;
		public ComparerAdapter(Comparison<T> aComparison) {
			comparison = aComparison;
		}

		@Override
		public int compare(T o1, T o2) {
			return comparison.compare(o1, o2);
		}
	}



	/**
	 * Copies length elements of the Java array source from sourceIndex into destination from
	 * destinationIndex.
	 */
	public static void copy(Object source, int sourceIndex, Object destination, int destinationIndex, int length)
	{
		// System.arraycopy copies overlapping ranges of one array as if through a temporary copy,
		// and throws if the types or bounds do not fit.
		System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
	}

	/** A fixed-size list view of the array: equal and hashed by its elements in order. */
	public static java.util.List<Object> wrap(Object[] array) {
		// Setting an element through the list writes into the array itself, while add and remove
		// throw UnsupportedOperationException.
		return java.util.Arrays.asList(array);
	}

	/** Boxed copies of primitive arrays. */
	public static Byte[] box(byte[] array) {
		Byte[] r = new Byte[array.length];
		for (int i = 0; i < r.length; i++) r[i] = array[i];
		return r;
	}

	public static Integer[] box(int[] array) {
		Integer[] r = new Integer[array.length];
		for (int i = 0; i < r.length; i++) r[i] = array[i];
		return r;
	}

	public static Long[] box(long[] array) {
		Long[] r = new Long[array.length];
		for (int i = 0; i < r.length; i++) r[i] = array[i];
		return r;
	}

	/** The array's elements in order, as a fixed-size list view. */
	public static <T> java.util.List<T> toEnumerable(T[] array) {
		return java.util.Arrays.asList(array);
	}

	/** The bytes as a list, so equal contents give equal hash codes. */
	public static java.util.List<Byte> wrap(byte[] array) {
		// Unlike the Object[] overload, this copies into a new ArrayList, so later changes to the
		// array do not show in the list.
		java.util.List<Byte> list = new java.util.ArrayList<Byte>(array.length);
		for (byte b : array)
			list.add(b);
		return list;
	}
}
