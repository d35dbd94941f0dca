/*
 * Parses and writes one data-label field-table entry: a field GUID text, a formula text and an
 * optional string-data cache. parseContent walks the child elements of the current element and
 * dispatches on the attributeNames indices. writeContent emits the values back as c-prefixed
 * children in a fixed order. The cache can also be made through cacheFactory, which goes through
 * createTableCache and its one-cache check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataLabelFieldTableEntryParser extends ElementBase
{
	/**
	 * These names are matched against child element local names: index 0 is txfldGUID, 1 is f and
	 * 2 is dlblFieldTableCache, matching the cases in parseContent.
	 */
	private static final NameIndex attributeNames = new NameIndex("txfldGUID",
		"f",
		"dlblFieldTableCache");
	private String guid;
	private StrDataElementData tableCache;
	private String formula;
	private StrDataElementData.StrDataFactory cacheFactory;
	private StrDataElementData.StrDataSetter cacheAppender;

	public DataLabelFieldTableEntryParser()
	{
		init();
	}

	public DataLabelFieldTableEntryParser(XmlReader reader)
	{
		this.parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Throws when a cache already exists, so this path allows at most one cache. Parsing in
	 * parseContent assigns tableCache directly and does not pass through this check.
	 */
	private StrDataElementData createTableCache()
	{
		if (tableCache != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dlblFieldTableCache> element can be added.");
		}

		return (tableCache = new StrDataElementData());
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children, so every field stays unset.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// Loops until the end tag with the same local name as the starting element. When the
		// previous step called skip(), the reader is advanced again only if it now stands on
		// whitespace.
		while (
			((skipped && !reader.isWhitespace()) || reader.advance())
			&&
			((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getLocalName(), elementName)))
		)
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int idx = attributeNames.indexOf(reader.getLocalName());
			switch (idx)
			{
				// Text is collected into guid. For a non-empty element the reader keeps advancing
				// and appending text until it stands on an EndElement node.
				case 0:
				{
					this.guid = reader.readText();
					if (reader.isEmptyElement())
					{
						break;
					}

					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.advance();
						this.guid = StringUtil.concat(this.guid, reader.readText());
					}
					break;
				}
				case 1:
				{
					this.formula = reader.readText();
					if (reader.isEmptyElement())
					{
						break;
					}

					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.advance();
						this.formula = StringUtil.concat(this.formula, reader.readText());
					}
					break;
				}
				// The cache sub-parser consumes its own element, and a second dlblFieldTableCache
				// replaces the first.
				case 2:
				{
					this.tableCache = new StrDataElementData(reader);
					break;
				}
				// Unknown elements are skipped whole, including their children.
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		// Writes txfldGUID, then f, then the optional cache. The asserts require guid and formula
		// to be set before writing.
		writer.writeStartElement(prefix, localName, null);

		Debug.assertTrueWithMessage(null != this.guid, "Required property \"TxfldGUID\" is uninitialized.");
		writeTextNode("c", writer, "txfldGUID", this.guid, false);

		Debug.assertTrueWithMessage(null != formula, "Required property \"F\" is uninitialized.");
		writeTextNode("c", writer, "f", formula, false);

		if (tableCache != null)
		{
			tableCache.writeContent("c", writer, "dlblFieldTableCache");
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
		// The factory's create() routes through createTableCache, so caches built this way keep
		// the one-cache rule.
		cacheFactory = new StrDataElementData.StrDataFactory()
		{
			@Override
			public StrDataElementData create()
			{
				return createTableCache();
			}


			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.A" +
				"ddDlblFieldTableCacheInternal()";
			}
		};
		cacheAppender = new StrDataElementData.StrDataSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.S" +
				"etDlblFieldTableCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElem" +
				"entData)";
			}
		};
	}

	public final StrDataElementData getTableCache()
	{
		return this.tableCache;
	}

	public abstract static class DataLabelEntryAppender extends Delegate
	{
	}


	public abstract static class DataLabelEntryFactory extends Delegate
	{
	}
}
