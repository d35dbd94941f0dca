/*
 * Holds an adjust handle with six optional string attributes and a "pos" child kept as a
 * PointElement. The strings are the guide reference and its minimum and maximum, once for x and
 * once for y. readAttributes fills the strings from the reader. parseContent then reads the "pos"
 * child and skips any other child element. writeContent emits each non-null attribute, then the
 * pos element under prefix "a". writeContent uses posGuide with no null check, so posGuide must
 * first be set, either by onConstructed or by a parsed pos.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Specifies an XY adjust handle (ahXY): the guides it moves in x and y with their limits, and its
 * position.
 *
 */
public class XyAdjustHandle extends com.aspose.slides.internal.odf.ElementBase {

    public XyAdjustHandle() {
        super();
        init();
    }

    public XyAdjustHandle(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        super();
        parseElement(reader0);
    }

    /**
     * Position 0, "pos", is a child element name; positions 1 to 6 are attribute names. The case
     * numbers in readAttributes and parseContent depend on this order.
     */
    private static final NameIndex keys = new NameIndex("pos", "gdRefX", "minX",
            "maxX", "gdRefY", "minY", "maxY");

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        String name = null;
        int key;
        boolean parsed = false;
        while (reader0.moveToNextAttribute()) {
            if ("xmlns".equals(reader0.getPrefix()) == true) {
                continue;
            }
            // parsed is reset for each attribute, so the fallback lookup runs only when the raw
            // name matched none of the six.
            parsed = false;
            name = reader0.getName();
            // The raw name is tried first. For example, "minX" gives 2 and sets minX, while "pos"
            // (0) or an unknown name matches no case.
            key = keys.indexOf(name);
            switch (key) {
                case 1:
                    gdRefX = reader0.getValue();
                    parsed = true;
                    break;
                case 2:
                    minX = reader0.getValue();
                    parsed = true;
                    break;
                case 3:
                    maxX = reader0.getValue();
                    parsed = true;
                    break;
                case 4:
                    gdRefY = reader0.getValue();
                    parsed = true;
                    break;
                case 5:
                    minY = reader0.getValue();
                    parsed = true;
                    break;
                case 6:
                    maxY = reader0.getValue();
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                // Fallback: the name from resolveName goes through the same cases, so an attribute
                // whose raw name is not in keys can still set a field.
                key = keys.indexOf(resolveName(reader0));
                switch (key) {
                    case 1:
                        gdRefX = reader0.getValue();
                        break;
                    case 2:
                        minX = reader0.getValue();
                        break;
                    case 3:
                        maxX = reader0.getValue();
                        break;
                    case 4:
                        gdRefY = reader0.getValue();
                        break;
                    case 5:
                        minY = reader0.getValue();
                        break;
                    case 6:
                        maxY = reader0.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node before parseContent checks isEmptyElement.
        reader0.moveToElement();
    }

    private PointElement posGuide;
    private String gdRefX;
    private String minX;
    private String maxX;
    private String gdRefY;
    private String minY;
    private String maxY;

    @Override
    protected void resetFields() {
    }

    /**
     * Reads the attributes and the "pos" child element; other child elements are skipped.
     *
     */
    @Override
    protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        final String elementName = reader0.getLocalName();
        String name;
        boolean readNext = true;
        int key;
        // Attributes are read before the empty check, so an empty element still gets them.
        readAttributes(reader0);
        final boolean isEmpty = reader0.isEmptyElement();
        if (isEmpty == true) {
            return;
        }
        do {
            // after a skip the reader may already stand on the next node
            if ((readNext == true) || (reader0.isEOF() == true)) {
                // Running out of input ends parsing without error.
                if (reader0.read() == false) {
                    return;
                }
            }
            // Resets to reading, so the next pass advances unless this pass skipped a child.
            readNext = true;
            switch (reader0.getNodeType()) {
                case 15: // end element
                    // Only an end tag with the handle's own local name ends the loop; an end tag
                    // with any other name is passed over.
                    if (StringUtil.areEqual(reader0.getLocalName(), elementName) == true) {
                        return;
                    }
                    break;
                case 1: // element
                    name = reader0.getLocalName();
                    key = keys.indexOf(name);

                    switch (key) {

                        // A "pos" child builds a new PointElement from the reader, replacing any
                        // earlier one, including the empty one from onConstructed.
                        case 0:
                            posGuide = new PointElement(reader0);
                            break;
                        // Unknown names (index -1), and attribute names met as element names (1 to
                        // 6), are skipped. readNext is then cleared because skip has already
                        // advanced the reader.
                        default:
                            reader0.skip();
                            readNext = false;
                            break;
                    }

                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(final String nsPrefix, final OoxmlRelationshipWriter w, final String name) {
        // Attributes go out in a fixed order, each only when non-null. The strings are written
        // exactly as read or set, with no checking.
        w.writeStartElement(nsPrefix, name, null);
        if (gdRefX != null) {
            w.writeUriAttribute("gdRefX", gdRefX);
        }
        if (minX != null) {
            w.writeUriAttribute("minX", minX);
        }
        if (maxX != null) {
            w.writeUriAttribute("maxX", maxX);
        }
        if (gdRefY != null) {
            w.writeUriAttribute("gdRefY", gdRefY);
        }
        if (minY != null) {
            w.writeUriAttribute("minY", minY);
        }
        if (maxY != null) {
            w.writeUriAttribute("maxY", maxY);
        }
        // pos is always written after the attributes and always under prefix "a", whatever
        // nsPrefix is.
        posGuide.writeContent("a", w, "pos");

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Gives posGuide an empty PointElement, so that writeContent has a position to write when
        // no "pos" child is parsed.
        posGuide = new PointElement();
    }

    /**
     * The position of the guide.
     *
     */
    public final PointElement getPosGuide() {
        return this.posGuide;
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Setters store the string as given; null leaves the attribute out of writeContent's output.
     */
    public final void setGdRefX(String value) {
        gdRefX = value;
    }

    public final String getGdRefX() {
        return this.gdRefX;
    }

    public final void setMinX(String value) {
        minX = value;
    }

    public final String getMinX() {
        return this.minX;
    }

    public final void setMaxX(String value) {
        maxX = value;
    }

    public final String getMaxX() {
        return this.maxX;
    }

    public final void setGdRefY(String value) {
        gdRefY = value;
    }

    public final String getGdRefY() {
        return this.gdRefY;
    }

    public final void setMinY(String value) {
        minY = value;
    }

    public final String getMinY() {
        return this.minY;
    }

    public final void setMaxY(String value) {
        maxY = value;
    }

    public final String getMaxY() {
        return this.maxY;
    }

}
