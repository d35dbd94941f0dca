package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An OMML math zone (oMath): the math objects it holds; it has no properties element.
 */
public class OMathElement extends MathContent
{
	/**
	 * The owner's hook that adds a math zone.
	 */
	public abstract static class ElementAdder extends Delegate
	{
		public abstract OMathElement create();
	}

	/**
	 * The owner's hook that stores a math zone read or made elsewhere.
	 */
	public abstract static class ElementSetter extends Delegate
	{
	}

	public OMathElement()
	{
		init();
	}

	public OMathElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected String propertiesName()
	{
		return null;
	}

	@Override
	protected void readProperties(XmlReader reader)
	{
		reader.skip();
	}

	@Override
	protected void writeProperties(OoxmlRelationshipWriter writer)
	{
		// A math zone has no properties element to write.
	}
}
