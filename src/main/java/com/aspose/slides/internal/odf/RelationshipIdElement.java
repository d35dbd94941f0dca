package com.aspose.slides.internal.odf;

/**
 * Element whose only attribute is a relationship id, stored under "r:id".
 */
public class RelationshipIdElement extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex relIdAttribute;

    private String relId;

    static {
        // The key is the prefixed form "r:id". readAttributes compares it against r.goto__2() and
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
        while (r.aB_()) {
            boolean z;
            if ("xmlns".equals(r.void__2())) {
                continue;
            }
            switch (relIdAttribute.getIndex(r.goto__2())) {
                default:
                    z = false;
                    break;
                case 0:
                    this.relId = r.catch__2();
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (relIdAttribute.getIndex(resolveName(r))) {
                case 0:
                    this.relId = r.catch__2();
                    break;
                default:
                    break;
            }
        }
        r.aC_();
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
        String localName = r.long__2();
        boolean flag = false;

        readAttributes(r);

        if (r.float__2()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        while ((flag && !r.while__2()) || r.aD_()) {
            switch (r.else__2()) {
                // Every child is handed to r.import__2() regardless of name. flag makes the next
                // loop test check r.while__2() before r.aD_().
                case 1:
                    relIdAttribute.getIndex(r.long__2());
                    r.import__2();
                    flag = true;
                    break;
                case 15:
                    // Parsing ends only when r.long__2() matches localName. Any other node of this
                    // kind clears flag.
                    if (com.aspose.slides.ms.System.p.new__5(r.long__2(), localName)) {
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

    public abstract static class RelIdVisitor extends com.aspose.slides.ms.System.c_2 {
        public abstract void apply(RelationshipIdElement param1);
    }

    public abstract static class RelIdDelegate extends com.aspose.slides.ms.System.c_2 {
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
