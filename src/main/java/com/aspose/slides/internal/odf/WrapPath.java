/*
 * Holds a wrapping path made of one start point, an ordered list of lineTo points and an optional
 * edited flag, and converts it between XML and these fields. Parsing reads the edited attribute,
 * replaces the start point for each start child, appends each lineTo child in document order and
 * skips other children. Writing emits the flag only when it is set, then the start point, then
 * every listed point in list order. resetFields and onConstructed supply the unset flag, the empty
 * list and the default start point that both paths rely on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Path of a Wrapping Polygon: a start point followed by lineTo points
public class WrapPath
        extends ElementBase {
    // The points of the lineTo elements, connected with straight edges.
    private List<Point2> points;
    // Value of the edited attribute; -1 when it is not set
    private byte editedFlag;
    // The point which starts the path
    private Point2 startPoint;

    public WrapPath() {
        init();
    }

    public WrapPath(XmlReader reader) {
        parseElement(reader);
    }

    // Adds another point to the set of points of the wrapping polygon
    private Point2 addPoint() {
        Point2 point = new Point2();
        // The new point joins the list that writeContent walks, so it is written as a lineTo after
        // every point already present.
        points.addItem(point);
        return point;
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            String attName = reader.getName();
            boolean hasAtt = false;

            // Only index 2, edited, is an attribute; start and lineTo sit at 0 and 1 as child
            // elements, so those names leave hasAtt false.
            if (nameTable.indexOf(attName) != 2) {
                hasAtt = false;
            } else {
                hasAtt = true;
                // parseBoolean's result is kept as a byte; writeContent later writes "1" only for
                // a stored 1 and "0" for any other set value.
                editedFlag = parseBoolean(reader.getValue());
            }

            // Falls back to the resolved name when the plain name is unknown
            if (!hasAtt && nameTable.indexOf(resolveName(reader)) == 2) {
                editedFlag = parseBoolean(reader.getValue());
            }
        }
        // Returning to the element lets parseContent test isEmptyElement and read onward from the
        // element instead of its last attribute.
        reader.moveToElement();
    }

    private static final NameIndex nameTable = new NameIndex(
            "start",
            "lineTo",
            "edited"
    );

    @Override
    protected void resetFields() {
        // An element without the edited attribute keeps -1 here and so writes none back; the list
        // starts empty so lineTo children are appended to a fresh one.
        editedFlag = -1;
        points = new List<Point2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the attribute walk, this name is what the loop compares closing nodes
        // against to find this element's end.
        String name = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean checkNext = false;
        do {
            // After a skip the reader already stands on the next node, so no read is needed then
            if (!(checkNext && !reader.isEof() || reader.read())) {
                break;
            }
            checkNext = false;

            switch (reader.getNodeType()) {
                case 15:
                    if (StringUtil.areEqual(reader.getLocalName(), name)) {
                        return;
                    }

                    continue;

                case 1:
                    switch (nameTable.indexOf(reader.getLocalName())) {

                        case 0:
                            // A repeated start child replaces the earlier point, so the last one
                            // in the document wins.
                            startPoint = new Point2(reader);
                            continue;

                        case 1:
                            Point2 newPoint = new Point2(reader);
                            // Every lineTo child is appended, duplicates included, keeping
                            // document order for writing.
                            points.addItem(newPoint);
                            continue;

                        default:
                            // Any other child is skipped with its subtree.
                            checkNext = true;
                            reader.skip();
                            continue;
                    }

                default:
                    continue;

            }

        } while (true);
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        // For example, a parsed edited value stored as 1 writes back as "1", while the reset value
        // -1 writes nothing.
        if (editedFlag != -1)
            writer.writeUriAttribute("edited", editedFlag == 1 ? "1" : "0");

        // startPoint is written with no null check, relying on the default from onConstructed or a
        // parsed start child.
        startPoint.writeContent("wp", writer, "start");


        List.Enumerator<Point2> p = points.iterator();

        try {

            while (p.hasNext()) {
                Point2 point = p.next();
                point.writeContent("wp", writer, "lineTo");
            }

        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block does so even if writing a point throws.
            if (TypeHelper.isInstanceOf(p, IDisposable.class)) {
                p.dispose();
            }
        }


        writer.writeEndElement();
    }

    private Point2.PointBuilder pointFactory;

    private Point2.PointWriter pointSetter;


    @Override
    protected void onConstructed() {
        // Supplies the start point that writeContent writes when no start child has replaced it.
        startPoint = new Point2();
    }

    @Override
    protected void initDelegates() {

        // Points created through this factory go through addPoint and so land in the same points
        // list; getDelegateId only returns a fixed identifier string.
        pointFactory = new Point2.PointBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AddLineToInternal()";
            }

            @Override
            public Point2 create() {
                return addPoint();
            }
        };

        // This writer only reports a fixed identifier string and carries no other behaviour.
        pointSetter = new Point2.PointWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapPathElementData.AppendLineToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
            }
        };

    }

}
