/*
 * route passes the element to the addElement method of sink, then throws NotImplementedException
 * through unsupported on every call.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.NotImplementedException;

public final class UnsupportedPathWriter extends ShapeElement
{
	private ElementList sink;

	private void unsupported()
	{
		throw new NotImplementedException();
	}

	final void route(ShapeElement value)
	{
		sink.addElement(value);
		unsupported();
	}

	protected UnsupportedPathWriter()
	{
		super(null, null);
	}
}
