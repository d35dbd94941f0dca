package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class MappingSerialization 
{
	/** 
	 Loads mapping data.
	 
	 @param ink The ink.
	 @param target The target.
	 @param traceMapping The trace mapping.
	*/
	public static void readMappingData(Ink ink, MappingContext target, com.aspose.slides.internal.odf.TraceMapping traceMapping)
	{
		// A null mapping is accepted and ignored, but any mapping that is present throws.
		if (traceMapping != null)
		{
			throw new NotImplementedException("LoadMappingElementData");
		}
	}

	/** 
	 Writes mapping data.
	 
	 @param source The source.
	 @param traceMapping The trace mapping.
	*/
	public static void writeMappingData(MappingContext source, com.aspose.slides.internal.odf.TraceMapping traceMapping)
	{
		// Always throws, whatever is passed.
		throw new NotImplementedException("WriteMappingData");
	}
}
