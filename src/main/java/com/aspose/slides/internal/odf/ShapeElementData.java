/*
 * Models a shape's properties: rotation, shape type, a blip relationship id, a z-order offset,
 * three flags, and optional adjLst and extLst children. parseAttributes fills the scalar fields
 * from the element's attributes. parseContent then walks the children, building an
 * AdjListElementData or an ExtensionList2 and skipping anything else. writeContent writes an
 * attribute only when its value differs from the default set in resetFields, declares the
 * relationships namespace when a blip id is present, and writes the two children under the dgm
 * prefix. A single NameIndex serves both children and attributes, so its name order ties every
 * case label together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Shape Element Properties
 */
public class ShapeElementData extends ElementBase {
    /**
     * Rotation
     */
    private double rotation;

    /**
     * Get the rotation
     */
    public final double getRotation() {
        return rotation;
    }

    /**
     * Shape Type
     */
    private String shapeType;

    /**
     * Get the shape type
     */
    public final String getShapeType() {
        return shapeType;
    }

    /**
     * Z-Order Offset
     */
    private int zOrderOffset;

    /**
     * Get the z-order offset
     */
    public final int getZOrderOffset() {
        return zOrderOffset;
    }

    /**
     * Hide Geometry
     */
    private boolean hideGeometry;

    /**
     * Get the hide geometry
     */
    public final boolean isHideGeometry() {
        return hideGeometry;
    }
    /**
     * Lock Text Entry
     */
    private boolean lockTxEntry;

    /**
     * Placeholder Blip
     */
    private boolean placeholderBlip;

    /**
     * Get the placeholder blip
     */
    public final boolean isPlaceholderBlip() {
        return placeholderBlip;
    }

    /**
     * List of Adjustment Values
     */
    private AdjListElementData adjustList;

    /**
     * Get the adjustment list
     */
    public final AdjListElementData getAdjustList() {
        return adjustList;
    }

    /**
     * Extensible Elements
     */
    private ExtensionList2 extensionList;

    /**
     * Indexes 0 and 1 are the children adjLst and extLst, and 2 to 8 are the attributes rot
     * through blipPhldr; reordering the static block changes the meaning of every case label in
     * parseAttributes and parseContent.
     */
    private static final NameIndex attributeIndex;
    /**
     * resetFields leaves this untouched, so it stays null until an r:blip attribute is read, and
     * writeContent omits r:blip while it is null.
     */
    private String blipRelId;

    //fields
    private AdjListElementData.AdjListAdder adjListAdder;
    private ExtensionCollection.ExtensionFactory extListAdder;
    private ExtensionCollection.ExtensionSetter extListSetter;
    private AdjListElementData.AdjListAppender adjListSetter;

    /**
     * ctor.
     */
    public ShapeElementData() {
        init();
    }

    /**
     * ctor.
     */
    public ShapeElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The value must be an ExtensionList2 or the cast throws ClassCastException; a null value
     * clears the extension list.
     */
    private void setExtensionList(ExtensionCollection value) {
        extensionList = (ExtensionList2) value;
    }

    /**
     * Reached through extListAdder.create, so building through the delegate yields at most one
     * extension list and a second request throws.
     */
    private ExtensionCollection addExtensionList() {
        if (extensionList != null) {
                throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
            }

        return extensionList = new ExtensionList2();
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            // A raw-name match for r:blip (index 4) happens only when the attribute is written
            // with the literal r prefix.
            switch (attributeIndex.indexOf(reader.getName())) {

                case 2:
                    rotation = parseDouble(reader.getValue());
                    break;
                case 3:
                    shapeType = reader.getValue();
                    break;
                case 4:
                    blipRelId = reader.getValue();
                    break;
                case 5:
                    zOrderOffset = NameValidator.toInt(reader.getValue());
                    break;
                case 6:
                    hideGeometry = NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    lockTxEntry = NameValidator.toBoolean(reader.getValue());
                    break;
                case 8:
                    placeholderBlip = NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                // In this second lookup, names outside 2 to 8 have no matching case and are
                // ignored; a name resolving to adjLst or extLst (0 or 1) is ignored here too.
                switch (attributeIndex.indexOf(resolveName(reader))) {

                    case 2:
                        rotation = parseDouble(reader.getValue());
                        break;
                    case 3:
                        shapeType = reader.getValue();
                        break;
                    case 4:
                        blipRelId = reader.getValue();
                        break;
                    case 5:
                        zOrderOffset = NameValidator.toInt(reader.getValue());
                        break;
                    case 6:
                        hideGeometry = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 7:
                        lockTxEntry = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 8:
                        placeholderBlip = NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node before parseContent checks isEmptyElement and
        // reads the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These values match the omission tests in writeContent, so a freshly reset shape writes
        // no attributes: rotation 0.0, type none, offset 0 and every flag false.
        rotation = 0.0;
        shapeType = "none";
        zOrderOffset = 0;
        hideGeometry = false;
        lockTxEntry = false;
        placeholderBlip = false;
    }

    /**
     * Parses the Shape Element of an office document
     *
     * @param reader the xml reader.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean readed = false;

        // a skipped element has already moved the reader to the next node
        while ((readed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.equals(reader.getLocalName(), startName))) {
            // Cleared on each pass so the next iteration calls read again, unless this pass skips
            // an element.
            readed = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Looked up by local name, so the element's prefix plays no part; a child named rot
            // yields 2, reaches the default branch and is skipped like an unknown name (-1).
            int index = attributeIndex.indexOf(reader.getLocalName());

            switch (index) {

                case 0:
                    // A repeated adjLst replaces the earlier one; only the last is kept.
                    adjustList = new AdjListElementData(reader);
                    break;
                case 1:
                    // Parsing assigns directly and bypasses the one-only check in
                    // addExtensionList, so a second extLst replaces the first.
                    extensionList = new ExtensionList2(reader);
                    break;
                default:
                    // skip moves past the whole unknown element, including its children.
                    reader.skip();
                    readed = true;
                    break;
            }
        }
    }


    /**
     * Serializes a shape object into xml file.
     *
     * @param prefix The prefix of the element
     * @param writer The xml writer
     * @param name   Name of the Element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        double rotationTmp = rotation;
        if (rotationTmp != 0.0)
        {
            // For example, rotation 90.0 writes rot through formatDouble, while 0.0 leaves the
            // attribute out.
            writer.writeUriAttribute("rot", NameValidator.formatDouble(rotationTmp));
        }
        if (!("none").equals(shapeType)) {
            writer.writeUriAttribute("type", shapeType);
        }
        if (blipRelId != null) {
            // Declares xmlns:r only when no prefix is already bound to the relationships namespace
            // in scope, so an ancestor's declaration is not repeated.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {

                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }

            writer.writeUriAttribute("r:blip", blipRelId);
        }
        if (zOrderOffset != 0)
        {
            writer.writeUriAttribute("zOrderOff", NameValidator.formatInt(zOrderOffset));
        }
        if (hideGeometry)
        {
            // Inside this branch the flag is true, so the ternary always yields "1"; a false flag
            // is expressed by omitting the attribute.
            writer.writeUriAttribute("hideGeom", hideGeometry ? "1" : "0");
        }
        if (lockTxEntry)
        {
            writer.writeUriAttribute("lkTxEntry", lockTxEntry ? "1" : "0");
        }
        if (placeholderBlip)
        {
            writer.writeUriAttribute("blipPhldr", placeholderBlip ? "1" : "0");
        }
        if (adjustList != null) {
            // Children use the fixed dgm prefix regardless of the prefix argument, and adjLst is
            // always written before extLst.
            adjustList.writeContent("dgm", writer, "adjLst");
        }
        if (extensionList != null) {
            extensionList.writeContent("dgm", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // adjListAdder and adjListSetter override only getDelegateId, while extListAdder and
        // extListSetter route to addExtensionList and setExtensionList on this instance.
        adjListAdder = new AdjListElementData.AdjListAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddAdjLstInternal()";
            }
        };
        adjListSetter = new AdjListElementData.AdjListAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetAdjLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData)";
            }
        };
        extListAdder = new ExtensionCollection.ExtensionFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return addExtensionList();
            }

        };
        extListSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                setExtensionList(value);
            }
        };
    }
    static {
        attributeIndex = new NameIndex("adjLst", "extLst", "rot", "type", "r:blip", "zOrderOff", "hideGeom", "lkTxEntry", "blipPhldr");
    }
}
