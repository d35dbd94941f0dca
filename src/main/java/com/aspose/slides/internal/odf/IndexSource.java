/*
 * Reads an index source styles element: its unsigned text:outline-level attribute and any number
 * of index-source-style children. Each child is parsed as a Chapter and kept in a list in document
 * order. Writing emits the outline level and then each Chapter as index-source-style in the "text"
 * namespace. One NameIndex serves both lookups, slot 1 for the attribute and slot 0 for the child
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents &lt;index-source-styles&gt; element
 */
public class IndexSource extends ElementBase
{
	/**
	 * Kept as a long masked to 32 bits, so the full unsigned range fits; e.g. "4294967295" stays
	 * 4294967295 and doesn't turn negative.
	 */
	private long outlineLevel;
	/**
	 * Created empty by resetFields and appended to by parseContent, so repeated children are all
	 * kept in order.
	 */
	private List<Chapter> styles;
	private Chapter.ChapterBase appendStyleDelegate;
	private Chapter.ChapterKind addStyleDelegate;

	public IndexSource()
	{
		init();
	}

	public IndexSource(XmlReader reader)
	{
		parseElement(reader);
	}

	private static final NameIndex attributeNames = new NameIndex("index-source-style", "text:outline-level");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
				
			boolean handled = true;
			// Qualified name first, then the name from resolveName; slot 1 is the only attribute
			// slot, so text:outline-level is the only one stored.
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 1:
				{
					outlineLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
			default:
				handled = false;
				break;
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 1:
					{
						outlineLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		styles = new List<Chapter>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean read = false;
		// The reader is already on the next node after a skip, so read() is bypassed for that
		// pass.
		while (read && !reader.isEOF() || reader.read())
		{
			// only a skip() leaves the reader already on the next node
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
				break;
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					{
						// Each matching child becomes a new Chapter appended in document order;
						// read stays false, so the loop calls read() next.
						Chapter style = new Chapter(reader);
						styles.addItem(style);
						break;
					}
				default:
					reader.skip(); 
					read = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName)
	{
		final String textNamespace = "text";

		writer.writeStartElement(namespace, elementName, null);

		// Always written, as 0 when the attribute was absent, since the field then keeps its Java
		// default.
		writer.writeAttributeString("text:outline-level", NameValidator.formatUInt32(outlineLevel));

		List.Enumerator<Chapter> enumerator = styles.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent(textNamespace, writer, "index-source-style");
			}
		}
		finally
		{
			// Runs in finally, so the enumerator is disposed when it implements IDisposable even
			// if a Chapter's write throws.
			if (TypeChecks.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		addStyleDelegate = new Chapter.ChapterKind()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AddIndexSourceStyleInternal()";
			}
		};

		appendStyleDelegate = new Chapter.ChapterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AppendIndexSourceStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStyleElementData)";
			}
		};
	}

	public abstract static class AddStyleDelegate extends Delegate
	{
	}

	public abstract static class AppendStyleDelegate extends Delegate
	{
	}
}
