package com.aspose.slides.internal.odf;

/**
 * Element with a single "ref" attribute. Any child elements are passed over.
 */
public class RefElement extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex refAttribute;

    private String ref;

    static {
        refAttribute = new com.aspose.slides.internal.util.NameIndex("ref");
    }
    
    public RefElement()
    {
        init();
    }

    public RefElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    public static abstract class RefVisitor extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(RefElement param1);
    }

    public static abstract class RefDelegate extends com.aspose.slides.ms.System.Delegate {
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
                // Every child reaches r.skip() whatever its name. flag is set so the next
                // loop test checks r.isEof() before calling r.read().
                case 1:
                    refAttribute.getIndex(r.getName());
                    r.skip();
                    flag = true;
                    break;
                case 15:
                    // Only a node whose r.getName() matches localName ends parsing. Other nodes
                    // here reset flag and the loop continues.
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
     * Gets the ref.
     */
    public final String getRef() {
        return ref;
    }

    /**
     * Sets the ref.
     */
    public final void setRef(String value) {
        ref = value;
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
        // ref is written even when it was never read.
        w.writeUriAttribute("ref", this.ref);
        w.writeEndElement();
    }
}
