package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Extension element: a uri attribute and arbitrary child content.
 */
public class ExtensionElement2 extends ElementBase {

    /**
     * uri is the only attribute, and no element names are listed, so every child element goes to
     * the default case.
     */
    private final static NameIndex childNames =
            new NameIndex("uri");
    private String uri;
    private ChildElement body;

    /**
     * Constructs this element with all attributes default.
     */
    public ExtensionElement2() {
        init();
    }

    /**
     * Constructs this element, reading all the attributes and child nodes from reader specified.
     *
     * @param reader the XmlReader to read all data from.
     */
    public ExtensionElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Base class for delegates that create an extension element.
     */
    public static abstract class ExtensionFactory
            extends Delegate {
    }

    /**
     * Base class for delegates that append an extension element.
     */
    public static abstract class ExtensionSetterBase
            extends Delegate {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
        // writeContent calls body without a null check, so an empty ChildElement is kept until a
        // child element is read.
        body = new ChildElement();
    }

    private void readChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            if (childNames.indexOf(reader.getLocalName()) != 0) {  // 0 = "uri"
                matched = false;
            } else {
                uri = reader.getValue();
            }
            if (!matched && childNames.indexOf(resolveName(reader)) == 0)
                uri = reader.getValue();
        }
        reader.endAttributes();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();
        readChildren(reader);  // read attributes
        if (reader.isEmptyElement())
            return;
        do {
            // Each child element replaces body, so only the last child element survives a parse.
            if (!reader.read() || reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.namesEqual(reader.getName(), endName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (childNames.indexOf(reader.getName())) {
                default: {
                    body = new ChildElement(reader);
                    continue;
                }
            }
        } while (true);
    }

    /**
     * Writes its content into OoxmlRelationshipWriter writer in usual course.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        String uri = this.uri;
        // When uri is null, no attribute is written.
        if (uri != null)
            writer.writeUriAttribute("uri", uri);
        body.writeContent("", writer, "");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

}
