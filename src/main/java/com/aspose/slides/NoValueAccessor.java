/*
 * An IObjectSet that holds no objects, only a fixed no-value default given at construction:
 * contains is always false, assign does nothing and removeItems throws InvalidOperationException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.InvalidOperationException;

public class NoValueAccessor<TObj, TEqualityComparer extends IGenericEqualityComparer<TObj>,
		TNoValue> implements IObjectSet<TObj, TEqualityComparer, TNoValue>
{
	/**
	 * May be null, as FormatAccessorRegistry passes for portion formats.
	 */
	private final TNoValue noValue;

	public NoValueAccessor(TNoValue defValObj)
	{
		this.noValue = defValObj;
	}

	@Override
	public final TNoValue getNoValue()
	{
		return this.noValue;
	}

	@Override
	public final void assign(TObj fileFormatContext, com.aspose.slides.internal.markup.Property<TObj> holder)
	{
	}

	@Override
	public final void removeItems(TObj toCopy[])
	{
		// Delete is not supported
		throw new InvalidOperationException();
	}

	@Override
	public final boolean contains(TObj obj)
	{
		return false;
	}
}
