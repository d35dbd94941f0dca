/*
 * Holds the five attributes of an application-properties element (appName, lastEdited,
 * lowestEdited, rupBuild, codeName), reads them from an XmlReader and writes them back through an
 * OoxmlRelationshipWriter. The reader-based constructor hands parsing to the base parseElement,
 * and parseContent reads the attributes, then walks past any child elements without keeping them.
 * String attributes that never appeared stay null and are left out on output. codeName starts as a
 * Guid and is written only when it differs from defaultVersion.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AppProperties extends ElementBase {

    /**
     * Reference value for codeName: resetFields copies it into codeName, and writeContent omits
     * the attribute while codeName still equals it.
     */
    public static final Guid defaultVersion = Guid.EMPTY.copy();

    /**
     * Positions 0 to 4 are the case labels in readAttributes, so reordering these names would
     * route values into the wrong fields.
     */
    private static final NameIndex attributeTable = new NameIndex("appName",
        "lastEdited", "lowestEdited", "rupBuild", "codeName");

    private String lastEdited;
    private String appName;
    private String lowestEdited;
    private String rupBuild;
    private Guid codeName;

    public AppProperties() {
        // Allocated first because resetFields fills the existing object with copyTo rather than
        // assigning a new one, and that call on a null codeName would throw.
        codeName = new Guid();
        init();
    }

    public AppProperties(XmlReader reader) {
        // Same early allocation as the no-argument constructor; attribute parsing may later
        // replace it with a Guid built from the attribute text.
        codeName = new Guid();
        parseElement(reader);
    }

    /**
     * Visits every attribute of the current element and skips namespace declarations with the
     * xmlns prefix. A name is first matched by its local name; only when that finds nothing is the
     * name from resolveName tried, with the same position-to-field mapping, and unknown names are
     * ignored. moveToElement at the end returns the reader from the last attribute to the element,
     * which parseContent needs before it asks isEmptyElement and reads on.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 0:
                    appName = reader.getValue();
                    break;
                case 1:
                    lastEdited = reader.getValue();
                    break;
                case 2:
                    lowestEdited = reader.getValue();
                    break;
                case 3:
                    rupBuild = reader.getValue();
                    break;
                case 4:
                    // The Guid constructor parses the text, so it decides what malformed text
                    // does.
                    codeName = new Guid(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeTable.indexOf(resolveName(reader))) {
                    case 0:
                        appName = reader.getValue();
                        break;
                    case 1:
                        lastEdited = reader.getValue();
                        break;
                    case 2:
                        lowestEdited = reader.getValue();
                        break;
                    case 3:
                        rupBuild = reader.getValue();
                        break;
                    case 4:
                        codeName = new Guid(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Copies the default into the existing Guid object, so codeName stays a separate instance
        // from the shared static defaultVersion.
        defaultVersion.copyTo(codeName);
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before the reader advances, so the loop can recognise this element's own end
        // tag by name.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so reading on from here would consume the nodes
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Non-element nodes restart the outer loop, which makes the for condition call read()
        // again. The loop ends at the matching end tag or when read() returns false, and child
        // elements are skipped whole, so nothing inside them changes this object.
        outerloop:
        while (true) {
            // after skip() the reader already stands on the next node, so it is read again only at the end
            for (boolean afterSkip = false; (afterSkip && !reader.isEof() || reader.read()) &&
                    (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), elementName)); afterSkip = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outerloop;
                }
                attributeTable.indexOf(reader.getName());
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String localName){
        // Attributes are emitted in a fixed order, and each null string is omitted.
        writer.writeStartElement(prefix, localName, null);
        if (appName != null)
            writer.writeUriAttribute("appName", appName);

        if (lastEdited != null)
            writer.writeUriAttribute("lastEdited", lastEdited);

        if (lowestEdited != null)
            writer.writeUriAttribute("lowestEdited", lowestEdited);

        if (rupBuild != null)
            writer.writeUriAttribute("rupBuild", rupBuild);

        // Example: a codeName still equal to defaultVersion writes no attribute; any other value
        // is formatted by formatGuid, upper-cased and wrapped as {...}.
        if (Guid.notEquals(codeName, defaultVersion)) {
            writer.writeUriAttribute("codeName", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(codeName.copy())), "}"));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Callback shape for code that receives an AppProperties instance through apply.
     */
    public static abstract class AppPropertiesApplier extends Delegate {
        public abstract void apply(AppProperties props);
    }

    public static abstract class AppPropertiesHandler extends Delegate {
    }
}
