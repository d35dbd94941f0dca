/*
 * Links a container to its immediate parent, so callers can walk upward one level at a time.
 */
package com.aspose.slides;

public interface ParentContainer
{
	ParentContainer getParent_Immediate();
}
