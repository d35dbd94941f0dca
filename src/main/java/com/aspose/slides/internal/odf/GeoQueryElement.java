/*
 * Holds up to four geographic query result blocks: location, data entity, data point to entity,
 * and child entities, each in its own optional field. parseContent stores each recognized child by
 * its local name and skips everything else. writeContent writes the non-null blocks back in a
 * fixed order under the cx prefix. The element has no attributes and nothing to reset, so a new
 * instance keeps all four fields null until parsing assigns them. initDelegates builds adder and
 * setter delegates that in this class only report their id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoQueryElement extends ElementBase {
    /**
     * Positions 0 to 3 must line up with the cases in parseContent, which pick the field for each
     * child. writeContent writes the same names back as literals.
     */
    private static final NameIndex GEO_NAMES = new NameIndex("geoLocationQueryResults", "geoDataEntityQueryResults", "geoDataPointToEntityQueryResults", "geoChildEntitiesQueryResults");

    /**
     * Each field holds one block, or null when that block is absent; writeContent omits a null
     * block.
     */
    private GeoLocationQueryResults geoLocation;
    private GeoDataEntityQueryResultData geoDataEntity;
    private GeoDataPointToEntityQueryResults geoDataPointToEntity;
    private GeoChildEntitiesQueryResultData geoChildEntities;
    /**
     * Built in initDelegates; each one overrides only getDelegateId here.
     */
    private GeoLocationQueryResults.AddDelegate geoLocationAdder;
    private GeoLocationQueryResults.SetDelegate geoLocationSetter;
    private GeoDataEntityQueryResultData.AddDelegate geoDataEntityAdder;
    private GeoDataEntityQueryResultData.SetDelegate geoDataEntitySetter;
    private GeoDataPointToEntityQueryResults.AddResultDelegate geoDataPointAdder;
    private GeoDataPointToEntityQueryResults.SetResultsDelegate geoDataPointSetter;
    private GeoChildEntitiesQueryResultData.AddDelegate geoChildAdder;
    private GeoChildEntitiesQueryResultData.SetDelegate geoChildSetter;

    public GeoQueryElement() {
        init();
    }

    /**
     * Parsing starts from the reader's current element through parseElement.
     */
    public GeoQueryElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Attributes are not read, so any attributes on the source element are neither kept nor
     * written back.
     */
    private void parseAttributes(XmlReader reader) {
    }

    /**
     * No fields to restore: the four result fields have no defaults besides null.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        geoLocationAdder = new GeoLocationQueryResults.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoLocationQueryResultsInternal()";
            }
        };
        geoLocationSetter = new GeoLocationQueryResults.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoLocationQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData)";
            }
        };
        geoDataEntityAdder = new GeoDataEntityQueryResultData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataEntityQueryResultsInternal()";
            }
        };
        geoDataEntitySetter = new GeoDataEntityQueryResultData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData)";
            }
        };
        geoDataPointAdder = new GeoDataPointToEntityQueryResults.AddResultDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataPointToEntityQueryResultsInternal()";
            }
        };
        geoDataPointSetter = new GeoDataPointToEntityQueryResults.SetResultsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataPointToEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData)";
            }
        };
        geoChildAdder = new GeoChildEntitiesQueryResultData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoChildEntitiesQueryResultsInternal()";
            }
        };
        geoChildSetter = new GeoChildEntitiesQueryResultData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoChildEntitiesQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData)";
            }
        };
    }

    @Override
    protected void parseContent(XmlReader reader) {
        boolean skipped = false;
        // The element's own name is kept so the loop ends at its matching end tag, not at the end
        // of a nested block.
        final String name = reader.getName();

        parseAttributes(reader);

        // A self-closing element leaves all four fields null, and writeContent then emits an empty
        // element.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element; after skip() the reader
        // already stands on the next node, so it is not read again
        while ((skipped && !reader.isAtNodeStart() || reader.readNext())
                && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // The local name picks the field. A second child of the same kind replaces the first,
            // since each field holds one value.
            switch (GEO_NAMES.indexOf(reader.getLocalName())) {
            case 0:
                geoLocation = new GeoLocationQueryResults(reader);
                break;
            case 1:
                geoDataEntity = new GeoDataEntityQueryResultData(reader);
                break;
            case 2:
                geoDataPointToEntity = new GeoDataPointToEntityQueryResults(reader);
                break;
            case 3:
                geoChildEntities = new GeoChildEntitiesQueryResultData(reader);
                break;
            // Unknown children are skipped with their whole subtree. The flag tells the loop
            // condition that the reader has already moved forward.
            default:
                reader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        String ns = "cx";

        // The caller chooses the prefix and name of this element; the children below always use
        // cx.
        writer.writeStartElement(prefix, name, null);

        // The order is fixed: location, data entity, data point to entity, then child entities,
        // whatever order they appeared in on input.
        if (geoLocation != null)
            geoLocation.writeContent(ns, writer, "geoLocationQueryResults");
        if (geoDataEntity != null)
            geoDataEntity.writeContent(ns, writer, "geoDataEntityQueryResults");
        if (geoDataPointToEntity != null)
            geoDataPointToEntity.writeContent(ns, writer, "geoDataPointToEntityQueryResults");
        if (geoChildEntities != null)
            geoChildEntities.writeContent(ns, writer, "geoChildEntitiesQueryResults");

        writer.writeEndElement();
    }
}
