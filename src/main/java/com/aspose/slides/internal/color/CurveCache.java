/*
 * Memoizes curve evaluation: evaluate looks the input up in a hash map and either replays a stored
 * output or calls the parent evaluate once and stores a copy of its result. evaluateFloat skips
 * the cache.
 */
package com.aspose.slides.internal.color;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CurveCache extends CurveBase
{
	public static class ArrayKey
	{
		public double[] values;

		/**
		 * Copying the input keeps the key's hash stable even if the caller later reuses or changes
		 * its array.
		 */
		private ArrayKey(double[] input)
		{
			values = new double[input.length];
			System.arraycopy(input, 0, values, 0, input.length);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;

			if (obj == null || ArrayKey.class != obj.getClass())
				return false;

			ArrayKey key = (ArrayKey)obj;

			// Arrays.equals compares doubles by their bits, so NaN matches NaN while 0.0 and -0.0
			// make different keys.
			return Arrays.equals(values, key.values);
		}

		@Override
		public int hashCode()
		{
			return Arrays.hashCode(values);
		}

	}

	private Map<ArrayKey, double[]> cache = new HashMap<ArrayKey, double[]>();

	@Override
	public void evaluate(double[] input, double[] output)
	{
		ArrayKey key = new ArrayKey(input);

		double[] cachedOutput = cache.get(key);

		if (cachedOutput == null)
		{
			super.evaluate(input, output);

			// Storing a copy keeps later writes by the caller into output from changing the cached
			// result.
			cachedOutput = new double[output.length];

			System.arraycopy(output, 0, cachedOutput, 0, output.length);

			cache.put(key, cachedOutput);
		}
		else
		{
			// The output array must hold at least as many elements as the stored result.
			System.arraycopy(cachedOutput, 0, output, 0, cachedOutput.length);
		}
	}

	@Override
	public void evaluateFloat(float[] input, float[] output)
	{
		super.evaluateFloat(input, output);
	}
}
