/*
 * Holds a rotation amount and a grow flag, read from an element's rad and grow attributes. The rad
 * value is parsed as a long and divided by 12700, and writing reverses this with half-even
 * rounding. resetFields sets the defaults of rotation 0 and grow true, and writeContent leaves
 * those defaults out, so only non-default values reach the output. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RotationProperties extends ElementBase {

    /**
     * Index 0 is rad and 1 is grow; the switch cases rely on this order.
     */
    private static final NameIndex lookupNames = new NameIndex("rad", "grow");
    private double rotation;
    private boolean grow;

    public RotationProperties() {
        init();
    }

    public RotationProperties(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean handled = true;

            switch (lookupNames.indexOf(reader.getAttributeName())) {
                case 0/*rad*/:
                    // Example: rad="25400" gives 25400 / 12700 = 2.0.
                    this.rotation = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                    break;
                case 1/*grow*/:
                    // When grow is absent it keeps the true set by resetFields.
                    grow = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                default:
                    handled = false;
            }

            if (!handled) {
                // A second lookup, through resolveName, for names that the raw attribute name did
                // not match; attributes that still don't match are ignored.
                switch (lookupNames.indexOf(resolveName(reader))) {
                    case 0/*rad*/:
                        this.rotation = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    case 1/*grow*/:
                        grow = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        rotation = 0;
        grow = true;
    }

    public final void setRotation(double value) {
        rotation = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean needRead = false;
        // Reads until this element's own end tag; after skipNode, needRead stops one extra
        // readNextNode from passing over the current node.
        while (((needRead && !reader.isEof()) || reader.readNextNode())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                || !StringUtil.equals(reader.getLocalName(), elementName)
        )
        ) {
            needRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (lookupNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skipNode();
                    needRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        // A rotation of exactly 0 is not written, so reading the output gives 0 again from
        // resetFields. Example: 2.0 × 12700 = 25400 is written as rad="25400".
        if (rotation != 0.0) {
            writer.writeUriAttribute("rad", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(TypeHelper.formatLong(com.aspose.slides.ms.System.MathUtil.roundHalfEven(rotation * 12700.0), 14)));
        }

        if (!grow) {
            // Reached only when grow is false, so the value written is "0"; true is the default
            // and is left out.
            writer.writeUriAttribute("grow", grow ? "1" : "0");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class RotationSetter extends com.aspose.slides.ms.System.Delegate {

    }

    /**
     * Delegate whose create method supplies a RotationProperties instance.
     */
    public static abstract class RotationFactory extends com.aspose.slides.ms.System.Delegate {

        public abstract RotationProperties create();
    }

    public final boolean isGrow() {
        return grow;
    }

    public final double getRotation() {
        return rotation;
    }

    public final void setGrow(boolean value) {
        grow = value;
    }
}
