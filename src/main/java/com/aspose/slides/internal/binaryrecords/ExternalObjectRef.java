package com.aspose.slides.internal.binaryrecords;

/**
 * The client text box container (type 0xF00D) that holds a shape's text atoms: text header,
 * characters, style runs, master text runs, meta-character and interactive-info records. Its
 * child records are made with it as their parent.
 */
public class ExternalObjectRef extends ContainerBase
{
	public ExternalObjectRef()
	{
		super(0xF00D);
	}
}
