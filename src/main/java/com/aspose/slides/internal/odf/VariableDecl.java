/*
 * Reads and writes a variable declaration: a name, a display mode and a data style name from
 * attributes, plus any text directly inside the element. parseContent gathers that text and skips
 * child elements. writeContent writes the name, then the two optional attributes, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VariableDecl extends com.aspose.slides.internal.odf.ElementBase {
    public VariableDecl() {
        init();
    }

    public VariableDecl(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The order sets the readAttributes cases: 0 is text:name, 1 is text:display and 2 is
     * style:data-style-name.
     */
    private static final NameIndex attributeNames = new NameIndex("text:name",
            "text:display",
            "style:data-style-name");

    private String dataStyleName;
    /**
     * Code from ValueFormulaOrNone.fromKeyword; 0 is the unset marker and is omitted on output,
     * and toKeyword turns a nonzero code back into its keyword.
     */
    private int displayMode;
    private String name;
    private String content;

    /**
     * The local name is tried first and resolveName only on a miss; both switches store into the
     * same fields, and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean isParsed = true;
            switch (attributeNames.indexOf(r.getLocalName())) {
                case 0:
                    name = r.getValue();
                    break;
                case 1:
                    displayMode = ValueFormulaOrNone.fromKeyword(r.getValue());
                    break;
                case 2:
                    dataStyleName = r.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                switch (attributeNames.indexOf(resolveName(r))) {
                    case 0:
                        name = r.getValue();
                        break;
                    case 1:
                        displayMode = ValueFormulaOrNone.fromKeyword(r.getValue());
                        break;
                    case 2:
                        dataStyleName = r.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element before parseContent tests isEmptyElement.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only displayMode has a marker; the string fields are left as they are, and writeContent
        // tests them for null.
        displayMode = 0;
    }

    @Override
    protected void parseContent(XmlReader r) {
        boolean en = false;
        String name = r.getName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        whileLoop:
        while (true) {
            while (true) {
                if ((!en || r.atEndOfElement()) && !r.readNext()) {
                    break whileLoop;
                }
                en = false;
                switch (r.getNodeType()) {
                    case 1: { // element
                        String elementName = r.getName();
                        // None of the attribute names serves as a child case, so every child
                        // element is skipped and its text is not collected.
                        switch (attributeNames.indexOf(elementName)) {
                            default:
                                r.skip();
                                // after skip() the reader already stands on the next node
                                en = true;
                                break;
                        }
                        break;
                    }
                    case 15: { // end element
                        String elementName = r.getName();
                        if (StringExtensions.equals(elementName, name)) {
                            return;
                        }
                        break;
                    }
                    case 3: // text
                    case 14: // significant whitespace
                    case 13: // whitespace
                        // Text, significant whitespace and whitespace are appended in document
                        // order; nodes "a", " " and "b" leave content as "a b".
                        content = StringExtensions.concat(content, r.getValue());
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        // Written unconditionally. The optional attributes follow only when set, and all
        // attributes must precede writeString, after which the writer accepts no more.
        w.writeUriAttribute("text:name", this.name);
        if (displayMode != 0) {
            w.writeUriAttribute("text:display", ValueFormulaOrNone.toKeyword(displayMode));
        }
        if (dataStyleName != null) {
            w.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        if (content != null) {
            w.writeString(content);
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

}
