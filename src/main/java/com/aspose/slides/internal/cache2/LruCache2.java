/*
 * Keeps values by key up to a fixed count and drops the least recently used entry when an insert
 * pushes the count past that limit. Each key maps to a CacheEntry holding the value and a tick
 * timestamp from DateTime.now(). put and tryGet refresh that timestamp, and evictIfFull finds the
 * entry with the smallest one by a full scan. Subclasses can pass their own dictionary and
 * override evictIfFull to apply a different limit.
 */
package com.aspose.slides.internal.cache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;

public class LruCache2<TKey, TValue>
{
	/**
	 * Used only to make the default key that findOldestKey starts from.
	 */
	private Class keyType;
	/**
	 * Used only by tryGet to make the default value it reports on a miss.
	 */
	private Class<TValue> valueType;

	private final int maxSize;

	protected final Dictionary<TKey, CacheEntry<TValue>> entries;

	protected LruCache2(final Class keyType, final Class<TValue> valueType, final int maxSize,
		final Dictionary<TKey, CacheEntry<TValue>> entries)
	{
		this.keyType = keyType;
		this.valueType = valueType;

		// A limit of zero or less is rejected, so at least one entry can always stay cached.
		if (maxSize <= 0)
			throw new ArgumentException("maxSize");

		this.maxSize = maxSize;
		this.entries = entries;
	}

	public LruCache2(final Class<TKey> keyType, final Class<TValue> valueType)
	{
		this(keyType, valueType, Integer.MAX_VALUE, new Dictionary<TKey, CacheEntry<TValue>>());
	}

	public LruCache2(final Class keyType, final Class<TValue> valueType, final int maxSize)
	{
		this(keyType, valueType, maxSize, new Dictionary<TKey, CacheEntry<TValue>>());
	}

	public LruCache2(final Class keyType, final Class<TValue> valueType, final int maxSize,
		final IGenericEqualityComparer<TKey> comparer)
	{
		this(keyType, valueType, maxSize, new Dictionary<TKey, CacheEntry<TValue>>(comparer));
	}

	/**
	 * Throws KeyNotFoundException for an absent key. Otherwise it stamps the entry as just used
	 * before evictIfFull runs, so this entry is the last one a scan by age would pick.
	 */
	private TValue getAndTouch(final TKey key)
	{
		if (!this.entries.containsKey(key))
			throw new KeyNotFoundException();

		this.entries.get_Item(key).setTimestamp(DateTime.now().getTicks());
		this.evictIfFull();
		return this.entries.get_Item(key).getValue();
	}

	/**
	 * Scans for the strictly smallest timestamp, so on a tie the first entry the enumerator yields
	 * wins. If the Long.MAX_VALUE sentinel survives the loop, no entry was seen, and an empty
	 * dictionary throws instead of returning the default key.
	 */
	private TKey findOldestKey()
	{
		TKey oldestKey = (TKey) TypeHelper.defaultValue(this.keyType);
		long oldestTimestamp = Long.MAX_VALUE;
		Dictionary.Enumerator<TKey, CacheEntry<TValue>> enumerator = this.entries.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				final KeyValuePair<TKey, CacheEntry<TValue>> kvp = enumerator.next();
				if (kvp.getValue().getTimestamp() < oldestTimestamp)
				{
					oldestTimestamp = kvp.getValue().getTimestamp();
					oldestKey = kvp.getKey();
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		if (oldestTimestamp == Long.MAX_VALUE)
			throw new InvalidOperationException("Unable to find the oldest entry key in non-empty storage.");
		return oldestKey;
	}

	public final int size()
	{
		return this.entries.size();
	}

	/**
	 * An existing key keeps its entry and gets a fresh timestamp and the new value. A new key gets
	 * an entry stamped at creation. One call adds at most one entry, so one eviction restores the
	 * limit: with maxSize 2 holding A and B, putting C removes whichever of A and B has the older
	 * timestamp.
	 */
	public final void put(final TKey key, final TValue value)
	{
		if (this.entries.containsKey(key))
		{
			this.entries.get_Item(key).setTimestamp(DateTime.now().getTicks());
			this.entries.get_Item(key).setValue(value);
		}
		else
			this.entries.addItem(key, new CacheEntry(value));
		this.evictIfFull();
	}

	public final boolean containsKey(final TKey key)
	{
		return this.entries.containsKey(key);
	}

	/**
	 * value is a one-element out array, and its slot is set to the default first, so a miss
	 * returns false without leaving a stale value.
	 */
	public final boolean tryGet(final TKey key, final TValue[] value)
	{
		value[0] = (TValue) TypeHelper.defaultValue(this.valueType);
		final boolean isContains = this.containsKey(key);
		if (!isContains)
			return false;
		value[0] = this.getAndTouch(key);
		return true;
	}

	public final void clear()
	{
		this.entries.clear();
	}

	/**
	 * The snapshot reads entries without touching their timestamps, so it does not change eviction
	 * order.
	 */
	public final Dictionary<TKey, TValue> toDictionary()
	{
		final Dictionary<TKey, TValue> cachedValues = new Dictionary<TKey, TValue>(this.entries.size());
		KeyValuePair<TKey, CacheEntry<TValue>> kvp;

		Dictionary.Enumerator<TKey, CacheEntry<TValue>> enumerator = this.entries.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				kvp = enumerator.next();
				cachedValues.addItem(kvp.getKey(), kvp.getValue().getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		return cachedValues;
	}

	protected void evictIfFull()
	{
		// Only the count is checked here, and the size test below guards findOldestKey, which
		// throws on an empty dictionary.
		if (this.entries.size() <= this.maxSize)
			return;
		if (this.entries.size() > 0)
			this.evictOldest();
	}

	protected final void evictOldest()
	{
		final TKey keyToRemove = this.findOldestKey();
		this.entries.removeItemByKey(keyToRemove);
	}

	public static final class CacheEntry<TValue>
	{
		private TValue value;
		private long timestamp;

		public CacheEntry(final TValue value)
		{
			this.value = value;
			this.timestamp = DateTime.now().getTicks();
		}

		public final long getTimestamp()
		{
			return this.timestamp;
		}

		public final void setTimestamp(long value)
		{
			this.timestamp = value;
		}

		public final void setValue(TValue value)
		{
			this.value = value;
		}

		public final TValue getValue()
		{
			return this.value;
		}
	}
}
