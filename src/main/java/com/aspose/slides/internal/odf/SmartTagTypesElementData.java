/*
 * Collects the smartTagType children of a container into an ordered list of
 * SmartTagTypeElementData objects and writes them back in that order. parseContent hands the
 * reader to a new SmartTagTypeElementData for each child named "smartTagType" and skips every
 * other child. resetFields starts the list empty. writeContent writes each entry under the "ssml"
 * prefix with element name "smartTagType". This element has no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagTypesElementData extends ElementBase {
    /**
     * Single entry at index 0, which parseContent compares against each child's local name.
     */
    private static final NameIndex smartTagTypeName = new NameIndex("smartTagType");
    private List<SmartTagTypeElementData> smartTagTypes;
    private SmartTagTypeElementData.SetterBase appendSmartTagTypeDelegate;
    private SmartTagTypeElementData.AdderBase addSmartTagTypeDelegate;

    public SmartTagTypesElementData(XmlReader reader) { parseElement(reader); }

    public SmartTagTypesElementData() { init(); }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A fresh empty list, so an element with no smartTagType children writes just its own
        // start and end tags.
        smartTagTypes = new List<SmartTagTypeElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // A skipped child leaves the reader on the next node, so the flag prevents a further
        // read(). Once input ends, read() returns false and the loop stops.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            if (smartTagTypeName.indexOf(elemName) == 0) {
                // Each matching child becomes one entry in document order. continue leaves skipped
                // false, so the next pass calls read().
                SmartTagTypeElementData element = new SmartTagTypeElementData(reader);
                smartTagTypes.addItem(element);
                continue;
            }
            // Any child other than smartTagType is skipped whole, with everything inside it.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);
        List.Enumerator<SmartTagTypeElementData> enumerator = smartTagTypes.iterator();
        try {
            while (enumerator.hasNext()) {
                SmartTagTypeElementData current = enumerator.next();
                // Entries always use the "ssml" prefix and the name "smartTagType", whatever
                // nsPrefix this element was given.
                current.writeContent("ssml", writer, "smartTagType");
            }
        } finally {
            // Runs even when an entry's writeContent throws, and disposes only when the enumerator
            // implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addSmartTagTypeDelegate = new SmartTagTypeElementData.AdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AddSmartTagTypeInternal()";
            }
        };
        appendSmartTagTypeDelegate = new SmartTagTypeElementData.SetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AppendSmartTagTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypeElementData)";
            }
        };
    }

    public static abstract class Applier extends Delegate {
        public abstract void apply(SmartTagTypesElementData element);
    }

    public static abstract class AdderBase extends Delegate {
    }
}
