/*
 * Holds one integer setting read from a w:val attribute and converted by IntValueConverter2 in
 * both directions. The attribute is matched by qualified name, with a fallback to the name from
 * resolveName, and any child content is skipped. writeContent emits w:val only for a non-zero
 * value, so zero stands for absent. SdtDateData uses the nested adder and setter delegate types
 * for its storeMappedDataAs child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// w:CT_SdtDateMappingTypeElementData
/// </summary>
public class StoreMappedDataAsData extends ElementBase {
    private static final NameIndex valueNames = new NameIndex(
        "w:val");
    /**
     * Zero is both the reset value and the marker for not set when writing.
     */
    private int value; // w:val Field

    /// <summary>
    /// Constructor
    /// </summary>
    public StoreMappedDataAsData() {
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public StoreMappedDataAsData(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader r) {
        // The last w:val wins if it appears more than once; other attributes are ignored.
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean ok = false;
            switch (valueNames.indexOf(r.getName())) {
            case 0:
                value = IntValueConverter2.parse(r.getValue());
                ok = true;
                break;
            }
            if (!ok) {

                switch (valueNames.indexOf(resolveName(r))) {
                case 0:
                    value = IntValueConverter2.parse(r.getValue());
                    break;
                }

            }
        }

        // Back to the element node, so isEmptyElement applies to the element and not to an
        // attribute.
        r.moveToElement();
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
        // Reset to zero, which writeContent treats as unset.
        value = 0;
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        String tag0 = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                // The lookup result is discarded, and every node of kind 1 is skipped together
                // with its subtree.
                valueNames.indexOf(r.getLocalName());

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
        // Example: a parsed value of 0 writes the element with no attribute, and any other value
        // is formatted back by IntValueConverter2.format. An input value that parses to 0 is
        // therefore not written back.
        if (value!=0) {
            s.writeAttribute("w:val", IntValueConverter2.format(value));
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
    /// StoreMappedDataAsAdder Sub
    /// </summary>
    public abstract static class StoreMappedDataAsAdder extends Delegate {
    }

    /// <summary>
    /// StoreMappedDataAsSetter Sub
    /// </summary>
    public abstract static class StoreMappedDataAsSetter extends Delegate {
    }
}
