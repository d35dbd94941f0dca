package com.aspose.slides.internal.odf;

/**
 * Element with one integer "val" attribute. Any child elements are passed over.
 */
public class ValueElement5 extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex valAttribute;

    static {
        valAttribute = new com.aspose.slides.internal.util.NameIndex("val");
    }

    /**
     * resetFields leaves this untouched. Without a "val" attribute it keeps the int default 0,
     * which writeContent still emits.
     */
    private int value;

    public ValueElement5() {
        init();
    }

    public ValueElement5(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.aB_()) {
            boolean z;
            if ("xmlns".equals(r.void__2())) {
                continue;
            }
            // Matched first by r.goto__2(). The resolveName(r) pass runs only when that gives no
            // index.
            switch (valAttribute.getIndex(r.goto__2())) {
                default:
                    z = false;
                    break;
                case 0:
                    this.value = com.aspose.slides.ms.System.Xml.XmlConvert.void__2(r.catch__2());
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (valAttribute.getIndex(resolveName(r))) {
                case 0:
                    this.value = com.aspose.slides.ms.System.Xml.XmlConvert.void__2(r.catch__2());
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

    @Override
    protected void resetFields() {
    }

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
                // Every child is handed to r.import__2(). flag makes the next loop test check
                // r.while__2() before calling r.aD_().
                case 1:
                    valAttribute.getIndex(r.long__2());
                    r.import__2();
                    flag = true;
                    break;
                case 15:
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
        // val is always written, read or not.
        w.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.XmlConvert.do__31(this.value));
        w.writeEndElement();
    }
}
