/*
 * Holds the children of a chart legend element, reading them from an XmlReader and writing them
 * back through an OoxmlRelationshipWriter. parseContent walks the child nodes and fills one field
 * per known child name, appending each legendEntry to a list. writeContent emits each non-null
 * child in the fixed order legendPos, legendEntry, layout, overlay, spPr, txPr, extLst.
 * initDelegates builds adder and setter delegate objects that route into the private add and set
 * methods; every add method except addLegendEntry throws when its slot is already filled, whereas
 * parsing and the set methods overwrite. The legendEntries list that resetFields creates must
 * exist before any parse, add, write or array read touches it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartLegendElement extends ElementBase
{
	// Structure
	private static final NameIndex childElementNames = new NameIndex("legendPos", "legendEntry", "layout", "overlay",
			"spPr", "txPr", "extLst");

	/**
	 * Delegate pair for legendPos: the adder forwards to addLegendPos, while the setter built in
	 * initDelegates carries only its delegate id.
	 */
	private com.aspose.slides.internal.odf.IntValueElement4.IntValueElementFactory legendPosAdder;
	private com.aspose.slides.internal.odf.IntValueElement4.IntValueElementSetterBase legendPosSetter;

	/**
	 * Child legendEntry elements kept in the order they are read or added; unlike the other
	 * children this is a list, so repeated entries accumulate instead of replacing one another.
	 */
	private List<LegendEntryElement> legendEntries;
	private LegendEntryElement.Factory legendEntryAdder;
	private LegendEntryElement.Setter legendEntrySetter;

	/**
	 * Each single-instance child stays null until it is parsed, added or set, and a null child is
	 * left out by writeContent.
	 */
	private LayoutElementData layout;
	private com.aspose.slides.internal.odf.LayoutElementData.ExtLstAdder layoutAdder;
	private com.aspose.slides.internal.odf.LayoutElementData.ExtLstSetter layoutSetter;

	private BooleanElement2 overlay;
	private com.aspose.slides.internal.odf.BooleanElement2.BooleanFactory overlayAdder;
	private com.aspose.slides.internal.odf.BooleanElement2.BooleanElementSetter overlaySetter;

	private ShapeProperties spPr;
	private com.aspose.slides.internal.odf.ShapeProperties.Factory spPrAdder;
	private com.aspose.slides.internal.odf.ShapeProperties.Setter spPrSetter;

	private TextBodyData txPr;
	private com.aspose.slides.internal.odf.TextBodyData.TextBodyFactory txPrAdder;
	private com.aspose.slides.internal.odf.TextBodyData.TextBodyVisitor txPrSetter;

	private ExtensionListElement extLst;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionFactory extLstAdder;
	private com.aspose.slides.internal.odf.ExtensionCollection.ExtensionSetter extLstSetter;

	// Content
	private IntValueElement4 legendPos;

	public ChartLegendElement()
	{
		// Builds an empty legend through the base class init; the reader constructor below goes
		// through parseElement instead.
		init();
	}

	public ChartLegendElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		// The fields are filled from the reader's current element rather than through the init
		// path of the no-argument constructor.
		parseElement(reader);
	}

	private IntValueElement4 addLegendPos()
	{
		// legendPos may be created only once; a second call throws rather than replacing the
		// instance an earlier caller may still be filling.
		if (legendPos != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <legendPos> element can be added.");
		}
		legendPos = new IntValueElement4();
		return legendPos;
	}

	private LegendEntryElement addLegendEntry()
	{
		// Unlike the other add methods this never throws: each call appends a fresh entry and
		// returns it for the caller to fill.
		final LegendEntryElement entry = new LegendEntryElement();
		legendEntries.addItem(entry);
		return entry;
	}

	/**
	 * The set methods overwrite without the duplicate check the add methods make, so a setter can
	 * replace a child an adder created.
	 */
	private void setSpPr(final ShapeProperties v)
	{
		spPr = v;
	}

	private void setExtLst(final ExtensionCollection extension)
	{
		// The cast requires an ExtensionListElement or null; any other ExtensionCollection subtype
		// raises ClassCastException here.
		extLst = (ExtensionListElement) extension;
	}

	private void setTxPr(final TextBodyData v)
	{
		txPr = v;
	}

	private void setOverlay(final BooleanElement2 v)
	{
		overlay = v;
	}

	private void setLayout(final LayoutElementData lel)
	{
		layout = lel;
	}

	private LayoutElementData addLayout()
	{
		if (layout != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
		}
		layout = new LayoutElementData();
		return layout;
	}

	private BooleanElement2 addOverlay()
	{
		if (overlay != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <overlay> element can be added.");
		}
		overlay = new BooleanElement2();
		return overlay;
	}

	/**
	 * Reads no attributes; parseContent still calls it before the empty-element check.
	 */
	private void readAttributes(final XmlReader reader)
	{
	}

	private ShapeProperties addSpPr()
	{
		if (spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties();
		return spPr;
	}

	private TextBodyData addTxPr()
	{
		if (txPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		txPr = new TextBodyData();
		return txPr;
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

	@Override
	protected void resetFields()
	{
		// Replaces legendEntries with a new empty list, which drops any entries gathered before;
		// every method that uses legendEntries depends on this having run.
		legendEntries = new List<LegendEntryElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The name is captured before any read so the loop can recognise this element's own end
		// tag.
		final String ownName = reader.getElementName();
		readAttributes(reader);
		// A self-closing legend has no children, so reading further would consume nodes that
		// belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so no read is needed then
		boolean skipped = false;
		// Because && binds tighter than ||, the current node is reused only right after a skip
		// that did not reach the end; otherwise read() is called, and a false return ends the loop
		// at the end of input.
		while (skipped && !reader.isAtEnd() || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == 15
					&& StringUtil.isSameName(reader
							.getElementName(), ownName))
			{
				// Stops on the legend's own end tag and leaves the reader there for the caller.
				break;
			}

			// Cleared before dispatch so that, after a known child is parsed, the next iteration
			// calls read() again.
			skipped = false;

			// 1: element
			if (reader.getNodeType() != 1)
				continue;

			// The child's position in childElementNames selects the case, so indexes 0 to 6 map to
			// legendPos through extLst; any index without a case falls to default.
			switch (childElementNames.indexOf(reader
					.getElementName()))
			{
				case 0:
				{
					// Parsing overwrites any earlier legendPos instead of throwing as addLegendPos
					// does, and the other single children below behave the same way.
					legendPos = new IntValueElement4(reader);
					break;
				}

				case 1:
				{
					final LegendEntryElement entry;
					// Each legendEntry is appended, so several entries keep the order in which
					// they appear.
					legendEntries.addItem((entry = new LegendEntryElement(reader)));
					break;
				}

				case 2:
				{
					layout = new LayoutElementData(reader);
					break;
				}

				case 3:
				{
					overlay = new BooleanElement2(reader);
					break;
				}

				case 4:
				{
					spPr = new ShapeProperties(reader);
					break;
				}

				case 5:
				{
					txPr = new TextBodyData(reader);
					break;
				}

				case 6:
				{
					extLst = new ExtensionListElement(reader);
					break;
				}

				default:
					// An unknown child is skipped together with its subtree; setting skipped makes
					// the next loop test use the node skip() moved to.
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String ns, final OoxmlRelationshipWriter w, final String elementName)
	{
		// Children are written with the namespace argument "c", whatever ns the legend itself
		// uses, and in the same order as childElementNames.
		w.writeStartElement(ns, elementName, null);
		{
			if (legendPos != null)
			{
				legendPos.writeContent("c", w, "legendPos");
			}
			// Entries are written in list order between legendPos and layout; disposal sits in
			// finally so the enumerator is still disposed if a child write throws.
			List.Enumerator<LegendEntryElement> enumerator = legendEntries.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					enumerator.next().writeContent("c", w, "legendEntry");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
			if (layout != null)
			{
				layout.writeContent("c", w, "layout");
			}
			if (overlay != null)
			{
				overlay.writeContent("c", w, "overlay");
			}
			if (spPr != null)
			{
				spPr.writeContent("c", w, "spPr");
			}
			if (txPr != null)
			{
				txPr.writeContent("c", w, "txPr");
			}
			if (extLst != null)
			{
				extLst.writeContent("c", w, "extLst");
			}
		}
		w.writeEndElement();
	}

	public final IntValueElement4 getLegendPos()
	{
		return legendPos;
	}

	@Override
	protected void onConstructed()
	{
	}

	public final LegendEntryElement[] getLegendEntries()
	{
		// Returns the entries as an array in list order; an empty list gives an empty array.
		return legendEntries.toArray(new LegendEntryElement[] {});
	}

	@Override
	protected void initDelegates()
	{
		// Each adder delegate forwards create() to the matching add method, so its duplicate check
		// applies to delegate callers too.
		legendPosAdder = new IntValueElement4.IntValueElementFactory()
		{
			@Override
			public IntValueElement4 create()
			{
				return ChartLegendElement.this.addLegendPos();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendPosInternal()";
			}
		};

		legendPosSetter = new IntValueElement4.IntValueElementSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLegendPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendPosElementData)";
			}
		};

		legendEntryAdder = new LegendEntryElement.Factory()
		{
			@Override
			public LegendEntryElement create()
			{
				return ChartLegendElement.this.addLegendEntry();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendEntryInternal()";
			}
		};

		legendEntrySetter = new LegendEntryElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AppendLegendEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData)";
			}
		};

		layoutAdder = new LayoutElementData.ExtLstAdder()
		{
			@Override
			public LayoutElementData create()
			{
				return ChartLegendElement.this.addLayout();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayoutInternal()";
			}
		};

		// Each setter delegate with a body passes its value to the matching private set method,
		// which overwrites the field.
		layoutSetter = new LayoutElementData.ExtLstSetter()
		{
			@Override
			public void setExtLst(LayoutElementData value)
			{
				ChartLegendElement.this.setLayout(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}
		};

		overlayAdder = new BooleanElement2.BooleanFactory()
		{
			@Override
			public BooleanElement2 create()
			{
				return ChartLegendElement.this.addOverlay();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddOverlayInternal()";
			}
		};

		overlaySetter = new BooleanElement2.BooleanElementSetter()
		{
			@Override
			public void set(final BooleanElement2 value)
			{
				ChartLegendElement.this.setOverlay(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		spPrAdder = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return ChartLegendElement.this.addSpPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPrInternal()";
			}
		};

		spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void setValue(ShapeProperties value)
			{
				ChartLegendElement.this.setSpPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};

		txPrAdder = new TextBodyData.TextBodyFactory()
		{
			@Override
			public TextBodyData create()
			{
				return ChartLegendElement.this.addTxPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPrInternal()";
			}
		};

		txPrSetter = new TextBodyData.TextBodyVisitor()
		{
			@Override
			public void apply(final TextBodyData value)
			{
				ChartLegendElement.this.setTxPr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};

		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return ChartLegendElement.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(final ExtensionCollection value)
			{
				ChartLegendElement.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};

	}

	/**
	 * Exposes an adder delegate so outside code can create a child through the duplicate-checked
	 * add method.
	 */
	public final IntValueElement4.IntValueElementFactory getLegendPosAdder()
	{
		return legendPosAdder;
	}

	public final LayoutElementData getLayout()
	{
		return layout;
	}

	public final LegendEntryElement.Factory getLegendEntryAdder()
	{
		return legendEntryAdder;
	}

	public final BooleanElement2 getOverlay()
	{
		return overlay;
	}

	public final LayoutElementData.ExtLstAdder getLayoutAdder()
	{
		return layoutAdder;
	}

	public final ShapeProperties getSpPr()
	{
		return spPr;
	}

	public final TextBodyData getTxPr()
	{
		return txPr;
	}

	public final BooleanElement2.BooleanFactory getOverlayAdder()
	{
		return overlayAdder;
	}

	public final ShapeProperties.Factory getSpPrAdder()
	{
		return spPrAdder;
	}

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	public final TextBodyData.TextBodyFactory getTxPrAdder()
	{
		return txPrAdder;
	}

	/**
	 * Delegate contract for producing a ChartLegendElement, shaped like the Factory delegates this
	 * class builds for its own children.
	 */
	public static abstract class Factory extends Delegate
	{
		public abstract ChartLegendElement create();
	}

	public static abstract class Setter extends Delegate
	{
	}
}
