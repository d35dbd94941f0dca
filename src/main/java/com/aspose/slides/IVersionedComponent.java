package com.aspose.slides;

/**
 * A ParentContainer that also exposes its parent component and a long version.
 */
public interface IVersionedComponent extends ParentContainer
{
	IPresentationComponent getParent_IPresentationComponent();

	long getVersion();
}
