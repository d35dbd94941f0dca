package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element with no attributes and no kept children. Reading consumes and drops its content, and
 * writing emits an empty element.
 */
public class EmptyTextElement extends ElementBase {
    public EmptyTextElement() {
        init();
    }

    public EmptyTextElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    private static final NameIndex nameKey
            = new NameIndex(
            "");

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;


        boolean skipped = false;
        // After skip() the reader is already on the next node, so that node is checked without
        // calling read() again.
        while ((skipped && !reader.atEndElement()) || reader.read()) {
            skipped = false;
            // An end element, node type 15, with this element's name closes it.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(
                    reader.getName(), endName))
                break;
            switch (reader.getNodeType()) {
                case 1: /* Element */

                    nameKey.indexOf(reader.getName());
                    {
                        reader.skip();
                        skipped = true;
                    }
                    break;

            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
