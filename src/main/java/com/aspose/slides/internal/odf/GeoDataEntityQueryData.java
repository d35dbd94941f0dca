/*
 * Models one geo data entity query result, made of an optional geoDataEntityQuery child (a
 * GeoDataEntityElement) and an optional geoData child (a GeoDataElement). Parsing gives the shared
 * XmlReader to each child's constructor as its start tag appears and skips any other element.
 * Writing emits the caller-named start tag, then each non-null child under the cx prefix, query
 * first, then the end tag. The four delegate fields are set only in initDelegates, where each one
 * just returns a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

///
/// CT_GeoDataEntityQueryResultElementData.
///
public class GeoDataEntityQueryData extends ElementBase {
    /**
     The string name index for attributes and elements of CT_GeoDataEntityQueryResultElementData.
     */
    private static final NameIndex elementNames =
            new NameIndex("geoDataEntityQuery", "geoData");

    /**
     * Null unless a geoDataEntityQuery child (index 0) is read; a repeated child overwrites the
     * earlier one.
     */
    private GeoDataEntityElement entityQuery;
    private GeoDataEntityElement.AddDelegate addEntityQueryDelegate;
    /**
     * Filled from a geoData child (index 1); omitted on write when null.
     */
    private GeoDataElement geoData;
    private GeoDataEntityElement.SetDelegate setEntityQueryDelegate;

    private GeoDataElement.AddDelegate addGeoDataDelegate;
    private GeoDataElement.SetDelegate setGeoDataDelegate;

    /**
     * Builds an empty instance through init() without reading XML.
     */
    public GeoDataEntityQueryData() { init(); }
    /**
     * Expects the reader on this element's start tag, whose name parseContent uses to find the
     * matching end tag.
     */
    public GeoDataEntityQueryData(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of the current element; CT_GeoDataEntityQueryResultElementData has none.
    ///
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Nothing to reset: both children start as null references.
     */
    @Override
    protected void resetFields() {
        return;
    }

    ///
    /// Reads all the members of CT_GeoDataEntityQueryResultElementData from the current element
    /// of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        // Recorded first, so that the loop stops only at this element's own end tag.
        String parentName = reader.getName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the read stops here.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean consumed = false;
        // After skip() the reader is already on the next node, so consumed=true examines that node
        // without another read(); the other branches clear the flag.
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Dispatch by local name ignores the prefix; any name other than
                // geoDataEntityQuery or geoData is skipped whole.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        entityQuery = new GeoDataEntityElement(reader);
                        consumed = false;
                        break;
                    case 1:
                        geoData = new GeoDataElement(reader);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                // Other end tags belong to nested content and are passed over.
                if (StringUtil.equals(reader.getName(), parentName)) {
                    return;
                }
                consumed = false;
            } else {
                consumed = false;
            }
        }
        // Reached only if the input ends before the matching end tag.
        return;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The caller chooses this element's prefix and name; the children always use cx and their
        // fixed names.
        writer.writeStartElement(prefix, localName, null);

        // Children go out in a fixed order, entity query then geoData, and an absent child writes
        // nothing.
        if (entityQuery != null)
            entityQuery.writeContent("cx", writer, "geoDataEntityQuery");
        if (geoData != null)
            geoData.writeContent("cx", writer, "geoData");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId, returning a constant identifier string.
        addEntityQueryDelegate = new GeoDataEntityElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataEntityQueryInternal()";
            }
        };
        setEntityQueryDelegate = new GeoDataEntityElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryElementData)";
            }
        };
        addGeoDataDelegate = new GeoDataElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataInternal()";
            }
        };
        setGeoDataDelegate = new GeoDataElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData)";
            }
        };
    }

    /**
     * Empty Delegate subtypes; GeoDataEntityQueryResultData declares its item delegate fields with
     * these types.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
