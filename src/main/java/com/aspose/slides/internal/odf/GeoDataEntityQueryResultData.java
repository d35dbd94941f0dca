/*
 * Models a list of geoDataEntityQueryResult entries, each one read into a GeoDataEntityQueryData.
 * parseContent appends one entry for each matching child, in document order, and skips other
 * elements until the end tag named like the start tag. writeContent writes the entries back in
 * list order inside this element's tags. The list exists only after resetFields, so that must run
 * before parsing or writing uses it.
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
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

///
/// cx_CT_GeoDataEntityQueryResultsElementData.
///
public class GeoDataEntityQueryResultData extends ElementBase {
    private static final NameIndex elementNames =
            new NameIndex("geoDataEntityQueryResult");

    /**
     * Keeps entries in document order; duplicate children are all kept.
     */
    private List<GeoDataEntityQueryData> items;
    private GeoDataEntityQueryData.SetDelegate setItemDelegate;

    private GeoDataEntityQueryData.AddDelegate addItemDelegate;

    /**
     * Builds an empty instance through init() without reading XML.
     */
    public GeoDataEntityQueryResultData() { init(); }
    public GeoDataEntityQueryResultData(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of the current element; CT_GeoDataEntityQueryResultsElementData has none.
    ///
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A fresh empty list, so a wrapper with no matching children is written back with no
        // content.
        items = new List<GeoDataEntityQueryData>();
        return;
    }

    ///
    /// Reads all the members of CT_GeoDataEntityQueryResultsElementData from the current element
    /// of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop can tell this element's end tag from any nested one.
        String parentName = reader.getName();

        readAttributes(reader);
        // A self-closing wrapper contains no entries.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean consumed = false;
        // consumed=true means skip() has already moved the reader to the next node, so no extra
        // read() is done before examining it.
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The entry's constructor reads the child from the shared reader; it is
                        // then appended, keeping document order.
                        GeoDataEntityQueryData item = new GeoDataEntityQueryData(reader);
                        items.addItem(item);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                // Only the end tag named like the start tag ends the parse.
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

        // The enumerator is disposed in finally when it is IDisposable, so it is released even if
        // an entry's write throws.
        List.Enumerator<GeoDataEntityQueryData> enumerator = items.iterator();
        try {
            GeoDataEntityQueryData item;
            while (enumerator.hasNext()) {
                item = enumerator.next();
                // Each entry is written as cx:geoDataEntityQueryResult, independent of the prefix
                // passed for the wrapper.
                item.writeContent("cx", writer, "geoDataEntityQueryResult");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only return fixed identifier strings from getDelegateId.
        addItemDelegate = new GeoDataEntityQueryData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AddGeoDataEntityQueryResultInternal()";
            }
        };
        setItemDelegate = new GeoDataEntityQueryData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AppendGeoDataEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData)";
            }
        };
    }

    /**
     * Empty Delegate subtypes with no members of their own.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
