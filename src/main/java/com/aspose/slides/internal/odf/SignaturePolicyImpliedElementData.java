/*
 * Keeps the text of a SignaturePolicyImplied child in idValue and writes it back inside the
 * element. parseContent reads that child's text with readString, and every other child is skipped.
 * setId replaces the text directly. writeContent emits the text through writeTextNode as a "xd"
 * SignaturePolicyImplied child, nested between this element's own start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignaturePolicyImpliedElementData extends ElementBase {
    private static final NameIndex elementNames = new NameIndex("SignaturePolicyImplied");
    private String idValue;

    public SignaturePolicyImpliedElementData(XmlReader reader) { parseElement(reader); }

    public SignaturePolicyImpliedElementData() { init(); }

    private void readChildren(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readChildren(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // The skipped flag keeps read() from running after skip() has already advanced the reader.
        // At end of input read() returns false and the loop ends.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            // Any child other than SignaturePolicyImplied is skipped whole, together with its
            // content.
            if (elementNames.indexOf(reader.getLocalName()) != 0) {
                reader.skip();
                skipped = true;
                continue;
            }
            // A later SignaturePolicyImplied child overwrites the text read from an earlier one.
            idValue = reader.readString();
            if (reader.isEmptyElement())
                continue;
            while (reader.getNodeType() != XmlNodeKind.EndElement) {
                reader.read();
                idValue = StringUtil.concat(idValue, reader.readString());
            }
        }
    }

    public final void setId(String value) { idValue = value; }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);
        // The child is written under the fixed "xd" prefix and name, whatever nsPrefix and
        // elementName this element was given.
        writeTextNode("xd", writer, "SignaturePolicyImplied", idValue, false);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class Adder extends Delegate {
        public abstract SignaturePolicyImpliedElementData create();
    }

    public static abstract class Setter extends Delegate {
    }
}
