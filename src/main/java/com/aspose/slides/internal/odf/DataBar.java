/*
 * Models a data-bar element: it reads its attributes and its cfvo and color children from an
 * XmlReader and writes them back out. parseAttributes fills the three scalar fields, and
 * parseContent appends each cfvo child to a list and builds a ColorElement2 from the color child.
 * resetFields sets the defaults 10, 90 and true and a fresh cfvo list for parsing to fill.
 * writeContent leaves out any attribute still at its default, then writes the first two cfvo
 * entries and the color.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataBar extends ElementBase
{
	/**
	 * The first two names are child elements matched in parseContent; indices 2 to 4 are
	 * attributes matched in parseAttributes.
	 */
	private static final NameIndex attrNames = new NameIndex(
		"cfvo",
		"color",
		"minLength",
		"maxLength",
		"showValue"
	);
	private long minLength;
	private boolean showValue;
	private long maxLength;

	/**
	 * Index 0 is read as the minimum cfvo and index 1 as the maximum, so writing needs at least
	 * two entries.
	 */
	private List<CfvoElement> cfvos;
	private ColorElement2 color;

	public DataBar()
	{

		init();
	}

	public DataBar(XmlReader reader)
	{

		parseElement(reader);
	}

	/**
	 * Each attribute is matched first by its qualified name and then by the name resolveName
	 * returns, so prefixed and unprefixed forms set the same field. Namespace declarations are
	 * skipped, and the reader is moved back to the element so parseContent can test
	 * isEmptyElement.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 2:
					// The mask keeps the value within 0..4294967295; a sign-extended -1 becomes
					// 4294967295.
					minLength = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
					break;
				case 3:
					maxLength = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
					break;
				case 4:
					showValue = NameValidator.toBoolean(reader.getValue());
					break;
				default:
					parsed = false;
				break;
			}
			if (!parsed)
			{
				switch (attrNames.indexOf(resolveName(reader)))
				{
					case 2:
						minLength = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
					case 3:
						maxLength = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
					case 4:
						showValue = NameValidator.toBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These defaults match the checks in writeContent, so a field left at its default is not
		// written.
		minLength = (long)10;
		maxLength = (long)90;
		showValue = true;
		cfvos = new List<CfvoElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		// Attributes are read before the empty check, since an empty element can still carry them.
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readSkipped = false;
		// after a skip the reader already stands on the next node; 15 is an end element
		while (((readSkipped && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), name)))
		{
			readSkipped = false;
			// only element nodes (1) are handled
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// cfvo children are appended in document order, so the first becomes the
					// minimum and the second the maximum.
					CfvoElement cfvo = new CfvoElement(reader);
					cfvos.addItem(cfvo);
					break;
				case 1:
					color = new ColorElement2(reader);
					break;
				default:
				// An unknown child is skipped whole, and readSkipped keeps the loop from calling
				// read again and passing over the node that skip moved to.
				reader.skip();
				readSkipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(nsUri, name, null);
		if ((minLength & 0xFFFFFFFFL) != (long)10)
		{
			writer.writeUriAttribute("minLength", NameValidator.toString(minLength));
		}
		if ((maxLength & 0xFFFFFFFFL) != (long)90)
		{
			writer.writeUriAttribute("maxLength", NameValidator.toString(maxLength));
		}
		// showValue is written only when it is false, so this emits "0".
		if (!showValue)
		{
			writer.writeUriAttribute("showValue", showValue ? "1" : "0");
		}
		// Only entries 0 and 1 are written; any further cfvo entries read from input are not
		// written.
		getMinCfvo().writeContent("ssml", writer, "cfvo");
		getMaxCfvo().writeContent("ssml", writer, "cfvo");
		color.writeContent("ssml", writer, "color");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Two blank cfvo entries and a color supply the min, max and color that writeContent
		// reads.
		cfvos.addItem(new CfvoElement());
		cfvos.addItem(new CfvoElement());
		color = new ColorElement2();
	}

	@Override
	protected void initDelegates()
	{
	}

	public final CfvoElement getMinCfvo()
	{
		return cfvos.get_Item(0);
	}

	public final CfvoElement getMaxCfvo()
	{
		return cfvos.get_Item(1);
	}

	public static abstract class AddCfvoDelegate extends Delegate
	{
	}

	public static abstract class AppendCfvoDelegate extends Delegate
	{
	}

}
