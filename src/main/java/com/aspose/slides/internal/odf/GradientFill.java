/*
 * Models a gradient fill element: a type attribute, five double attributes (degree, left, right,
 * top, bottom) and any number of stop children kept in source order. Parsing reads the attributes
 * first, then builds one GradientStop2 per stop child, each consuming its own subtree, and skips
 * every other child. writeContent writes only the attributes that differ from their reset values,
 * then writes each stop in list order under the ssml prefix. Each delegate field holds an
 * anonymous subclass whose only content is a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GradientFill extends ElementBase {
    /**
     * Computed once from the text linear. Both resetFields and the omit-if-default check in
     * writeContent compare against this value.
     */
    public static final int defaultType = EnumTranslator.parseEnum("linear");
    /**
     * Index 0 is the stop child name, and indices 1 to 6 are the attribute names in the order the
     * readAttributes switches use them.
     */
    private static final NameIndex attributeNames = new NameIndex("stop", "type", "degree", "left", "right", "top", "bottom");
    private double bottom;
    /**
     * Receives stops in source order, duplicates included, and writeContent keeps that order.
     */
    private List<GradientStop2> stops;
    private GradientStop2.StopAddDelegate addStopDelegate;
    private GradientStop2.StopAppendDelegate appendStopDelegate;
    private double degree;
    private int type;
    private double left;
    private double right;
    private double top;

    @Override
    protected void onConstructed() {
    }

    public GradientFill() {
        init();
    }

    public GradientFill(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is looked up first by getAttributeName, and by resolveName only when that
     * misses. xmlns and unknown names leave every field unchanged, and a repeated attribute
     * overwrites the earlier value.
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
                    // EnumTranslator maps the text to an int, and writeContent maps it back with
                    // formatEnum.
                    type = EnumTranslator.parseEnum(attrValue);
                    handled = true;
                    break;
                case 2:
                    attrValue = reader.getAttributeValue();
                    degree = parseDouble(attrValue);
                    handled = true;
                    break;
                case 3:
                    attrValue = reader.getAttributeValue();
                    left = parseDouble(attrValue);
                    handled = true;
                    break;
                case 4:
                    attrValue = reader.getAttributeValue();
                    right = parseDouble(attrValue);
                    handled = true;
                    break;
                case 5:
                    attrValue = reader.getAttributeValue();
                    top = parseDouble(attrValue);
                    handled = true;
                    break;
                case 6:
                    attrValue = reader.getAttributeValue();
                    bottom = parseDouble(attrValue);
                    handled = true;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 1:
                        attrValue = reader.getAttributeValue();
                        type = EnumTranslator.parseEnum(attrValue);
                        break;
                    case 2:
                        attrValue = reader.getAttributeValue();
                        degree = parseDouble(attrValue);
                        break;
                    case 3:
                        attrValue = reader.getAttributeValue();
                        left = parseDouble(attrValue);
                        break;
                    case 4:
                        attrValue = reader.getAttributeValue();
                        right = parseDouble(attrValue);
                        break;
                    case 5:
                        attrValue = reader.getAttributeValue();
                        top = parseDouble(attrValue);
                        break;
                    case 6:
                        attrValue = reader.getAttributeValue();
                        bottom = parseDouble(attrValue);
                        break;
                }
            }
        }
        // Moves off the last attribute so the isEmptyElement and read calls in parseContent work
        // on the element.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
        addStopDelegate = new GradientStop2.StopAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AddStopInternal()";
            }
        };
        appendStopDelegate = new GradientStop2.StopAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientStopElementData)";
            }
        };
    }

    @Override
    protected void resetFields() {
        type = defaultType;
        degree = 0.0d;
        left = 0.0d;
        right = 0.0d;
        top = 0.0d;
        bottom = 0.0d;
        // Each reset creates a fresh list, which parseContent appends to. The numeric attributes
        // fall back to 0.0 and type to linear.
        stops = new List<GradientStop2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startElementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean next = false;
        // next is set after skip, because skip already leaves the reader on the following node.
        // The loop then checks that node without calling read, unless atEndOfElement reports the
        // end.
        while ((next && !reader.atEndOfElement()) || reader.read()) {
            next = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.namesEqual(reader.getName(), startElementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The GradientStop2 constructor parses the whole stop subtree, so the loop
                    // resumes after it with a plain read.
                    GradientStop2 stop = new GradientStop2(reader);
                    stops.addItem(stop);
                    continue;
            }
            reader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        Object attrValue;
        // Omitted when equal to defaultType, so a fill read with type linear, or with no type at
        // all, is written without the attribute.
        if (type != defaultType) {
            attrValue = EnumTranslator.formatEnum(type);
            writer.writeUriAttribute("type", (String) attrValue);
        }
        // Java's != treats -0.0 as equal to 0.0, so both are omitted, while NaN compares unequal
        // and is written.
        if (degree != 0.0d) {
            attrValue = NameValidator.formatDouble(degree);
            writer.writeUriAttribute("degree", (String) attrValue);
        }
        if (left != 0.0d) {
            attrValue = NameValidator.formatDouble(left);
            writer.writeUriAttribute("left", (String) attrValue);
        }
        if (right != 0.0d) {
            attrValue = NameValidator.formatDouble(right);
            writer.writeUriAttribute("right", (String) attrValue);
        }
        if (top != 0.0d) {
            attrValue = NameValidator.formatDouble(top);
            writer.writeUriAttribute("top", (String) attrValue);
        }
        if (bottom != 0.0d) {
            attrValue = NameValidator.formatDouble(bottom);
            writer.writeUriAttribute("bottom", (String) attrValue);
        }
        // Stops follow the attributes because the writer accepts no attributes after child content
        // has begun.
        List.Enumerator<GradientStop2> enumerator = stops.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("ssml", writer, "stop");
        } finally {
            // Disposes the enumerator only when it implements IDisposable, and does so even if
            // writing a stop throws.
            if (TypeChecks.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }
}
