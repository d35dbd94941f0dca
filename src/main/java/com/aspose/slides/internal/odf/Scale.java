package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A two-dimensional scale (p:scale of a view): the a:sx and a:sy ratios, both required and
 * written in that order.
 */
public class Scale extends ElementBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("sx", "sy");
    private ScaleRatioData x;
    private ScaleRatioData y;

    public Scale() {
        init();
    }

    public Scale(XmlReader reader) {
        parseElement(reader);
    }

    public final ScaleRatioData getX() {
        return x;
    }

    public final ScaleRatioData getY() {
        return y;
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Both ratios are written without a null check, so a scale built in code starts with both.
     */
    @Override
    protected void onConstructed() {
        x = new ScaleRatioData();
        y = new ScaleRatioData();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skipped element the reader already stands on the next node
        boolean advanced = false;
        while ((advanced && !reader.isEof()) || reader.read()) {
            advanced = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    x = new ScaleRatioData(reader);
                    break;
                case 1:
                    y = new ScaleRatioData(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        x.writeContent("a", writer, "sx");
        y.writeContent("a", writer, "sy");
        writer.writeEndElement();
    }
}
