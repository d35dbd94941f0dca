/*
 * Holds one line style that is either a full ln element or an lnRef reference, reads it from
 * markup and writes it back inside a wrapper element. The choice is stored as an
 * AnimationChildNode whose name, looked up in the two-entry index, decides which parser class is
 * built and which cast is used when writing. Code that builds the model fills the slot through the
 * add delegate, which allows one call only; parsing keeps the last recognised child and skips the
 * others.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ThemeableLineStyleElementData extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex lineStyleNames = new com.aspose.slides.internal.util.NameIndex("ln", "lnRef");
    private AnimationChildNode themeableLineStyle;
    private AnimationChildNode.NamedValueFactory addThemeableLineStyleDelegate;
    public ThemeableLineStyleElementData() {
        init();
    }
    public ThemeableLineStyleElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }
    /**
     * Throws on a second call or on a name other than ln or lnRef; for example, lnRef gives index
     * 1 and an empty ColorStyleReferenceParser stored under that name.
     */
    private AnimationChildNode createThemeableLineStyle(String typeName) {
        AnimationChildNode result;
        if (themeableLineStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableLineStyle already is initialized.");
        }
        switch (lineStyleNames.indexOf(typeName)) 
        {
            case 0:
                result = new AnimationChildNode("ln", new LineProperties());
                break;
            case 1:
                result = new AnimationChildNode("lnRef", new ColorStyleReferenceParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", typeName));
        }
        themeableLineStyle = result;
        return themeableLineStyle;
    }
    @Override
    protected void resetFields() {
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // No attributes
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean wasSkipped = false;
        while (true) {
            // After a skip that did not reach the element's end, the reader already stands on the
            // next node, so hasMoreNodes is not called. Otherwise it reads on, and the loop ends
            // at this element's own end tag or when input runs out.
            if ((wasSkipped && !reader.atEndOfElement() || reader.hasMoreNodes())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equalsString(reader.getName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    wasSkipped = false;
                    continue;
                }
                AnimationChildNode value;
                // Children are matched by local name; if both <a:ln> and <a:lnRef> are present,
                // the later one wins, and any other child is skipped.
                switch (lineStyleNames.indexOf(reader.getLocalName())) 
                {
                    case 0:
                        value = new AnimationChildNode("ln", new LineProperties(reader));
                        break;
                    case 1:
                        value = new AnimationChildNode("lnRef", new ColorStyleReferenceParser(reader));
                        break;
                    default:
                        reader.skipNode();
                        wasSkipped = true;
                        continue;
                }
                themeableLineStyle = value;
                wasSkipped = false;
                continue;
            }
            break;
        }
    }
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceUri) {
        // The caller's prefix and the third argument name the wrapper itself.
        writer.writeStartElement(prefix, namespaceUri, null);
        if (themeableLineStyle != null) {
            // Writes the inner element with prefix a and the stored name; a name outside the index
            // leaves the wrapper empty.
            switch (lineStyleNames.indexOf(themeableLineStyle.getName())) 
            {
                case 0:
                    ((LineProperties) themeableLineStyle.getValue()).writeContent("a", writer, themeableLineStyle.getName());
                    break;
                case 1:
                    ((ColorStyleReferenceParser) themeableLineStyle.getValue()).writeContent("a", writer, themeableLineStyle.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
    @Override
    protected void onConstructed() {
    }
    @Override
    protected void initDelegates() {
        // The delegate's create goes through createThemeableLineStyle, so the one-style rule
        // applies to callers that use it.
        addThemeableLineStyleDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String typeName) {
                return createThemeableLineStyle(typeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData.AddThemeableLineStyleInternal(System.String)";
            }
        };

    }
    public final AnimationChildNode.NamedValueFactory getAddThemeableLineStyleDelegate() {
        return addThemeableLineStyleDelegate;
    }
    public final AnimationChildNode getThemeableLineStyle() {
        return themeableLineStyle;
    }
    /**
     * Abstract delegate type for supplying new instances of this class through create.
     */
    public abstract static class ThemeableLineStyleFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract ThemeableLineStyleElementData create();
    }
    /**
     * Abstract delegate base that declares no members of its own.
     */
    public abstract static class ThemeableLineStyleSetterBase extends com.aspose.slides.ms.System.Delegate {
    }

}
