/*
 * Models a bar-chart element: it reads the element's children from an XmlReader into typed fields
 * and lists, and writes them back in a fixed order. Parsing walks the child nodes by local name
 * and builds one child object for each recognised element. Repeated ser and axId children are
 * collected in lists, and unknown children are skipped. Building in code instead goes through
 * delegate objects made in initDelegates, whose create methods call the private add methods. Those
 * methods refuse a second instance of a single-valued child but let ser and axId be added any
 * number of times. writeContent emits barDir without a check and every other child only when it is
 * present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarChartElement extends Lexicon {
	/**
	 * Index positions are the case numbers in parseContent's switch: a child whose local name is
	 * "ser" gives 3 and "extLst" gives 9. Reordering these names breaks that mapping unless the
	 * cases are renumbered to match.
	 */
	private static final NameIndex childNames = new NameIndex("barDir", "grouping", "varyColors", "ser", "dLbls",
			"gapWidth", "gapDepth", "shape", "axId", "extLst");

	/**
	 * Prefix of every delegate ID returned by the delegates built in initDelegates; each ID
	 * appends a method-style suffix to it.
	 */
	private static final String EXTERNAL_TYPE_NAME = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData";

	private ElementDataBase.ElementDataBaseFactory addSerDelegate;
	private GapAmountElement gapDepth;
	private ShapeElement shape;
	private SerElement.SerAppender appendSerDelegate;
	/**
	 * axIds and sers hold the repeatable axId and ser children; both lists are created in
	 * resetFields, and addAxId, addSer and parseContent append to them with no null check.
	 */
	private List<ValueParser> axIds;
	private DLblsElement.DLblsAdder addDLblsDelegate;
	private DLblsElement.DLblsSetter setDLblsDelegate;
	private BarDirElement barDir;
	private ValueParser.SignedIntElementFactory addAxIdDelegate;
	private ExtensionListElement extLst;
	private GapAmountElement.ValueFactory addGapWidthDelegate;
	private GapAmountElement.ValueBase setGapWidthDelegate;
	private BooleanElement2 varyColors;
	private GroupingElement2.GroupingAdder addGroupingDelegate;
	private GroupingElement2 grouping;
	private ValueParser.SignedIntElementSetter appendAxIdDelegate;
	private List<SerElement> sers;
	private GroupingElement2.GroupingSetter setGroupingDelegate;
	private ExtensionCollection.ExtensionFactory addExtLstDelegate;
	private DLblsElement dLbls;
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;
	private GapAmountElement.ValueFactory addGapDepthDelegate;
	private GapAmountElement.ValueBase setGapDepthDelegate;
	private BooleanElement2.BooleanFactory addVaryColorsDelegate;
	private ShapeElement.Factory addShapeDelegate;
	private GapAmountElement gapWidth;
	private BooleanElement2.BooleanElementSetter setVaryColorsDelegate;
	private ShapeElement.Setter setShapeDelegate;

	/**
	 * Empty element built through init(), to be filled in code through the add delegates.
	 */
	public BarChartElement() {
		init();
	}

	/**
	 * Builds the element from the reader's current node through parseElement instead of init().
	 */
	public BarChartElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The cast needs the collection to be an ExtensionListElement; any other ExtensionCollection
	 * makes it throw ClassCastException. Unlike addExtLst, it replaces an existing list without
	 * complaint.
	 */
	private void setExtLst(ExtensionCollection element) {
		extLst = (ExtensionListElement) element;
	}

	private void setVaryColors(BooleanElement2 varyColors) {
		this.varyColors = varyColors;
	}

	/**
	 * Has no body, so any attributes on the bar-chart element itself are ignored while parsing.
	 */
	private void skipAttributes(XmlReader reader) {
	}

	/**
	 * Every single-valued add method in this class follows this pattern: a second call throws
	 * instead of replacing the child, so a caller that may meet an existing child must check its
	 * getter first.
	 */
	private GroupingElement2 addGrouping() {
		if (grouping != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
		}

		grouping = new GroupingElement2();
		return grouping;
	}

	private BooleanElement2 addVaryColors() {
		if (varyColors != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}

		varyColors = new BooleanElement2();
		return varyColors;
	}

	/**
	 * No limit here: each call appends a new series and returns it for the caller to fill, so
	 * series are written in the order they were added.
	 */
	private ElementDataBase addSer() {
		SerElement element = new SerElement();
		sers.addItem(element);
		return element;
	}

	private DLblsElement addDLbls() {
		if (dLbls != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}

		dLbls = new DLblsElement();
		return dLbls;
	}

	private GapAmountElement addGapWidth() {
		if (gapWidth != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
		}
		gapWidth = new GapAmountElement();
		return gapWidth;
	}

	private GapAmountElement addGapDepth() {
		if (gapDepth != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");
		}
		gapDepth = new GapAmountElement();
		return gapDepth;
	}

	private ShapeElement addShape() {
		if (shape != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <shape> element can be added.");
		}

		shape = new ShapeElement();
		return shape;
	}

	/**
	 * Same append-only rule as addSer; axId entries are written in insertion order, after shape.
	 */
	private ValueParser addAxId() {
		ValueParser element = new ValueParser();
		axIds.addItem(element);
		return element;
	}

	private ExtensionCollection addExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElement();
		return extLst;
	}

	@Override
	public DLblsElement.DLblsAdder getDLblsAdder() {
		return addDLblsDelegate;
	}

	@Override
	public ValueParser[] getTokens() {
		// Returns the axis ID elements as an array in list order.
		return axIds.toArray(new ValueParser[0]);
	}

	@Override
	public ValueParser.SignedIntElementFactory getAxIdAdder() {
		return addAxIdDelegate;
	}

	/**
	 * Creates only the two lists; the single-valued child fields are left as they are, null on a
	 * new instance apart from barDir.
	 */
	@Override
	protected void resetFields() {
		sers = new List<>();
		axIds = new List<>();
	}

	/**
	 * Reads child elements until the end tag whose name equals this element's own. Children are
	 * matched by local name, so any namespace prefix on them is accepted.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		boolean alreadyAdvanced = false;

		skipAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// The loop condition groups as (alreadyAdvanced && !isAtEnd) || read(). After a skip it
		// reuses the node the reader already sits on; otherwise it reads the next node, and a
		// failed read ends parsing.
		for (;;) {
			// a skipped element leaves the reader on the following node already
			if (alreadyAdvanced && !reader.isAtEnd() || reader.read()) {
			} else {
				return;
			}

			alreadyAdvanced = false;

			switch (reader.getNodeType()) {
			case 1: // element
				// Lookup by local name, so <c:ser> and <ser> both map to 3.
				int childId = childNames.indexOf(reader.getLocalName());

				switch (childId) {
				case 0: // barDir
					barDir = new BarDirElement(reader);
					break;

				// Unlike addGrouping, this path does not reject repeats: a later grouping replaces
				// the earlier one, and the same holds for barDir, varyColors, dLbls, gapWidth,
				// gapDepth, shape and extLst.
				case 1: // grouping
					grouping = new GroupingElement2(reader);
					break;

				case 2: // varyColors
					varyColors = new BooleanElement2(reader);
					break;

				case 3: // ser
					sers.addItem(new SerElement(reader));
					break;

				case 4: // dLbls
					dLbls = new DLblsElement(reader);
					break;

				case 5: // gapWidth
					gapWidth = new GapAmountElement(reader);
					break;

				case 6: // gapDepth
					gapDepth = new GapAmountElement(reader);
					break;

				case 7: // shape
					shape = new ShapeElement(reader);
					break;

				case 8: // axId
					axIds.addItem(new ValueParser(reader));
					break;

				case 9: // extLst
					extLst = new ExtensionListElement(reader);
					break;

				// An unrecognised child is skipped together with its subtree. Setting
				// alreadyAdvanced stops the next pass from reading beyond the node that skip()
				// landed on.
				default:
					reader.skip();
					alreadyAdvanced = true;
					break;
				}
				break;

			case 15: // end element
				// Only the matching end tag ends the loop; end tags with any other name are passed
				// over. The comparison uses the full name, prefix included.
				if (StringUtil.isEqual(reader.getName(), elementName)) {
					return;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		// Child order is fixed and follows childNames: barDir, grouping, varyColors, every ser,
		// dLbls, gapWidth, gapDepth, shape, every axId, extLst. Children always use prefix "c",
		// whatever prefix the caller gives for the outer element.
		writer.writeStartElement(prefix, localName, null);
		// barDir is written with no null check, so it must be set, by onConstructed or by parsing,
		// before this runs; otherwise a NullPointerException is thrown.
		barDir.writeContent("c", writer, "barDir");
		if (grouping != null) {
			grouping.writeContent("c", writer, "grouping");
		}
		if (varyColors != null) {
			varyColors.writeContent("c", writer, "varyColors");
		}
		List.Enumerator<SerElement> serEnumerator = sers.iterator();
		try {
			while (serEnumerator.hasNext()) {
				serEnumerator.next().writeContent("c", writer, "ser");
			}
		} finally {
			// Disposal sits in finally and runs only when the enumerator implements IDisposable,
			// so an exception from a series' writeContent still releases it.
			if (TypeHelper.isInstance(serEnumerator, IDisposable.class)) {
				serEnumerator.dispose();
			}
		}
		if (dLbls != null) {
			dLbls.writeContent("c", writer, "dLbls");
		}
		if (gapWidth != null) {
			gapWidth.writeContent("c", writer, "gapWidth");
		}
		if (gapDepth != null) {
			gapDepth.writeContent("c", writer, "gapDepth");
		}
		if (shape != null) {
			shape.writeContent("c", writer, "shape");
		}
		// Same enumerate-and-dispose pattern as for the series.
		List.Enumerator<ValueParser> axIdEnumerator = axIds.iterator();
		try {
			while (axIdEnumerator.hasNext()) {
				axIdEnumerator.next().writeContent("c", writer, "axId");
			}
		} finally {
			if (TypeHelper.isInstance(axIdEnumerator, IDisposable.class)) {
				axIdEnumerator.dispose();
			}
		}
		if (extLst != null) {
			extLst.writeContent("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public GapAmountElement.ValueFactory getAddGapWidthDelegate() {
		return addGapWidthDelegate;
	}

	@Override
	public BooleanElement2 getVaryColors() {
		return varyColors;
	}

	@Override
	protected void onConstructed() {
		// Default barDir, so writeContent's unconditional barDir write has an object to emit.
		barDir = new BarDirElement();
	}

	@Override
	protected void initDelegates() {
		// Each add delegate's create routes to the matching private add method, so the
		// single-instance checks apply to callers that build through delegates. getDelegateId
		// returns EXTERNAL_TYPE_NAME plus a suffix, such as ".AddGroupingInternal()".
		addGroupingDelegate = new GroupingElement2.GroupingAdder() {
			@Override
			public GroupingElement2 create() {
				return BarChartElement.this.addGrouping();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddGroupingInternal()";
			}
		};

		// Supplies only getDelegateId. Among the setter delegates, only setVaryColorsDelegate and
		// setExtLstDelegate forward to a setter in this class.
		setGroupingDelegate = new GroupingElement2.GroupingSetter() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetGroupingInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
			}
		};

		addVaryColorsDelegate = new BooleanElement2.BooleanFactory() {
			@Override
			public BooleanElement2 create() {
				return BarChartElement.this.addVaryColors();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddVaryColorsInternal()";
			}
		};

		// Forwards to setVaryColors, which replaces any existing varyColors without the check that
		// addVaryColors makes.
		setVaryColorsDelegate = new BooleanElement2.BooleanElementSetter() {
			@Override
			public void set(BooleanElement2 element) {
				BarChartElement.this.setVaryColors(element);
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetVaryColorsInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		addSerDelegate = new ElementDataBase.ElementDataBaseFactory() {
			@Override
			public ElementDataBase create() {
				return BarChartElement.this.addSer();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddSerInternal()";
			}
		};

		appendSerDelegate = new SerElement.SerAppender() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AppendSerInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
			}
		};

		addDLblsDelegate = new DLblsElement.DLblsAdder() {
			@Override
			public DLblsElement create() {
				return BarChartElement.this.addDLbls();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddDLblsInternal()";
			}
		};

		setDLblsDelegate = new DLblsElement.DLblsSetter() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetDLblsInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};

		addGapWidthDelegate = new GapAmountElement.ValueFactory() {
			@Override
			public GapAmountElement create() {
				return BarChartElement.this.addGapWidth();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddGapWidthInternal()";
			}
		};

		setGapWidthDelegate = new GapAmountElement.ValueBase() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetGapWidthInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};

		addGapDepthDelegate = new GapAmountElement.ValueFactory() {
			@Override
			public GapAmountElement create() {
				return BarChartElement.this.addGapDepth();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddGapDepthInternal()";
			}
		};

		setGapDepthDelegate = new GapAmountElement.ValueBase() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetGapDepthInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};

		addShapeDelegate = new ShapeElement.Factory() {
			@Override
			public ShapeElement create() {
				return BarChartElement.this.addShape();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddShapeInternal()";
			}
		};

		setShapeDelegate = new ShapeElement.Setter() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetShapeInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ShapeElementData)";
			}
		};

		addAxIdDelegate = new ValueParser.SignedIntElementFactory() {
			@Override
			public ValueParser create() {
				return BarChartElement.this.addAxId();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddAxIdInternal()";
			}
		};

		appendAxIdDelegate = new ValueParser.SignedIntElementSetter() {
			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AppendAxIdInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
			}
		};

		addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return BarChartElement.this.addExtLst();
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".AddExtLstInternal()";
			}
		};

		// Forwards to setExtLst, so the element passed must be an ExtensionListElement or the cast
		// there throws.
		setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection element) {
				BarChartElement.this.setExtLst(element);
			}

			@Override
			public String getDelegateId() {
				return EXTERNAL_TYPE_NAME + ".SetExtLstInternal("
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	public BarDirElement getBarDir() {
		return barDir;
	}

	public ShapeElement getShape() {
		return shape;
	}

	public ShapeElement.Factory getAddShapeDelegate() {
		return addShapeDelegate;
	}

	@Override
	public ExtensionCollection getExtLst() {
		return extLst;
	}

	/**
	 * Series come back in the order they were parsed or added.
	 */
	@Override
	public ElementDataBase[] getSers() {
		return sers.toArray(new SerElement[0]);
	}

	/**
	 * Add delegate for grouping, whose create throws once a grouping exists.
	 */
	public final GroupingElement2.GroupingAdder getGroupingDelegate() {
		return addGroupingDelegate;
	}

	public final GroupingElement2 getGrouping() {
		return grouping;
	}

	@Override
	public BooleanElement2.BooleanFactory getVaryColorsAdder() {
		return addVaryColorsDelegate;
	}

	public GapAmountElement getGapDepth() {
		return gapDepth;
	}

	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter() {
		return setExtLstDelegate;
	}

	/**
	 * Add delegate for gapDepth; like addGapDepth, its create throws on a second call.
	 */
	public GapAmountElement.ValueFactory getAddGapDepthDelegate() {
		return addGapDepthDelegate;
	}

	@Override
	public ElementDataBase.ElementDataBaseFactory getSerAdder() {
		return addSerDelegate;
	}

	@Override
	public DLblsElement getDLbls() {
		return dLbls;
	}

	/**
	 * Null until a gapWidth is parsed or added, and writeContent omits the element while it is
	 * null.
	 */
	public GapAmountElement getGapWidth() {
		return gapWidth;
	}
}
