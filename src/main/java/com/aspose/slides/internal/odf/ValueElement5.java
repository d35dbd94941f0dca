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
        while (r.moveToNextAttribute()) {
            boolean z;
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            // Matched first by r.getLocalName(). The resolveName(r) pass runs only when that gives no
            // index.
            switch (valAttribute.getIndex(r.getLocalName())) {
                default:
                    z = false;
                    break;
                case 0:
                    this.value = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(r.getValue());
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (valAttribute.getIndex(resolveName(r))) {
                case 0:
                    this.value = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(r.getValue());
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

    @Override
    protected void resetFields() {
    }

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
                // Every child is handed to r.skip(). flag makes the next loop test check
                // r.isEof() before calling r.read().
                case 1:
                    valAttribute.getIndex(r.getName());
                    r.skip();
                    flag = true;
                    break;
                case 15:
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
        w.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt(this.value));
        w.writeEndElement();
    }
}
