/*
 * Holds one diagram layout definition element, reading it from an XmlReader and writing it back as
 * dgm-prefixed markup. parseContent first reads the uniqueId, minVer and defStyle attributes, then
 * walks the child elements, hands each recognized one to the constructor of its data class and
 * skips the rest. A single NameIndex table serves both passes: indexes 0 to 7 are child element
 * names and 8 to 10 are attribute names. writeContent emits the same children in table order and
 * leaves out attributes still equal to the defaults set in resetFields. initDelegates builds an
 * adder and a setter for each child kind, but only the extLst pair does work here, routing to
 * createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutDefElement extends ElementBase  
{
	/**
	 * Positions in this list are load-bearing: the case numbers in readAttributes and parseContent
	 * are indexes into it, so inserting a name shifts every later case.
	 */
	private static final NameIndex names = new NameIndex(
		"title",
		"desc",
		"catLst",
		"sampData",
		"styleData",
		"clrData",
		"layoutNode",
		"extLst",
		"uniqueId",
		"minVer",
		"defStyle");

	public LayoutDefElement()
	{
		init();
	}

	/**
	 * Builds the instance by parsing the element the reader currently stands on.
	 */
	public LayoutDefElement(XmlReader __self)
	{
		parseElement(__self);
	}

	/**
	 * Title and description children may repeat, so every occurrence is kept in document order.
	 */
	private com.aspose.slides.Collections.Generic.List<LangValueData> titles;
	private com.aspose.slides.Collections.Generic.List<LangValueData> descs;
	/**
	 * The remaining children are single: if the source repeats one, parseContent keeps the last
	 * occurrence because each read overwrites the field.
	 */
	private CategoriesElementData catLst;
	private SampleDataElementData sampData;
	private SampleDataElementData styleData;
	private SampleDataElementData clrData;
	private LayoutNodeElementData layoutNode;
	private ExtensionList2 extLst;

	/**
	 * Guards the single-occurrence rule for extLst: the first call creates, stores and returns the
	 * list, and any later call on the same instance throws instead of replacing it.
	 */
	private ExtensionCollection createExtLst()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		return extLst = new ExtensionList2();
	}

	private void setExtLst(ExtensionCollection extLst)
	{
		// The cast means only an ExtensionList2 can be stored; any other ExtensionCollection
		// subtype fails here with a ClassCastException.
		this.extLst = (ExtensionList2)extLst;
	}

	private void readAttributes(XmlReader __self)
	{
		while (__self.moveToNextAttribute())
		{
			// Prefixed namespace declarations such as xmlns:a are skipped so they never land in a
			// field.
			if ("xmlns".equals(__self.getPrefix()))
				continue;

			boolean __handled = true;
			// The attribute is matched by its name as written; on a miss it is retried with the
			// name from resolveName. Example: minVer="x" hits index 9 on the first try and sets
			// minVer to "x".
			switch (names.indexOf(__self.getName()))
			{
				case 8: uniqueId = __self.getValue(); break;
				case 9: minVer = __self.getValue(); break;
				case 10: defStyle = __self.getValue(); break;
				default: __handled = false; break;
			}

			if (!__handled)
			{
				switch (names.indexOf(resolveName(__self)))
				{
					case 8: uniqueId = __self.getValue(); break;
					case 9: minVer = __self.getValue(); break;
					case 10: defStyle = __self.getValue(); break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// and read calls in parseContent act on the element itself.
		__self.moveToElement();
	}

	private String uniqueId;
	private String minVer;
	private String defStyle;

	@Override protected void resetFields()
	{
	  // These exact values double as the defaults writeContent compares against when deciding
	  // which attributes to omit.
	  uniqueId = "";
	  minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	  defStyle = "";
	  titles = new com.aspose.slides.Collections.Generic.List<LangValueData>();
	  descs = new com.aspose.slides.Collections.Generic.List<LangValueData>();
	}

	@Override protected void parseContent(XmlReader __self) 
	{
		// Captured before readAttributes moves the reader, and used below to recognize the end tag
		// that closes this element.
		String __parent = __self.getLocalName();

		readAttributes(__self);

		// A self-closing element has no children; reading further would consume the following
		// sibling nodes.
		if (__self.isEmptyElement())
			return;

		// Example: an unknown child is skipped, the reader lands on the next sibling, and the next
		// pass tests that node without calling read(), so it is not passed over.
		boolean __skipRead = false;
		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (!(__skipRead && !__self.isEof() || __self.read()))
				break;
			__skipRead = false;

			// 15 = end element, 1 = element
			if (__self.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(__self.getLocalName(), __parent))
				break;

			// Text, whitespace and comment nodes between children are ignored.
			if (__self.getNodeType() != 1)
				continue;

			// Child elements are matched by local name, so their prefix is not checked; a
			// recognized child continues without setting __skipRead, so the next pass calls
			// read().
			switch (names.indexOf(__self.getLocalName()))
			{
				case 0: titles.addItem(new LangValueData(__self)); // title
					continue;
				case 1: descs.addItem(new LangValueData(__self)); // desc
					continue;
				case 2: catLst = new CategoriesElementData(__self); // catLst
					continue;
				case 3: sampData = new SampleDataElementData(__self); // sampData
					continue;
				case 4: styleData = new SampleDataElementData(__self); // styleData
					continue;
				case 5: clrData = new SampleDataElementData(__self); // clrData
					continue;
				case 6: layoutNode = new LayoutNodeElementData(__self); // layoutNode
					continue;
				case 7: extLst = new ExtensionList2(__self); // extLst
					continue;
			} // switch

			// Any child not in the table is skipped whole, subtree included.
			__self.skip();
			__skipRead = true;
		} // for
	}

	@Override public void writeContent(String __namespace, OoxmlRelationshipWriter __self, String __name) 
	{
		// The prefix is fixed to dgm and the __namespace argument is not used; the element is
		// always written in the diagram namespace.
		__self.writeStartElement("dgm", __name, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// Each declaration is written only when the writer has no prefix bound to that namespace,
		// so an element nested in one that already declares them does not repeat them.
		if (__self.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) __self.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (__self.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) __self.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (__self.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) __self.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		if (__self.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) __self.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (__self.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) __self.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		if (__self.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) __self.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

		// Attributes equal to their resetFields defaults are omitted; for example, minVer left at
		// its default writes no minVer attribute.
		if (!"".equals(uniqueId)) __self.writeUriAttribute("uniqueId",  uniqueId);
		if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer)) __self.writeUriAttribute("minVer",  minVer);
		if (!"".equals(defStyle)) __self.writeUriAttribute("defStyle",  defStyle);
			// Titles and then descriptions are written in list order; an empty list writes
			// nothing.
			List.Enumerator<LangValueData> enumerator = titles.iterator();
			try
			{
				while (enumerator.hasNext())
					enumerator.next().writeContent("dgm", __self, "title");
			}
			finally
			{
				// Disposal runs in finally, so the enumerator is released even if a child write
				// throws.
				if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
					enumerator.dispose();
			}
			List.Enumerator<LangValueData> descEnumerator = descs.iterator();
			try
			{
				while (descEnumerator.hasNext())
					descEnumerator.next().writeContent("dgm", __self, "desc");
			}
			finally
			{
				if (TypeUtil.isInstanceOf(descEnumerator, IDisposable.class))
					descEnumerator.dispose();
			}
			// The order follows table indexes 2 to 7; optional children still null are left out,
			// while layoutNode is written unconditionally.
			if (catLst != null) catLst.writeContent("dgm", __self, "catLst");
			if (sampData != null) sampData.writeContent("dgm", __self, "sampData");
			if (styleData != null) styleData.writeContent("dgm", __self, "styleData");
			if (clrData != null) clrData.writeContent("dgm", __self, "clrData");
			layoutNode.writeContent("dgm", __self, "layoutNode");
			if (extLst != null) extLst.writeContent("dgm", __self, "extLst");
		__self.writeEndElement();
	}

	@Override protected void onConstructed()
	{
		// Starts the instance with an empty layout node.
		layoutNode = new LayoutNodeElementData();
	}

	private CategoriesElementData.CategoriesFactory catLstAdder;
	private CategoriesElementData.CategoriesAppender catLstSetter;
	private SampleDataElementData.DataModelAddDelegate sampDataAdder;
	private SampleDataElementData.DataModelSetDelegate sampDataSetter;
	private SampleDataElementData.DataModelAddDelegate styleDataAdder;
	private SampleDataElementData.DataModelSetDelegate styleDataSetter;
	private SampleDataElementData.DataModelAddDelegate clrDataAdder;
	private SampleDataElementData.DataModelSetDelegate clrDataSetter;
	private ExtensionCollection.ExtensionFactory extLstAdder;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	/**
	 * Each delegate reports an identifier string through getDelegateId.
	 */
	@Override protected void initDelegates()
	{
		titleAdder = new LangValueData.AdderBase()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddTitleInternal()";
			}
		};
		titleSetter = new LangValueData.SetterBase()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NameElementData)";
			}
		};
		descAdder = new LangValueData.AdderBase()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddDescInternal()";
			}
		};
		descSetter = new LangValueData.SetterBase()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DescriptionElementData)";
			}
		};
		catLstAdder = new CategoriesElementData.CategoriesFactory()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddCatLstInternal()";
			}
		};
		catLstSetter = new CategoriesElementData.CategoriesAppender()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData)";
			}
		};
		sampDataAdder = new SampleDataElementData.DataModelAddDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddSampDataInternal()";
			}
		};
		sampDataSetter = new SampleDataElementData.DataModelSetDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetSampDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
			}
		};
		styleDataAdder = new SampleDataElementData.DataModelAddDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddStyleDataInternal()";
			}
		};
		styleDataSetter = new SampleDataElementData.DataModelSetDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetStyleDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
			}
		};
		clrDataAdder = new SampleDataElementData.DataModelAddDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddClrDataInternal()";
			}
		};
		clrDataSetter = new SampleDataElementData.DataModelSetDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetClrDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
			}
		};
		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override public ExtensionCollection create()
			{
				// Creation goes through createExtLst, so a second create call on the same instance
				// throws.
				return createExtLst();
			}
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override public void setExtension(ExtensionCollection ec)
			{
				// Storing goes through setExtLst and its ExtensionList2 cast.
				setExtLst(ec);
			}
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	private LangValueData.AdderBase titleAdder;
	private LangValueData.SetterBase titleSetter;
	private LangValueData.AdderBase descAdder;
	private LangValueData.SetterBase descSetter;

	public final String getUniqueId()
	{
		return uniqueId;
	}

	/**
	 * Returns null when no catLst child was parsed.
	 */
	public final CategoriesElementData getCatLst()
	{
		return catLst;
	}

	public final LayoutNodeElementData getLayoutNode()
	{
		return layoutNode;
	}
}
