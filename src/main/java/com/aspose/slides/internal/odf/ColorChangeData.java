/*
 * Reads and writes a color-change element holding a useA flag and the clrFrom and clrTo colors.
 * The flag is read in parseAttributes. The two children are each parsed into a ColorElementData,
 * and any other child is skipped. onConstructed supplies empty from and to colors, and parsing
 * replaces them. writeContent emits the flag only when it is false, then writes both colors.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorChangeData extends ElementBase {
    /**
     * Indexes 0 and 1 name the child colors; index 2 names the useA attribute.
     */
    private static final NameIndex clrNames = new NameIndex("clrFrom", "clrTo", "useA");

    /**
     * Defaults to true through resetFields.
     */
    private boolean useAlpha;

    private ColorElementData clrFrom;

    private ColorElementData clrTo;

    public ColorChangeData() {
        init();
    }

    public ColorChangeData(XmlReader r) {
        parseElement(r);
    }

    private void parseAttributes(XmlReader r) {
        for (; r.moveToNextAttribute(); ) {
            if ("xmlns".equals(r.getPrefix())) {
            } else {
                boolean done = true;
                // Only useA is read; every other attribute goes to the resolveName fallback below.
                switch (clrNames.indexOf(r.getLocalName())) {
                case 2:
                    useAlpha = NameValidator.toBoolean(r.getValue());
                    break;
                default:
                    done = false;
                }

                if (!done) {
                    switch (clrNames.indexOf(resolveName(r))) {
                    case 2:
                        useAlpha = NameValidator.toBoolean(r.getValue());
                        break;

                    default:
                        break;
                    }
                }
            } // if
        } // for

        // Returns the reader to the element before child nodes are read.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        useAlpha = true;
    }

    @Override
    protected void parseContent(XmlReader r) {
        String nodeName = r.getName();
        parseAttributes(r);
        if (r.isEmptyElement())
            return;

        // True after skip(), which has already advanced the reader, so the next pass must not call
        // read() again.
        boolean startRead = false;
        while (true) {
            if (!(startRead && !r.isEof() || r.read()))
                break;

            if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getName(), nodeName))
                break;

            startRead = false;

            if (r.getNodeType() != XmlNodeKind.Element)
                continue;

            // A repeated clrFrom or clrTo child replaces the earlier one.
            switch (clrNames.indexOf(r.getLocalName())) {
            case 0:
                clrFrom = new ColorElementData(r);
                break;

            case 1:
                clrTo = new ColorElementData(r);
                break;

            default:
                r.skip();
                startRead = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String ln) {
        w.writeStartElement(prefix, ln, null);
        // This branch runs only when the flag is false, so the value written here is always "0".
        if (!useAlpha)
            w.writeUriAttribute("useA", useAlpha ? "1" : "0");
        // Both colors are written without null checks; they come from onConstructed or from
        // parsing.
        clrFrom.writeContent("a", w, "clrFrom");
        clrTo.writeContent("a", w, "clrTo");
        w.writeEndElement();
    }

    public final void setUseAlpha(boolean value) {
        useAlpha = value;
    }

    @Override
    protected void onConstructed() {
        // Empty colors let a newly built instance be written before any color is filled in.
        clrFrom = new ColorElementData();
        clrTo = new ColorElementData();
    }

    @Override
    protected void initDelegates() {

    }

    public final boolean getUseAlpha() {
        return this.useAlpha;
    }

    public final ColorElementData getClrFrom() {
        return this.clrFrom;
    }

    public final ColorElementData getClrTo() {
        return this.clrTo;
    }
}
