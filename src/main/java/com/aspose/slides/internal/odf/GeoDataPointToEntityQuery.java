/*
 * Holds one query result that pairs a data point query with the entity it resolved to, as two
 * optional child elements. parseContent hands the reader to a GeoDataPoint for a geoDataPointQuery
 * child and to a GeoEntityReference for a geoDataPointToEntityQuery child, and each of them reads
 * its own subtree; it skips any other child. writeContent writes whichever of the two children are
 * set, in that fixed order, under the "cx" prefix, so an element with neither child is written
 * empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataPointToEntityQuery extends ElementBase {
    /**
     * These are child element names, matched in parseContent: index 0 is geoDataPointQuery and
     * index 1 is geoDataPointToEntityQuery.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private GeoDataPoint geoDataPointQuery;
    private GeoDataPoint.AddGeoDataPointDelegate addQueryDelegate;
    private GeoEntityReference geoDataPointToEntityQuery;
    private GeoDataPoint.SetGeoDataPointDelegate setQueryDelegate;
    private GeoEntityReference.AddGeoEntityDelegate addEntityDelegate;
    private GeoEntityReference.SetGeoEntityDelegate setEntityDelegate;

    public GeoDataPointToEntityQuery() {
        init();
    }

    public GeoDataPointToEntityQuery(XmlReader xReader) {
        parseElement(xReader);
    }

    /**
     * No attributes are read, so the reader stays on the element for the isEmptyElement test that
     * follows.
     */
    private void parseAttributes(XmlReader xReader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseAttributes(xReader);
        // A self-closing element has no children and no end tag, so both child fields keep their
        // prior values, which are null on a new instance.
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
        // Reading continues until this element's own end tag or the end of input, and no extra
        // read() follows a skip unless the reader is at EOF.
        while (skipped && !xReader.isEof() || xReader.read()) {
            skipped = false;
            switch (xReader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(xReader.getLocalName(), currentElName)) {
                        return;
                    }
                    break;
                }
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(xReader.getLocalName())) {
                        case 0: {
                            // GeoDataPoint's parseContent stops on its own end tag, so skipped
                            // stays false and the next read() moves past that tag. A second
                            // geoDataPointQuery child replaces the first.
                            geoDataPointQuery = new GeoDataPoint(xReader);
                            break;
                        }
                        case 1: {
                            geoDataPointToEntityQuery = new GeoEntityReference(xReader);
                            break;
                        }
                        default: {
                            xReader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Each child is written only when it is present, and geoDataPointQuery always comes before
        // geoDataPointToEntityQuery, whatever their order was in the parsed input.
        if (geoDataPointQuery != null) {
            geoDataPointQuery.writeContent("cx", writer, "geoDataPointQuery");
        }
        if (geoDataPointToEntityQuery != null) {
            geoDataPointToEntityQuery.writeContent("cx", writer, "geoDataPointToEntityQuery");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addQueryDelegate = new GeoDataPoint.AddGeoDataPointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointQueryInternal()";
            }
        };
        setQueryDelegate = new GeoDataPoint.SetGeoDataPointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointQueryElementData)";
            }
        };
        addEntityDelegate = new GeoEntityReference.AddGeoEntityDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointToEntityQueryInternal()";
            }
        };
        setEntityDelegate = new GeoEntityReference.SetGeoEntityDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointToEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryElementData)";
            }
        };
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("geoDataPointQuery", "geoDataPointToEntityQuery");
    }

    public static abstract class SetQueryDelegate extends Delegate {
    }

    public static abstract class AddQueryDelegate extends Delegate {
    }
}
