/*
 * Caps the cache by the summed weight of its values instead of their count. It passes
 * Integer.MAX_VALUE as the base count limit and replaces evictIfFull.
 */
package com.aspose.slides.internal.cache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class WeightedLruCache<TKey, TValue extends WeightedValue> extends LruCache2<TKey, TValue>
{

	private final long maxWeight;

	public WeightedLruCache(final Class<TKey> keyClass, final Class<TValue> valueClass, final long maxWeight)
	{
		super(keyClass, valueClass, Integer.MAX_VALUE, new Dictionary<TKey, CacheEntry<TValue>>());
		this.maxWeight = maxWeight;
	}

	@Override
	protected void evictIfFull()
	{
		// Evicts oldest first but never the last remaining entry, so a single value heavier than
		// maxWeight stays. Example: maxWeight 100 with weights 60 (older) and 50 evicts the 60
		// entry and stops.
		while (this.maxWeight < this.getTotalWeight() && this.entries.size() > 1)
			this.evictOldest();
	}

	/**
	 * Summed by a full scan on each call, so every pass of the eviction loop rescans all entries.
	 */
	public final long getTotalWeight()
	{
		long weight = 0L;
		Dictionary.Enumerator<TKey, CacheEntry<TValue>> enumerator = this.entries.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				final CacheEntry<TValue> entry = enumerator.next().getValue();
				weight += entry.getValue().getWeight();
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		return weight;
	}
}
