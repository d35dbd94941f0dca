package com.aspose.slides;

/**
 * Resolves a ResourceSource to a ResolvedResource and derives a string key from a CellReference.
 */
public interface IResourceResolver
{
	ResolvedResource resolveResource(ResourceSource blip);

	String getResourceKey(CellReference blip);
}
