/*
 * Element holder whose reader constructor hands all parsing to AnyElement.
 */
package com.aspose.slides.internal.odf;

public class VmlElementData extends AnyElement
{
    public VmlElementData()
	{
	}

	public VmlElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}


}
