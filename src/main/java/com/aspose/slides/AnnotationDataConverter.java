/*
 * Static hooks that link an Ink's AnnotationsContainer with a CustomDataParser: loadAnnotations
 * returns quietly for a null parser, and every other call ends in a NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class AnnotationDataConverter
{
	public static void loadAnnotations(Ink ink, AnnotationsContainer cont, com.aspose.slides.internal.odf.CustomDataParser data)
	{
		if (data != null)
		{
			throw new NotImplementedException("LoadAnnotationElementData");
		}
	}

	public static void writeAnnotations(AnnotationsContainer cont, com.aspose.slides.internal.odf.CustomDataParser data)
	{
		throw new NotImplementedException("WriteAnnotationsData");
	}
}
