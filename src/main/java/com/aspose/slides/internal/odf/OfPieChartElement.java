/*
 * Holds the children of a pie-of-pie or bar-of-pie chart element: a chart type, lists of series
 * and series lines, and one field for each other child. Children arrive in one of two ways.
 * parseContent reads each child element by local name into a new element object. The factory
 * delegates built in initDelegates call the private add methods instead. writeContent then emits
 * the children under the "c" prefix in the same order as childNames, always writing ofPieType and
 * writing the others only when set or non-empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data of a pie-of-pie or bar-of-pie chart.
 */
public class OfPieChartElement extends Lexicon {

  // The type of the "pie-of-pie" or "bar-of-pie" Chart
  private ChartTypeElement chartType;

  // Specifies if Data Point Fills are Varied for this Pie-of-Pie or Bar-of-Pie Chart
  private BooleanElement2 varyColors;

  // Individual Data Series in the Chart
  private List<PieSerElement> sers;

  // Data Labels of this Chart
  private DLblsElement dLbls;

  // Gap Width Between Pies in a Pie-of-Pie or Bar-of-Pie Chart
  private ShortValue150Element gapWidth;

  // Split type of the Chart
  private AutoParser splitType;

  // Split position of the Chart
  private DoubleValue splitPos;

  // Custom Split values of the Chart
  private SecondPiePtListElement custSplit;

  // Size of the Second Pie
  private IntValueElement7 secondPieSize;

  // Series Lines in Pie-of-Pie or Bar-of-Pie Chart
  private List<ChartLinesElementParser> serLines;

  // Extension Element List
  private ExtensionListElement extLst;

  /**
   * These delegates are created by initDelegates. Each field stays null until that method runs, so
   * the getters that hand them out return null before then.
   */
  private BooleanElement2.BooleanFactory varyColorsFactory;
  private BooleanElement2.BooleanElementSetter varyColorsSetter;
  private ElementDataBase.ElementDataBaseFactory serFactory;
  private PieSerElement.Appender appendSerDelegate;
  private DLblsElement.DLblsAdder dLblsFactory;
  private DLblsElement.DLblsSetter dLblsSetter;
  private ShortValue150Element.ValueFactory gapWidthFactory;
  private ShortValue150Element.ValueBase gapWidthSetter;
  private AutoParser.AutoFactory splitTypeFactory;
  private AutoParser.AutoHandler splitTypeSetter;
  private DoubleValue.DoubleValueFactory splitPosFactory;
  private DoubleValue.DoubleValueHandler splitPosSetter;
  private SecondPiePtListElement.AddDelegate custSplitFactory;
  private SecondPiePtListElement.AppendDelegate custSplitSetter;
  private IntValueElement7.IntValueFactory secondPieSizeFactory;
  private IntValueElement7.IntValueBase secondPieSizeSetter;
  private ChartLinesElementParser.AdderDelegate serLinesFactory;
  private ChartLinesElementParser.SetterDelegate serLinesSetter;
  private ExtensionCollection.ExtensionFactory extLstFactory;
  private ExtensionCollection.ExtensionSetter extLstSetter;


  /**
   * Initializes a new instance of the OfPieChartElement class.
   */
  public OfPieChartElement() {
    init();
  }


  /**
   * Initializes a new instance of the OfPieChartElement class and parses it from the specified XmlReader.
   *
   * @param reader The XmlReader.
   */
  public OfPieChartElement(XmlReader reader) {
    parseElement(reader);
  }


  /**
   * This is the target of extLstSetter. Because of the cast, the collection passed in must be an
   * ExtensionListElement, or a ClassCastException is thrown.
   */
  private void setExtLst(ExtensionCollection extLst) {
    this.extLst = (ExtensionListElement) extLst;
  }


  /**
   * This is the target of varyColorsSetter, and it replaces any existing varyColors without the
   * one-only check that addVaryColors makes.
   */
  private void setVaryColors(BooleanElement2 varyColors) {
    this.varyColors = varyColors;
  }


  /**
   * Attributes of this element are ignored. Since the reader is never moved onto an attribute, no
   * moveToElement call is needed before the isEmptyElement check.
   */
  private void skipAttributes(XmlReader reader) {
  }


  /**
   * Creates and stores the varyColors child, and a second call throws, so a caller using the
   * factory can create only one. The other single-child add methods follow the same rule, while
   * parseContent assigns the fields directly and is not bound by it.
   */
  private BooleanElement2 addVaryColors() {
    if (varyColors != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
    }
    return varyColors = new BooleanElement2();
  }


  /**
   * Series have no limit. Each call appends a fresh PieSerElement to sers and returns it, typed as
   * ElementDataBase, for the caller to fill.
   */
  private ElementDataBase addSer() {
    PieSerElement pieSer = new PieSerElement();
    sers.addItem(pieSer);
    return pieSer;
  }


  private DLblsElement addDLbls() {
    if (dLbls != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
    }
    return dLbls = new DLblsElement();
  }


  private ShortValue150Element addGapWidth() {
    if (gapWidth != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
    }
    return gapWidth = new ShortValue150Element();
  }


  private AutoParser addSplitType() {
    if (splitType != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <splitType> element can be added.");
    }
    return splitType = new AutoParser();
  }


  private DoubleValue addSplitPos() {
    if (splitPos != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <splitPos> element can be added.");
    }
    return splitPos = new DoubleValue();
  }


  private SecondPiePtListElement addCustSplit() {
    if (custSplit != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <custSplit> element can be added.");
    }
    return custSplit = new SecondPiePtListElement();
  }


  private IntValueElement7 addSecondPieSize() {
    if (secondPieSize != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <secondPieSize> element can be added.");
    }
    return secondPieSize = new IntValueElement7();
  }


  /**
   * Like addSer, this adds without limit, appending one new element to serLines on each call and
   * returning it.
   */
  private ChartLinesElementParser addSerLines() {
    ChartLinesElementParser element = new ChartLinesElementParser();
    serLines.addItem(element);
    return element;
  }


  /**
   * This is the method behind extLstFactory and follows the same one-only rule as the other add
   * methods.
   */
  private ExtensionCollection addExtLst() {
    if (extLst != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
    }
    return extLst = new ExtensionListElement();
  }


  /**
   * Returns the delegate that appends series lines through addSerLines; it is null until
   * initDelegates runs.
   */
  public ChartLinesElementParser.AdderDelegate getSerLinesFactory() {
    return serLinesFactory;
  }


  @Override
  public DLblsElement.DLblsAdder getDLblsAdder() {
    return dLblsFactory;
  }


  @Override
  public ChartTypeElement getOfPieType() {
    return chartType;
  }


  /**
   * Only the two lists are created here, and the single children stay null until they are parsed
   * or added. sers and serLines must exist before addSer, addSerLines or parseContent cases 2 and
   * 9 append to them.
   */
  @Override
  protected void resetFields() {
    sers = new List<PieSerElement>();
    serLines = new List<ChartLinesElementParser>();
  }


  @Override
  protected void parseContent(XmlReader reader) {
    // f_name is the name of the opening element, and the loop below stops at the end tag with the
    // same name.
    String f_name = reader.getName();
    skipAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    // set after skip(), which has already moved the reader on
    boolean f_readed_flag = false;
    // The loop stops when read() finds no more input or at the end tag named f_name. After skip(),
    // read() is called again only if isEndOfElement() reports true, so the node that skip() landed
    // on is not passed over.
    while ((f_readed_flag && !reader.isEndOfElement() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), f_name))) {
      f_readed_flag = false;
      if (reader.getNodeType() != XmlNodeKind.Element) {
        continue;
      }
      // The switch index is the position of the local name in childNames, so the names there and
      // the case numbers must stay in step. Any index outside 0 to 10 reaches default, which skips
      // the unknown element whole.
      switch (childNames.indexOf(reader.getLocalName())) {
        case 0:
          // Each single child is replaced rather than checked, so when a child such as dLbls
          // appears twice only the last one is kept. ser and serLines entries are appended
          // instead, keeping every occurrence in document order.
          chartType = new ChartTypeElement(reader);
          break;
        case 1:
          varyColors = new BooleanElement2(reader);
          break;
        case 2:
          PieSerElement tmpSer = new PieSerElement(reader);
          sers.addItem(tmpSer);
          break;
        case 3:
          dLbls = new DLblsElement(reader);
          break;
        case 4:
          gapWidth = new ShortValue150Element(reader);
          break;
        case 5:
          splitType = new AutoParser(reader);
          break;
        case 6:
          splitPos = new DoubleValue(reader);
          break;
        case 7:
          custSplit = new SecondPiePtListElement(reader);
          break;
        case 8:
          secondPieSize = new IntValueElement7(reader);
          break;
        case 9:
          ChartLinesElementParser tmpSerLines = new ChartLinesElementParser(reader);
          serLines.addItem(tmpSerLines);
          break;
        case 10:
          extLst = new ExtensionListElement(reader);
          break;
        default:
          reader.skip();
          f_readed_flag = true;
          break;
      }
    }
  }


  /**
   * The index of each name is its case number in parseContent, and writeContent writes the
   * children in this same sequence.
   */
  private static final NameIndex childNames = new NameIndex("ofPieType", // 0
      "varyColors", // 1
      "ser", // 2
      "dLbls", // 3
      "gapWidth", // 4
      "splitType", // 5
      "splitPos", // 6
      "custSplit", // 7
      "secondPieSize", // 8
      "serLines", // 9
      "extLst"); // 10


  @Override
  public void writeContent(String name, OoxmlRelationshipWriter writer, String parent) {
    // Each child below gets "c" as its name argument and its own element name as parent.
    // ChartTypeElement, for example, passes both straight to writeStartElement.
    writer.writeStartElement(name, parent, null);

    // ofPieType

    {
      String local_prefix = "c";
      String local_element = "ofPieType";
      // This is written with no null check, unlike the other single children. onConstructed
      // assigns a default ChartTypeElement, and a parsed ofPieType child replaces it.
      chartType.writeContent(local_prefix, writer, local_element);
    }

    // varyColors

    if (varyColors != null) {
      String local_prefix = "c";
      String local_element = "varyColors";
      varyColors.writeContent(local_prefix, writer, local_element);
    }


    // ser

    List.Enumerator<PieSerElement> enumerator = sers.iterator();
    // Series are written in list order, each with prefix "c" and element name "ser", and an empty
    // list writes nothing. The finally block disposes the enumerator when it is IDisposable, even
    // if a write throws.
    try {
      while (enumerator.hasNext()) {
        enumerator.next().writeContent("c", writer, "ser");
      }
    } finally {
      if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
        enumerator.dispose();
      }
    }


    // dLbls

    if (dLbls != null) {
      String local_prefix = "c";
      String local_element = "dLbls";
      dLbls.writeContent(local_prefix, writer, local_element);
    }


    // gapWidth

    if (gapWidth != null) {
      String local_prefix = "c";
      String local_element = "gapWidth";
      gapWidth.writeContent(local_prefix, writer, local_element);
    }


    // splitType

    if (splitType != null) {
      String local_prefix = "c";
      String local_element = "splitType";
      splitType.writeContent(local_prefix, writer, local_element);
    }


    // splitPos

    if (splitPos != null) {
      String local_prefix = "c";
      String local_element = "splitPos";
      splitPos.writeContent(local_prefix, writer, local_element);
    }


    // custSplit

    if (custSplit != null) {
      String local_prefix = "c";
      String local_element = "custSplit";
      custSplit.writeContent(local_prefix, writer, local_element);
    }


    // secondPieSize
    if (secondPieSize != null) {
      String local_prefix = "c";
      String local_element = "secondPieSize";
      secondPieSize.writeContent(local_prefix, writer, local_element);
    }


    // serLines

    List.Enumerator<ChartLinesElementParser> enumerator1 = serLines.iterator();
    // Series lines follow the same pattern as the series loop, after secondPieSize and before
    // extLst.
    try {
      while (enumerator1.hasNext()) {
        enumerator1.next().writeContent("c", writer, "serLines");
      }
    } finally {
      if (TypeHelper.isInstanceOf(enumerator1, IDisposable.class)) {
        enumerator1.dispose();
      }
    }

    // extLst
    if (extLst != null) {
      String local_prefix = "c";
      String local_element = "extLst";
      extLst.writeContent(local_prefix, writer, local_element);
    }


    writer.writeEndElement();
  }


  /**
   * This is the factory for the gapWidth child; creating a second one through it throws, because
   * it goes through addGapWidth.
   */
  public ShortValue150Element.ValueFactory getGapWidthFactory() {
    return gapWidthFactory;
  }


  /**
   * custSplit is exposed under the SecondPiePtList name, and it is null unless a custSplit child
   * was parsed or added.
   */
  @Override
  public SecondPiePtListElement getSecondPiePtList() {
    return custSplit;
  }


  @Override
  public SecondPiePtListElement.AddDelegate getSecondPiePtListFactory() {
    return custSplitFactory;
  }


  @Override
  public IntValueElement7 getSecondPieSize() {
    return secondPieSize;
  }


  @Override
  public BooleanElement2 getVaryColors() {
    return varyColors;
  }


  @Override
  protected void onConstructed() {
    // Gives the chart a default type so writeContent has an ofPieType to write. The other single
    // children get no default and stay null.
    chartType = new ChartTypeElement();
  }


  /**
   * Each factory delegate calls the matching add method, so a child created through it gets either
   * the one-only check or the list append. Only the varyColors and extLst setters forward to
   * private setters. The setters for dLbls, gapWidth, splitType, splitPos, custSplit,
   * secondPieSize and serLines, and appendSerDelegate, override only getDelegateId.
   */
  @Override
  protected void initDelegates() {

    varyColorsFactory = new BooleanElement2.BooleanFactory() {
      @Override
      public BooleanElement2 create() {
        return addVaryColors();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddVaryColorsInternal()";
      }
    };

    varyColorsSetter = new BooleanElement2.BooleanElementSetter() {
      @Override
      public void set(BooleanElement2 value) {
        setVaryColors(value);
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
      }
    };

    serFactory = new ElementDataBase.ElementDataBaseFactory() {
      @Override
      public ElementDataBase create() {
        return addSer();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerInternal()";
      }
    };

    appendSerDelegate = new PieSerElement.Appender() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
      }
    };

    dLblsFactory = new DLblsElement.DLblsAdder() {
      @Override
      public DLblsElement create() {
        return addDLbls();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddDLblsInternal()";
      }
    };

    dLblsSetter = new DLblsElement.DLblsSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
      }
    };

    gapWidthFactory = new ShortValue150Element.ValueFactory() {
      @Override
      public ShortValue150Element create() {
        return addGapWidth();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddGapWidthInternal()";
      }
    };

    gapWidthSetter = new ShortValue150Element.ValueBase() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
      }
    };

    splitTypeFactory = new AutoParser.AutoFactory() {
      @Override
      public AutoParser create() {
        return addSplitType();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitTypeInternal()";
      }
    };

    splitTypeSetter = new AutoParser.AutoHandler() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SplitTypeElementData)";
      }
    };

    splitPosFactory = new DoubleValue.DoubleValueFactory() {
      @Override
      public DoubleValue create() {
        return addSplitPos();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSplitPosInternal()";
      }
    };

    splitPosSetter = new DoubleValue.DoubleValueHandler() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSplitPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
      }
    };

    // The custSplit factory overrides invoke rather than create, but like the others it goes
    // through its add method, here addCustSplit.
    custSplitFactory = new SecondPiePtListElement.AddDelegate() {
      @Override
      public SecondPiePtListElement invoke() {
        return addCustSplit();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddCustSplitInternal()";
      }
    };

    custSplitSetter = new SecondPiePtListElement.AppendDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetCustSplitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData)";
      }
    };

    secondPieSizeFactory = new IntValueElement7.IntValueFactory() {
      @Override
      public IntValueElement7 create() {
        return addSecondPieSize();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSecondPieSizeInternal()";
      }
    };

    secondPieSizeSetter = new IntValueElement7.IntValueBase() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetSecondPieSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SecondPieSizeElementData)";
      }
    };

    serLinesFactory = new ChartLinesElementParser.AdderDelegate() {
      @Override
      public ChartLinesElementParser create() {
        return addSerLines();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddSerLinesInternal()";
      }
    };

    serLinesSetter = new ChartLinesElementParser.SetterDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AppendSerLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
      }
    };

    extLstFactory = new ExtensionCollection.ExtensionFactory() {
      @Override
      public ExtensionCollection create() {
        return addExtLst();
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.AddExtLstInternal()";
      }
    };

    extLstSetter = new ExtensionCollection.ExtensionSetter() {
      @Override
      public void setExtension(ExtensionCollection value) {
        setExtLst(value);
      }


      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OfPieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
      }
    };
  }


  @Override
  public AutoParser getSplitType() {
    return splitType;
  }


  /**
   * Creating through this factory goes through addSplitType and its one-only check.
   */
  @Override
  public AutoParser.AutoFactory getSplitTypeFactory() {
    return splitTypeFactory;
  }


  /**
   * Returns the stored extension list, which is null when no extLst child was parsed or added.
   */
  @Override
  public ExtensionCollection getExtLst() {
    return extLst;
  }


  /**
   * The array is built as PieSerElement[] and returned as ElementDataBase[]. Because Java arrays
   * are covariant, storing an element of another subtype into it throws ArrayStoreException.
   */
  @Override
  public ElementDataBase[] getSers() {
    return sers.toArray(new PieSerElement[0]);
  }


  @Override
  public IntValueElement7.IntValueFactory getSecondPieSizeFactory() {
    return secondPieSizeFactory;
  }


  @Override
  public ChartLinesElementParser[] getSerLines() {
    return serLines.toArray(new ChartLinesElementParser[0]);
  }


  @Override
  public DoubleValue getSplitPos() {
    return splitPos;
  }


  /**
   * This adder goes through addVaryColors, so calling it when varyColors already exists throws.
   */
  @Override
  public BooleanElement2.BooleanFactory getVaryColorsAdder() {
    return varyColorsFactory;
  }


  /**
   * This setter delegate stores a collection through setExtLst, where the ExtensionListElement
   * cast is applied.
   */
  @Override
  public ExtensionCollection.ExtensionSetter getExtLstSetter() {
    return extLstSetter;
  }


  @Override
  public DoubleValue.DoubleValueFactory getSplitPosFactory() {
    return splitPosFactory;
  }


  /**
   * Exposes serFactory, and each call of it appends a new series to sers through addSer.
   */
  @Override
  public ElementDataBase.ElementDataBaseFactory getSerAdder() {
    return serFactory;
  }


  @Override
  public DLblsElement getDLbls() {
    return dLbls;
  }


  /**
   * getWhileToken returns the gapWidth child, or null when no gapWidth was parsed or added.
   */
  @Override
  public ShortValue150Element getWhileToken() {
    return gapWidth;
  }
}
