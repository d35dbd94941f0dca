/*
 * Holds one legend entry: an index, at most one of a delete flag or a text body, and an optional
 * extension list. The delete and txPr children share the deleteOrContent slot, an
 * AnimationChildNode that pairs the child's name with its value, and writeContent uses that name
 * to choose both the cast and the tag it writes. parseContent fills the fields from XML by local
 * name, while the deleteOrContentAdder and extLst delegates build them from code and throw if the
 * slot is already taken. The index is always written, so it must be non-null when writeContent
 * runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LegendEntryElement extends ElementBase
{
	// Structure
	private static final NameIndex entryAttributes = new NameIndex("idx", "delete", "txPr", "extLst");

	/**
	 * Delegate that takes an element name and creates the matching delete or txPr child through
	 * addDeleteOrContent.
	 */
	private com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory deleteOrContentAdder;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory extLstAdder;

	// Content
	private LongValue index;
	/**
	 * Either a "delete" BooleanElement2 or a "txPr" TextBodyData, told apart by the node's name.
	 */
	private AnimationChildNode deleteOrContent;
	private ExtensionListElement extLst;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter extLstSetter;

	public LegendEntryElement()
	{
		init();
	}

	public LegendEntryElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private AnimationChildNode addDeleteOrContent(final String elementName)
	{
		// Only one of delete or txPr may be set, so a second call throws even when the names
		// differ.
		if (deleteOrContent != null)
		{
			throw new com.aspose.slides.exceptions.Exception("DeleteOrContent already is initialized.");
		}
		AnimationChildNode res;
		// For example, "txPr" is at index 2 in entryAttributes and gets a new TextBodyData under
		// that name; "idx" (0), "extLst" (3) and unlisted names throw.
		switch (entryAttributes.indexOf(elementName))
		{
			case 1:
			{
				res = new AnimationChildNode("delete", new BooleanElement2());
				break;
			}
			case 2:
			{
				res = new AnimationChildNode("txPr", new TextBodyData());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}
		deleteOrContent = res;
		return deleteOrContent;
	}

	private void setExtLst(final ExtensionCollection extension)
	{
		// Requires an ExtensionListElement or null; any other subtype raises ClassCastException.
		extLst = (ExtensionListElement) extension;
	}

	private void readAttributes(final XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		final String ownName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so no read is needed then
		boolean skipped = false;
		// Same loop as the legend parser: the current node is reused only right after a skip that
		// did not reach the end.
		while (skipped && !reader.isAtEnd() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(reader
							.getElementName(), ownName))
			{
				break;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Children are matched by local name, so a namespace prefix does not affect the match.
			switch (entryAttributes.indexOf(reader
					.getLocalName()))
			{
				case 0:
				{
					index = new LongValue(reader);
					break;
				}

				case 1:
				{
					// Parsing overwrites deleteOrContent, so when both delete and txPr appear the
					// later one wins.
					deleteOrContent = new AnimationChildNode("delete", new BooleanElement2(reader));
					break;
				}

				case 2:
				{
					deleteOrContent = new AnimationChildNode("txPr", new TextBodyData(reader));
					break;
				}

				case 3:
				{
					extLst = new ExtensionListElement(reader);
					break;
				}

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String ns, final OoxmlRelationshipWriter w, final String elementName)
	{
		w.writeStartElement(ns, elementName, null);
		{
			// Written unconditionally, so index must be non-null here.
			index.writeContent("c", w, "idx");
			if (deleteOrContent != null)
			{
				// The stored name picks the cast and the tag; a name other than delete or txPr
				// matches no case and writes nothing.
				switch (entryAttributes.indexOf(deleteOrContent.getName()))
				{
					case 1:
					{
						((BooleanElement2) deleteOrContent.getValue()).writeContent("c", w,
								deleteOrContent.getName());
						break;
					}
					case 2:
					{
						((TextBodyData) deleteOrContent.getValue()).writeContent("c", w,
								deleteOrContent.getName());
						break;
					}
				}
			}
			if (extLst != null)
			{
				extLst.writeContent("c", w, "extLst");
			}
		}
		w.writeEndElement();
	}

	public final AnimationChildNode getDeleteOrContent()
	{
		return deleteOrContent;
	}

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	@Override
	protected void onConstructed()
	{
		// Creates the default index that writeContent writes when nothing replaces it.
		index = new LongValue();
	}

	@Override
	protected void initDelegates()
	{
		deleteOrContentAdder = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(final String name)
			{
				return LegendEntryElement.this.addDeleteOrContent(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContentInternal(System.String)";
			}
		};

		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return LegendEntryElement.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(final ExtensionCollection value)
			{
				LegendEntryElement.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};

	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final AnimationChildNode.NamedValueFactory getDeleteOrContentAdder()
	{
		return deleteOrContentAdder;
	}

	public final LongValue getIndex()
	{
		return index;
	}

	public static abstract class Factory extends Delegate
	{
		public abstract LegendEntryElement create();
	}

	public static abstract class Setter extends Delegate
	{
	}
}
