package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

///
/// cx_CT_GeoDataElementData.
///
public class GeoDataElement extends ElementBase {
    /**
     * Shared by attribute and element dispatch. Attributes use only indices 2 to 7 and elements
     * only 0 and 1, so an attribute named geoPolygons, or an element named east, matches no case
     * and is ignored or skipped.
     */
    private static final NameIndex attributeNames =
            new NameIndex("geoPolygons", "copyrights", "entityName", "entityId", "east", "west",
                    "north", "south");

    /**
     * Null unless a geoPolygons child is read; writeContent omits it when null.
     */
    private GeoPolygonsElement polygons;
    private CopyrightListElement copyrights;
    /**
     * Each bound is NaN after resetFields until its attribute is read, so NaN marks a bound the
     * XML did not give.
     */
    private double east;
    private double north;
    private double south;

    private GeoPolygonsElement.GeoPolygonsFactory addPolygonsDelegate;
    /**
     * Kept as raw attribute text with no conversion, the same as entityId.
     */
    private String entityName;
    private GeoPolygonsElement.GeoPolygonsSetter setPolygonsDelegate;
    private CopyrightListElement.CopyrightFactory addCopyrightsDelegate;
    private String entityId;
    private double west;

    private CopyrightListElement.CopyrightDelegate setCopyrightsDelegate;

    public GeoDataElement() { init(); }
    public GeoDataElement(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of CT_GeoDataElementData from the current element of the specified reader.
    ///
    private void readAttributes(XmlReader reader) {
        // Visits every attribute of the current element in turn; moveToElement afterwards returns
        // the reader to the element itself.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data, so they are passed
            // over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean read = false;
            // First lookup by local name; for example east="12.5" gives index 4, so that text goes
            // through parseDouble into east.
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
                case 4:
                    String stringValue = reader.getAttributeValue();
                    east = parseDouble(stringValue);
                    read = true;
                    break;
                case 5:
                    stringValue = reader.getAttributeValue();
                    west = parseDouble(stringValue);
                    read = true;
                    break;
                case 6:
                    stringValue = reader.getAttributeValue();
                    north = parseDouble(stringValue);
                    read = true;
                    break;
                case 7:
                    stringValue = reader.getAttributeValue();
                    south = parseDouble(stringValue);
                    read = true;
                    break;
                case 2:
                    entityName = reader.getAttributeValue();
                    read = true;
                    break;
                case 3:
                    entityId = reader.getAttributeValue();
                    read = true;
                    break;
            }
            // Fallback when the local name matched nothing: the name from resolveName is looked up
            // instead, and a name that still matches nothing is dropped.
            if (!read) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 4:
                        String stringValue = reader.getAttributeValue();
                        east = parseDouble(stringValue);
                        break;
                    case 5:
                        stringValue = reader.getAttributeValue();
                        west = parseDouble(stringValue);
                        break;
                    case 6:
                        stringValue = reader.getAttributeValue();
                        north = parseDouble(stringValue);
                        break;
                    case 7:
                        stringValue = reader.getAttributeValue();
                        south = parseDouble(stringValue);
                        break;
                    case 2:
                        entityName = reader.getAttributeValue();
                        break;
                    case 3:
                        entityId = reader.getAttributeValue();
                        break;
                }
            }
        }
        // Returns from the last attribute to the element, so parseContent's later isEmptyElement
        // and read calls act on the element and not on an attribute.
        reader.moveToElement();
        return;
    }

    @Override
    protected void resetFields() {
        // NaN instead of 0, since 0 is a valid coordinate and could not show that a bound is
        // absent.
        east = Double.NaN;
        north = Double.NaN;
        south = Double.NaN;
        west = Double.NaN;
        return;
    }

    ///
    /// Reads all the members of CT_GeoDataElementData from the current element of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        String parentName = reader.getName();

        readAttributes(reader);
        // A self-closing element can still carry attributes, which readAttributes has already
        // stored, but it has no children to read.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean consumed = false;
        // When consumed is set, skip() has already moved the reader to the next node, which is
        // examined without another read().
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        polygons = new GeoPolygonsElement(reader);
                        consumed = false;
                        break;
                    case 1:
                        copyrights = new CopyrightListElement(reader);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                // Only the end tag matching the saved start name finishes the parse.
                if (StringUtil.equals(reader.getName(), parentName)) {
                    return;
                }
                consumed = false;
            } else {
                consumed = false;
            }
        }
        return;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The six attributes are written on every call and before any child, because attributes
        // can only be added while the start tag is still open.
        writer.writeUriAttribute("entityName", entityName);
        writer.writeUriAttribute("entityId", entityId);
        // Each bound goes through NameValidator.formatDouble to turn the double back into text,
        // which mirrors parseDouble on input.
        writer.writeUriAttribute("east", NameValidator.formatDouble(east));
        writer.writeUriAttribute("west", NameValidator.formatDouble(west));
        writer.writeUriAttribute("north", NameValidator.formatDouble(north));
        writer.writeUriAttribute("south", NameValidator.formatDouble(south));
        if (polygons != null)
            polygons.writeContent("cx", writer, "geoPolygons");
        if (copyrights != null)
            copyrights.writeContent("cx", writer, "copyrights");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId and returns a constant identifier.
        addPolygonsDelegate = new GeoPolygonsElement.GeoPolygonsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddGeoPolygonsInternal()";
            }
        };
        setPolygonsDelegate = new GeoPolygonsElement.GeoPolygonsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetGeoPolygonsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData)";
            }
        };
        addCopyrightsDelegate = new CopyrightListElement.CopyrightFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddCopyrightsInternal()";
            }
        };
        setCopyrightsDelegate = new CopyrightListElement.CopyrightDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetCopyrightsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_CopyrightsElementData)";
            }
        };
    }

    /**
     * Empty Delegate subtypes; GeoDataEntityQueryData declares its geoData delegate fields with
     * these types.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
