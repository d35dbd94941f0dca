/*
 * Holds six page margin values as doubles (l, r, t, b, header and footer), all carried as
 * attributes. resetFields sets each of them to NaN. parseContent reads the attributes and then
 * skips every child element until it reaches its own end tag. writeContent writes all six
 * attributes back and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageMargins2 extends ElementBase {
    // 定义属性名索引
    private static final NameIndex childNames = new NameIndex("l", "r", "t", "b", "header", "footer");

    private double left;
    private double right;
    private double top;
    private double bottom;
    private double header;
    private double footer;

    public PageMargins2() {
        init();
    }

    public PageMargins2(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // Every margin starts at NaN, not 0. writeContent does not test for NaN and writes all six
        // values regardless.
        left = Double.NaN;
        right = Double.NaN;
        top = Double.NaN;
        bottom = Double.NaN;
        header = Double.NaN;
        footer = Double.NaN;
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured as the qualified name; only an end tag with this exact name ends the loop.
        String childName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // 跳过未知元素后，仅当isEof()为真时才读取下一个节点
        boolean wasElementRead = false;
        do {
            if (!wasElementRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            wasElementRead = false;

            switch (reader.getNodeType()) {
                case 1/*Element*/: {
                    // No child element is recognised here. The switch has only a default, so every
                    // child is skipped with skip().
                    switch (childNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            // Set so that the next pass reuses the node skip() already moved to,
                            // instead of reading past it.
                            wasElementRead = true;
                            break;
                    }
                    break;
                }

                case 15/*EndElement*/: {
                    if (StringUtil.areEqual(reader.getName(), childName)) {
                        return;
                    }
                    break;
                }
            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Attributes are written in the fixed order l, r, t, b, header, footer, each formatted
        // with formatDouble.
        writer.writeUriAttribute("l", NameValidator.formatDouble(left));
        writer.writeUriAttribute("r", NameValidator.formatDouble(right));
        writer.writeUriAttribute("t", NameValidator.formatDouble(top));
        writer.writeUriAttribute("b", NameValidator.formatDouble(bottom));
        writer.writeUriAttribute("header", NameValidator.formatDouble(header));
        writer.writeUriAttribute("footer", NameValidator.formatDouble(footer));
        writer.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            boolean isDefaultNamespace = "xmlns".equals(prefix);

            if (isDefaultNamespace) {
                continue; // skip namespace declaration
            }

            boolean isParsed = true;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0/*l*/:
                    // parseDouble is inherited. The same six cases repeat below for names that
                    // only resolveName matches.
                    left = parseDouble(reader.getValue());
                    break;
                case 1/*r*/:
                    right = parseDouble(reader.getValue());
                    break;
                case 2/*t*/:
                    top = parseDouble(reader.getValue());
                    break;
                case 3/*b*/:
                    bottom = parseDouble(reader.getValue());
                    break;
                case 4/*header*/:
                    header = parseDouble(reader.getValue());
                    break;
                case 5/*footer*/:
                    footer = parseDouble(reader.getValue());
                    break;
                default:
                    isParsed = false;
                    break;
            }

            if (isParsed) {
                continue;
            }

            // Reached only when the local name matched none of the six. A name that still matches
            // nothing leaves every margin unchanged.
            String name = resolveName(reader);
            switch (childNames.indexOf(name)) {
                case 0/*l*/:
                    left = parseDouble(reader.getValue());
                    break;
                case 1/*r*/:
                    right = parseDouble(reader.getValue());
                    break;
                case 2/*t*/:
                    top = parseDouble(reader.getValue());
                    break;
                case 3/*b*/:
                    bottom = parseDouble(reader.getValue());
                    break;
                case 4/*header*/:
                    header = parseDouble(reader.getValue());
                    break;
                case 5/*footer*/:
                    footer = parseDouble(reader.getValue());
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before isEmptyElement() and read() act on the element.
        reader.moveToElement();
    }

    abstract public static class MarginSetter extends Delegate { }

    abstract public static class MarginGetter extends Delegate { }
}
