/*
 * Collects query results from a container element. Each geoDataPointToEntityQueryResult child is
 * parsed into a GeoDataPointToEntityQuery and appended in document order, and any other child is
 * skipped. parseContent appends to results, so the list must already exist; resetFields creates
 * it. writeContent writes the container and then each stored result, in list order, with the "cx"
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoDataPointToEntityQueryResults extends ElementBase {
    private static final NameIndex ATTRIBUTE_NAMES;
    /**
     * An element with no matching children, or a self-closing one, leaves the list empty, and
     * writing it then yields the container element alone.
     */
    private List<GeoDataPointToEntityQuery> results;
    private GeoDataPointToEntityQuery.SetQueryDelegate appendResultDelegate;
    private GeoDataPointToEntityQuery.AddQueryDelegate addResultDelegate;

    public GeoDataPointToEntityQueryResults() {
        init();
    }

    public GeoDataPointToEntityQueryResults(XmlReader xReader) {
        parseElement(xReader);
    }

    private void parseAttributes(XmlReader xReader) {
    }

    @Override
    protected void resetFields() {
        // A fresh list is created on every reset, so results from an earlier parse are not carried
        // over.
        results = new List<>();
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseAttributes(xReader);
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
        // Parsing ends on this element's own end tag (node type 15), or when read() reports that
        // there is no more input.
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
                            // Duplicates are kept: every matching child adds one entry, so two
                            // results with identical content become two list items.
                            GeoDataPointToEntityQuery tmp = new GeoDataPointToEntityQuery(xReader);
                            results.addItem(tmp);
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
        // The enumerator is disposed in the finally block, and only when it is IDisposable, so it
        // is released even if writing a result throws.
        List.Enumerator<GeoDataPointToEntityQuery> iter = results.iterator();
        try {
            while (iter.hasNext()) {
                GeoDataPointToEntityQuery query = iter.next();
                // The singular child name used here is the same one parseContent matches, so the
                // written results are recognised again when the output is parsed.
                query.writeContent("cx", writer, "geoDataPointToEntityQueryResult");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iter, IDisposable.class)) {
                iter.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addResultDelegate = new GeoDataPointToEntityQuery.AddQueryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AddGeoDataPointToEntityQueryResultInternal()";
            }
        };
        appendResultDelegate = new GeoDataPointToEntityQuery.SetQueryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AppendGeoDataPointToEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData)";
            }
        };
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("geoDataPointToEntityQueryResult");
    }

    public static abstract class SetResultsDelegate extends Delegate {
    }

    public static abstract class AddResultDelegate extends Delegate {
    }
}
