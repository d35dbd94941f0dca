/*
 * Holds a three-dimensional point with "x", "y" and "z" attributes. Reading divides each value by
 * 12700 and writing multiplies it back with half-to-even rounding, so z="38100" reads as 3.0 and
 * writes as 38100. The parse path is the same as the two-value elements: attributes first, then
 * every child element is skipped until this element's end tag. Unlike those elements, writeContent
 * always passes a null namespace to writeStartElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * A point with x, y and z coordinates.
 *
 */
public class Point3D extends com.aspose.slides.internal.odf.ElementBase {

    public Point3D() {
        super();
        init();
    }

    /**
     * Builds the point from the element at the reader by way of parseElement rather than init.
     */
    public Point3D(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        super();
        parseElement(reader0);
    }

    /**
     * Indices 0, 1 and 2 map to posX, posY and posZ in both switches of readAttributes and name
     * the written attributes in the same order.
     */
    private static final NameIndex attributeKeys = new NameIndex("x", "y", "z");

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        String name = null;
        int key = 0;
        boolean parsed = false;
        // Prefixed xmlns declarations are passed over; every other attribute is tried by its
        // reported name and then by resolveName.
        while (reader0.moveToNextAttribute()) {
            if ("xmlns".equals(reader0.getPrefix()) == true) {
                continue;
            }
            parsed = false;
            name = reader0.getName();
            key = attributeKeys.indexOf(name);
            switch (key) {
                case 0:
                    posX = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
                case 1:
                    posY = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
                case 2:
                    // Example: z="-12700" becomes -1.0.
                    posZ = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                key = attributeKeys.indexOf(resolveName(reader0));
                switch (key) {
                    case 0:
                        posX = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                    case 1:
                        posY = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                    case 2:
                        posZ = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                }
            }
        }
        // Leaves the reader on the element itself, which the isEmptyElement check in parseContent
        // relies on.
        reader0.moveToElement();
    }

    private double posX;
    private double posZ;

    @Override
    protected void resetFields() {
        // All three coordinates begin as NaN; any coordinate the element omits stays NaN and is
        // multiplied into NaN again on output.
        posX = Double.NaN;
        posY = Double.NaN;
        posZ = Double.NaN;
    }

    public final void setPosX(double value) {
        posX = value;
    }

    /**
     * The x coordinate.
     *
     */
    public final double getPosX() {
        return this.posX;
    }

    private double posY;

    public final void setPosY(double value) {
        posY = value;
    }

    /**
     * The y coordinate.
     *
     */
    public final double getPosY() {
        return this.posY;
    }

    /**
     * Reads the attributes and skips all child elements up to the end of this element.
     *
     */
    @Override
    protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        // Compared with each end tag so that only the end tag of this element stops the loop;
        // nested children are skipped as whole subtrees and never get this far.
        final String elementName = reader0.getLocalName();
        String name;
        boolean readNext = true;
        int key;
        readAttributes(reader0);
        final boolean isEmpty = reader0.isEmptyElement();
        if (isEmpty == true) {
            return;
        }
        do {
            // after a skip the reader may already stand on the next node
            if ((readNext == true) || (reader0.isEOF() == true)) {
                // Reaching the end of input before the closing tag ends parsing quietly.
                if (reader0.read() == false) {
                    return;
                }
            }
            readNext = true;
            switch (reader0.getNodeType()) {
                case 15: // end element
                    if (StringUtil.areEqual(reader0.getLocalName(), elementName) == true) {
                        return;
                    }
                    break;
                case 1: // element
                    name = reader0.getLocalName();
                    key = attributeKeys.indexOf(name);
                    // After skip the reader already stands on the next node, so readNext is
                    // cleared to avoid losing that node.
                    reader0.skip();
                    readNext = false;
                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(final String nsPrefix, final OoxmlRelationshipWriter w, final String name) {
        // Unlike Extent and Point2, no namespace lookup is made here: the namespace argument is
        // always null.
        w.writeStartElement(nsPrefix, name, null);
        w.writeUriAttribute("x", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(posX * 12700d), 14)));
        w.writeUriAttribute("y", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(posY * 12700d), 14)));
        // Rounding is half-to-even on the scaled value, followed by a 14-digit cut, so posZ 2.0 is
        // written as 25400.
        w.writeUriAttribute("z", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(posZ * 12700d), 14)));

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Takes the divided value; setPosZ(0.5) is written as z="6350".
     */
    public final void setPosZ(double value) {
        posZ = value;
    }

    /**
     * The z coordinate.
     *
     */
    public final double getPosZ() {
        return this.posZ;
    }

    @Override
    protected void initDelegates() {
    }

}
