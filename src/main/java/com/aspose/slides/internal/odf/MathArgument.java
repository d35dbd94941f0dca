package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An OMML argument (e, num, den, sub, sup, lim ...): its argPr properties and the math objects
 * it holds.
 */
public class MathArgument extends MathContent
{
	/**
	 * The owner's hook that adds an argument.
	 */
	public abstract static class Adder extends Delegate
	{
		public abstract MathArgument create();
	}

	/**
	 * The owner's hook that appends an argument read or made elsewhere.
	 */
	public abstract static class MathArgAppender extends Delegate
	{
		public abstract void append(MathArgument value);
	}

	private MathArgPrElementData properties;

	public MathArgument()
	{
		init();
	}

	public MathArgument(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		super.resetFields();
		properties = null;
	}

	@Override
	protected String propertiesName()
	{
		return "argPr";
	}

	@Override
	protected void readProperties(XmlReader reader)
	{
		properties = new MathArgPrElementData(reader);
	}

	@Override
	protected void writeProperties(OoxmlRelationshipWriter writer)
	{
		if (properties != null)
		{
			properties.writeContent("m", writer, "argPr");
		}
	}
}
