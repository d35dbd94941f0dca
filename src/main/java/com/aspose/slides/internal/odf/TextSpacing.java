/*
 * Holds a spacing value that is one of two alternatives, stored as a single AnimationChildNode
 * tagged with its element name. The alternatives are a percentage (spcPct, parsed into
 * TextSpacingPercent) or a points value (spcPts, parsed into SolverContext). Parsing walks child
 * elements by local name and keeps the last one it recognises. writeContent reads the tag back to
 * cast and write the matching child under prefix "a". The spacing factory lets other code create
 * the child once, through addTextSpacing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextSpacing extends ElementBase {

    public abstract static class TextSpacingSetter extends Delegate {
    }

    public abstract static class TextSpacingFactory extends Delegate {
        public abstract TextSpacing create();
    }

    // <spcPts><spcPct>
    private AnimationChildNode spacing;

    /**
     * Only one spacing child may exist, so a second call throws. The name is mapped through
     * spacingNames: "spcPct" gives index 0 and "spcPts" gives index 1. Any other name throws
     * without changing the field.
     */
    private AnimationChildNode addTextSpacing(String name) {
        if (spacing != null) {
            throw new com.aspose.slides.exceptions.Exception("TextSpacing already is initialized.");
        }
        // This local shadows the field, which is why the result is stored through this.spacing.
        AnimationChildNode spacing;
        switch (spacingNames.indexOf(name)) {

            case 1: {
                spacing = new AnimationChildNode("spcPts", new SolverContext());
                break;
            }

            case 0: {
                spacing = new AnimationChildNode("spcPct", new TextSpacingPercent());
                break;
            }

            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }

        this.spacing = spacing;
        return this.spacing;
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    private static final NameIndex spacingNames = new NameIndex(
                        "spcPct", "spcPts");
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        AnimationChildNode tValue;
        for (boolean flag = false; ((flag && !xmlReader.isSkipped()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name));) {
            flag = false;
            switch (xmlReader.getNodeType()) {
                case 1:
                    // A second spacing child in the input overwrites the first, without the check
                    // that addTextSpacing makes.
                    switch (spacingNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            tValue = new AnimationChildNode("spcPct", new TextSpacingPercent(xmlReader));
                            spacing = tValue;
                            break;

                        case 1:
                            tValue = new AnimationChildNode("spcPts", new SolverContext(xmlReader));
                            spacing = tValue;
                            break;

                        default:
                            // Unrecognised children are skipped, and the flag reuses the node
                            // after them instead of reading again.
                            xmlReader.skipElement();
                            flag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // With no spacing set, an empty element is written.
        if (spacing != null) {
            // The stored name decides between the percent writer and the points writer, both
            // emitted with prefix "a".
            switch (spacingNames.indexOf(spacing.getName())) {
                case 0:
                    ((TextSpacingPercent) spacing.getValue()).writeContent("a", writer, spacing.getName());
                    break;

                case 1:
                    ((SolverContext) spacing.getValue()).writeContent("a", writer, spacing.getName());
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
        // Forwards to addTextSpacing, so the one-child limit also applies to code that builds the
        // element through this factory.
        spacingFactory = new AnimationChildNode.NamedValueFactory() {

            public AnimationChildNode create(String name) {
                return addTextSpacing(name);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData.AddTextSpacingInternal(System.String)";
            }

        };
    }

    public final AnimationChildNode.NamedValueFactory getSpacingFactory() {
        return spacingFactory;
    }

    private AnimationChildNode.NamedValueFactory spacingFactory;

    public TextSpacing() {
        init();
    }

    public TextSpacing(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    public final AnimationChildNode getSpacing() {
        return spacing;
    }

}
