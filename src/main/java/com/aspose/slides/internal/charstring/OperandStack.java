package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.List;

/**
 * Charstring operands in the order pushed. pop takes the oldest (the bottom, where the optional
 * width sits); peek takes the newest.
 */
public class OperandStack<T>
{
	private final List<T> items = new List<T>();

	public OperandStack(Class<T> elementType)
	{
	}

	public final void push(T value)
	{
		items.addItem(value);
	}

	public final T pop()
	{
		T value = items.get_Item(0);
		items.removeAt(0);
		return value;
	}

	public final T peek()
	{
		int last = items.size() - 1;
		T value = items.get_Item(last);
		items.removeAt(last);
		return value;
	}

	public final int size()
	{
		return items.size();
	}

	public final void clear()
	{
		items.clear();
	}
}
