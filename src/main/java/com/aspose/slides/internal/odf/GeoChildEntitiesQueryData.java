/*
 * Models one entry of a geo child-entities query result, made of an optional geoChildEntitiesQuery
 * child and an optional geoChildEntities child. Reading hands the shared XmlReader to each child's
 * own constructor as its start tag is met and skips any other element. Writing emits the
 * caller-named start tag, then whichever children are non-null in that fixed order under the cx
 * prefix, then the end tag. The four delegate fields are set only in initDelegates, and each one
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
/// cx_CT_GeoChildEntitiesQueryResultElementData.
///
public class GeoChildEntitiesQueryData extends ElementBase {
    /**
     The string name index for attributes and elements of CT_GeoChildEntitiesQueryResultElementData.
     */
    private static final NameIndex elementNames =
            new NameIndex("geoChildEntitiesQuery", "geoChildEntities");

    /**
     * Filled when a child named geoChildEntitiesQuery (index 0) is read, and otherwise null;
     * writeContent omits it when null.
     */
    private GeoChildEntitiesQueryElement childQuery;
    private GeoChildEntitiesQueryElement.GeoChildTypesAdder addQueryDelegate;
    /**
     * Filled from a geoChildEntities child (index 1); a second such child would overwrite the
     * first, because the field is simply reassigned.
     */
    private GeoChildEntitiesElement childEntities;
    private GeoChildEntitiesQueryElement.GeoChildTypesSetter setQueryDelegate;

    private GeoChildEntitiesElement.GeoHierarchyAdder addEntitiesDelegate;
    private GeoChildEntitiesElement.GeoHierarchyAppender setEntitiesDelegate;

    /**
     * Builds an empty instance by calling init() instead of reading any XML.
     */
    public GeoChildEntitiesQueryData() { init(); }
    /**
     * Expects the reader on this element's start tag, because parseContent records
     * reader.getName() as the end tag that finishes the read.
     */
    public GeoChildEntitiesQueryData(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of the current element; CT_GeoChildEntitiesQueryResultElementData has none.
    ///
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Nothing to reset: both children are plain references that stay null until parsing assigns
     * them.
     */
    @Override
    protected void resetFields() {
        return;
    }

    ///
    /// Reads all the members of CT_GeoChildEntitiesQueryResultElementData from the current element
    /// of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before any further read so the loop can tell this element's own end tag from the
        // end tags of nested content.
        String parentName = reader.getName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the following siblings.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean consumed = false;
        // After skip() the reader already sits on the next node, so consumed=true lets the loop
        // examine it without another read() unless the reader reports it as consumed; every other
        // branch clears the flag so the next pass calls read().
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Matching is by local name, so any namespace prefix is ignored:
                // geoChildEntitiesQuery gives 0, geoChildEntities gives 1, and any other name
                // falls to the default branch and is skipped whole.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        childQuery = new GeoChildEntitiesQueryElement(reader);
                        consumed = false;
                        break;
                    case 1:
                        childEntities = new GeoChildEntitiesElement(reader);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                // Only an end tag whose name equals the saved start name ends the parse; any other
                // end tag is passed over.
                if (StringUtil.equals(reader.getName(), parentName)) {
                    return;
                }
                consumed = false;
            } else {
                consumed = false;
            }
        }
        // Reached only when the reader runs out of nodes before the matching end tag.
        return;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The caller picks this element's prefix and name, while its children are always written
        // with cx and their fixed names.
        writer.writeStartElement(prefix, localName, null);

        if (childQuery != null)
            childQuery.writeContent("cx", writer, "geoChildEntitiesQuery");
        if (childEntities != null)
            childEntities.writeContent("cx", writer, "geoChildEntities");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId and returns a constant identifier
        // string.
        addQueryDelegate = new GeoChildEntitiesQueryElement.GeoChildTypesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesQueryInternal()";
            }
        };
        setQueryDelegate = new GeoChildEntitiesQueryElement.GeoChildTypesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData)";
            }
        };
        addEntitiesDelegate = new GeoChildEntitiesElement.GeoHierarchyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesInternal()";
            }
        };
        setEntitiesDelegate = new GeoChildEntitiesElement.GeoHierarchyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData)";
            }
        };
    }

    /**
     * Empty Delegate subtypes; GeoChildEntitiesQueryResultData declares its item delegate fields
     * with these types.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
