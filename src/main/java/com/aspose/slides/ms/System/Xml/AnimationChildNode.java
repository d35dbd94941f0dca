/*
 * Declares a node that finds element definitions by name, reports its schema, prefix and
 * emptiness, and adds and lists GeometryContainer namespace entries.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface AnimationChildNode
{

	ElementDefinition findElement(String name);

	QName getSchema();

	GeometryContainer addNamespace(String baseUri, String inNs);

	boolean isEmpty();

	String getPrefix();

	boolean isDefaultNamespace();

	IGenericEnumerable<GeometryContainer> getNamespaceList();
}
