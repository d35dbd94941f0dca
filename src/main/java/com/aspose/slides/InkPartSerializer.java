package com.aspose.slides;

public class InkPartSerializer extends BaseSerializer 
{
	/** 
	 Initializes a new instance of the {@code InkPartSerializer} class.
	 
	 @param part The part.
	 @param registry The registry.
	*/
	public InkPartSerializer(com.aspose.slides.internal.opc.PackagePart2 part, PartRegistry registry)
	{
		super(part, registry);
	}

	/** 
	 Initializes a new instance of the {@code InkPartSerializer} class.
	 
	 @param part The part.
	 @param resources The resources.
	*/
	public InkPartSerializer(com.aspose.slides.internal.opc.PackagePart2 part, PresentationResources resources)
	{
		super(part, resources);
	}

	/** 
	 Reads inkml.
	 
	 @param ink The ink.
	*/
	final void readInkml(Ink ink)
	{
		beginRead();
		// Every ink element in the part is passed to readChildren, so several ink elements all add
		// to the same Ink.
		while (getReader().advance())
		{
			if (getReader().getNodeType() == 1)
			{
				if ("ink".equals(getReader().getLocalName()))
				{
					InkChildSerializer.readChildren(ink, new com.aspose.slides.internal.odf.NamedValueList(getReader()));
				}
			}
		}
		endRead();
	}

	/** 
	 Writes inkml.
	 
	 @param ink The ink.
	 @param inkElement The ink element.
	 @param registry The registry.
	*/
	final void writeInkml(Ink ink, com.aspose.slides.internal.odf.ContentPartElement inkElement, PartRegistry registry)
	{
		beginWrite();
		com.aspose.slides.internal.odf.NamedValueList namedValues = new com.aspose.slides.internal.odf.NamedValueList();
		InkChildSerializer.writeChildren(ink, namedValues, registry);
		// Children are collected first, then written under one ink root using the inkml prefix and
		// the serializer's namespace.
		namedValues.writeContent("inkml", getNamespace(), "ink");
		endWrite();
	}
}
