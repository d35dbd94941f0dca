/*
 * Reads and writes an element whose children are drawing shapes, and keeps them as an ordered list
 * of name/value pairs. parseContent walks the child elements, looks each local name up in
 * shapeTypeNames and builds the matching element type straight from the reader. createShape builds
 * an empty element of the same type from a name alone, and is reached through the factory set in
 * initDelegates. writeContent replays the list in order, using each pair's stored name to choose
 * the cast and the prefix for the nested write. The name table, the two building switches and the
 * writing switch must agree index for index, because a pair's name is what later selects its cast.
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

public class ShapesElement extends ElementBase
{
    /**
     * Seventeen shape names at indices 0 to 16. The index found here is the case number in every
     * switch of this class, so inserting a name shifts all the cases after it; for example "frame"
     * is index 10 and pairs with OdfFrameElement2 in each switch.
     */
    private static final NameIndex shapeTypeNames = new NameIndex("rect", "line", "polyline", "polygon",
            "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure",
            "caption", "connector", "control", "scene", "custom-shape");

    public abstract static class ShapeAdder extends Delegate
    {
    }

    public abstract static class ShapeAppender extends Delegate
    {
    }

    /**
     * Shapes in document order. The list is created in resetFields, so any addItem that runs
     * before resetFields fails on a null list.
     */
    private List<AnimationChildNode> shapes;
    private AnimationChildNode.NamedValueFactory shapeFactory;

    public ShapesElement()
    {
        init();
    }

    public ShapesElement(XmlReader rdr)
    {
        parseElement(rdr);
    }

    /**
     * Builds an empty shape for a known name, appends it to shapes and returns the same node so
     * the caller can fill it. For example "circle" gives index 6 and a node named "circle" that
     * holds a new CircleElement. A name that is not in the table throws with "Wrong element: "
     * followed by the name, and nothing is added.
     */
    private AnimationChildNode createShape(String name)
    {
        AnimationChildNode val;
        switch (shapeTypeNames.indexOf(name))
        {
            case 0:
                val = new AnimationChildNode("rect", new RectElementData());
                break;
            case 1:
                val = new AnimationChildNode("line", new LineElement());
                break;
            case 2:
                val = new AnimationChildNode("polyline", new PolylineElement2());
                break;
            case 3:
                val = new AnimationChildNode("polygon", new PolygonElement());
                break;
            case 4:
                val = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
                break;
            case 5:
                val = new AnimationChildNode("path", new DrawPathElement());
                break;
            case 6:
                val = new AnimationChildNode("circle", new CircleElement());
                break;
            case 7:
                val = new AnimationChildNode("ellipse", new OdfEllipseElementData());
                break;
            case 8:
                val = new AnimationChildNode("g", new GroupElement());
                break;
            case 9:
                val = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
                break;
            case 10:
                val = new AnimationChildNode("frame", new OdfFrameElement2());
                break;
            case 11:
                val = new AnimationChildNode("measure", new MeasureElementData());
                break;
            case 12:
                val = new AnimationChildNode("caption", new CaptionElement());
                break;
            case 13:
                val = new AnimationChildNode("connector", new OdfConnectorElement());
                break;
            case 14:
                val = new AnimationChildNode("control", new DrawControlElement());
                break;
            case 15:
                val = new AnimationChildNode("scene", new SceneElement());
                break;
            case 16:
                val = new AnimationChildNode("custom-shape", new CustomShapeElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appending here rather than in the caller means a created shape stays in the list even
        // when the caller ignores the return value.
        shapes.addItem(val);
        return val;
    }

    private void readAttributes(XmlReader rdr)
    {
        //no attributes
    }

    @Override
    protected void resetFields()
    {
        // Each call replaces the list with a new empty one and drops any shapes held before.
        shapes = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader rdr)
    {
        // Kept so the loop can recognise this element's own end tag, which ends it.
        String name = rdr.getLocalName();
        // The method is empty, so no attributes of this element are read.
        readAttributes(rdr);

        // An empty element such as <x/> has no end tag to wait for, so returning here keeps the
        // loop from reading into the parent's content.
        if (rdr.isEmptyElement()) return;

        boolean skipping = false;

        // after skip() the reader already stands on the next node, so no read is needed then
        while ((skipping && !rdr.isAtEndOfInput()) || rdr.hasNextNode())
        {
            // Cleared at once, so only the single pass straight after a skip avoids hasNextNode.
            skipping = false;

            // The end tag that carries this element's own name closes it. Any other end tag fails
            // the element test below and is passed over.
            if (rdr.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(rdr.getLocalName(), name))
                break;

            // Text, whitespace and comment nodes between shapes are passed over.
            if (rdr.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each known name builds its element from the reader, which stands on that child. The
            // node stores the same name so that writeContent can pick the matching cast later.
            switch (shapeTypeNames.indexOf(rdr.getLocalName()))
            {
                case 0:
                    shapes.addItem(new AnimationChildNode("rect", new RectElementData(rdr)));
                    break;
                case 1:
                    shapes.addItem(new AnimationChildNode("line", new LineElement(rdr)));
                    break;
                case 2:
                    shapes.addItem(new AnimationChildNode("polyline", new PolylineElement2(rdr)));
                    break;
                case 3:
                    shapes.addItem(new AnimationChildNode("polygon", new PolygonElement(rdr)));
                    break;
                case 4:
                    shapes.addItem(new AnimationChildNode("regular-polygon", new RegularPolygonElement(rdr)));
                    break;
                case 5:
                    shapes.addItem(new AnimationChildNode("path", new DrawPathElement(rdr)));
                    break;
                case 6:
                    shapes.addItem(new AnimationChildNode("circle", new CircleElement(rdr)));
                    break;
                case 7:
                    shapes.addItem(new AnimationChildNode("ellipse", new OdfEllipseElementData(rdr)));
                    break;
                case 8:
                    shapes.addItem(new AnimationChildNode("g", new GroupElement(rdr)));
                    break;
                case 9:
                    shapes.addItem(new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(rdr)));
                    break;
                case 10:
                    shapes.addItem(new AnimationChildNode("frame", new OdfFrameElement2(rdr)));
                    break;
                case 11:
                    shapes.addItem(new AnimationChildNode("measure", new MeasureElementData(rdr)));
                    break;
                case 12:
                    shapes.addItem(new AnimationChildNode("caption", new CaptionElement(rdr)));
                    break;
                case 13:
                    shapes.addItem(new AnimationChildNode("connector", new OdfConnectorElement(rdr)));
                    break;
                case 14:
                    shapes.addItem(new AnimationChildNode("control", new DrawControlElement(rdr)));
                    break;
                case 15:
                    shapes.addItem(new AnimationChildNode("scene", new SceneElement(rdr)));
                    break;
                case 16:
                    shapes.addItem(new AnimationChildNode("custom-shape", new CustomShapeElementData(rdr)));
                    break;
                // An unknown child is skipped together with its subtree. Setting skipping makes
                // the next loop test short-circuit past hasNextNode and use the node that skip()
                // left the reader on.
                default:
                    rdr.skip();
                    skipping = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String name)
    {
        // The start tag uses the caller's prefix and name; the shapes are nested inside it before
        // writeEndElement closes it.
        writer.writeStartElement(pfx, name, null);

        //subordinates
        List.Enumerator<AnimationChildNode> enumerator = shapes.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode shape = enumerator.next();
                // The stored name maps back to the index used when the node was made, so the cast
                // below matches the value's type. A name outside the table matches no case and
                // writes nothing.
                switch (shapeTypeNames.indexOf(shape.getName()))
                {
                    // Each shape is written under the "draw" prefix with its stored name, for
                    // example draw:rect; scene is the one exception.
                    case 0:
                        ((RectElementData) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 1:
                        ((LineElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 2:
                        ((PolylineElement2) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 3:
                        ((PolygonElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 4:
                        ((RegularPolygonElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 5:
                        ((DrawPathElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 6:
                        ((CircleElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 7:
                        ((OdfEllipseElementData) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 8:
                        ((GroupElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 9:
                        ((DrawShapeAttributes) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 10:
                        ((OdfFrameElement2) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 11:
                        ((MeasureElementData) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 12:
                        ((CaptionElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 13:
                        ((OdfConnectorElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    case 14:
                        ((DrawControlElement) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    // Scene is the only shape written under the "dr3d" prefix.
                    case 15:
                        ((SceneElement) shape.getValue()).writeContent("dr3d", writer, shape.getName());
                        break;
                    case 16:
                        ((CustomShapeElementData) shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                }
            }
        }
        finally
        {
            // The finally block releases the enumerator even when a shape's writeContent throws.
            // dispose is called only if the enumerator implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        //end tag

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory routes create(name) to createShape, so shapes added through it land in the
        // same list and follow the same name table.
        shapeFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createShape(name);
            }

            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData.AddShapeInternal(System.String)";
            }
        };
    }
}
