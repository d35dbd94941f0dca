/*
 * Holds a two-dimensional position that is read from and written to an element's "x" and "y"
 * attributes. Each attribute value is divided by 12700 when read and multiplied by 12700 when
 * written, so y="6350" becomes 0.5 and is written back as 6350. Child elements carry no data here:
 * parseContent reads the attributes, skips every child and stops on this element's end tag.
 * writeContent emits only the start tag, the two attributes and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class Point2 extends com.aspose.slides.internal.odf.ElementBase {

    public Point2() {
        super();
        init();
    }

    /**
     * Reads the instance from the reader through the base parseElement path instead of init.
     */
    public Point2(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        super();
        parseElement(reader0);
    }

    /**
     * The position in this list is the switch case: 0 is posX and 1 is posY.
     */
    private static final NameIndex keys = new NameIndex("x", "y");

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        String name = null;
        int key = 0;
        boolean parsed = false;
        while (reader0.moveToNextAttribute()) {
            if ("xmlns".equals(reader0.getPrefix()) == true) {
                continue;
            }
            parsed = false;
            // The reported name is tried first; the second switch below runs only when it matched
            // neither key.
            name = reader0.getName();
            key = keys.indexOf(name);
            switch (key) {
                case 0:
                    posX = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
                case 1:
                    posY = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                key = keys.indexOf(resolveName(reader0));
                switch (key) {
                    case 0:
                        posX = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                    case 1:
                        posY = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                }
            }
        }
        // Returns the reader to the owning element so that isEmptyElement in parseContent refers
        // to the element and not to an attribute.
        reader0.moveToElement();
    }

    private double posX;

    @Override
    protected void resetFields() {
        // Both coordinates start as NaN, and they stay NaN if the element lacks the attribute.
        posX = Double.NaN;
        posY = Double.NaN;
    }

    /**
     * Expects the divided value; setPosX(1.0) produces x="12700" on output.
     */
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
        // Kept so that the loop ends only at the end tag whose local name equals this element's
        // name.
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
                // If the input runs out before the end tag, the method returns with the
                // coordinates read so far.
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
                    key = keys.indexOf(name);
                    // The whole child subtree is consumed, and the reader already stands on the
                    // following node, hence readNext is false.
                    reader0.skip();
                    readNext = false;
                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(final String nsPrefix, final OoxmlRelationshipWriter w, final String name) {
        // Passes a null namespace when prefix "a" already stands for the DrawingML main namespace
        // on this writer, and the namespace otherwise.
        w.writeStartElement(nsPrefix, name, "a".equals(w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // The product is rounded half-to-even and then limited to 14 digits by roundToDigits, so
        // posX 0.25 is written as 3175.
        w.writeUriAttribute("x", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(posX * 12700d), 14)));
        w.writeUriAttribute("y", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(posY * 12700d), 14)));

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class PointReader extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class PointWriter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * An implementation of create returns the Point2 to use.
     */
    public static abstract class PointBuilder extends com.aspose.slides.ms.System.Delegate {
        public abstract Point2 create();
    }

}
