package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ODF text:p: a paragraph of text, spans and inline elements with its paragraph style. The
 * delegates are the owners' hooks for adding, appending and setting their paragraphs.
 */
public class ParagraphElement extends ParagraphContent
{
	public abstract static class AddParagraphDelegate extends Delegate
	{
	}

	public abstract static class AppendParagraphDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

	public abstract static class AppendDelegate extends Delegate
	{
	}

	public abstract static class SetParagraphDelegate extends Delegate
	{
	}

	public abstract static class SetDelegate extends Delegate
	{
	}

	public ParagraphElement()
	{
		init();
	}

	public ParagraphElement(XmlReader reader)
	{
		parseElement(reader);
	}
}
