/*
 * A stateless type whose package-private constructor limits creation to same-package code.
 */
package com.aspose.slides;

public class MappingContext 
{
	MappingContext()
	{
	}
}
