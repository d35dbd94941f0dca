/*
 * Models a trendline label with optional layout, tx, numFmt, spPr, txPr and extLst children, and
 * converts it between XML and objects. parseContent matches each child's local name against
 * childNames, builds the child from the reader and skips unknown elements; writeContent writes the
 * children back under the c prefix in a fixed order. initDelegates wraps the private add and set
 * methods in delegate objects handed out by the getters at the end. Each add method refuses to
 * create a child that is already present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TrendlineLabel extends ElementBase {
	public static abstract class ElementSetter extends Delegate {
	}

	public static abstract class ElementFactory extends Delegate {
		public abstract com.aspose.slides.internal.odf.TrendlineLabel create();
	}

	/**
	 * Indices match the parseContent switch, from 0 for layout through 5 for extLst; a name not in
	 * the list falls to default.
	 */
	private static final NameIndex childNames = new NameIndex(
		"layout",
		"tx",
		"numFmt",
		"spPr",
		"txPr",
		"extLst");

	private LayoutElementData.ExtLstSetter layoutSetter;

	private LayoutElementData.ExtLstAdder layoutAdder;

	private LayoutElementData layout;

	public final LayoutElementData getLayout() {
		return layout;
	}

	private void setLayout(LayoutElementData value) {
		layout = value;
	}

	/**
	 * Throws once layout holds any value, including one set by parsing or through setLayout.
	 */
	private LayoutElementData addLayout() {
		if (layout != null) {
			throw new Exception("Only one <layout> element can be added.");
		}
		layout = new LayoutElementData();
		return layout;
	}

	private TxElement.Setter txSetter;

	private TxElement.Factory txAdder;

	private TxElement tx;

	public final TxElement getTx() {
		return tx;
	}

	private TxElement addTx() {
		if (tx != null) {
			throw new Exception("Only one <tx> element can be added.");
		}
		tx = new TxElement();
		return tx;
	}

	private NumFormat.FormatCodeSetter numFmtSetter;

	private NumFormat.NumFormatFactory numFmtAdder;

	private NumFormat numFmt;

	public final NumFormat getNumFmt() {
		return numFmt;
	}

	private void setNumFmt(NumFormat value) {
		numFmt = value;
	}

	private NumFormat addNumFmt() {
		if (numFmt != null) {
			throw new Exception("Only one <numFmt> element can be added.");
		}
		numFmt = new NumFormat();
		return numFmt;
	}

	private ShapeProperties.Setter spPrSetter;

	private ShapeProperties.Factory spPrAdder;

	private ShapeProperties spPr;

	public final ShapeProperties getSpPr() {
		return spPr;
	}

	private void setSpPr(ShapeProperties value) {
		spPr = value;
	}

	private ShapeProperties addSpPr() {
		if (spPr != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties();
		return spPr;
	}

	private TextBodyData.TextBodyVisitor txPrSetter;

	private TextBodyData.TextBodyFactory txPrAdder;

	private TextBodyData txPr;

	public final TextBodyData getTxPr() {
		return txPr;
	}

	private void setTxPr(TextBodyData value) {
		txPr = value;
	}

	private TextBodyData addTxPr() {
		if (txPr != null) {
			throw new Exception("Only one <txPr> element can be added.");
		}
		txPr = new TextBodyData();
		return txPr;
	}

	private ExtensionCollection.ExtensionSetter extLstSetter;

	private ExtensionCollection.ExtensionFactory extLstAdder;

	/**
	 * The field is typed ExtensionListElement while its accessors use ExtensionCollection, so
	 * getExtLst widens the stored value and setExtLst must narrow it.
	 */
	private ExtensionListElement extLst;

	public final ExtensionCollection getExtLst() {
		return extLst;
	}

	private void setExtLst(ExtensionCollection value) {
		// The cast means that passing an ExtensionCollection that is not an ExtensionListElement
		// throws ClassCastException; null passes and clears extLst.
		extLst = (ExtensionListElement) value;
	}

	private ExtensionCollection addExtLst() {
		if (extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	/**
	 * The no-argument form calls init, while the reader form fills the label from XML through
	 * parseElement.
	 */
	public TrendlineLabel() {
		init();
	}

	public TrendlineLabel(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void initDelegates() {
		// Despite the delegate type and method being named for extLst, this delegate stores its
		// argument as layout.
		layoutSetter = new LayoutElementData.ExtLstSetter() {
			@Override
			public void setExtLst(LayoutElementData value) {
				setLayout(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}
		};

		layoutAdder = new LayoutElementData.ExtLstAdder() {
			@Override
			public LayoutElementData create() {
				return addLayout();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddLayoutInternal()";
			}
		};

		// txSetter only supplies an identifier string; every other delegate here forwards to the
		// matching add or set method of this instance.
		txSetter = new TxElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
			}
		};

		txAdder = new TxElement.Factory() {
			@Override
			public TxElement create() {
				return addTx();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxInternal()";
			}
		};

		numFmtSetter = new NumFormat.FormatCodeSetter() {
			@Override
			public void setNumFormat(NumFormat value) {
				setNumFmt(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}
		};

		numFmtAdder = new NumFormat.NumFormatFactory() {
			@Override
			public NumFormat create() {
				return addNumFmt();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddNumFmtInternal()";
			}
		};

		spPrSetter = new ShapeProperties.Setter() {
			@Override
			public void setValue(ShapeProperties value) {
				setSpPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};

		spPrAdder = new ShapeProperties.Factory() {
			@Override
			public ShapeProperties create() {
				return addSpPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddSpPrInternal()";
			}
		};

		txPrSetter = new TextBodyData.TextBodyVisitor() {
			@Override
			public void apply(TextBodyData value) {
				setTxPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};

		txPrAdder = new TextBodyData.TextBodyFactory() {
			@Override
			public TextBodyData create() {
				return addTxPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxPrInternal()";
			}
		};

		extLstSetter = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};

		extLstAdder = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddExtLstInternal()";
			}
		};

	}

	/**
	 * Reads no attributes, so any attributes on the element are ignored.
	 */
	private void parseAttributes(XmlReader reader) {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean parseContent = false;
		while ((parseContent && !reader.isEndElement())
				|| reader.read()) {
			// The loop ends at the end tag whose local name equals the opening element's, or when
			// read() reports no more nodes.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
					.equals(reader.getLocalName(), elementName)) {
				break;
			}

			parseContent = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			int switchValue = childNames.lookup(reader.getLocalName());

			// A repeated child replaces the earlier one, since the fields are assigned directly
			// and the add methods' one-only checks are not used.
			switch (switchValue) {
				case 0:
					layout = new LayoutElementData(reader);
					break;
				case 1:
					tx = new TxElement(reader);
					break;
				case 2:
					numFmt = new NumFormat(reader);
					break;
				case 3:
					spPr = new ShapeProperties(reader);
					break;
				case 4:
					txPr = new TextBodyData(reader);
					break;
				case 5:
					extLst = new ExtensionListElement(reader);
					break;
				default:
					reader.skip();
					// skip() already moved the reader on, so the next node is handled without reading
					parseContent = true;
					break;
			}

		}
	}

	@Override
	public void writeContent(
		String ns,
		OoxmlRelationshipWriter writer,
		String elementName) {
		// The element itself takes ns, but children always take the c prefix; no attributes are
		// written, and absent children are left out.
		writer.writeStartElement(ns, elementName, null);
		if (layout != null) {
			layout.writeContent("c", writer, "layout");
		}

		if (tx != null) {
			tx.writeContent("c", writer, "tx");
		}

		if (numFmt != null) {
			numFmt.writeContent("c", writer, "numFmt");
		}

		if (spPr != null) {
			spPr.writeContent("c", writer, "spPr");
		}

		if (txPr != null) {
			txPr.writeContent("c", writer, "txPr");
		}

		if (extLst != null) {
			extLst.writeContent("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Exposure is mixed: layout, numFmt, spPr and extLst are offered as setters, while tx and txPr
	 * are offered as adders.
	 */
	public final LayoutElementData.ExtLstSetter getLayoutSetter() {
		return layoutSetter;
	}

	public final TxElement.Factory getTxAdder() {
		return txAdder;
	}

	public final NumFormat.FormatCodeSetter getNumFmtSetter() {
		return numFmtSetter;
	}

	public final ShapeProperties.Setter getSpPrSetter() {
		return spPrSetter;
	}

	public final TextBodyData.TextBodyFactory getTxPrAdder() {
		return txPrAdder;
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}
}
