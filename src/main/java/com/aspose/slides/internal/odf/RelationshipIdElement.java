package com.aspose.slides.internal.odf;

/**
 * Element whose only attribute is a relationship id, stored under "r:id".
 */
public class RelationshipIdElement extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex relIdAttribute;

    private String relId;

    static {
        // The key is the prefixed form "r:id". readAttributes compares it against r.getLocalName() and
        // then against resolveName(r).
        relIdAttribute = new com.aspose.slides.internal.util.NameIndex("r:id");
    }

    public RelationshipIdElement() {
        init();
    }

    public RelationshipIdElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            boolean z;
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            switch (relIdAttribute.getIndex(r.getLocalName())) {
                default:
                    z = false;
                    break;
                case 0:
                    this.relId = r.getValue();
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (relIdAttribute.getIndex(resolveName(r))) {
                case 0:
                    this.relId = r.getValue();
                    break;
                default:
                    break;
            }
        }
        r.moveToElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Resets the fields.
     */
    @Override
    protected void resetFields() {
    }

    /**
     * Parses the content.
     *
     * @param r Reader to load data.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // The name is saved before the attributes are read so that case 15 can compare against it.
        String localName = r.getName();
        boolean flag = false;

        readAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        while ((flag && !r.isEof()) || r.read()) {
            switch (r.getNodeType()) {
                // Every child is handed to r.skip() regardless of name. flag makes the next
                // loop test check r.isEof() before r.read().
                case 1:
                    relIdAttribute.getIndex(r.getName());
                    r.skip();
                    flag = true;
                    break;
                case 15:
                    // Parsing ends only when r.getName() matches localName. Any other node of this
                    // kind clears flag.
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(r.getName(), localName)) {
                        return;
                    }
                    flag = false;
                    break;
                default:
                    flag = false;
                    break;
            }
        }
    }

    public abstract static class RelIdVisitor extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(RelationshipIdElement param1);
    }

    public abstract static class RelIdDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Writes the content.
     *
     * @param ns   Namespace of the element.
     * @param w    Writer to write data.
     * @param name Name of the element.
     */
    @Override
    public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // "r" is declared for the relationships namespace only when no prefix is in scope for it.
        // This binds "r:id" below without repeating an ancestor's declaration.
        if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            w.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // relId is written even when it was never read.
        w.writeUriAttribute("r:id", this.relId);
        w.writeEndElement();
    }
}
