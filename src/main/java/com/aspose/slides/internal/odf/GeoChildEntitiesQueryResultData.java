/*
 * Models a list of geoChildEntitiesQueryResult entries, each one read into a
 * GeoChildEntitiesQueryData. parseContent appends one entry for each matching child, in document
 * order, and skips every other element. writeContent writes the list back in that same order
 * between this element's start and end tags. The list is created in resetFields, so that must run
 * before items is parsed into or written.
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
/// cx_CT_GeoChildEntitiesQueryResultsElementData.
///
public class GeoChildEntitiesQueryResultData extends ElementBase {
    private static final NameIndex elementNames =
            new NameIndex("geoChildEntitiesQueryResult");

    /**
     * Holds entries in document order; repeated children are all kept, because each match is
     * appended.
     */
    private List<GeoChildEntitiesQueryData> items;
    private GeoChildEntitiesQueryData.SetDelegate setItemDelegate;

    private GeoChildEntitiesQueryData.AddDelegate addItemDelegate;

    /**
     * Builds an empty instance through init() without reading XML.
     */
    public GeoChildEntitiesQueryResultData() { init(); }
    public GeoChildEntitiesQueryResultData(XmlReader reader) { parseElement(reader); }

    ///
    /// Reads the attributes of the current element; CT_GeoChildEntitiesQueryResultsElementData has none.
    ///
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A new empty list, so an element with no matching children is written back as an empty
        // wrapper.
        items = new List<GeoChildEntitiesQueryData>();
        return;
    }

    ///
    /// Reads all the members of CT_GeoChildEntitiesQueryResultsElementData from the current element
    /// of the specified reader.
    ///
    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so that only the end tag carrying this same name stops the loop.
        String parentName = reader.getName();

        readAttributes(reader);
        // A self-closing wrapper holds no entries and has no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean consumed = false;
        // consumed=true after skip() means the reader is already on the next node, so that node is
        // examined without calling read() again.
        while ((consumed && !reader.isConsumed()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The entry's own constructor reads the child from the shared reader, and
                        // it is then appended, so order follows the document.
                        GeoChildEntitiesQueryData item = new GeoChildEntitiesQueryData(reader);
                        items.addItem(item);
                        consumed = false;
                        break;
                    default:
                        reader.skip();
                        consumed = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.equals(reader.getName(), parentName)) {
                    // A non-matching end tag belongs to nested content and is ignored.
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

        // An enumerator is used, and it is disposed in finally when it is IDisposable, so it is
        // released even if an entry's write throws.
        List.Enumerator<GeoChildEntitiesQueryData> enumerator = items.iterator();
        try {
            GeoChildEntitiesQueryData item;
            while (enumerator.hasNext()) {
                item = enumerator.next();
                // Each entry is written as cx:geoChildEntitiesQueryResult whatever prefix was
                // passed in for the wrapper.
                item.writeContent("cx", writer, "geoChildEntitiesQueryResult");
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
        // Both delegates only report fixed identifier strings through getDelegateId.
        addItemDelegate = new GeoChildEntitiesQueryData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AddGeoChildEntitiesQueryResultInternal()";
            }
        };
        setItemDelegate = new GeoChildEntitiesQueryData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AppendGeoChildEntitiesQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData)";
            }
        };
    }

    /**
     * Empty Delegate subtypes that carry no members of their own.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
