/*
 * Represents a slide zoom element that holds a required slide zoom object and an optional
 * extension list. parseContent builds a SlideZoomObject or an ExtensionList from the matching
 * child and skips other children; no attributes are read. writeContent always writes under the
 * "pslz" prefix in the slide zoom namespace, declares the other namespaces only when the writer
 * has no prefix for them, then writes the zoom object and, if present, the extension list. The
 * extension list can also be created through the adder delegate, which allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideZoomElement extends ElementBase
{
	public SlideZoomElement()
	{
		init();
	}

	public SlideZoomElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	public static abstract class ExtLstCreator extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SlideZoomElement create();
	}

	private SlideZoomObject sldZmObj;
	private ExtensionList extLst;

	/**
	 * Both entries are child element names; cases 0 and 1 in parseContent depend on this order.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeTable = new com.aspose.slides.internal.util.NameIndex(
		"sldZmObj",
		"extLst");

	/**
	 * No attributes are read, so any attribute on the element is dropped.
	 */
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String containerName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node
		boolean skipRead = false;

		// While skipRead is set, read() is not called, so the node skip() landed on is processed;
		// the loop ends at EOF or at the end tag whose local name equals the container's.
		while
		(
			(skipRead && !reader.isEof() || reader.read())
			&&
			(
				reader.getNodeType() != XmlNodeKind.EndElement
				||
				com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), containerName) == false
			)
		)
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// Only element nodes (kind 1) are examined; text, whitespace and comments fall
				// through to the next read.
				case 1:
				{
					String qName = reader.getLocalName();
					switch (attributeTable.indexOf(qName))
					{
						case 0:
						{
							// A repeated sldZmObj or extLst child replaces the earlier one; the
							// single-instance check in addExtLst is not involved on this path.
							sldZmObj = new SlideZoomObject(reader);
							break;
						}
						case 1:
						{
							extLst = new ExtensionList(reader);
							break;
						}
						default:
						{
							reader.skip();
							skipRead = true;
							break;
						}
					}

					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		// The prefix argument is ignored: the element is always written as pslz, with its
		// namespace URI given explicitly.
		writer.writeStartElement("pslz", elementName, "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");

		// Each xmlns declaration is added only when the writer cannot already resolve a prefix for
		// that URI, so namespaces bound by an ancestor are not declared again.
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2016/6/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p166", null, "http://schemas.microsoft.com/office/powerpoint/2016/6/main");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");


		// sldZmObj is written without a null check, while extLst is written only when present.
		sldZmObj.writeContent("pslz", writer, "sldZmObj");

		if (extLst != null)
			extLst.writeContent("pslz", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Supplies an empty SlideZoomObject, so the element has the child that writeContent writes
		// unconditionally before any data is set.
		sldZmObj = new SlideZoomObject();
	}

	@Override
	protected void initDelegates()
	{
		// The adder routes to addExtLst and the setter to setExtLst on this instance, each with
		// its own delegate identifier.
		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return SlideZoomElement.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				SlideZoomElement.this.setExtLst(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final SlideZoomObject getSldZmObj()
	{
		return sldZmObj;
	}

	/**
	 * value must be an ExtensionList or null; any other ExtensionCollection fails the cast with
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionCollection value)
	{
		extLst = (ExtensionList) value;
	}

	/**
	 * Throws if an extension list already exists, whether from parsing or an earlier call, so at
	 * most one is created this way.
	 */
	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionList();
		return extLst;
	}

	private ExtensionCollection.ExtensionFactory extLstAdder;

	private ExtensionCollection.ExtensionSetter extLstSetter;
}
