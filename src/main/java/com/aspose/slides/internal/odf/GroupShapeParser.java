/*
 * Models a group shape: its non-visual and group properties plus an ordered list of nested shapes,
 * each paired with its element name. Parsing fills the two property fields and appends one named
 * child for each sp, AlternateContent, grpSp, graphicFrame, cxnSp or pic element in document
 * order, recursing through this class for nested groups. The factory built in initDelegates offers
 * a second route, calling createChild to append an empty parser of the right type. Writing emits
 * the properties first and then the list in order, choosing each child's cast and prefix from its
 * stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupShapeParser extends ContentElementBase {
    /**
     * Positions matter: 0 and 1 are the property elements, and 2 to 7 are the shape kinds.
     * createChild, parseContent and writeContent all switch on these same numbers.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("nvGrpSpPr", "grpSpPr", "sp", "AlternateContent", "grpSp", "graphicFrame", "cxnSp", "pic");
    private GroupNvPropsParser nvGroupProps;
    /**
     * Insertion order is output order. Each entry pairs an element name with the parser object
     * that writeContent casts back according to that name.
     */
    private List<AnimationChildNode> children;
    private GroupShapePropertiesData grpSpProps;
    private AnimationChildNode.NamedValueFactory shapeFactory;

    public GroupShapeParser() {
        init();
    }

    public GroupShapeParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Appends an empty parser for a child name and returns it for the caller to fill. For example,
     * pic gives index 7 and a new PictureElementParser, while nvGrpSpPr gives index 0 and throws.
     * Any name whose index lies outside 2 to 7 also throws, so property elements can't be added as
     * children.
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode child;
        switch (childNames.indexOf(name)) {
        case 2:
            child = new AnimationChildNode("sp", new ShapeElementParser());
            break;
        case 3:
            child = new AnimationChildNode("AlternateContent", new AlternateContentElementData());
            break;
        case 4:
            child = new AnimationChildNode("grpSp", new GroupShapeParser());
            break;
        case 5:
            child = new AnimationChildNode("graphicFrame", new GraphicFrameParser());
            break;
        case 6:
            child = new AnimationChildNode("cxnSp", new ConnectorShapeParser());
            break;
        case 7:
            child = new AnimationChildNode("pic", new PictureElementParser());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // The child is listed before it is returned, so it stays in the list even if the caller
        // never fills it.
        children.addItem(child);

        return child;
    }

    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    public AnimationChildNode.NamedValueFactory getChildFactory() {
        return shapeFactory;
    }

    @Override
    protected void resetFields() {
        // A fresh, empty list each time this runs, so children from earlier content don't carry
        // over.
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop ends only at this group's own end tag.
        String elementName = reader.getLocalName();

        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        for (boolean needRead = false; (needRead && !reader.isSkipped()) || reader.read(); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isSameName(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
            case 0:
                // Each constructor below receives the shared reader while it stands on the child's
                // start tag and parses the child from there.
                nvGroupProps = new GroupNvPropsParser(reader);
                break;
            case 1:
                grpSpProps = new GroupShapePropertiesData(reader);
                break;
            case 2:
                ShapeElementParser shape = new ShapeElementParser(reader);
                children.addItem(new AnimationChildNode("sp", shape));
                break;
            case 3:
                AlternateContentElementData alternateContent = new AlternateContentElementData(reader);
                children.addItem(new AnimationChildNode("AlternateContent", alternateContent));
                break;
            case 4:
                // Nested groups recurse through this same class, which gives arbitrarily deep
                // grpSp trees.
                GroupShapeParser groupShape = new GroupShapeParser(reader);
                children.addItem(new AnimationChildNode("grpSp", groupShape));
                break;
            case 5:
                GraphicFrameParser graphicFrame = new GraphicFrameParser(reader);
                children.addItem(new AnimationChildNode("graphicFrame", graphicFrame));
                break;
            case 6:
                ConnectorShapeParser connector = new ConnectorShapeParser(reader);
                children.addItem(new AnimationChildNode("cxnSp", connector));
                break;
            case 7:
                PictureElementParser picture = new PictureElementParser(reader);
                children.addItem(new AnimationChildNode("pic", picture));
                break;
            default:
                reader.skipElement();
                needRead = true;
                break;
            }
        }
    }


    @Override
    public void writeContent(String uri, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);

        // The two property blocks come first and are written even when the input lacked them, so
        // both fields must be set.
        nvGroupProps.writeContent("cdr", writer, "nvGrpSpPr");
        grpSpProps.writeContent("cdr", writer, "grpSpPr");

        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode child = enumerator.next();
                // The stored name picks the cast. A name whose index falls outside 2 to 7 matches
                // no case, and that child is left out of the output.
                switch (childNames.indexOf(child.getName())) {
                case 2:
                    ((ShapeElementParser) child.getValue()).writeContent("cdr", writer, child.getName());
                    break;
                // AlternateContent is the only child written under the mc prefix; all the others
                // use cdr.
                case 3:
                    ((AlternateContentElementData) child.getValue()).writeContent("mc", writer, child.getName());
                    break;
                case 4:
                    ((GroupShapeParser) child.getValue()).writeContent("cdr", writer, child.getName());
                    break;
                case 5:
                    ((GraphicFrameParser) child.getValue()).writeContent("cdr", writer, child.getName());
                    break;
                case 6:
                    ((ConnectorShapeParser) child.getValue()).writeContent("cdr", writer, child.getName());
                    break;
                case 7:
                    ((PictureElementParser) child.getValue()).writeContent("cdr", writer, child.getName());
                    break;
                }

            }
        } finally {
            // Disposal runs even if a child's write throws, and the check limits it to enumerators
            // that are disposable.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        nvGroupProps = new GroupNvPropsParser();
        grpSpProps = new GroupShapePropertiesData();
    }

    @Override
    protected void initDelegates() {
        // Wraps createChild so outside code can add children by name. getChildFactory returns this
        // object, which stays null until initDelegates runs.
        shapeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return GroupShapeParser.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                // A fixed identifier string for this factory; it takes no part in creating
                // children.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }
        };
    }


    @Override
    public GroupShapeBase getNvGrpSpPr() {
        return nvGroupProps;
    }

    @Override
    public GroupShapePropertiesData getGrpSpPr() {
        return grpSpProps;
    }

    @Override
    public AnimationChildNode[] getChildren() {
        // Returns the children as an array in insertion order; an empty group gives a zero-length
        // array.
        return children.toArray(new AnimationChildNode[0]);
    }
}
