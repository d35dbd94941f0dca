/*
 * Reads and writes an image map whose children are rectangle, circle and polygon areas, and keeps
 * them in document order as name/value nodes. Parsing walks the child elements. For each known
 * name it builds the matching area element from the reader, and it skips any other element.
 * Writing emits the container and then each area under the draw prefix with its stored name. The
 * areas list is created only in resetFields, so parsing, createArea and writing all rely on that
 * having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ImageMapElement extends ElementBase {
    /**
     * The position in this index picks the area type: 0 is rectangle, 1 is circle and 2 is
     * polygon, and any other result means an unknown name.
     */
    private static final NameIndex areaTypes = new NameIndex("area-rectangle", "area-circle", "area-polygon");

    /**
     * Holds the areas in the order they were parsed or created. Each node's name is one of the
     * three area names and its value is the matching element, and writeContent relies on this when
     * it casts the value.
     */
    private List<AnimationChildNode> areas;

    public abstract static class AreaSerializer extends Delegate {

    }

    public abstract static class AreaFactory extends Delegate {

    }

    /**
     * Set in initDelegates; its create call goes to createArea, which both builds the area and
     * registers it in the list.
     */
    private AnimationChildNode.NamedValueFactory areaFactory;

    public ImageMapElement() {
        init();
    }

    public ImageMapElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty area of the named type, appends it to areas and returns that same node, so
     * the caller gets an area already in the list. For example, "area-polygon" gives index 2 and a
     * new AreaPolygonElement. A name outside the three throws with the name in the message, and
     * nothing is added.
     */
    private AnimationChildNode createArea(String name) {
        AnimationChildNode area;
        switch (areaTypes.indexOf(name)) {
            case 0:
                area = new AnimationChildNode("area-rectangle", new AreaRectangleElement());
                break;
            case 1:
                area = new AnimationChildNode("area-circle", new AreaCircleElement());
                break;
            case 2:
                area = new AnimationChildNode("area-polygon", new AreaPolygonElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        areas.addItem(area);
        return area;
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void resetFields() {
        areas = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Keeps the container's own local name so the loop stops at this element's end and not at
        // the end of a nested area.
        String name = reader.getLocalName();
        boolean read = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // A skipped element leaves the reader on the next node, so it is only read again at the end of input.
        // Node type 1 is an element, 15 an end element.
        while ((read && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            read = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Children are matched by local name, so any prefix is accepted. For example, a
            // draw:area-circle child gives index 1 and an AreaCircleElement that parses itself
            // from the reader.
            switch (areaTypes.indexOf(reader.getLocalName())) {
                case 0:
                    areas.addItem(new AnimationChildNode("area-rectangle", new AreaRectangleElement(reader)));
                    break;
                case 1:
                    areas.addItem(new AnimationChildNode("area-circle", new AreaCircleElement(reader)));
                    break;
                case 2:
                    areas.addItem(new AnimationChildNode("area-polygon", new AreaPolygonElement(reader)));
                    break;
                default:
                    read = true;
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Areas are written in list order, which is the order they were parsed or created.
        List.Enumerator<AnimationChildNode> enumerator = areas.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode area = enumerator.next();
                // Each value is cast by its stored name and written under the draw prefix,
                // whatever prefix the container itself is written with.
                switch (areaTypes.indexOf(area.getName())) {
                    case 0:
                        ((AreaRectangleElement) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                    case 1:
                        ((AreaCircleElement) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                    case 2:
                        ((AreaPolygonElement) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed in finally, and only when it is IDisposable, so an
            // exception thrown while writing an area still releases it.
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        areaFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                // Forwards to createArea, so an area made through this factory lands in areas
                // before it is returned.
                return createArea(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData.AddAreasInternal(System.String)";
            }
        };
    }
}
