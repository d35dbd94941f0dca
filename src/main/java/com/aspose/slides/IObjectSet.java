/*
 * Generic set of TObj whose comparer type must implement IGenericEqualityComparer<TObj>; offers
 * assignment through a markup Property, membership tests, bulk removal, and a TNoValue from
 * getNoValue.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

public interface IObjectSet<TObj, TEqualityComparer extends IGenericEqualityComparer<TObj>, TNoValue>
{
	public void assign(TObj val, com.aspose.slides.internal.markup.Property<TObj> property);
	
	public boolean contains(TObj val);
	
	public void removeItems(TObj[] vals);

	public TNoValue getNoValue();
}
