/*
 * Holds the list of custom-property entries found inside one XML element and writes them back out.
 * parseContent reads the element's children up to its matching end tag, builds a CustomProperty2
 * for each "customPr" child and skips every other child element together with its subtree.
 * writeContent writes the enclosing element and has each stored entry write itself as an "ssml"
 * "customPr" element, in list order. The list is created in resetFields, so that must run before
 * parsing or writing touches it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomProperties extends ElementBase {
    private static final NameIndex elementNames;
    private List<CustomProperty2> customProperties;
    private CustomProperty2.AppendHandler appendDelegate;
    private CustomProperty2.AddHandler addDelegate;

    public CustomProperties() {
        init();
    }

    public CustomProperties(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    @Override
    protected void resetFields() {
        customProperties = new List<>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        final String name = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would run past it
        // into the parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // After skip() the reader already sits on the next node, so read() is called only when
        // nothing was skipped or the skip reached EOF; for <x/><customPr/> this keeps customPr
        // from being stepped over.
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // "customPr" is the only name in the index, at position 0.
            if (elementNames.getIndex(xmlReader.getLocalName()) == 0) {
                customProperties.addItem(new CustomProperty2(xmlReader));
                continue;
            }
            xmlReader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter relationshipWriter, String name) {
        relationshipWriter.writeStartElement(s, name, null);
        // The enumerator is disposed in the finally block, so it is released even if a child's
        // write throws.
        List.Enumerator<CustomProperty2> enumerator = customProperties.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("ssml", relationshipWriter, "customPr");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each handler is an anonymous subclass whose only behaviour is to return a fixed
        // identifier string.
        this.addDelegate = new CustomProperty2.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AddCustomPrInternal()";
            }
        };
        this.appendDelegate = new CustomProperty2.AppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AppendCustomPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertyElementData)";
            }
        };
    }

    public static abstract class AppendDelegate extends Delegate {
        public abstract void invoke(CustomProperties p0);
    }

    public static abstract class AddDelegate extends Delegate {
    }

    static {
        elementNames = new NameIndex("customPr");
    }
}
