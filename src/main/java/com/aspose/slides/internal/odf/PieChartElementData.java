/*
 * Models a pie chart element whose children are an optional varyColors flag, any number of pie
 * series, optional data labels, an optional first slice angle and an optional extension list.
 * Children arrive either by parsing, where parseContent dispatches on each child's local name, or
 * through the delegate objects built in initDelegates, whose create methods call the private add
 * methods. Those add methods refuse a second varyColors, dLbls, firstSliceAng or extLst, but
 * series are unlimited. The sers list is shared by parsing, adding and writing and is created in
 * resetFields. writeContent emits the children in a fixed order under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class PieChartElementData extends Lexicon {
	/**
	 * parseContent's case numbers follow this order: 0 varyColors, 1 ser, 2 dLbls, 3
	 * firstSliceAng, 4 extLst; inserting a name here shifts every later case.
	 */
	private static final NameIndex childNames = new NameIndex("varyColors","ser","dLbls","firstSliceAng","extLst");

	/**
	 * Delegate fields filled by initDelegates; the adder getters below hand them out so other code
	 * can create children through the checks in the add methods.
	 */
	private BooleanElement2.BooleanFactory addVaryColorsFactory;
	private BooleanElement2.BooleanElementSetter setVaryColorsHandler;
	private ElementDataBase.ElementDataBaseFactory addSerFactory;
	private PieSerElement.Factory appendSerFactory;
	private DLblsElement.DLblsAdder addDLblsFactory;
	private DLblsElement.DLblsSetter setDLblsHandler;
	private ShortValueElement.ValueFactory addFirstSliceAngFactory;
	private ShortValueElement.ValueBase setFirstSliceAngHandler;
	private ExtensionCollection.ExtensionFactory addExtLstFactory;
	private ExtensionCollection.ExtensionSetter extLstHandler;

	private BooleanElement2 varyColors;
	private List<PieSerElement> sers;
	private DLblsElement dLbls;
	private ShortValueElement firstSliceAng;
	private ExtensionListElement extLst;

	public PieChartElementData() {
		init();
	}

	public PieChartElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The cast throws ClassCastException if the collection passed in is not an
	 * ExtensionListElement.
	 */
	private void setExtLst(ExtensionCollection extension) {
		extLst = (ExtensionListElement)extension;
	}

	/**
	 * Replaces any existing flag without a check, unlike addVaryColors.
	 */
	private void setVaryColors(BooleanElement2 varyColors) {
		this.varyColors = varyColors;
	}

	/**
	 * Reads no attributes; parseContent still calls it first to keep the same sequence as elements
	 * that do have attributes.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * A second varyColors add throws instead of silently replacing the first.
	 */
	private BooleanElement2 addVaryColors() {
		if (this.varyColors != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}

		return this.varyColors = new BooleanElement2();
	}

	/**
	 * Appends a new series without limit; sers must already exist, which resetFields provides.
	 */
	private ElementDataBase addSer() {
		PieSerElement ser = new PieSerElement();
		sers.addItem(ser);
		return ser;
	}

	private DLblsElement addDLbls() {
		if (this.dLbls != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}

		return this.dLbls = new DLblsElement();
	}

	/**
	 * At most one firstSliceAng may exist; a second add throws.
	 */
	private ShortValueElement addFirstSliceAng() {
		if (this.firstSliceAng != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <firstSliceAng> element can be added.");
		}

		return this.firstSliceAng = new ShortValueElement();
	}

	/**
	 * At most one extLst may exist; a second add throws.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return this.extLst = new ExtensionListElement();
	}

	@Override
	public BooleanElement2.BooleanFactory getVaryColorsAdder() {
		return addVaryColorsFactory;
	}

	@Override
	public BooleanElement2 getVaryColors() {
		return varyColors;
	}

	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter() {
		return extLstHandler;
	}

	@Override
	public ElementDataBase.ElementDataBaseFactory getSerAdder() {
		return addSerFactory;
	}

	@Override
	public DLblsElement.DLblsAdder getDLblsAdder() {
		return addDLblsFactory;
	}

	@Override
	public DLblsElement getDLbls() {
		return dLbls;
	}

	/**
	 * Hands out the delegate whose create method calls addFirstSliceAng, so callers get the
	 * one-instance check.
	 */
	@Override
	public ShortValueElement.ValueFactory getFirstSliceAngFactory() {
		return addFirstSliceAngFactory;
	}

	@Override
	public ShortValueElement getFirstSliceAng() {
		return firstSliceAng;
	}

	@Override
	public ExtensionCollection getExtLst() {
		return extLst;
	}

	@Override
	public ElementDataBase[] getSers() {
		// Returns the series as an array typed PieSerElement[] through the base type
		// ElementDataBase[]; an empty list gives an empty array.
		return sers.toArray(new PieSerElement[0]);
	}

	@Override
	protected void resetFields() {
		// Starts an empty series list; both addSer and parseContent append to it.
		sers = new List<PieSerElement>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipped = false;
		// skip() leaves the reader on the node after the skipped child, so the skipped flag stops
		// read() from passing over that node and checks isEof instead.
		while ((skipped && !reader.isEof()) || reader.read()) {
			skipped = false;
			// Only the end tag whose full name equals this element's name ends parsing; end tags
			// of nested children fall through.
			if (reader.getNodeType() == XmlNodeKind.EndElement) {
				if (StringUtil.areEqual(reader.getName(), elementName)) {
					return;
				}
			}
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				// Dispatch uses the local name, so the child's prefix does not matter. Repeated
				// single children overwrite the earlier one here without the exception the add
				// methods throw, and each ser is appended in document order.
				switch (childNames.indexOf(reader.getLocalName())) {
					case 0:
						this.varyColors = new BooleanElement2(reader);
						break;
					case 1:
						PieSerElement ser = new PieSerElement(reader);
						sers.addItem(ser);
						break;
					case 2:
						this.dLbls = new DLblsElement(reader);
						break;
					case 3:
						this.firstSliceAng = new ShortValueElement(reader);
						break;
					case 4:
						this.extLst = new ExtensionListElement(reader);
						break;
					default:
						// Unknown children are skipped whole, subtree included.
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		// The output order is varyColors, each series in list order, dLbls, firstSliceAng, extLst.
		// Absent optional children are left out, and each child gets the c prefix whatever prefix
		// this element was given.
		writer.writeStartElement(prefix, localName, null);

		if (this.varyColors != null) {
			this.varyColors.writeContent("c", writer, "varyColors");
		}

	
				{
					List.Enumerator<PieSerElement> iterator = sers.iterator();
					try {
						while (iterator.hasNext()) {
							PieSerElement ser = iterator.next();
							ser.writeContent("c", writer, "ser");
						}
					}
					finally {
						// The finally block disposes the enumerator whenever it implements
						// IDisposable, even if a series write throws.
						if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
							iterator.dispose();
						}
					}
				}
		if (this.dLbls != null) {
			this.dLbls.writeContent("c", writer, "dLbls");
		}

		// firstSliceAng is written after dLbls and before extLst, the same place it has in the
		// childNames order.
		if (this.firstSliceAng != null) {
			this.firstSliceAng.writeContent("c", writer, "firstSliceAng");
		}

		if (this.extLst != null) {
			this.extLst.writeContent("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Each delegate wraps one private method and reports a fixed identifying string from
		// getDelegateId; the add delegates inherit the single-instance checks of the methods they
		// call.
		this.addVaryColorsFactory = new BooleanElement2.BooleanFactory() {
			@Override
			public BooleanElement2 create() {
				return addVaryColors();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddVaryColorsInternal()";
			}
		};

		this.setVaryColorsHandler = new BooleanElement2.BooleanElementSetter() {
			@Override
			public void set(BooleanElement2 element) {
				setVaryColors(element);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		this.addSerFactory = new ElementDataBase.ElementDataBaseFactory() {
			@Override
			public ElementDataBase create() {
				return addSer();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddSerInternal()";
			}
		};

		this.appendSerFactory = new PieSerElement.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
			}
		};

		this.addDLblsFactory = new DLblsElement.DLblsAdder() {
			@Override
			public DLblsElement create() {
				return addDLbls();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddDLblsInternal()";
			}
		};

		this.setDLblsHandler = new DLblsElement.DLblsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};

		// create goes through addFirstSliceAng, so calling it twice throws on the second call.
		this.addFirstSliceAngFactory = new ShortValueElement.ValueFactory() {
			@Override
			public ShortValueElement create() {
				return addFirstSliceAng();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddFirstSliceAngInternal()";
			}
		};

		this.setFirstSliceAngHandler = new ShortValueElement.ValueBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetFirstSliceAngInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_FirstSliceAngElementData)";
			}
		};

		this.addExtLstFactory = new ExtensionCollection.ExtensionFactory() {
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddExtLstInternal()";
			}
		};

		// Routes to setExtLst, which replaces any existing list and performs the
		// ExtensionListElement cast.
		this.extLstHandler = new ExtensionCollection.ExtensionSetter() {
			@Override
			public void setExtension(ExtensionCollection extension) {
				setExtLst(extension);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

}
