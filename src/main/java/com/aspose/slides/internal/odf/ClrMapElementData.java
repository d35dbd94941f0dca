package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A colour mapping (clrMap, overrideClrMapping): for each of the twelve colour names a slide uses
 * (bg1, tx1 ... folHlink) the theme colour slot it takes, as a ColorValueFormatter code, plus an
 * optional extension list. A new mapping is the usual one: backgrounds on the light slots, text on
 * the dark slots, accents and links on their own slots.
 */
public class ClrMapElementData extends ElementBase
{
	/**
	 * The attributes in the order they are written.
	 */
	private static final String[] attributeNames = { "bg1", "tx1", "bg2", "tx2", "accent1", "accent2",
		"accent3", "accent4", "accent5", "accent6", "hlink", "folHlink" };

	/**
	 * Positions 0 to 11 are the attributes as in attributeNames; 12 is the extLst child.
	 */
	private static final NameIndex names = new NameIndex("bg1", "tx1", "bg2", "tx2", "accent1", "accent2",
		"accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst");

	/**
	 * Slot codes indexed like names 0 to 11.
	 */
	private byte[] slots;
	private ExtensionCollection extensions;

	public ClrMapElementData()
	{
		init();
	}

	public ClrMapElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		slots = new byte[] {
			ColorValueFormatter.parse("lt1"), ColorValueFormatter.parse("dk1"),
			ColorValueFormatter.parse("lt2"), ColorValueFormatter.parse("dk2"),
			ColorValueFormatter.parse("accent1"), ColorValueFormatter.parse("accent2"),
			ColorValueFormatter.parse("accent3"), ColorValueFormatter.parse("accent4"),
			ColorValueFormatter.parse("accent5"), ColorValueFormatter.parse("accent6"),
			ColorValueFormatter.parse("hlink"), ColorValueFormatter.parse("folHlink") };
		extensions = null;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int index = names.indexOf(reader.getLocalName());
			if (index < 0 || index > 11)
			{
				index = names.indexOf(resolveName(reader));
			}
			if (index >= 0 && index <= 11)
			{
				slots[index] = ColorValueFormatter.parse(reader.getValue());
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			if (names.indexOf(reader.getLocalName()) == 12)
			{
				extensions = new ExtensionList(reader);
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	/**
	 * All twelve attributes are written, then the extension list when there is one.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		for (int i = 0; i < 12; i++)
		{
			writer.writeUriAttribute(attributeNames[i], ColorValueFormatter.format(slots[i]));
		}
		if (extensions != null)
		{
			extensions.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// The usual mapping set by resetFields is the whole initial state.
	}

	@Override
	protected void initDelegates()
	{
		// The extension list is read directly.
	}

	public final ExtensionCollection getExtensions()
	{
		return extensions;
	}

	public final byte getBg1() { return slots[0]; }
	public final void setBg1(byte value) { slots[0] = value; }
	public final byte getTx1() { return slots[1]; }
	public final void setTx1(byte value) { slots[1] = value; }
	public final byte getBg2() { return slots[2]; }
	public final void setBg2(byte value) { slots[2] = value; }
	public final byte getTx2() { return slots[3]; }
	public final void setTx2(byte value) { slots[3] = value; }
	public final byte getAccent1() { return slots[4]; }
	public final void setAccent1(byte value) { slots[4] = value; }
	public final byte getAccent2() { return slots[5]; }
	public final void setAccent2(byte value) { slots[5] = value; }
	public final byte getAccent3() { return slots[6]; }
	public final void setAccent3(byte value) { slots[6] = value; }
	public final byte getAccent4() { return slots[7]; }
	public final void setAccent4(byte value) { slots[7] = value; }
	public final byte getAccent5() { return slots[8]; }
	public final void setAccent5(byte value) { slots[8] = value; }
	public final byte getAccent6() { return slots[9]; }
	public final void setAccent6(byte value) { slots[9] = value; }
	public final byte getHlink() { return slots[10]; }
	public final void setHlink(byte value) { slots[10] = value; }
	public final byte getFolHlink() { return slots[11]; }
	public final void setFolHlink(byte value) { slots[11] = value; }

	/**
	 * Hands out the mapping an owner keeps, making it when there is none.
	 */
	public static abstract class Provider extends Delegate
	{
		public abstract ClrMapElementData get();
	}
}
