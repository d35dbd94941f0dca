/*
 * Keeps a set of int values as the keys of a dictionary that maps each value to itself. contains
 * is a key lookup, and iteration returns the dictionary's key collection. freeze and thaw only set
 * or clear the frozen flag.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class IntSet implements IGenericEnumerable<Integer>
{
	private boolean frozen;
        
	private final Dictionary<Integer, Integer> items = new Dictionary<Integer, Integer>();
        
	public final void clear()
	{
		this.items.clear();
	}
    
	public final void add(int value)
	{
		this.items.addItem(value, value);
	}
    
	public final void freeze()
	{
		frozen = true;
	}
    
	public final void thaw()
	{
		frozen = false;
	}
    
	public final boolean contains(int value)
	{
		return this.items.containsKey(value) ? true : false;
	}
    
	@Override
	public final IGenericEnumerator<Integer> iterator()
	{
		return this.items.getKeys().iterator();
	}
}
