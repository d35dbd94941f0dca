/*
 * Models a multi-level string reference that holds formula text, an optional cached
 * MultiLvlStrDataElement and an optional extLst. parseContent dispatches on child local names: it
 * gathers the f text into formula and builds the cache and the extension list from the reader. The
 * delegates from initDelegates let other code add a cache or an extLst instead. writeContent
 * always writes f first, then whichever optional parts are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MultiLvlStrRefElement extends ElementBase
{
	/**
	 * The positions here are the case labels in parseContent: 0 is f, 1 is multiLvlStrCache and 2
	 * is extLst. Other names are skipped.
	 */
	private static final NameIndex childNames = new NameIndex
				("f",
			"multiLvlStrCache",
			"extLst");

	private String formula;
	private MultiLvlStrDataElement multiLvlStrCache;
	private ExtensionListElement extLst;

	/**
	 * Returns the extension list under its ExtensionCollection type; the result is null when none
	 * was read or added.
	 */
	public final ExtensionCollection getExtLst()
	{
		return this.extLst;
	}

	public MultiLvlStrRefElement()
	{
		init();
	}

	public MultiLvlStrRefElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.multiLvlStrCacheFactory = new MultiLvlStrDataElement.Factory()
		{
			@Override
			public MultiLvlStrDataElement create()
			{
				return addMultiLvlStrCache();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.AddMultiLvlStrCacheInternal()";
			}
		};
		this.multiLvlStrCacheSetter = new MultiLvlStrDataElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.SetMultiLvlStrCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData)";
			}
		};
		this.extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.AddExtLstInternal()";
			}
		};
		this.extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	private MultiLvlStrDataElement.Factory multiLvlStrCacheFactory;

	public final MultiLvlStrDataElement.Factory getMultiLvlStrCacheFactory()
	{
		return this.multiLvlStrCacheFactory;
	}

	private MultiLvlStrDataElement addMultiLvlStrCache()
	{
		// The factory allows a single cache, and a second call throws. Parsing assigns the field
		// directly, so the last cache read is the one kept.
		if (this.multiLvlStrCache != null)
			throw new Exception("Only one <multiLvlStrCache> element can be added.");
		return this.multiLvlStrCache = new MultiLvlStrDataElement();
	}

	private MultiLvlStrDataElement.Setter multiLvlStrCacheSetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final String getFormula()
	{
		return this.formula;
	}

	public final MultiLvlStrDataElement getMultiLvlStrCache()
	{
		return this.multiLvlStrCache;
	}

	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		return this.extLst = new ExtensionListElement();
	}

	private void setExtLst(ExtensionCollection value)
	{
		// The cast requires an ExtensionListElement; any other ExtensionCollection type raises
		// ClassCastException.
		this.extLst = (ExtensionListElement)value;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String end_name = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			switch (reader.getNodeType())
			{
				case 15: // end element
					if (!StringUtil.areEqual(reader.getLocalName(), end_name))
						continue;

				return;

				case 1: // element
				{
					switch (childNames.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							// readString collects the text of f. If that text is split across
							// several nodes, the loop below keeps reading and appends each further
							// piece; for example, pieces Sheet1!A1 and :B2 end up as Sheet1!A1:B2.
							this.formula = reader.readString();
							// If the reader now stands on an empty element, continue jumps back to
							// the loop condition and skips the concatenation loop.
							if (reader.isEmptyElement())
								continue;

							// Stops at the first end element, which for a text-only f is its
							// closing tag; the outer loop's next read() then moves past that tag.
							while (reader.getNodeType() != XmlNodeKind.EndElement)
							{
								reader.read();
								this.formula = StringUtil.concat(this.formula, reader.readString());
							}
						}
						break;
						case 1:
						{
							this.multiLvlStrCache = new MultiLvlStrDataElement(reader);
						}
						break;
						case 2:
						{
							this.extLst = new ExtensionListElement(reader);
						}
						break;
						default:
						{
							reader.skip();
							skipped = true;
						}
						break;
					}
					;
				}
				break;
			}
			;
		}
	}

	public final void setFormula(String value)
	{
		this.formula = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Unlike the optional parts, f is written without a null check, so a null formula is
		// handed to writeTextNode as it is.
		writeTextNode("c", writer, "f", this.formula, false);
		if (this.multiLvlStrCache != null)
			this.multiLvlStrCache.writeContent("c", writer, "multiLvlStrCache");
		if (this.extLst != null)
			this.extLst.writeContent("c", writer, "extLst");
		writer.writeEndElement();

	}

}
