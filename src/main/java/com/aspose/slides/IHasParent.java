package com.aspose.slides;

/**
 * An object of the presentation model that knows the object directly holding it.
 */
public interface IHasParent
{
	IHasParent getParent_Immediate();
}
