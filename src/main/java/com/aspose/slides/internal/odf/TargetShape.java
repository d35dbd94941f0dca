/*
 * Holds a shape target element: the spid attribute plus at most one choice child, which is bg,
 * subSp, oleChartEl, txEl or graphicEl. The child is kept as an AnimationChildNode that pairs the
 * element name with its object. It comes either from parsing, where each recognized child builds
 * its object from the reader, or from targetShapeProvider, which calls addTargetShape to create an
 * empty one by name. writeContent writes spid, then dispatches on the stored name to write the
 * child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TargetShape extends ElementBase {
    private String shapeId;
    private AnimationChildNode.NamedValueFactory targetShapeProvider;
    private AnimationChildNode targetShape;

    /**
     * Indexes 0 to 4 are the choice child names and 5 is the spid attribute; addTargetShape,
     * parseContent and writeContent all switch on these positions.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "bg", "subSp", "oleChartEl", "txEl", "graphicEl", "spid"
    );

    public TargetShape() {
        init();
    }

    /**
     * Creates an empty child object for the given element name and stores it. It throws if a child
     * is already set, and also for any other name, including spid, whose index 5 has no case. For
     * example, "txEl" gives index 3 and a new TextTargetElement.
     */
    private AnimationChildNode addTargetShape(String name)
    {
        if (targetShape != null)
            throw new com.aspose.slides.exceptions.Exception("TargetShape already is initialized.");

        switch (attributeNames.indexOf(name))
        {
            case 0:
                targetShape = new AnimationChildNode("bg", new BackgroundTargetElement());
                break;
            case 1:
                targetShape = new AnimationChildNode("subSp", new SubShapeTarget());
                break;
            case 2:
                targetShape = new AnimationChildNode("oleChartEl", new BuildType());
                break;
            case 3:
                targetShape = new AnimationChildNode("txEl", new TextTargetElement());
                break;
            case 4:
                targetShape = new AnimationChildNode("graphicEl", new DiagramChartBuild());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        return targetShape;
    }

    /**
     * Only spid is recognized, tried by its written name and then by resolveName; child names used
     * as attributes match no case and are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 5:
                    shapeId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // retry with the name resolved by the base class
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 5:
                        shapeId = reader.getValue();
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public TargetShape(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    /**
     * Replaces the choice child without the checks addTargetShape makes; writeContent relies on
     * the name and the value type agreeing.
     */
    public final void setTargetShape(AnimationChildNode value)
    {
        targetShape = value;
    }

    /**
     * Unlike addTargetShape, parsing never throws on a second choice child: the later one replaces
     * targetShape.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String primaryElementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean readNextElement = false;

        while (true)
        {
            // after a skip the reader already stands on the next node
            if (!(readNextElement && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), primaryElementName))
                break;

            readNextElement = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        targetShape = new AnimationChildNode("bg", new BackgroundTargetElement(reader));
                        break;
                    case 1:
                        targetShape = new AnimationChildNode("subSp", new SubShapeTarget(reader));
                        break;
                    case 2:
                        targetShape = new AnimationChildNode("oleChartEl", new BuildType(reader));
                        break;
                    case 3:
                        targetShape = new AnimationChildNode("txEl", new TextTargetElement(reader));
                        break;
                    case 4:
                        targetShape = new AnimationChildNode("graphicEl", new DiagramChartBuild(reader));
                        break;
                    // Unknown children are skipped here, and so is a child element named spid.
                    default:
                        reader.skip();
                        readNextElement = true;
                        break;
                }
            }
        }
    }

    public final void setShapeId(String value)
    {
        shapeId = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // spid is always written, from shapeId as it stands.
        writer.writeUriAttribute("spid", shapeId);
        if (targetShape != null) {
            // Each cast requires the stored value to be the type that matches its name, for
            // example "subSp" with a SubShapeTarget; a name outside the five choices writes no
            // child.
            switch (attributeNames.indexOf(targetShape.getName())) {
                case 0:
                    ((BackgroundTargetElement)targetShape.getValue()).writeContent("p", writer, targetShape.getName());
                    break;
                case 1:
                    ((SubShapeTarget)targetShape.getValue()).writeContent("p", writer, targetShape.getName());
                    break;
                case 2:
                    ((BuildType)targetShape.getValue()).writeContent("p", writer, targetShape.getName());
                    break;
                case 3:
                    ((TextTargetElement)targetShape.getValue()).writeContent("p", writer, targetShape.getName());
                    break;
                case 4:
                    ((DiagramChartBuild)targetShape.getValue()).writeContent("p", writer, targetShape.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Exposes addTargetShape through targetShapeProvider so that callers create the choice child
     * by its element name.
     */
    @Override
    protected void initDelegates()
    {
        targetShapeProvider = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLShapeTargetElementElementData.AddTargetShapeInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                return TargetShape.this.addTargetShape(name);
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getTargetShapeProvider()
    {
        return targetShapeProvider;
    }

    public final String getShapeId()
    {
        return shapeId;
    }

    /**
     * Returns null until a choice child is parsed, added or set.
     */
    public final AnimationChildNode getTargetShape()
    {
        return targetShape;
    }
}
