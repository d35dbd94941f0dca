/*
 * Holds four inset values (left, top, right and bottom) as floats, read from and written to the l,
 * t, r and b attributes of one element. parseContent reads the attributes through readInsets and
 * then skips any child elements up to the element's end tag. writeContent writes the start tag,
 * each non-zero inset and the end tag. The fields link the two paths: each is kept as a plain
 * number, written with a percent sign in transitional mode or as rounded thousandths otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class InsetsElement extends ElementBase {
    /**
     * The position of each key in this array is the case number in readInsets, so the order l, t,
     * r, b must stay in step with cases 0 to 3 there.
     */
    private static final NameIndex insetKeys = new NameIndex(new String[]{"l", "t", "r", "b"});
    /**
     * Each inset is stored as the plain number, so 7.5 here stands for "7.5%" or "7500" in the
     * markup.
     */
    private float left;
    private float right;
    private float top;
    private float bottom;

    public abstract static class ElementCallback extends Delegate {
    }

    public abstract static class ElementFactory extends Delegate {
        public abstract InsetsElement create();
    }

    public InsetsElement() {
        init();
    }

    public InsetsElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    private void readInsets(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // Namespace declarations are also attributes, so they are passed over before any key
            // lookup.
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }

            // The local name is tried first. A match sets the field and moves on to the next
            // attribute, so the second lookup runs only when the local name matches none of the
            // four keys.
            switch (insetKeys.indexOf(xr.getLocalName())) {
                case 0:
                    // A number before '%' is a percent taken as is. A plain number is in
                    // thousandths, so "7500" gives 7.5. An empty value throws at charAt(length -
                    // 1).
                    left = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;

                case 1:
                    top = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;

                case 2:
                    right = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;

                case 3:
                    bottom = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    continue;
            }

            // This fallback matches the name returned by resolveName and parses its value the same
            // way. A name that matches neither lookup is ignored.
            switch (insetKeys.indexOf(resolveName(xr))) {
                case 0:
                    left = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

                case 1:
                    top = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

                case 2:
                    right = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

                case 3:
                    bottom = xr.getValue().charAt(xr.getValue().length() - 1) == '%' ? NameValidator.parseFloat(StringExtensions.substring(xr.getValue(), 0, xr.getValue().length() - 1)) : NameValidator.parseFloat(xr.getValue()) / 1000.f;
                    break;

            }
        }
        // Moves the reader from the last attribute back to the element node, so that
        // parseContent's isEmptyElement check and the reads after it start from the element.
        xr.moveToElement();
    }

    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float value) {
        bottom = value;
    }

    @Override
    protected void resetFields() {
        // Zero is also the value writeContent treats as absent, so a reset inset produces no
        // attribute.
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    public final float getLeft() {
        return left;
    }

    public final void setLeft(float value) {
        left = value;
    }

    @Override
    protected void parseContent(XmlReader xr) {
        // Captured while the reader is still on the element, before the attributes are read. The
        // skip loop compares end tags against this name.
        String selfName = xr.getName();
        readInsets(xr);
        // A self-closing element has no end tag, so without this return the loop would read on
        // into the content that follows it.
        if (xr.isEmptyElement()) {
            return;
        }
        // Child elements carry no data here and are skipped up to this element's end tag (node type 15).
        outer:
        while (true) {
            // The first pass calls read. After skip, the reader already sits past the child, so
            // the next pass only checks for end of file without reading. Other node kinds go
            // through continue outer, which restarts with a read.
            for (boolean initial = true; (!initial && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xr.getName(), selfName)); initial = false) {
                if (xr.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                insetKeys.indexOf(xr.getName());
                // Skips the whole child subtree, leaving the reader on the node after it.
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String name, OoxmlRelationshipWriter writer, String prefix) {
        // The namespace URI is passed only when the writer does not already map it to prefix "a".
        // Otherwise null is passed.
        writer.writeStartElement(name, prefix, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // A zero inset writes no attribute. In transitional mode 7.5 is written as "7.5%".
        // Otherwise it is multiplied by 1000 and rounded to "7500", which readInsets divides back
        // to 7.5.
        if (left != 0) {
            writer.writeUriAttribute("l", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(left), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(left * 1000f)), 14)));

        }
        if (top != 0) {
            writer.writeUriAttribute("t", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(top), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(top * 1000f)), 14)));

        }
        if (right != 0) {
            writer.writeUriAttribute("r", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(right), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(right * 1000f)), 14)));

        }
        if (bottom != 0) {
            writer.writeUriAttribute("b", writer.transitional ? StringExtensions.concat(NameValidator.formatFloat(bottom), "%") : NameValidator.formatNumber(TypeHelper.changeType(Double.valueOf(MathHelper.round(bottom * 1000f)), 14)));

        }
        writer.writeEndElement();
    }

    public final float getRight() {
        return right;
    }

    public final void setRight(float value) {
        right = value;
    }

    @Override
    protected void initDelegates() {
    }

    public final float getTop() {
        return top;
    }

    public final void setTop(float value) {
        top = value;
    }



    /**
     * Stores a child read or made elsewhere in its owner.
     */
    public static abstract class Options extends com.aspose.slides.ms.System.Delegate
    {
    }
}
