/*
 * Reads a list of webPublishObject child elements together with an optional count attribute, and
 * writes them back. While parsing, each child whose local name is webPublishObject becomes a
 * WebPublishObject built from the reader and is appended to items, while any other child is
 * skipped. Writing emits count only when it differs from the 0xFFFFFFFF marker set by resetFields,
 * then writes each item in list order. initDelegates creates two delegates whose only content is a
 * fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WebPublishObjects extends ElementBase {

    public abstract static class AddObjectDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendObjectDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract void appendTo(WebPublishObjects obj);
    }

    /**
     * An unsigned 32-bit count; the value 0xffffffffL marks it as absent, so it is not written.
     */
    private long count;

    private WebPublishObject.AddDelegate addDelegate;

    /**
     * Items in the order they appeared in the document.
     */
    private List<WebPublishObject> items;

    public WebPublishObjects() {
        init();
    }

    public WebPublishObjects(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * A single table serves both lookups: index 0 matches child element names and index 1 matches
     * the count attribute.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames =
            new com.aspose.slides.internal.util.NameIndex("webPublishObject", "count");

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            int index = attributeNames.indexOf(xmlReader.getLocalName());
            switch (index) {
                // Only count is handled. An attribute named webPublishObject gets index 0, falls
                // to default and is then ignored by the retry as well.
                case 1: {
                    this.count = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                            .getValue()) & 0xffffffffL;
                    break;
                }
                default: {
                    handled = false;
                }
            }

            // retry with the resolved attribute name
            if (!handled) {
                String resolvedName = resolveName(xmlReader);
                switch (attributeNames.indexOf(resolvedName)) {
                    case 1: {
                        this.count = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                                .getValue()) & 0xffffffffL;
                        break;
                    }
                }
            }
        }

        xmlReader.moveToElement();
    }

    /**
     * Sets the absent-count marker and creates an empty list. Both parseContent and writeContent
     * use items, so the list must exist before either one runs.
     */
    @Override
    protected void resetFields() {
        this.count = 0xffffffffL;
        items = new List<>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

        // The element name is captured before the attribute pass and marks the end tag at which
        // parsing stops.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // a skip already moves the reader to the next node
        boolean afterSkip = false;
        // After a skip the reader already sits on the next node, so read() is called only when no
        // skip came first or the input has ended.
        while ((afterSkip && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                    || !com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getName(), elementName))) {
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                afterSkip = false;
                continue;
            }

            // Matching is by local name, so a prefixed webPublishObject child is also taken.
            // afterSkip is cleared here, so the next pass calls read() after the item has parsed
            // its element.
            if (attributeNames.indexOf(xmlReader.getLocalName()) == 0) {
                WebPublishObject item = new WebPublishObject(xmlReader);
                items.addItem(item);
                afterSkip = false;
                continue;
            }

            // Children with any other name are skipped together with their subtree.
            xmlReader.skip();

            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String xmlns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String elementName) {

        writer.writeStartElement(xmlns, elementName, null);

        long count = this.count;
        // For example, a count of 3 writes count="3", while the marker value writes nothing.
        if ((count & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.NameValidator.toString(count));
        }

        // Each item is written in list order, and the enumerator is disposed in finally when it is
        // IDisposable, even if writing throws.
        List.Enumerator<WebPublishObject> enumerator = this.items.iterator();
        try {
            while (enumerator.hasNext()) {
                // Children are always written with the namespace "ssml" and the name
                // webPublishObject, whatever xmlns this method was given.
                enumerator.next().writeContent("ssml", writer, "webPublishObject");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only override getDelegateId, which returns a fixed identifier string.
        this.addDelegate = new WebPublishObject.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AddWebPublishObjectInternal()";
            }
        };
        this.appendDelegate = new WebPublishObject.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AppendWebPublishObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectElementData)";
            }
        };
    }

    /**
     * Set by initDelegates; nothing else in this class reads it.
     */
    private WebPublishObject.AppendDelegate appendDelegate;

    @Override
    protected void onConstructed() {
    }
}
