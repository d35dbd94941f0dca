/*
 * An empty container type whose package-private constructor keeps creation inside this package.
 */
package com.aspose.slides;

public class AnnotationsContainer
{

	AnnotationsContainer()
	{
	}
}
