package com.aspose.slides.internal.odf;

/**
 * One merged range, held as the "ref" text. Any child elements are passed over.
 */
public class MergeCellElement extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex refAttribute;

    static {
        refAttribute = new com.aspose.slides.internal.util.NameIndex("ref");
    }

    private String ref;

    public MergeCellElement() {
        init();
    }

    public MergeCellElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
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
            switch (refAttribute.getIndex(r.getLocalName())) {
                default:
                    z = false;
                    break;
                case 0:
                    this.ref = r.getValue();
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (refAttribute.getIndex(resolveName(r))) {
                case 0:
                    this.ref = r.getValue();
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
                case 1:
                    // Every child is handed to r.skip(). flag makes the next loop test check
                    // r.isEof() before calling r.read().
                    refAttribute.getIndex(r.getName());
                    r.skip();
                    flag = true;
                    break;
                case 15:
                    // Only a node whose r.getName() matches localName ends parsing.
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

    public final String getRef() {
        return ref;
    }    /**
     * Writes the content.
     *
     * @param ns   Namespace of the element.
     * @param w    Writer to write data.
     * @param name Name of the element.
     */
    @Override
    public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // ref is written even when it was never read.
        w.writeUriAttribute("ref", this.ref);
        w.writeEndElement();
    }


    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
