/*
 * Models one entry of a slide id list: a numeric id held as an unsigned 32-bit value, a
 * relationship id read from r:id, and an optional extLst child. Reading takes the attributes
 * first, then the children; only extLst is kept and anything else is skipped. writeContent emits
 * id, makes sure the relationships prefix r is declared, then writes r:id and the extension list.
 * A factory and a setter delegate, built in initDelegates, let outside code create or replace the
 * extension list through createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideIdListEntry extends ElementBase
{
	/**
	 * Index 0 is the child element name. Indices 1 and 2 are attribute names, and "r:id" includes
	 * its prefix.
	 */
	private static final NameIndex attributeTable = new NameIndex("extLst", "id", "r:id");

	@Override
	protected void resetFields()
	{
	}

	private long slideId;

	private ExtensionList extLst;

	private String relId;

	private ExtensionCollection.ExtensionFactory extLstFactory;


	public abstract static class ExtLstFactory extends MulticastDelegate
	{
		public abstract SlideIdListEntry create();
	}

	public abstract static class ExtLstSetter extends MulticastDelegate
	{
	}

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public SlideIdListEntry()
	{

		init();

	}

	public SlideIdListEntry(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Creates the list only when none exists; while extLst is set, another call throws.
	 */
	private ExtensionCollection createExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList();
		return extLst;
	}

	/**
	 * Replaces any current list; the cast throws ClassCastException when ext is not an
	 * ExtensionList.
	 */
	private void setExtLst(ExtensionCollection ext)
	{
		extLst = (ExtensionList) ext;
	}

	private void readAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
// For an attribute without a prefix the lookup tries the local name first. Only when that finds
// no case does it fall back to the name given by resolveName.
switch (reader.getPrefix() == null || reader.getPrefix().length() == 0 ? attributeTable.indexOf(reader.getLocalName()) : -1)
			{
				// A prefixed attribute gets -1 above and never reaches these cases, so r:id is
				// matched only in the resolveName fallback.
				case 1:
					// the id is stored as an unsigned 32-bit value
					slideId = NameValidator.parseInt(reader.getValue()) & 0xffffffffL;
					handled = true;
					break;
				case 2:
					relId = reader.getValue();
					handled = true;
					break;
			}
			if (!handled)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 1:
						// For example, id="-2147483648" parses to Integer.MIN_VALUE, and the mask
						// turns it into 2147483648.
						slideId = NameValidator.parseInt(reader.getValue()) & 0xffffffffL;
						break;
					case 2:
						relId = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public final ExtensionCollection getExtLst()
	{
 return extLst;
	}

	public final void setSlideId(long value)
	{
		slideId = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		boolean skipped = false;

		readAttributes(reader);

		// A self-closing entry has no children and no end tag to look for.
		if (reader.isEmptyElement())
		{
			return;
		}

		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}


switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					// A later extLst child replaces an earlier one here, without the check
					// createExtLst makes.
					extLst = new ExtensionList(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("id", NameValidator.formatLong(slideId));
// Adds xmlns:r on this element only when no prefix is bound to the relationships namespace, so the
// r:id written next always has its prefix in scope.
if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relId);

		if (extLst != null)
		{
			// The extension list comes after all attributes and is written with the "p" prefix.
			extLst.writeContent("p", writer, "extLst");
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
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.AddExtLstInternal()";
			}
		};

		// Lets outside code replace the extension list through setExtLst, bypassing the one-list
		// rule of the factory.
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection ext)
			{
				setExtLst(ext);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return this.extLstSetter;
	}


	public final long getSlideId()
	{
		return this.slideId;
	}


	public final String getRelId()
	{
		return this.relId;
	}

}
