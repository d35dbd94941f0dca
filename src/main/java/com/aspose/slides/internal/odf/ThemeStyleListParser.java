/*
 * Reads and writes an element with an optional "name" attribute and four style lists: fill, line,
 * effect and background fill. onConstructed gives each list an empty instance, and parseContent
 * replaces a list when its child element appears. writeContent then writes all four in a fixed
 * order. The NameIndex holds the four child names at positions 0–3 and the attribute at position
 * 4.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ThemeStyleListParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Position 4 is the "name" attribute and the others are child elements; the cases below depend
     * on these positions.
     */
    private static final com.aspose.slides.internal.util.NameIndex STYLE_LIST_NAMES = new com.aspose.slides
            .internal.util.NameIndex("fillStyleLst", "lnStyleLst", "effectStyleLst",
            "bgFillStyleLst", "name");

    public abstract static class ThemeStyleSetter extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class ThemeStyleBuilder extends com.aspose.slides.ms.System.Delegate {
        public abstract ThemeStyleListParser build();
    }

    private String name;

    public final String getName() {
        return name;
    }

    public ThemeStyleListParser() {
        init();
    }

    public ThemeStyleListParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is looked up by its raw name, then by resolveName if that misses. Namespace
     * declarations are skipped, and only "name" (position 4) is stored, with its value taken as
     * is.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            switch (STYLE_LIST_NAMES.indexOf(reader.getName())) {
                case 4:
                    this.name = reader.getValue();
                    break;
                default:
                    isRead = false;
                    break;
            }

            if (isRead)
                continue;

            switch (STYLE_LIST_NAMES.indexOf(resolveName(reader))) {
                case 4:
                    this.name = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    private LineStyleList lnStyleLst;

    public final LineStyleList getLnStyleLst() {
        return lnStyleLst;
    }

    private FillStyleList fillStyleLst;

    public final FillStyleList getFillStyleLst() {
        return fillStyleLst;
    }

    private EffectStyleList effectStyleLst;

    public final EffectStyleList getEffectStyleLst() {
        return effectStyleLst;
    }

    private BackgroundFillStyleListElementData bgFillStyleLst;

    public final BackgroundFillStyleListElementData getBgFillStyleLst() {
        return bgFillStyleLst;
    }

    @Override
    protected void resetFields() {
        // The empty string is the value writeContent checks for before it writes the name
        // attribute.
        this.name = "";
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean isRead = false;

        // skip() already moved to the next node; read again only if that hit the end
        while (isRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), rootName)) {
                break;
            }

            isRead = false;

            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Each recognised child builds a new list that replaces the current one, whether
                // that is the empty default from onConstructed or an earlier child of the same
                // name, so a repeat keeps the last. Unknown children are skipped with their
                // subtree.
                switch (STYLE_LIST_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        this.fillStyleLst = new FillStyleList(reader);
                        break;
                    case 1:
                        this.lnStyleLst = new LineStyleList(reader);
                        break;
                    case 2:
                        this.effectStyleLst = new EffectStyleList(reader);
                        break;
                    case 3:
                        this.bgFillStyleLst = new BackgroundFillStyleListElementData(reader);
                        break;
                    default:
                        reader.skip();
                        isRead = true;
                        continue;
                }
            }
        }
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String rootName) {
        String relPrefix = null;

        // No namespace is passed for this element, while the children are written with prefix "a".
        writer.writeStartElement(prefix, rootName, relPrefix);

        if (!"".equals(this.name)) {
            writer.writeUriAttribute("name", this.name);
        }

        // The order is fixed as fill, line, effect, then background fill, whatever order the
        // children were read in.
        fillStyleLst.writeContent("a", writer, "fillStyleLst");
        lnStyleLst.writeContent("a", writer, "lnStyleLst");
        effectStyleLst.writeContent("a", writer, "effectStyleLst");
        bgFillStyleLst.writeContent("a", writer, "bgFillStyleLst");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Ensures writeContent has four lists to write even when the source had none of these
        // children.
        fillStyleLst = new FillStyleList();
        lnStyleLst = new LineStyleList();
        effectStyleLst = new EffectStyleList();
        bgFillStyleLst = new BackgroundFillStyleListElementData();
    }

    @Override
    protected void initDelegates() {
    }
}
