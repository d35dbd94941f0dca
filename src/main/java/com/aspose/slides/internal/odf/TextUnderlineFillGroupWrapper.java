/*
 * Holds at most one fill choice out of six named kinds (noFill, solidFill, gradFill, blipFill,
 * pattFill, grpFill) for a text underline fill wrapper, reads it from markup and writes it back.
 * Each choice is kept as an AnimationChildNode that pairs the element name with its parser object.
 * The same name index drives construction, parsing and writing, so the name stored in the node
 * picks the cast used on write. Code that builds the model uses the add delegate, which fills the
 * slot once; parsing instead keeps the last recognised child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextUnderlineFillGroupWrapper extends ElementBase {
    /**
     * Index order matters: positions 0 to 5 must line up with the case numbers in
     * createFillProperties, parseContent and writeContent.
     */
    private static final com.aspose.slides.internal.util.NameIndex fillTypeNames = new com.aspose.slides.internal.util.NameIndex("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");
    private AnimationChildNode fillProperties;
    private AnimationChildNode.NamedValueFactory addFillPropertiesDelegate;
    public TextUnderlineFillGroupWrapper() {
        init();
    }
    public TextUnderlineFillGroupWrapper(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }
    /**
     * Throws if a fill is already set or if typeName is not one of the six names, so a wrapper
     * built through the delegate never holds two fills. For example, typeName gradFill gives index
     * 2 and an empty GradientFillParser stored under the name gradFill.
     */
    private AnimationChildNode createFillProperties(String typeName) {
        AnimationChildNode result;
        if (fillProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }
        switch (fillTypeNames.indexOf(typeName)) 
        {
            case 0:
                result = new AnimationChildNode("noFill", new BlipElement());
                break;
            case 1:
                result = new AnimationChildNode("solidFill", new SolidColorFillParser());
                break;
            case 2:
                result = new AnimationChildNode("gradFill", new GradientFillParser());
                break;
            case 3:
                result = new AnimationChildNode("blipFill", new BlipFillProperties());
                break;
            case 4:
                result = new AnimationChildNode("pattFill", new PatternFill3());
                break;
            case 5:
                result = new AnimationChildNode("grpFill", new IgnoredElementThree());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", typeName));
        }
        fillProperties = result;
        return fillProperties;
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
            // The short-circuit keeps hasMoreNodes from reading again when a skip has already left
            // the reader on the next node inside this element.
            if ((wasSkipped && !reader.atEndOfElement() || reader.hasMoreNodes())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equalsString(reader.getName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    wasSkipped = false;
                    continue;
                }
                AnimationChildNode value;
                // Matching uses the local name, so solidFill under any prefix gives index 1;
                // unknown children are skipped without touching fillProperties.
                switch (fillTypeNames.indexOf(reader.getLocalName())) 
                {
                    case 0:
                        value = new AnimationChildNode("noFill", new BlipElement(reader));
                        break;
                    case 1:
                        value = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
                        break;
                    case 2:
                        value = new AnimationChildNode("gradFill", new GradientFillParser(reader));
                        break;
                    case 3:
                        value = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
                        break;
                    case 4:
                        value = new AnimationChildNode("pattFill", new PatternFill3(reader));
                        break;
                    case 5:
                        value = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
                        break;
                    default:
                        reader.skipNode();
                        wasSkipped = true;
                        continue;
                }
                // A later recognised child overwrites an earlier one rather than throwing, so
                // <a:noFill/><a:solidFill/> leaves the solid fill.
                fillProperties = value;
                // The child's parser has handled its element, so the next pass reads from the
                // reader again.
                wasSkipped = false;
                continue;
            }
            break;
        }
    }
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String namespaceUri) {
        // The wrapper uses the caller's prefix and the third argument as its local name; only the
        // fill inside varies.
        writer.writeStartElement(prefix, namespaceUri, null);
        if (fillProperties != null) {
            // The stored name selects both the cast and the element name, and every fill is
            // written with prefix a whatever prefix was passed in; a name outside the index writes
            // just the empty wrapper.
            switch (fillTypeNames.indexOf(fillProperties.getName())) 
            {
                case 0:
                    ((BlipElement) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 1:
                    ((SolidColorFillParser) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillParser) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillProperties) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill3) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((IgnoredElementThree) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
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
        // Exposed through getAddFillPropertiesDelegate; the identifier string comes back from
        // getDelegateId.
        addFillPropertiesDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String typeName) {
                return createFillProperties(typeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillPropertiesInternal(System.String)";
            }
        };

    }
    public final AnimationChildNode.NamedValueFactory getAddFillPropertiesDelegate() {
        return addFillPropertiesDelegate;
    }
    public final AnimationChildNode getFillProperties() {
        return fillProperties;
    }

}
