/*
 * Holds a worksheet's protection lock flags and 16-bit password hash, reading them from XML
 * attributes and writing them back out. readProtectionAttributes maps each attribute name to a
 * field through the lockNames index. parseContent calls it first and then skips any child elements
 * up to the element's end tag. writeContent emits only the attributes whose values differ from
 * those set in resetFields, so the defaults there also decide what gets written; a change to one
 * must be mirrored in the other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt16Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SheetProtection extends ElementBase {

    public abstract static class SheetProtectionDelegate extends Delegate {
    }

    public abstract static class SheetProtectionHandler extends Delegate {
        /**
         * Receives the SheetProtection instance being handled as sender.
         */
        public abstract void apply(SheetProtection sender);
    }

    private boolean autoFilter;
    private boolean formatRows;
    private boolean insertColumns;
    private boolean pivotTables;
    private boolean insertRows;
    private boolean selectUnlockedCells;
    /**
     * Only the low 16 bits matter; 0xFFFF stands for no password, since writeContent omits the
     * attribute for that value.
     */
    private int passwordHash;
    private boolean insertHyperlinks;
    private boolean objects;
    private boolean deleteColumns;
    private boolean sheet;
    private boolean scenarios;

    /**
     * The position of each name is the case number used in both switches of
     * readProtectionAttributes (for example "sort" is 13), so inserting or reordering names would
     * silently assign values to the wrong fields.
     */
    private static final NameIndex lockNames = new NameIndex(
        "password",
        "sheet",
        "objects",
        "scenarios",
        "formatCells",
        "formatColumns",
        "formatRows",
        "insertColumns",
        "insertRows",
        "insertHyperlinks",
        "deleteColumns",
        "deleteRows",
        "selectLockedCells",
        "sort",
        "autoFilter",
        "pivotTables",
        "selectUnlockedCells"
    );

    private boolean deleteRows;
    private boolean formatCells;
    private boolean selectLockedCells;
    private boolean formatColumns;
    private boolean sort;

    /**
     * Starts from the base class's init rather than from XML.
     */
    public SheetProtection() {
        init();
    }

    /**
     * Builds the element from the reader through the base class's parseElement.
     */
    public SheetProtection(XmlReader reader) {
        parseElement(reader);
    }

    private void readProtectionAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Only an attribute whose full name is exactly "xmlns" is passed over; prefixed
            // declarations still go through the name lookup below.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            boolean matched = true;
            // The local name is tried first; an attribute such as sheet="1" gives index 1 and sets
            // sheet from the converted value.
            switch (lockNames.indexOf(reader.getLocalName())) {
                case 0:
                    // 515 is the hexadecimal number style
                    passwordHash = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                    break;
                case 1:
                    sheet = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 2:
                    objects = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 3:
                    scenarios = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 4:
                    formatCells = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 5:
                    formatColumns = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 6:
                    formatRows = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 7:
                    insertColumns = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 8:
                    insertRows = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 9:
                    insertHyperlinks = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 10:
                    deleteColumns = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 11:
                    deleteRows = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 12:
                    selectLockedCells = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 13:
                    sort = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 14:
                    autoFilter = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 15:
                    pivotTables = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 16:
                    selectUnlockedCells = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                // A local name outside the seventeen known names marks the attribute as unmatched
                // so the second lookup gets a chance.
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                // fall back to the name resolved by the base class
                switch (lockNames.indexOf(resolveName(reader))) {
                    case 0:
                        passwordHash = UInt16Helper.parseWithStyles(reader.getValue(), 515);
                        break;
                    case 1:
                        sheet = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 2:
                        objects = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 3:
                        scenarios = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 4:
                        formatCells = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 5:
                        formatColumns = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 6:
                        formatRows = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 7:
                        insertColumns = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 8:
                        insertRows = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 9:
                        insertHyperlinks = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 10:
                        deleteColumns = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 11:
                        deleteRows = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 12:
                        selectLockedCells = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 13:
                        sort = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 14:
                        autoFilter = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 15:
                        pivotTables = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 16:
                        selectUnlockedCells = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    default:
                        // A name unknown under both lookups is ignored and the field keeps its
                        // current value.
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check and readNext in parseContent start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Sets the no-password marker, so a freshly reset element writes no password attribute.
        this.passwordHash = 0xFFFF;
        // sheet, objects, scenarios, selectLockedCells and selectUnlockedCells start false; every
        // other flag starts true, which is why writeContent tests the two groups with opposite
        // conditions.
        this.sheet = false;
        this.objects = false;
        this.scenarios = false;
        this.formatCells = true;
        this.formatColumns = true;
        this.formatRows = true;
        this.insertColumns = true;
        this.insertRows = true;
        this.insertHyperlinks = true;
        this.deleteColumns = true;
        this.deleteRows = true;
        this.selectLockedCells = false;
        this.sort = true;
        this.autoFilter = true;
        this.pivotTables = true;
        this.selectUnlockedCells = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept so the loop can recognise this element's own end tag.
        String name = reader.getElementName();

        readProtectionAttributes(reader);

        // A self-closing element has no children or end tag, so reading on would run into the
        // following sibling.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // Stops at the end tag carrying this element's name, or when readNext reports no more
        // input.
        while ((skipped || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getElementName(), name))) {
            // Text, whitespace, comments and other non-element nodes are stepped over one at a
            // time with a fresh readNext.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                skipped = false;
                continue;
            }

            lockNames.indexOf(reader.getElementName());

            // Skip consumes the child together with all its descendants, so a nested end tag with
            // the same name as this element cannot end the loop early.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // Attributes are written in the fixed order below, after the start element and before the
        // end element.
        writer.writeStartElement(prefix, nodeName, null);

        // Masking keeps only the low 16 bits, so a hash such as 0x1FFFF reduces to 0xFFFF and is
        // treated as no password.
        int password = 0xFFFF & passwordHash;
        if ((password & 0xFFFF) != 0xFFFF) {
            // Formats the value as at least four uppercase hexadecimal digits, for example 52250
            // becomes "CC1A" and 0x001A becomes "001A".
            writer.writeUriAttribute(
                "password",
                Int32Helper.toStringFormat(password & 0xFFFF & 0xFFFF, "X4")
            );
        }

        // These default-false flags are written only when true, so the value written for each is
        // always "1".
        if (sheet) {
            writer.writeUriAttribute(
                "sheet",
                sheet ? "1" : "0"
            );
        }

        // Same rule as sheet: written only when set, always as "1".
        if (objects) {
            writer.writeUriAttribute(
                "objects",
                objects ? "1" : "0"
            );
        }

        // Written only when set, always as "1".
        if (scenarios) {
            writer.writeUriAttribute(
                "scenarios",
                scenarios ? "1" : "0"
            );
        }

        // This flag and the others that start true in resetFields are written only when cleared,
        // so the value written is always "0".
        if (!formatCells) {
            writer.writeUriAttribute(
                "formatCells",
                formatCells ? "1" : "0"
            );
        }

        if (!formatColumns) {
            writer.writeUriAttribute(
                "formatColumns",
                formatColumns ? "1" : "0"
            );
        }

        if (!formatRows) {
            writer.writeUriAttribute(
                "formatRows",
                formatRows ? "1" : "0"
            );
        }

        if (!insertColumns) {
            writer.writeUriAttribute(
                "insertColumns",
                insertColumns ? "1" : "0"
            );
        }

        if (!insertRows) {
            writer.writeUriAttribute(
                "insertRows",
                insertRows ? "1" : "0"
            );
        }

        if (!insertHyperlinks) {
            writer.writeUriAttribute(
                "insertHyperlinks",
                insertHyperlinks ? "1" : "0"
            );
        }

        if (!deleteColumns) {
            writer.writeUriAttribute(
                "deleteColumns",
                deleteColumns ? "1" : "0"
            );
        }

        if (!deleteRows) {
            writer.writeUriAttribute(
                "deleteRows",
                deleteRows ? "1" : "0"
            );
        }

        // Like sheet, this default-false flag appears only when true, as "1".
        if (selectLockedCells) {
            writer.writeUriAttribute(
                "selectLockedCells",
                selectLockedCells ? "1" : "0"
            );
        }

        // Default-true flag: written only when false, as "0".
        if (!sort) {
            writer.writeUriAttribute(
                "sort",
                sort ? "1" : "0"
            );
        }

        // Default-true flag: written only when false, as "0".
        if (!autoFilter) {
            writer.writeUriAttribute(
                "autoFilter",
                autoFilter ? "1" : "0"
            );
        }

        // Default-true flag: written only when false, as "0".
        if (!pivotTables) {
            writer.writeUriAttribute(
                "pivotTables",
                pivotTables ? "1" : "0"
            );
        }

        // Default-false flag: written only when true, as "1".
        if (selectUnlockedCells) {
            writer.writeUriAttribute(
                "selectUnlockedCells",
                selectUnlockedCells ? "1" : "0"
            );
        }

        // Closes the element opened at the start with the same prefix and node name.
        writer.writeEndElement();
    }

    /**
     * Left empty: this element registers no delegates.
     */
    @Override
    protected void initDelegates() {

    }

    /**
     * Left empty: no extra work is done once the element has been constructed.
     */
    @Override
    protected void onConstructed() {

    }
}
