/*
 * Models one gradient stop: a position attribute read as a double and a single color child held as
 * a ColorElement2. parseContent reads the attribute, builds a ColorElement2 from any color child
 * and skips other children. writeContent always writes both the position and the color, putting
 * the color under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GradientStop2 extends ElementBase {
    /**
     * Index 0 is the color child and index 1 the position attribute.
     */
    private static final NameIndex attributeNames = new NameIndex("color", "position");
    private double position;
    private ColorElement2 color;

    @Override
    protected void onConstructed() {
        // Gives color a default instance that a parsed color child replaces. writeContent calls
        // color without a null check.
        color = new ColorElement2();
    }

    public GradientStop2() {
        init();
    }

    public GradientStop2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Looks up each name by getAttributeName first and by resolveName only on a miss. Only
     * position is stored, and a repeated one overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader) {
        String attrValue;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean handled = false;
            switch (attributeNames.indexOf(reader.getAttributeName())) {
                case 1:
                    attrValue = reader.getAttributeValue();
                    position = parseDouble(attrValue);
                    handled = true;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 1:
                        attrValue = reader.getAttributeValue();
                        position = parseDouble(attrValue);
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void resetFields() {
        // NaN marks a missing position. Because writeContent writes position unconditionally, a
        // stop read without it is written with whatever formatDouble produces for NaN.
        position = Double.NaN;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean next = false;
        // The next flag stops the loop from reading past the node that skip already moved to.
        while ((next && !reader.atEndOfElement()) || reader.read()) {
            next = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.namesEqual(reader.getName(), startElementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated color child replaces the earlier one.
                    color = new ColorElement2(reader);
                    continue;
            }
            reader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        String attrValue = NameValidator.formatDouble(position);
        writer.writeUriAttribute("position", attrValue);
        color.writeContent("ssml", writer, "color");
        writer.writeEndElement();
    }

    public static abstract class StopAppendDelegate extends Delegate {
    }

    public static abstract class StopAddDelegate extends Delegate {
    }
}
