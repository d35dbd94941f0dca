/*
 * Holds one drop-down list entry as two optional string attributes, w:displayText and w:value,
 * read from an XmlReader and written back through an OoxmlRelationshipWriter. Parsing fills the
 * fields from attributes only and skips every nested node. Writing emits only the attributes that
 * are non-null, so an attribute absent on input stays absent on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// w:CT_SdtListItemElementData
/// </summary>
public class ListItemData extends ElementBase {
    /**
     * Index 0 is w:displayText and index 1 is w:value; both switches in readAttributes depend on
     * this order.
     */
    private static final NameIndex listItemNames = new NameIndex(
        "w:displayText", "w:value");
    private String displayText; // w:displayText Field
    private String value; // w:value Field

    /// <summary>
    /// Constructor
    /// </summary>
    public ListItemData() {
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public ListItemData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks all attributes of the current element. Each is matched first by its qualified name
     * and, on a miss, by the name from resolveName; a name matching neither is ignored, and a
     * repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data of this
            // element.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean ok = false;
            switch (listItemNames.indexOf(r.getName())) {
            case 0:
                this.displayText = r.getValue();
                ok = true;
                break;
            case 1:
                value = r.getValue();
                ok = true;
                break;
            }
            // Runs only when the qualified name matched neither entry, such as an attribute
            // written with a prefix other than w.
            if (!ok) {
                switch (listItemNames.indexOf(resolveName(r))) {
                case 0:
                    this.displayText = r.getValue();
                    break;
                case 1:
                    value = r.getValue();
                    break;
                }

            }
        }
        // Returns the reader from the last attribute to the element, so isEmptyElement and read in
        // parseContent act on the element itself.
        r.moveToElement();
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        // Kept so the loop stops at this element's own end tag.
        String tag0 = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no content, and reading on would consume the next sibling.
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // After skip() the reader already stands on the next node, so skipReading suppresses one
        // read() to avoid passing over that node. Otherwise read() advances, and the loop ends at
        // end of input or at the end tag named tag0.
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                // No child is recognized here: the lookup result is discarded, and every node of
                // kind 1 is skipped together with its subtree.
                listItemNames.indexOf(r.getLocalName());
                r.skip();
                skipReading = true;
                continue;
            default:
                continue;
            }
        }
    }


    /// <summary>
    /// write Content with param
    /// </summary>
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter s, String tag0) {
        s.writeStartElement(prefix, tag0, null);
        // Null means the attribute never appeared, because resetFields leaves both fields
        // untouched.
        if (displayText!=null) {
            s.writeAttribute("w:displayText", displayText);
        }
        if (value!=null) {
            s.writeAttribute("w:value", value);
        }
        s.writeEndElement();
    }

    /// <summary>
    /// Constructed Event
    /// </summary>
    @Override
    protected void onConstructed() {
    }

    /// <summary>
    /// Initialize the delegates to methods
    /// </summary>
    @Override
    protected void initDelegates() {
    }

    /// <summary>
    /// ListItemAppender Sub
    /// </summary>
    public abstract static class ListItemAppender extends Delegate {
    }

    /// <summary>
    /// ListItemAdder Sub
    /// </summary>
    public abstract static class ListItemAdder extends Delegate {
    }
}
