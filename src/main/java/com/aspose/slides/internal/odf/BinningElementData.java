/*
 * Models a binning element whose content is one optional choice: binSize as a double or binCount
 * as an unsigned 32-bit count. It also carries intervalClosed, underflow and overflow attributes.
 * readAttributes decodes the attributes, and parseContent builds the chosen value from the child's
 * val attribute. The value is held as an AnimationChildNode that pairs the child's name with its
 * number, and writeContent picks the child to write from that name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BinningElementData extends ElementBase
{
    /**
     * Indices 0 and 1 are the two child choices and 2 to 4 are the attributes. The same table
     * drives addValue, readAttributes, parseContent and writeContent, so reordering it changes all
     * four.
     */
    private final static NameIndex valueNames = new NameIndex("binSize", "binCount", "intervalClosed", "underflow", "overflow");

    private AnimationChildNode value;
    private AnimationChildNode.NamedValueFactory valueAdder;
    /**
     * Zero means not set: resetFields restores 0 and writeContent omits intervalClosed while it is
     * 0. underflow and overflow are kept as raw strings and written only when non-null.
     */
    private int intervalClosed;
    private String underflow;
    private String overflow;

    /**
     * Only one value may exist. A call with binSize stores 0.0 and one with binCount stores 0, the
     * type defaults, while any other name, including the attribute names, throws a wrong-element
     * exception.
     */
    private AnimationChildNode addValue(String name) {
        if (value != null)
            throw new com.aspose.slides.exceptions.Exception("Value already is initialized.");
        switch (valueNames.indexOf(name)) {
            case 0:
                this.value = new AnimationChildNode("binSize", (Double) TypeHelper.getDefault(double.class));
                break;

            case 1:
                this.value = new AnimationChildNode("binCount", (Long) TypeHelper.getDefault(long.class));
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        return this.value;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
            if ("xmlns".equals(name))
                continue;
            // Attribute names are matched only through resolveName, unlike children, which use the
            // local name. Namespace declarations are skipped and unmatched attributes are ignored.
            int index = valueNames.indexOf(resolveName(reader)); {
                switch (index) {
                    case 2:
                        intervalClosed = HorizontalSide.parseHorizontalSide(reader.getValue());
                        break;

                    case 3:
                        underflow = reader.getValue();
                        break;

                    case 4:
                        overflow = reader.getValue();
                        break;
                }
            }
        }
        // Moves back from the last attribute so isEmptyElement and the child walk start from the
        // element node.
        reader.moveToElement();
    }

    public final void setIntervalClosed(int value) {
        intervalClosed = value;
    }

    public final String getUnderflow() {
        return underflow;
    }

    public final void setUnderflow(String value) {
        underflow = value;
    }

    public final String getOverflow() {
        return overflow;
    }

    public final void setOverflow(String value) {
        overflow = value;
    }

    @Override
    protected void resetFields() {
        intervalClosed = 0;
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
            // flag is set only after reader.skip() has moved to the next node, so that node is
            // tested without calling read() again.
            while ((flag || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), endElement)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                int index = valueNames.indexOf(reader.getLocalName()); {
                    switch (index) {
                        case 0:
                            // If both binSize and binCount appear, the later one replaces the
                            // earlier, because value is assigned here without the check addValue
                            // makes.
                            value = new AnimationChildNode("binSize", parseDouble(reader.getAttribute("val")));
                            continue outer;

                        // The mask keeps the low 32 bits as a non-negative long. A value whose
                        // bits are all ones, which an int holds as -1, becomes 4294967295.
                        case 1:
                            // The count is an unsigned 32-bit value.
                            value = new AnimationChildNode("binCount", NameValidator.toUInt32(reader.getAttribute("val")) & 0xffffffffL);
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

    @Override
    protected void initDelegates() {
        // The single delegate forwards a child name to addValue, so callers choose binSize or
        // binCount by name and get back the stored node.
        valueAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_BinningElementData.AddValueInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return BinningElementData.this.addValue(name);
            }
        };
    }

    /**
     * Attributes go out right after the start tag, before the child, so they attach to this
     * element. The value is then written as binSize or binCount according to its stored name, with
     * val formatted from the number converted back to double or long.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (intervalClosed != 0)
            writer.writeUriAttribute("intervalClosed", HorizontalSide.formatHorizontalSide(intervalClosed));
        if (underflow != null)
            writer.writeUriAttribute("underflow", underflow);
        if (overflow != null)
            writer.writeUriAttribute("overflow", overflow);
        if (value != null)
            switch (valueNames.indexOf(value.getName())) {
                case 0:
                    writer.writeStartElement("cx", "binSize", null);
                    writer.writeUriAttribute("val", NameValidator.formatDouble(TypeHelper.convertTo(value.getValue(), double.class).doubleValue()));
                    writer.writeEndElement();
                    break;

                case 1:
                    writer.writeStartElement("cx", "binCount", null);
                    writer.writeUriAttribute("val", NameValidator.formatLong(TypeHelper.convertTo(value.getValue(), long.class).longValue()));
                    writer.writeEndElement();
                    break;
            }
        writer.writeEndElement();
    }

    /**
     * init() starts an empty instance; the reader constructor below builds one through
     * parseElement.
     */
    public BinningElementData() {
        init();
    }

    public BinningElementData(XmlReader reader) {
        parseElement(reader);
    }

    public final AnimationChildNode getValue() {
        return value;
    }

    public final AnimationChildNode.NamedValueFactory getValueAdder() {
        return valueAdder;
    }


}
