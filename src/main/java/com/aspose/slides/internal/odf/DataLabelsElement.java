/*
 * Holds one chart data-labels node in memory: its pos attribute, optional single children (number
 * format, shape and text properties, visibility, separator, extension list) and two repeatable
 * lists of labels and hidden labels. The reader constructor passes the reader to parseElement;
 * parseContent first consumes the attributes through readChildren, then dispatches each child
 * element by its index in childNames and lets that child's own reader constructor consume it. For
 * building in code, initDelegates creates factory and setter delegates that forward to the private
 * add and set methods, and the add methods for single children refuse a second instance.
 * writeContent emits everything back in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Data labels element: number format, shape and text properties, visibility, separator,
 * single data labels, hidden data labels and an extension list.
 */
public class DataLabelsElement extends ElementBase {

    /**
     * Indexes 0 to 7 are child element names matched in parseContent, and index 8 is the pos
     * attribute matched in readChildren. The case numbers in both places depend on this order, so
     * inserting a name shifts them.
     */
    private final static NameIndex childNames =
            new NameIndex("numFmt", "spPr", "txPr", "visibility", "separator", "dataLabel", "dataLabelHidden",
                    "extLst", "pos");
    /**
     * Label position code produced by DataLabelPosition.parseLabelPosition. 0 is the reset value
     * and also means the attribute is left out on write.
     */
    private int pos;
    private NumberFormatElement3 numFmt;
    private ShapeProperties spPr;
    private TextBodyData txPr;
    private DataLabelFieldsElement visibility;
    private String separator;
    /**
     * Repeatable dataLabel children, kept in parse or append order, which writeContent preserves.
     */
    private List<DataLabel> dataLabels;
    /**
     * Repeatable dataLabelHidden children, kept in parse or append order, which writeContent
     * preserves.
     */
    private List<DataPointIndexElement> hiddenDataLabels;
    private ExtensionListElement2 extLst;

    /**
     * Constructs this element with all attributes default.
     */
    public DataLabelsElement() {
        init();
    }

    /**
     * Constructs this element, reading all the attributes and child nodes from reader specified.
     *
     * @param reader the XmlReader to read all data from.
     */
    public DataLabelsElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Assigned in initDelegates, where its create forwards to addTxPr; it holds null until then.
     */
    private TextBodyData.TextBodyFactory txPrFactory;

    /**
     * Returns delegate that adds the TxPr sub-element.
     */
    public final TextBodyData.TextBodyFactory getTxPrFactory() {
        return txPrFactory;
    }

    /**
     * Creates and stores the single txPr child. A second call throws because the field is already
     * set, whether the earlier value came from this method, setTxPr or parsing.
     */
    private TextBodyData addTxPr() {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");
        return txPr = new TextBodyData();
    }

    private TextBodyData.TextBodyVisitor txPrSetter;

    /**
     * Replaces txPr without the one-instance check that addTxPr applies; txPrSetter forwards here.
     */
    private void setTxPr(TextBodyData value) {
        txPr = value;
    }

    private NumberFormatElement3.NumberFormatChildFactory numFmtFactory;

    /**
     * Returns delegate that adds the NumFmt sub-element.
     */
    public final NumberFormatElement3.NumberFormatChildFactory getNumFmtFactory() {
        return numFmtFactory;
    }

    /**
     * Same one-instance rule as addTxPr, applied to numFmt.
     */
    private NumberFormatElement3 addNumFmt() {
        if (numFmt != null)
            throw new Exception("Only one <numFmt> element can be added.");
        return numFmt = new NumberFormatElement3();
    }

    private NumberFormatElement3.NumberFormatChildSetter numFmtSetter;

    /**
     * Returns NumFmt sub-element.
     */
    public final NumberFormatElement3 getNumFmt() {
        return numFmt;
    }

    private ShapeProperties.Factory spPrFactory;

    /**
     * Returns delegate that adds the SpPr sub-element.
     */
    public final ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    /**
     * Same one-instance rule as addTxPr, applied to spPr; setSpPr below replaces the value without
     * that check.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        return spPr = new ShapeProperties();
    }

    private ShapeProperties.Setter spPrSetter;

    /**
     * Returns SpPr sub-element.
     */
    public final ShapeProperties getSpPr() {
        return spPr;
    }

    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    /**
     * Returns TxPr sub-element.
     */
    public final TextBodyData getTxPr() {
        return txPr;
    }

    /**
     * Returns the pos attribute; 0 means it is not written.
     */
    public final int getPos() {
        return pos;
    }

    public final void setPos(int value) {
        pos = value;
    }

    private DataLabelFieldsElement.DataLabelFieldsFactory visibilityFactory;

    /**
     * Returns delegate that adds the Visibility sub-element.
     */
    public final DataLabelFieldsElement.DataLabelFieldsFactory getVisibilityFactory() {
        return visibilityFactory;
    }

    /**
     * Same one-instance rule as addTxPr, applied to visibility.
     */
    private DataLabelFieldsElement addVisibility() {
        if (visibility != null)
            throw new Exception("Only one <visibility> element can be added.");
        return visibility = new DataLabelFieldsElement();
    }

    private DataLabelFieldsElement.DataLabelFieldsSetter visibilitySetter;

    /**
     * Returns Visibility sub-element.
     */
    public final DataLabelFieldsElement getVisibility() {
        return visibility;
    }

    /**
     * Returns the text of the separator sub-element.
     */
    public final String getSeparator() {
        return separator;
    }

    public final void setSeparator(String value) {
        separator = value;
    }

    private DataLabel.ElementFactory dataLabelFactory;

    /**
     * Returns delegate that adds a DataLabel element.
     */
    public final DataLabel.ElementFactory getDataLabelFactory() {
        return dataLabelFactory;
    }

    /**
     * Unlike the single children there is no limit: each call appends a fresh DataLabel to
     * dataLabels and returns it for the caller to fill.
     */
    private DataLabel addDataLabel() {
        DataLabel res = new DataLabel();
        dataLabels.addItem(res);
        return res;
    }

    private DataLabel.ElementSetter dataLabelAppender;

    /**
     * Returns the DataLabel elements as an array.
     */
    public final DataLabel[] getDataLabels() {
        // Built from dataLabels at the time of the call, in insertion order.
        return dataLabels.toArray(new DataLabel[0]);
    }

    private DataPointIndexElement.DataPointIndexFactory hiddenDataLabelFactory;

    /**
     * Returns delegate that adds a hidden data label element.
     */
    public final DataPointIndexElement.DataPointIndexFactory getHiddenDataLabelFactory() {
        return hiddenDataLabelFactory;
    }

    /**
     * Each call appends a fresh DataPointIndexElement to hiddenDataLabels and returns it; there is
     * no limit on how many are added.
     */
    private DataPointIndexElement addHiddenDataLabel() {
        DataPointIndexElement res = new DataPointIndexElement();
        hiddenDataLabels.addItem(res);
        return res;
    }

    private DataPointIndexElement.DataPointIndexSetter hiddenDataLabelAppender;

    /**
     * Returns the hidden data label elements as an array.
     */
    public final DataPointIndexElement[] getHiddenDataLabels() {
        return hiddenDataLabels.toArray(new DataPointIndexElement[0]);
    }

    private ExtensionListElement2.ExtensionListFactory extLstFactory;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;

    /**
     * Returns delegate that sets the ExtLst sub-element.
     */
    public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Returns ExtLst sub-element.
     */
    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    private void setExtLst(ExtensionListElement2 value) {
        extLst = value;
    }

    /**
     * Builds one delegate object per child operation. Those that define create, setValue or apply
     * forward to the matching private add or set method of this instance, and each getDelegateId
     * returns a fixed identifier string for its operation.
     */
    @Override
    protected void initDelegates() {

        numFmtFactory = new NumberFormatElement3.NumberFormatChildFactory() {
            @Override
            public NumberFormatElement3 create() {
                return addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddNumFmtInternal()";
            }
        };

        numFmtSetter = new NumberFormatElement3.NumberFormatChildSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetNumFmtInternal(" +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }
        };

        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddSpPrInternal()";
            }
        };

        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties value) {
                setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData." +
                        "SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        txPrFactory = new TextBodyData.TextBodyFactory() {
            @Override
            public TextBodyData create() {
                return addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddTxPrInternal()";
            }
        };

        txPrSetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public void apply(TextBodyData value) {
                setTxPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetTxPrInternal(" +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };

        visibilityFactory = new DataLabelFieldsElement.DataLabelFieldsFactory() {
            @Override
            public DataLabelFieldsElement create() {
                return addVisibility();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddVisibilityInternal()";
            }
        };

        visibilitySetter = new DataLabelFieldsElement.DataLabelFieldsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData." +
                        "SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)";
            }
        };

        dataLabelFactory = new DataLabel.ElementFactory() {
            @Override
            public DataLabel create() {
                return addDataLabel();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelInternal()";
            }
        };

        dataLabelAppender = new DataLabel.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData." +
                        "AppendDataLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData)";
            }
        };

        hiddenDataLabelFactory = new DataPointIndexElement.DataPointIndexFactory() {
            @Override
            public DataPointIndexElement create() {
                return addHiddenDataLabel();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelHiddenInternal()";
            }
        };

        hiddenDataLabelAppender = new DataPointIndexElement.DataPointIndexSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData." +
                        "AppendDataLabelHiddenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelHiddenElementData)";
            }
        };

        extLstFactory = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public void apply(ExtensionListElement2 value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData." +
                        "SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Restores defaults: pos returns to 0 and both lists become fresh and empty, since the add
     * methods and parseContent append to them without null checks. The single children are not
     * touched here.
     */
    @Override
    protected void resetFields() {
        pos = 0;
        dataLabels = new List<>();
        hiddenDataLabels = new List<>();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Consumes the attributes of the current element. Only pos is stored; any other attribute is
     * passed over.
     */
    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carrying the xmlns prefix are never taken as pos.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            // The first attempt matches the plain local name against index 8.
            if (childNames.indexOf(reader.getLocalName()) != 8) {  // 8 = "pos"
                matched = false;
            } else {
                pos = DataLabelPosition.parseLabelPosition(reader.getValue());
            }
            // This fallback tries the name given by resolveName, and only when the local name did
            // not match, so pos is parsed at most once per attribute.
            if (!matched && childNames.indexOf(resolveName(reader)) == 8)
                pos = DataLabelPosition.parseLabelPosition(reader.getValue());
        }
        // Called once after the last attribute, before parseContent goes on to the child nodes.
        reader.endAttributes();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The start element's qualified name, kept so the loop can stop at its matching end tag.
        String endName = reader.getName();
        readChildren(reader);  // read attributes
        // A self-closing element has no children and no end tag to wait for, so reading stops
        // after the attributes.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop runs while a node is available and that node is not the end tag named endName.
        // After skip(), skipped is true, so the node skip() left the reader on is examined without
        // calling read(). At end of file read() is called instead, and its false result ends the
        // loop.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName))) {
            skipped = false;
            // Text, whitespace and other non-element nodes are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // The case numbers are childNames indexes. pos (8) and any unknown name fall through
            // to default.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {  // numFmt
                    // Each child constructor reads its whole subtree from the reader. A repeated
                    // single child replaces the one read earlier instead of throwing as addNumFmt
                    // would.
                    numFmt = new NumberFormatElement3(reader);
                    continue;
                }
                case 1: {  // spPr
                    spPr = new ShapeProperties(reader);
                    continue;
                }
                case 2: {  // txPr
                    txPr = new TextBodyData(reader);
                    continue;
                }
                case 3: {  // visibility
                    visibility = new DataLabelFieldsElement(reader);
                    continue;
                }
                case 4: {  // separator
                    // The separator text can arrive in pieces. The first text is read here, and
                    // unless the element is empty the loop below keeps reading and appending text
                    // until the reader stands on an end element.
                    String text = reader.readText();
                    separator = text;
                    if (reader.isEmptyElement())
                        continue;
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        separator = StringUtil.concat(separator, reader.readText());
                    }
                    continue;
                }
                case 5: {  // dataLabel
                    // Repeatable children are appended in document order.
                    dataLabels.addItem(new DataLabel(reader));
                    continue;
                }
                case 6: {  // dataLabelHidden
                    hiddenDataLabels.addItem(new DataPointIndexElement(reader));
                    continue;
                }
                case 7: {  // extLst
                    extLst = new ExtensionListElement2(reader);
                    continue;
                }
                default: {
                    // An unknown child element is skipped together with its subtree. Setting
                    // skipped tells the loop head not to read past the node skip() left the reader
                    // on.
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    /**
     * Writes its content into OoxmlRelationshipWriter writer in usual course.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        int pos = this.pos;
        // pos is an attribute, so it must be written straight after the start tag and before any
        // child. A value of 0 leaves it out, so a position that parses to 0 is not written back.
        if (pos != 0) writer.writeUriAttribute("pos", DataLabelPosition.formatLabelPosition(pos));
        NumberFormatElement3 numFmt = this.numFmt;
        // Children are written in a fixed order: numFmt, spPr, txPr, visibility, separator, every
        // dataLabel, every dataLabelHidden, then extLst. Each uses the cx prefix whatever prefix
        // this element itself was given, and a null single child is omitted.
        if (numFmt != null) numFmt.writeContent("cx", writer, "numFmt");
        ShapeProperties spPr = this.spPr;
        if (spPr != null) spPr.writeContent("cx", writer, "spPr");
        TextBodyData txPr = this.txPr;
        if (txPr != null) txPr.writeContent("cx", writer, "txPr");
        DataLabelFieldsElement visibility = this.visibility;
        if (visibility != null) visibility.writeContent("cx", writer, "visibility");
        String separator = this.separator;
        if (separator != null) writeTextNode("cx", writer, "separator", separator, false);
        // Enumeration follows insertion order, so labels come out in the order they were parsed or
        // added.
        List.Enumerator<DataLabel> dataLabelEnumerator = dataLabels.iterator();
        try {
            while (dataLabelEnumerator.hasNext()) {
                DataLabel dataLabel = dataLabelEnumerator.next();
                dataLabel.writeContent("cx", writer, "dataLabel");
            }
        } finally {
            // The enumerator is disposed in finally when it implements IDisposable, even if a
            // child write throws.
            if (TypeHelper.isInstance(dataLabelEnumerator, IDisposable.class)) dataLabelEnumerator.dispose();
        }
        List.Enumerator<DataPointIndexElement> hiddenEnumerator = hiddenDataLabels.iterator();
        try {
            while (hiddenEnumerator.hasNext()) {
                DataPointIndexElement hiddenDataLabel = hiddenEnumerator.next();
                hiddenDataLabel.writeContent("cx", writer, "dataLabelHidden");
            }
        } finally {
            if (TypeHelper.isInstance(hiddenEnumerator, IDisposable.class)) hiddenEnumerator.dispose();
        }
        ExtensionListElement2 extLst = this.extLst;
        if (extLst != null) extLst.writeContent("cx", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Base class for delegates that create a DataLabelsElement.
     */
    static public abstract class DataLabelsFactory extends Delegate {

        public abstract DataLabelsElement create();
    }

    /**
     * Base class for delegates that set a DataLabelsElement.
     */
    static public abstract class DataLabelsSetterBase extends Delegate {
    }
}
