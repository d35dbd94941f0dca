package com.aspose.slides;

/**
 * Three string operations, each taking a running result and a value.
 */
public interface ITextValueTransform
{
	String transformValue(String result, String value);

	String mergeValues(String result, String value);

	String combineValues(String result, String value);
}
