/*
 * Holds a two-value extent that is read from and written back to an XML element's "cx" and "cy"
 * attributes. On reading, each attribute value is divided by 12700 and stored as a double. On
 * writing, the value is multiplied back, rounded half-to-even and formatted, so cx="25400" reads
 * as 2.0 and writes out as 25400 again. The reader constructor passes the reader to the base
 * parseElement. The overridden parseContent reads the attributes and then skips every child
 * element until it reaches this element's own end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * An extent given by its cx and cy values.
 *
 */
public class Extent extends com.aspose.slides.internal.odf.ElementBase {

    public Extent() {
        super();
        init();
    }

    /**
     * Fills the instance from the element under the reader through the base parseElement path
     * instead of init.
     */
    public Extent(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        super();
        parseElement(reader0);
    }

    /**
     * Index 0 selects cx and index 1 selects cy, in both switches of readAttributes.
     */
    private static final NameIndex keys = new NameIndex("cx", "cy");

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        String name = null;
        int key = 0;
        boolean parsed = false;
        // Each attribute is matched first by the name the reader reports and, only if that misses,
        // by the name resolveName returns, so either form fills the same field.
        while (reader0.moveToNextAttribute()) {
            if ("xmlns".equals(reader0.getPrefix()) == true) {
                continue;
            }
            parsed = false;
            name = reader0.getName();
            key = keys.indexOf(name);
            switch (key) {
                case 0:
                    cx = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
                case 1:
                    cy = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                    parsed = true;
                    break;
            }
            if (parsed == false) {
                key = keys.indexOf(resolveName(reader0));
                switch (key) {
                    case 0:
                        cx = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                    case 1:
                        cy = NameValidator.parseDouble(reader0.getValue()) / 12700d;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before it calls isEmptyElement and reads on.
        reader0.moveToElement();
    }

    private double cx;

    @Override
    protected void resetFields() {
        // NaN times 12700 is still NaN, so a size that no attribute sets is passed unchanged into
        // writeContent.
        cx = Double.NaN;
        cy = Double.NaN;
    }

    /**
     * Takes the value in the divided scale: setCx(2.0) is written as cx="25400".
     */
    public final void setCx(double value) {
        cx = value;
    }

    /**
     * The cx value.
     *
     */
    public final double getCx() {
        return this.cx;
    }

    private double cy;

    public final void setCy(double value) {
        cy = value;
    }

    /**
     * The cy value.
     *
     */
    public final double getCy() {
        return this.cy;
    }

    /**
     * Reads the attributes and skips all child elements up to the end of this element.
     *
     */
    @Override
    protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        // Captured before the loop so the closing tag can be recognised; a nested element with the
        // same name never reaches that test, because skip consumes whole child subtrees.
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
                    // skip leaves the reader on the node after the child, so readNext becomes
                    // false to avoid reading past that node.
                    reader0.skip();
                    readNext = false;
                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(final String nsPrefix, final OoxmlRelationshipWriter w, final String name) {
        // The namespace argument is null when the writer already maps the DrawingML main namespace
        // to prefix "a"; otherwise the namespace itself is passed.
        w.writeStartElement(nsPrefix,
                name,
                "a".equals(w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        ? null
                        : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // Example: cx 1.5 scales to 19050, which the half-to-even rounding keeps; roundToDigits
        // then limits it to 14 digits before formatting.
        w.writeUriAttribute("cx", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(cx * 12700d), 14)));
        w.writeUriAttribute("cy", NameValidator.formatDouble(TypeHelper.roundToDigits(MathUtil.roundHalfEven(cy * 12700d), 14)));

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class ExtentWriter extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class ExtentBuilder extends com.aspose.slides.ms.System.Delegate {
        public abstract Extent create();
    }

}
