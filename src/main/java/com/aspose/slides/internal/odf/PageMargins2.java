package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.at;
import com.aspose.slides.ms.System.Xml.cd;

/**
 * This element consists only of six margin attributes. Any child element is skipped.
 */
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

    public PageMargins2(cd reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        // NaN marks a margin that has not been read. It stays NaN when the attribute is absent
        // from the input.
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
    protected void parseContent(cd reader) {
        String childName = reader.long__2();
        readAttributes(reader);
        if (reader.float__2()) {
            return;
        }

        // 跳过未知元素后，仅当while__2()为真时才读取下一个节点
        boolean wasElementRead = false;
        do {
            if (!wasElementRead || reader.while__2()) {
                if (!reader.aD_()) {
                    break;
                }
            }
            wasElementRead = false;

            switch (reader.else__2()) {
                case 1/*Element*/: {
                    // No child element is recognised here. The switch has only a default, so every
                    // child is skipped with import__2().
                    switch (childNames.indexOf(reader.long__2())) {
                        default:
                            reader.import__2();
                            wasElementRead = true;
                            break;
                    }
                    break;
                }

                case 15/*EndElement*/: {
                    if (p.new__5(reader.long__2(), childName)) {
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
        // All six attributes are always written in the fixed order l, r, t, b, header, footer,
        // including any still NaN from resetFields.
        writer.writeUriAttribute("l", at.do__29(left));
        writer.writeUriAttribute("r", at.do__29(right));
        writer.writeUriAttribute("t", at.do__29(top));
        writer.writeUriAttribute("b", at.do__29(bottom));
        writer.writeUriAttribute("header", at.do__29(header));
        writer.writeUriAttribute("footer", at.do__29(footer));
        writer.writeEndElement();
    }

    private void readAttributes(cd reader) {
        while (reader.aB_()) {
            String prefix = reader.void__2();
            boolean isDefaultNamespace = "xmlns".equals(prefix);

            if (isDefaultNamespace) {
                continue; // skip namespace declaration
            }

            boolean isParsed = true;
            // Each margin is converted with parseDouble. The second switch repeats the same
            // mapping for the name returned by resolveName.
            switch (childNames.indexOf(reader.goto__2())) {
                case 0/*l*/:
                    left = parseDouble(reader.catch__2());
                    break;
                case 1/*r*/:
                    right = parseDouble(reader.catch__2());
                    break;
                case 2/*t*/:
                    top = parseDouble(reader.catch__2());
                    break;
                case 3/*b*/:
                    bottom = parseDouble(reader.catch__2());
                    break;
                case 4/*header*/:
                    header = parseDouble(reader.catch__2());
                    break;
                case 5/*footer*/:
                    footer = parseDouble(reader.catch__2());
                    break;
                default:
                    isParsed = false;
                    break;
            }

            if (isParsed) {
                continue;
            }

            String name = resolveName(reader);
            switch (childNames.indexOf(name)) {
                case 0/*l*/:
                    left = parseDouble(reader.catch__2());
                    break;
                case 1/*r*/:
                    right = parseDouble(reader.catch__2());
                    break;
                case 2/*t*/:
                    top = parseDouble(reader.catch__2());
                    break;
                case 3/*b*/:
                    bottom = parseDouble(reader.catch__2());
                    break;
                case 4/*header*/:
                    header = parseDouble(reader.catch__2());
                    break;
                case 5/*footer*/:
                    footer = parseDouble(reader.catch__2());
                    break;
            }
        }

        reader.aC_();
    }

    /**
     * Empty delegate types; nothing in this class creates or uses them.
     */
    abstract public static class MarginSetter extends c_2 { }

    abstract public static class MarginGetter extends c_2 { }
}
