/*
 * Holds a list of name-value tag entries read from tag child elements in document order. It writes
 * them back as p-prefixed tag elements inside an element in the presentation namespace. Attributes
 * on the list element are ignored, and children with other names are skipped. Callers can add
 * entries through the creator delegate, which appends a new empty entry via addTag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TagListElement extends ElementBase {
    public TagListElement() {
        super();
        init();
    }

    public TagListElement(XmlReader reader) {
        super();
        parseElement(reader);
    }

    private static final NameIndex childNames = new NameIndex(
        "tag");

    private List<NameValueAttributes> tags;

    /**
     * No attributes are read, so the list element's own attributes are dropped.
     */
    private void readAttributes(XmlReader reader) {
    }

    private NameValueAttributes.Factory tagCreator;
    private NameValueAttributes.Builder tagAppender;
    private NameValueAttributes addTag() {
        // Appends after the existing tags without any duplicate check, and returns the entry for
        // the caller to fill.
        NameValueAttributes tag = new NameValueAttributes();
        tags.addItem(tag);
        return tag;
    }

    @Override
    protected void resetFields() {
        tags = new List<NameValueAttributes>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is saved before the reader moves, so only this element's own end tag ends the
        // loop.
        final String endName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Reads child nodes until the matching end element (node type 15); only elements (node type 1) are handled.
        boolean _skipRead = false;
        // _skipRead keeps the node reached by reader.skip() from being passed over by another
        // read().
        while ((_skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))) {
            _skipRead = false;

            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    tags.addItem(new NameValueAttributes(reader));
                    break;
                default:
                    reader.skip();
                    _skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // The prefix argument is not used, and unlike the table writers no extra namespace
        // prefixes are declared here.
        writer.writeStartElement("p", nodeName,
            "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Tags are written in list order, which is document order for parsed input.
        for (NameValueAttributes element : tags)
            element.writeContent("p", writer, "tag");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Only tagCreator acts on this list; tagAppender just reports its identifier.
        tagCreator = new NameValueAttributes.Factory() {
            @Override
            public NameValueAttributes create() {
                return addTag();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AddTagInternal()";
            }
        };
        tagAppender = new NameValueAttributes.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AppendTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_StringTagElementData)";
            }
        };
    }

    /*property*/
    public final NameValueAttributes.Factory getTagCreator() {
        return tagCreator;
    }

    /*property*/
    public final NameValueAttributes[] getTagArray() {
        // Returns the tags in the order they were parsed or added.
        return tags.toArray(new NameValueAttributes[0]);
    }
}
