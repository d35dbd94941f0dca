/*
 * Holds a rotation animation behavior that is read from XML and written back to it. parseContent
 * reads the attributes through parseAttributes, then the single known child cBhvr, and
 * writeContent emits them again. The three angle values and bounceEnd are floats, and resetFields
 * sets them to NaN to mean absent, so writeContent writes only the attributes that were given.
 * Angles are stored as the attribute's integer divided by 60000 and are written back by the
 * reverse scaling with rounding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateRotation extends ElementBase {
    /**
     * Stored as the attribute's integer divided by 60000, so by="21600000" holds 360.0; NaN means
     * absent.
     */
    private float by;
    private float from;
    private float to;
    /**
     * Plain number taken either from a percent string or from an integer in thousandths; NaN means
     * absent.
     */
    private float bounceEnd;
    private CommonBehavior commonBehavior;

    /**
     * Index 0 is the only child element name and 1 to 4 are attribute names; the case numbers in
     * both switches follow this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("cBhvr", "by", "from", "to",
            "p14:bounceEnd");

    public AnimateRotation() {
        init();
    }

    public AnimateRotation(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reads each attribute into fields by its qualified name, retries with the resolveName result
     * when nothing matched, and then returns the reader to the element with moveToElement so
     * parseContent can go on.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if (("xmlns").equals(reader.getPrefix()))
                continue;

            boolean fParsed = false;
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    this.by = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue()) / 60000.0f);
                    fParsed = true;
                    break;
                case 2:
                    this.from = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue()) / 60000.0f);
                    fParsed = true;
                    break;
                case 3:
                    this.to = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue()) / 60000.0f);
                    fParsed = true;
                    break;
                case 4:
                    // A trailing % gives a decimal percent, so "75%" becomes 75.0; without it the
                    // integer is divided by 1000, so "75000" also becomes 75.0.
                    this.bounceEnd = (reader.getValue().charAt(reader
                            .getValue().length() - 1) == '%') ? ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                            .toDouble(com.aspose.slides.ms.System.StringHelper
                                    .substring(reader.getValue(), 0, reader
                                            .getValue().length() - 1))) : ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                            .toInt64(reader.getValue()) / 1000.0f);
                    fParsed = true;
                    break;
            }
            if (!fParsed) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 1:
                        this.by = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                                .getValue()) / 60000.0f);
                        break;
                    case 2:
                        this.from = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                                .getValue()) / 60000.0f);
                        break;
                    case 3:
                        this.to = ((float) com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                                .getValue()) / 60000.0f);
                        break;
                    case 4:
                        this.bounceEnd = (reader.getValue().charAt(reader
                                .getValue().length() - 1) == '%') ? ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                                .toDouble(com.aspose.slides.ms.System.StringHelper
                                        .substring(reader.getValue(), 0, reader
                                                .getValue().length() - 1))) : ((float) com.aspose.slides.ms.System.Xml.XmlConvert
                                .toInt64(reader.getValue()) / 1000.0f);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public final CommonBehavior getCommonBehavior() {
        return commonBehavior;
    }

    @Override
    protected void resetFields() {
        this.by = Float.NaN;
        this.from = Float.NaN;
        this.to = Float.NaN;
        this.bounceEnd = Float.NaN;
    }

    public final void setBy(float value) {
        this.by = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop ends at this element's own end tag.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing tag has no content and no end tag to stop at.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Reads node by node and looks only at element nodes; every child other than cBhvr is
        // skipped whole, which leaves the reader on the following node, so the flag keeps the next
        // read from passing over it.
        while ((skipped && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), localName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            this.commonBehavior = new CommonBehavior(reader);
                            break;
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String p, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(p, ns, null);
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.by))
            writer.writeAttribute("by", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(com.aspose.slides.internal.runtime.CastHelper
                    .toInt32(com.aspose.slides.ms.System.MathHelper.round(by * 60000.0f), 14)));

        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.from))
            writer.writeAttribute("from", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(com.aspose.slides.internal.runtime.CastHelper
                    .toInt32(com.aspose.slides.ms.System.MathHelper.round(from * 60000.0f), 14)));

        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.to))
            writer.writeAttribute("to", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(com.aspose.slides.internal.runtime.CastHelper
                    .toInt32(com.aspose.slides.ms.System.MathHelper.round(to * 60000.0f), 14)));

        // Transitional output writes a percent string, such as 75 followed by %; otherwise the
        // value times 1000 is rounded, so 75.0 becomes 75000.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.bounceEnd))
            writer.writeAttribute("p14:bounceEnd", writer.transitional ? com.aspose.slides.ms.System.StringHelper
                    .concat(com.aspose.slides.ms.System.Xml.XmlConvert.formatSingle(bounceEnd), "%") : com.aspose.slides.ms.System.Xml.XmlConvert
                    .formatInt32(com.aspose.slides.internal.runtime.CastHelper.toInt32(Double.valueOf(com.aspose.slides.ms.System.MathHelper
                            .round(bounceEnd * 1000.0f)), 14)));

        // Written with no null check; onConstructed supplies a default object.
        commonBehavior.writeContent("p", writer, "cBhvr");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        commonBehavior = new CommonBehavior();
    }

    public final void setTo(float value) {
        this.to = value;
    }

    /**
     * This element has no point children, so no factories are built.
     */
    @Override
    protected void initDelegates() {

    }

    public final void setFrom(float value) {
        this.from = value;
    }

    public final float getBy() {
        return by;
    }

    public final float getFrom() {
        return from;
    }

    public final float getTo() {
        return to;
    }
}
