/*
 * Models an element whose only kept content is one header-footer-properties child. Attributes are
 * not read and any other child is skipped. parseContent walks the children up to the matching end
 * tag and builds the properties object from the reader when that child appears. writeContent
 * writes the start tag under the caller's namespace and name, then the properties in the style
 * namespace if present, then the end tag. initDelegates creates two delegate objects that only
 * report fixed identifiers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

@SuppressWarnings({"unused"})
public class HeaderStyleElementParser extends ElementBase {
    public HeaderStyleElementParser() {
        init();
    }

    public HeaderStyleElementParser(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    public static abstract class HeaderStyleSetter2 extends Delegate {
    }

    public static abstract class HeaderStyleAdder extends Delegate {
    }

    // Empty, so every attribute of this element is ignored when reading.
    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends at the end tag with this element's local name, or when the input runs out.
        // After skip the reader already stands on the following node, so the flag stops an extra
        // read.
        while ((skipped && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement || StringUtil.areEqual(reader.getLocalName(), elementName) == false)) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // The list is matched against child local names. A second header-footer-properties
                // child replaces the first, and any other child is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        this.headerFooterProperties = new StyleHeaderFooterProperties(reader);
                        break;
                    }
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String streamName, OoxmlRelationshipWriter writer, String localName) {
        String ns = streamName;
        writer.writeStartElement(ns, localName, null);

        // Without parsed properties the element is written as a bare start and end tag.
        if (this.headerFooterProperties != null) {
            this.headerFooterProperties.writeContent("style", writer, "header-footer-properties");
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        this.headerFooterPropertiesAdder = new StyleHeaderFooterProperties.ElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.AddHeaderFooterPropertiesInternal()";
            }
        };
        this.headerFooterPropertiesSetter = new StyleHeaderFooterProperties.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
            }
        };
    }

    // The only entry, position 0, is also the only case parseContent handles.
    private static final NameIndex attributeNames = new NameIndex("header-footer-properties");
    private StyleHeaderFooterProperties headerFooterProperties;
    private StyleHeaderFooterProperties.ElementAppender headerFooterPropertiesAdder;
    private StyleHeaderFooterProperties.ElementDelegate headerFooterPropertiesSetter;
}
