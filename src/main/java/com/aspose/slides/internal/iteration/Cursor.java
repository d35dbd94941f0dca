package com.aspose.slides.internal.iteration;

/**
 * Walks a collection forward (fo.TableBorderContext over cells and grid columns).
 */
public interface Cursor
{
	boolean hasNext();

	Object next();
}
