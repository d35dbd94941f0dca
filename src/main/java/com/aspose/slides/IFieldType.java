/*
 * Exposes a field type's internal string form through a single getter.
 */
package com.aspose.slides;

public interface IFieldType
{
	String getInternalString();
}
