/*
 * Keeps a script element's language attribute and its mixed content (child elements and text runs
 * together) in one ordered list, so their interleaving survives a read followed by a write.
 * parseContent wraps every child element as "_AnyElement" and every text or whitespace node as
 * "_TEXT". writeContent replays that list in the same order. addMixedContent, reached through
 * mixedContentAdder, appends empty entries of either kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScriptElement extends ElementBase {
    /**
     * Index 0 is the language attribute name, while 1 and 2 are the kind tags stored in each
     * mixed-content node.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementKinds = new com.aspose.slides.internal.util.NameIndex("script:language", "_AnyElement", "_TEXT");
    private String scriptLanguage;
    private AnimationChildNode.NamedValueFactory mixedContentAdder;
    private List<AnimationChildNode> mixedContent;

    public ScriptElement() {
        init();
    }

    public ScriptElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Maps a kind tag to a new empty entry and appends it. "_AnyElement" gives a fresh
     * ChildElement and "_TEXT" gives an empty string. Any other name, including "script:language"
     * at index 0, throws "Wrong element: " plus the name.
     */
    private AnimationChildNode addMixedContent(String expandedName) {
        AnimationChildNode value;
        switch (elementKinds.indexOf(expandedName)) {
            case 1: {
                value = new AnimationChildNode("_AnyElement", new ChildElement());
                break;
            }
            case 2: {
                value = new AnimationChildNode("_TEXT", StringUtil.EMPTY);
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", expandedName));
            }
        }
        mixedContent.addItem(value);
        return value;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean processed = false;
            // An attribute counts as the language if either its local name or resolveName's result
            // matches index 0. If several attributes match, the last one read wins.
            if (elementKinds.indexOf(xmlReader.getAttributeLocalName()) == 0) {
                processed = true;
                scriptLanguage = xmlReader.getValue();
            }
            if (!processed && elementKinds.indexOf(resolveName(xmlReader)) == 0) {
                scriptLanguage = xmlReader.getValue();
            }
        }
        // Moves the reader back from the attributes to the element, so that isEmptyElement and
        // read() in parseContent act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        mixedContent = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        while (xmlReader.read() && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getLocalName(), elementName))) {
            AnimationChildNode value;
            if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                // Every child element, whatever its name, is kept as an opaque "_AnyElement",
                // because case 1 and default share one body.
                switch (elementKinds.indexOf(xmlReader.getLocalName())) {
                    case 1:
                    default: {
                        value = new AnimationChildNode("_AnyElement", new ChildElement(xmlReader));
                        break;
                    }
                }
            } else if (xmlReader.getNodeType() == XmlNodeKind.Text || xmlReader.getNodeType() == XmlNodeKind.Whitespace || xmlReader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
                // Text and both whitespace kinds are kept verbatim; for example, "a<b/>c" gives
                // three entries: "_TEXT" a, "_AnyElement", "_TEXT" c.
                value = new AnimationChildNode("_TEXT", xmlReader.getValue());
            } else {
                // Other node kinds, such as comments, are dropped and never written back.
                continue;
            }
            mixedContent.addItem(value);
        }
    }

    @Override
    public void writeContent(String format, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(format, name, null);
        writer.writeUriAttribute("script:language", scriptLanguage);
        {
            List.Enumerator<AnimationChildNode> enumerator = mixedContent.iterator();
            try {
                while (enumerator.hasNext()) {
                    AnimationChildNode value;
                    value = enumerator.next();
                    // Entries are written back in stored order, text through writeString and
                    // elements through their own writeContent with an empty prefix.
                    switch (elementKinds.indexOf(value.getName())) {
                        case 2: {
                            writer.writeString((String) value.getValue());
                            break;
                        }
                        case 1: {
                            ((ChildElement) value.getValue()).writeContent("", writer, value.getName());
                            break;
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        mixedContentAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addMixedContent(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }

    public abstract static class Setter extends Delegate {
    }

    public abstract static class Getter extends Delegate {
    }
}
