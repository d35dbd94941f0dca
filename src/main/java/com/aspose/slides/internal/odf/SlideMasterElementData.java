/*
 * Holds a slide master element from PresentationML and writes it back out. The reader constructor
 * fills it through parseContent. That method first takes the preserve attribute, then passes each
 * known child element to the reader constructor of its own type and skips any other child. The add
 * methods create each optional child at most once, and the delegate objects built in initDelegates
 * expose them to outside callers. writeContent emits the p element with its namespace
 * declarations, then the children in the same order as childNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideMasterElementData extends ElementBase
{
	/**
	 * Positions in this index carry meaning, so reordering breaks both users. Indexes 0 to 7 are
	 * the child elements dispatched by the switch in parseContent, and index 8 is the preserve
	 * attribute that readChildElements looks for.
	 */
	private static final NameIndex childNames = new NameIndex(
			"cSld", "clrMap", "sldLayoutIdLst", "transition", "timing", "hf", "txStyles", "extLst", "preserve"
		);
	/**
	 * The Adder and Setter fields hold delegate objects that only initDelegates assigns. Their
	 * getters return them as they are, so they stay null until initDelegates has run.
	 */
	private SlideTimingElement.BuildListSetterBase timingSetter;
	private HeaderFooter headerFooter;
	private MasterTextStylesElementData txStyles;
	private HeaderFooter.ExtLstAdder headerFooterAdder;
	private ExtensionListModify extLst;
	private HeaderFooter.ExtLstSetter headerFooterSetter;
	private MasterTextStylesElementData.TxStylesFactory txStylesAdder;
	/**
	 * Cleared by resetFields, and emitted by writeContent only when true.
	 */
	private boolean preserve;
	private SlideLayoutIdList.LayoutIdFactory layoutIdListAdder;
	private MasterTextStylesElementData.TxStylesSetter txStylesSetter;
	private ExtensionCollection.ExtensionFactory extLstAdder;
	private ClrMapElementData clrMap;
	private SlideLayoutIdList.LayoutIdSetterBase layoutIdListSetter;
	private CommonSlideData cSld;
	private SlideLayoutIdList sldLayoutIdLst;
	private SlideTransitionAlternateContent.FallbackCreator transitionAdder;
	private SlideTransitionAlternateContent transition;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private SlideTransitionAlternateContent.FallbackSetter transitionSetter;
	private SlideTimingElement timing;
	private SlideTimingElement.TimingElementFactory timingAdder;

	public SlideMasterElementData()
	{
		init();
	}

	public SlideMasterElementData(XmlReader reader)
	{
		// Fills the object from the element at the reader's current position through the inherited
		// parseElement; resetFields and parseContent are this class's overrides for that step.
		parseElement(reader);
	}

	private void setHeaderFooter(HeaderFooter value)
	{
		headerFooter = value;
	}

	private void setExtLst(ExtensionCollection value)
	{
		// The cast means the value must be null or an ExtensionListModify; any other
		// ExtensionCollection subtype throws ClassCastException here.
		extLst = (ExtensionListModify)value;
	}

	/**
	 * Each add method enforces one child per object: the first call creates and stores an empty
	 * child, and a second call throws instead of replacing it.
	 */
	private SlideLayoutIdList addSldLayoutIdLst()
	{
		if (sldLayoutIdLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <sldLayoutIdLst> element can be added.");
		}
		sldLayoutIdLst = new SlideLayoutIdList();
		return sldLayoutIdLst;
	}

	private SlideTransitionAlternateContent addTransition()
	{
		if (transition != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <transition> element can be added.");
		}
		transition = new SlideTransitionAlternateContent();
		return transition;
	}

	/**
	 * Despite its name, this walks only the attributes of the current element. Of those, it reads
	 * just the preserve attribute.
	 */
	private void readChildElements(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix are namespace declarations, so they are never
			// treated as data.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = false;
			String qualifiedName = reader.getName();
			// The name is first matched as written, then in the form returned by resolveName. This
			// lets a prefixed spelling of the attribute still reach index 8.
			if (childNames.indexOf(qualifiedName) == 8)
			{
				String value = reader.getValue();
				preserve = NameValidator.toBoolean(value);
				processed = true;
			}
			if (!processed)
			{
				String attributeName = resolveName(reader);
				if (childNames.indexOf(attributeName) == 8)
				{
					String value = reader.getValue();
					preserve = NameValidator.toBoolean(value);
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which isEmptyElement and
		// read in parseContent need.
		reader.moveToElement();
	}

	private SlideTimingElement addTiming()
	{
		if (timing != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <timing> element can be added.");
		}
		timing = new SlideTimingElement();
		return timing;
	}

	private HeaderFooter addHeaderFooter()
	{
		if (headerFooter != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
		}
		headerFooter = new HeaderFooter();
		return headerFooter;
	}

	private MasterTextStylesElementData addTxStyles()
	{
		if (txStyles != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txStyles> element can be added.");
		}
		txStyles = new MasterTextStylesElementData();
		return txStyles;
	}

	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListModify();
		return extLst;
	}

	/** Контейнер данных для анимации слайда. 
     <returns>Возвращает значение свойства.</returns> */
	public final SlideTimingElement getTiming()
	{
		return timing;
	}

	/** Функция добавления hf. */
	public final HeaderFooter.ExtLstAdder getHeaderFooterAdder()
	{
		return headerFooterAdder;
	}

	/** Функция добавления txStyles. */
	public final MasterTextStylesElementData.TxStylesFactory getTxStylesAdder()
	{
		return txStylesAdder;
	}

	/** Колонтитулы слайда. 
     <returns>Возвращает значение свойства.</returns> */
	public final HeaderFooter getHeaderFooter()
	{
		return headerFooter;
	}

	/** Функция установки extLst. */
	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	/** Текстовые стили шаблона. 
     <returns>Возвращает значение свойства.</returns> */
	public final MasterTextStylesElementData getTxStyles()
	{
		return txStyles;
	}

	/** Расширенные данные для шаблона слайда. 
     <returns>Возвращает значение свойства.</returns> */
	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	@Override
	protected void resetFields()
	{
		// Resets only preserve. Child element fields are left as they are.
		preserve = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is captured before the attribute walk because the loop below stops at the
		// end tag with this same local name.
		String elementName = reader.getLocalName();
		readChildElements(reader);
		// A self-closing tag has no children to read, so every child field keeps whatever value it
		// already had.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so read() is not called for it.
		boolean skipped = false;
		while (skipped && !reader.isEof() || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				String endElementName = reader.getLocalName();
				if (StringUtil.areEqual(endElementName, elementName))
				{
					break;
				}
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			String childName = reader.getLocalName();
			// Each case hands the reader to the child's own constructor. That constructor consumes
			// the child, and skipped stays false so read() advances afterwards. A repeated child
			// simply replaces the earlier one, since the one-per-object guard of the add methods
			// is not used here. Unknown names, and preserve at index 8, go to default and are
			// skipped whole.
			switch (childNames.indexOf(childName))
				{
				case  0:
					cSld = new CommonSlideData(reader);
					break;
				case  1:
					clrMap = new ClrMapElementData(reader);
					break;
				case  2:
					sldLayoutIdLst = new SlideLayoutIdList(reader);
					break;
				case  3:
					transition = new SlideTransitionAlternateContent(reader);
					break;
				case  4:
					timing = new SlideTimingElement(reader);
					break;
				case  5:
					headerFooter = new HeaderFooter(reader);
					break;
				case  6:
					txStyles = new MasterTextStylesElementData(reader);
					break;
				case  7:
					extLst = new ExtensionListModify(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Each namespace is declared on this element only if lookupPrefix finds no prefix for it
		// already in scope. This avoids a duplicate xmlns attribute when an enclosing element has
		// declared it.
		writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");
		String aPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
		if (aPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		String rPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (rPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		String mPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math");
		if (mPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}
		String wPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (wPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}
		String wpPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		if (wpPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}
		String a14Prefix = writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main");
		if (a14Prefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}
		String mcPrefix = writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006");
		if (mcPrefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		}
		String p14Prefix = writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main");
		if (p14Prefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		}
		String p15Prefix = writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main");
		if (p15Prefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
		}
		String p159Prefix = writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2015/09/main");
		if (p159Prefix == null)
		{
			writer.writeQualifiedAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
		}
		// Because the attribute is written only when true, its value is always "1". A false value
		// is expressed by leaving the attribute out.
		boolean preserveValue = preserve;
		if (preserveValue)
		{
			writer.writeUriAttribute("preserve", preserve ? "1" : "0");
		}

		// cSld and clrMap are written without a null check, unlike the optional children below.
		// onConstructed supplies default instances, and parsing replaces them when the children
		// are present.
		cSld.writeContent("p", writer, "cSld");
		clrMap.writeContent("p", writer, "clrMap");
		// The optional children follow the same order as childNames indexes 2 to 7, and each is
		// omitted when null.
		if (sldLayoutIdLst != null)
		{
			sldLayoutIdLst.writeContent("p", writer, "sldLayoutIdLst");
		}

		if (transition != null)
		{
			transition.writeContent("p", writer, "transition");
		}

		if (timing != null)
		{
			timing.writeContent("p", writer, "timing");
		}

		if (headerFooter != null)
		{
			headerFooter.writeContent("p", writer, "hf");
		}

		if (txStyles != null)
		{
			txStyles.writeContent("p", writer, "txStyles");
		}

		if (extLst != null)
		{
			extLst.writeContent("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final void setPreserve(boolean value)
	{
		preserve = value;
	}

	/** Значение атрибута preserve. 
     <returns>Возвращает значение свойства.</returns> */
	public final boolean isPreserve()
	{
		return preserve;
	}

	@Override
	protected void onConstructed()
	{
		// Provides empty defaults for the two children that writeContent always emits.
		cSld = new CommonSlideData();
		clrMap = new ClrMapElementData();
	}

	/** Общий объект слайд. 
     <returns>Возвращает значение свойства.</returns> */
	public final CommonSlideData getCSld()
	{
		return cSld;
	}

	@Override
	protected void initDelegates()
	{
		// Each adder delegate forwards to the matching private add method, so a second call
		// through it throws just as a direct call does. Every getDelegateId returns a fixed string
		// that identifies the target method.
		layoutIdListAdder = new SlideLayoutIdList.LayoutIdFactory()
	{
		@Override
		public SlideLayoutIdList createLayoutId()
		{
			return addSldLayoutIdLst();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddSldLayoutIdLstInternal()";
		}
	};

		// This setter delegate, like those for transition, timing and txStyles, overrides only
		// getDelegateId.
		layoutIdListSetter = new SlideLayoutIdList.LayoutIdSetterBase()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetSldLayoutIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData)";
		}
	};

		transitionAdder = new SlideTransitionAlternateContent.FallbackCreator()
	{
		@Override
		public SlideTransitionAlternateContent create()
		{
			return addTransition();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTransitionInternal()";
		}
	};

		transitionSetter = new SlideTransitionAlternateContent.FallbackSetter()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
		}
	};

		timingAdder = new SlideTimingElement.TimingElementFactory()
	{
		@Override
		public SlideTimingElement createTimingElement()
		{
			return addTiming();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTimingInternal()";
		}
	};

		timingSetter = new SlideTimingElement.BuildListSetterBase()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
		}
	};

		headerFooterAdder = new HeaderFooter.ExtLstAdder()
	{
		@Override
		public HeaderFooter create()
		{
			return addHeaderFooter();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddHfInternal()";
		}
	};

		// Forwards to setHeaderFooter, which replaces any existing hf without the one-per-object
		// check of addHeaderFooter.
		headerFooterSetter = new HeaderFooter.ExtLstSetter()
	{
		@Override
		public void setExtLst(HeaderFooter value)
		{
			setHeaderFooter(value);
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
		}
	};

		txStylesAdder = new MasterTextStylesElementData.TxStylesFactory()
	{
		@Override
		public MasterTextStylesElementData addTxStyles()
		{
			// The qualified this is required because the anonymous class declares its own
			// addTxStyles. An unqualified call would recurse into itself instead of reaching the
			// outer method.
			return SlideMasterElementData.this.addTxStyles();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTxStylesInternal()";
		}
	};

		txStylesSetter = new MasterTextStylesElementData.TxStylesSetter()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTxStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData)";
		}
	};

		extLstAdder = new ExtensionCollection.ExtensionFactory()
	{
		@Override
		public ExtensionCollection create()
		{
			return SlideMasterElementData.this.addExtLst();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddExtLstInternal()";
		}
	};


		extLstSetter = new ExtensionCollection.ExtensionSetter()
	{
		@Override
		public void setExtension(ExtensionCollection value)
		{
			// Goes through the private setExtLst, so the ExtensionListModify cast applies to
			// values set this way.
			SlideMasterElementData.this.setExtLst(value);
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		}
	};

	}

	/** Функция добавления layoutIdList. */
	public final SlideLayoutIdList.LayoutIdFactory getLayoutIdListAdder()
	{
		// Returns the delegate itself; calling its createLayoutId stores a new empty list on this
		// master.
		return layoutIdListAdder;
	}

	/** Таблица переназначений цвета для шаблона слайда. 
     <returns>Возвращает значение свойства.</returns> */
	public final ClrMapElementData getClrMap()
	{
		return clrMap;
	}

	/** Функция добавления transition. */
	public final SlideTransitionAlternateContent.FallbackCreator getTransitionAdder()
	{
		return transitionAdder;
	}

	/** The LayoutIdList property. 
     <returns>Returns the LayoutIdList.</returns> */
	public final SlideLayoutIdList getSldLayoutIdLst()
	{
		// Null unless the element was parsed or created through the layout id adder.
		return sldLayoutIdLst;
	}

	/** Функция добавления timing. */
	public final SlideTimingElement.TimingElementFactory getTimingAdder()
	{
		return timingAdder;
	}

	/** Переход слайда. 
     <returns>Возвращает значение свойства.</returns> */
	public final SlideTransitionAlternateContent getTransition()
	{
		// Null unless a transition child was parsed or created through transitionAdder.
		return transition;
	}
}
