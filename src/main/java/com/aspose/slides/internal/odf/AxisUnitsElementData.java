/*
 * Models an axis units element with an optional unitsLabel child, an optional extLst child and an
 * integer unit attribute. readAttributes decodes unit with DisplayUnit.parseDisplayUnit, and
 * parseContent builds the two children straight from the reader. writeContent writes everything
 * back, dropping any child that is null and the unit attribute while it is zero. Callers reach the
 * label through the adder delegate backed by addUnitsLabel, which refuses a second label, and can
 * read or set unit directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AxisUnitsElementData extends ElementBase
{
    /**
     * One table serves both passes. Indices 0 and 1 are child element names for parseContent,
     * while index 2 is the unit attribute for readAttributes, so a child element named unit
     * reaches the default branch and is skipped.
     */
    private final static NameIndex childNames = new NameIndex("unitsLabel", "extLst", "unit");

    private AxisUnitsLabelElementData unitsLabel;
    private AxisUnitsLabelElementData.AxisUnitsLabelAdder unitsLabelAdder;
    private AxisUnitsLabelElementData.AxisUnitsLabelSetter unitsLabelSetter;
    private ExtensionListElement2 extLst;
    private ExtensionListElement2.ExtensionListFactory extLstAdder;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;

    /**
     * Zero means unset: resetFields puts it back to 0 and writeContent omits the attribute while
     * it is 0, so a parsed value whose code is 0 is not written out.
     */
    private int unit;

    /**
     * Throws when a label already exists. Otherwise it stores a new empty label and returns it for
     * the caller to fill.
     */
    private AxisUnitsLabelElementData addUnitsLabel() {
        if (unitsLabel != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <unitsLabel> element can be added.");
        this.unitsLabel = new AxisUnitsLabelElementData();
        return this.unitsLabel;
    }

    private void setExtLst(ExtensionListElement2 value) { extLst = value; }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over. Every other attribute is looked up first by its
        // name as read and, only if that gives no unit match, by resolveName.
        while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
            if ("xmlns".equals(name))
                continue;
            boolean flag = false;
            int index = childNames.indexOf(reader.getName()); {
                switch (index) {
                    case 2:
                        unit = DisplayUnit.parseDisplayUnit(reader.getValue());
                        flag = true;
                        break;
                }
            }
            if (!flag) {
                index = childNames.indexOf(resolveName(reader));
                switch (index) {
                    case 2:
                        unit = DisplayUnit.parseDisplayUnit(reader.getValue());
                        flag = true;
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseContent needs
        // before it tests isEmptyElement and reads children.
        reader.moveToElement();
    }

    public final int getUnit() {
        return unit;
    }

    public final void setUnit(int value) {
        unit = value;
    }

    @Override
    protected void resetFields() {
        unit = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String endElement = reader.getLocalName();
        boolean flag;
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Walks the child elements up to the matching end element; unknown children are skipped.
        outer:
        while (true) {
            flag = false;
            // flag is set only after reader.skip() has already advanced to the next node, so that
            // node is checked without another read(). Non-element nodes restart the outer loop,
            // which clears flag.
            while ((flag || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), endElement)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                int index = childNames.indexOf(reader.getLocalName()); {
                    switch (index) {
                        case 0:
                            // A second unitsLabel or extLst child replaces the first here, since
                            // no single-instance check applies during parsing.
                            unitsLabel = new AxisUnitsLabelElementData(reader);
                            continue outer;

                        case 1:
                            extLst = new ExtensionListElement2(reader);
                            continue outer;

                        default:
                            reader.skip();
                            flag = true;
                            break;
                    }
                }
            }
            return;
        }
    }

    @Override
    protected void onConstructed() { }

    /**
     * unitsLabelAdder forwards to addUnitsLabel and extLstSetter forwards to setExtLst, each
     * tagged with a fixed identifier from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        unitsLabelAdder = new AxisUnitsLabelElementData.AxisUnitsLabelAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddUnitsLabelInternal()";
            }

            @Override
            public AxisUnitsLabelElementData create() {
                return AxisUnitsElementData.this.addUnitsLabel();
            }
        };
        unitsLabelSetter = new AxisUnitsLabelElementData.AxisUnitsLabelSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetUnitsLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData)";
            }
        };
        extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 value) {
                AxisUnitsElementData.this.setExtLst(value);
            }
        };
    }

    /**
     * The unit attribute is written right after the start tag, before any child, so it attaches to
     * this element. unitsLabel and extLst then follow under the cx prefix in that order, and null
     * ones are omitted.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (unit != 0)
            writer.writeUriAttribute("unit", DisplayUnit.formatDisplayUnit(unit));
        if (unitsLabel != null)
            unitsLabel.writeContent("cx", writer, "unitsLabel");
        if (extLst != null)
            extLst.writeContent("cx", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Starts empty through init(); the reader constructor below builds the instance through
     * parseElement.
     */
    public AxisUnitsElementData() {
        init();
    }

    public AxisUnitsElementData(XmlReader reader) {
        parseElement(reader);
    }


    public final AxisUnitsLabelElementData getUnitsLabel() {
        return unitsLabel;
    }

    public final AxisUnitsLabelElementData.AxisUnitsLabelAdder getUnitsLabelAdder() {
        return unitsLabelAdder;
    }

    /**
     * Delegate types for setting or creating an AxisUnitsElementData. Only the factory declares a
     * method, create.
     */
    public abstract static class AxisUnitsSetter extends Delegate {
    }

    public abstract static class AxisUnitsFactory extends Delegate {
        public abstract AxisUnitsElementData create();
    }
}
