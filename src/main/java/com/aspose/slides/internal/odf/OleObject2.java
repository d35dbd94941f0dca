/*
 * Models one embedded-object entry: program id, display aspect, link, update mode, auto-load flag,
 * shape id and relationship id, parsed from the attributes of an XmlReader element and written
 * back through an OoxmlRelationshipWriter. OleObjects builds one instance for each oleObject child
 * it meets. DvAspect and OleUpdate handle both the parsing and the formatting of the enumerated
 * values. writeContent leaves out null strings and every attribute still at the default
 * resetFields sets, except shapeId, which is always written. Writing r:id also adds a declaration
 * of the relationships namespace when the writer has no prefix bound to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OleObject2 extends ElementBase {

    /**
     * Default aspect, computed once through DvAspect.parse; resetFields assigns it, and
     * writeContent omits dvAspect while it still holds this value.
     */
    public static final int dvAspectContent = DvAspect.parse("DVASPECT_CONTENT");

    /**
     * Positions 0 to 6 match the case labels in readAttributes. The last entry, unlike the others,
     * includes a prefix, so a bare local name from getLocalName cannot equal it, and that
     * attribute depends on the second lookup through resolveName.
     */
    private static final NameIndex attributeTable = new NameIndex("progId",
        "dvAspect", "link", "oleUpdate", "autoLoad", "shapeId", "r:id");

    /**
     * Unsigned 32-bit value kept in a long and masked on parse so it stays non-negative.
     */
    private long shapeId;
    private String relId;
    private int dvAspect;
    private String progId;
    private String link;
    private int oleUpdate;
    private boolean autoLoad;

    public OleObject2() {
        init();
    }

    public OleObject2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is tried by local name and then, if nothing matched, by the name resolveName
     * returns; both switches map the same positions to the same fields. Declarations with the
     * xmlns prefix and unknown names are left alone, and moveToElement puts the reader back on the
     * element for parseContent.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 0:
                    progId = reader.getValue();
                    break;
                case 1:
                    dvAspect = DvAspect.parse(reader.getValue());
                    break;
                case 2:
                    link = reader.getValue();
                    break;
                case 3:
                    oleUpdate = OleUpdate.parse(reader.getValue());
                    break;
                case 4:
                    autoLoad = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 5:
                    shapeId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    relId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeTable.indexOf(resolveName(reader))) {
                    case 0:
                        progId = reader.getValue();
                        break;
                    case 1:
                        dvAspect = DvAspect.parse(reader.getValue());
                        break;
                    case 2:
                        link = reader.getValue();
                        break;
                    case 3:
                        oleUpdate = OleUpdate.parse(reader.getValue());
                        break;
                    case 4:
                        autoLoad = NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        shapeId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 6:
                        relId = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Sets the three defaults that writeContent checks for; shapeId and the string fields are not
     * touched here.
     */
    @Override
    protected void resetFields() {
        dvAspect = dvAspectContent;
        oleUpdate = 0;
        autoLoad = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Non-element nodes send control back to read(), and child elements are skipped whole. The
        // loop stops at this element's end tag or at end of input, and child elements leave the
        // fields unchanged.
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
        // Optional attributes are written in a fixed order, each only when it is set or differs
        // from its default.
        writer.writeStartElement(prefix, localName, null);
        if (progId != null)
            writer.writeUriAttribute("progId", progId);

        if (dvAspect != dvAspectContent)
            writer.writeUriAttribute("dvAspect", DvAspect.format(dvAspect));

        if (link != null)
            writer.writeUriAttribute("link", link);

        if (oleUpdate != 0)
            writer.writeUriAttribute("oleUpdate", OleUpdate.format(oleUpdate));

        if (autoLoad) {
            writer.writeUriAttribute("autoLoad", autoLoad ? "1" : "0");
        }

        // Written on every call, even when no shapeId attribute was read and the value is still 0.
        writer.writeUriAttribute("shapeId", NameValidator.formatUInt32(shapeId));

        // The namespace declaration must precede r:id so that the r prefix is bound; lookupPrefix
        // prevents a second declaration when the prefix is already in scope.
        if ((relId != null)) {
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            writer.writeUriAttribute("r:id", relId);
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class OleObjectAppender extends Delegate {
    }

    public static abstract class OleObjectFactory extends Delegate {
    }
}
