/*
 * Reads and writes a settings element made of config-item-set children, kept in order in
 * configItems. parseContent fills the list from an XmlReader and skips any other child element.
 * writeContent writes each entry back with the config prefix, inside a start and end tag named by
 * the caller. Entries can also be created through the delegate returned by
 * getAddConfigItemSetDelegate: its createOwner appends a new entry to the same list and returns
 * it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class OdfSettingsElement extends ElementBase {
    /**
     * Position 0 is the case label used in parseContent, so adding names means matching case
     * labels there.
     */
    private static final NameIndex childNames = new NameIndex("config-item-set");


    public OdfSettingsElement() {
        this.init();
    }

    public OdfSettingsElement(XmlReader source) {
        this.parseElement(source);
    }


    /**
     * This method is empty, so no attribute of the settings element is kept.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * Entries from parsing and from addConfigItemSet share this list, in the order they were
     * added.
     */
    private List<ConfigItemSetElementData> configItems;
    private ConfigItemSetElementData.AppendDelegate appendConfigItemSetDelegate;
    private ConfigItemSetElementData.ItemDelegate addConfigItemSetDelegate;

    public abstract static class AppendDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
        public abstract OdfSettingsElement createOwner();
    }

    /**
     * The caller gets back the same instance that was stored, so later changes to it show up in
     * the written output; configItems must already be set by resetFields, or addItem throws
     * NullPointerException.
     */
    private ConfigItemSetElementData addConfigItemSet() {
        ConfigItemSetElementData p = new ConfigItemSetElementData();
        configItems.addItem(p);
        return p;
    }

    @Override
    protected void resetFields() {
        this.configItems = new List<ConfigItemSetElementData>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so running the loop would read on
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skipped child the reader already stands on the next node
        boolean skipped = false;
        // After skipElement the reader already stands on the next node, so skipped bypasses
        // read(), which would otherwise drop that node; for example, with content
        // <x/><config-item-set/>, the second child is still parsed.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: { // config-item-set
                    // Each config-item-set child is appended, so repeated ones are all kept in
                    // document order.
                    ConfigItemSetElementData val = new ConfigItemSetElementData(reader);
                    configItems.addItem(val);
                    break;
                }
                default: {
                    reader.skipElement();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<ConfigItemSetElementData> enumerator = this.configItems.iterator();
        try {
            while (enumerator.hasNext()) {
                // Each child gets the config prefix whatever prefix was passed for this element;
                // the enumerator is disposed in finally only when it implements IDisposable.
                enumerator.next().writeContent("config", writer, "config-item-set");
            }
        } finally {
            if (TypeHelper.is(enumerator, IDisposable.class)) {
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
        // createOwner is the only behaviour here beyond an identifier: it goes through
        // addConfigItemSet, so entries made this way land in the list that parseContent fills and
        // writeContent writes.
        this.addConfigItemSetDelegate = new ConfigItemSetElementData.ItemDelegate() {
            @Override
            public ConfigItemSetElementData createOwner() {
                return addConfigItemSet();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AddConfigItemSetInternal()";
            }
        };

        this.appendConfigItemSetDelegate = new ConfigItemSetElementData.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AppendConfigItemSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData)";
            }
        };
    }

    /**
     * Returns the delegate built by initDelegates; it is null until initDelegates has run.
     */
    public final ConfigItemSetElementData.ItemDelegate getAddConfigItemSetDelegate() {
        return addConfigItemSetDelegate;
    }

}
