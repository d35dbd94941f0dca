package com.aspose.slides;

/**
 * A value that can hand out a copy of itself; cloneT returns that copy (implementations build it
 * through their own copy method).
 */
public interface IGenericCloneable
{
	Object cloneT();
}
