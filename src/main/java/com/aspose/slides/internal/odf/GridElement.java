/*
 * Reads and writes a grid form control. The XmlReader constructor hands off to parseElement, whose
 * parseContent override copies attributes into fields and turns properties, event-listeners and
 * column children into their own element objects, skipping anything else. writeContent emits the
 * same data again but leaves out attributes that are null or still hold the defaults set in
 * resetFields. One NameIndex table drives both lookups, so its positions tie the case numbers in
 * readAttributes and parseContent together. Columns keep their document order from reading through
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GridElement extends ElementBase {
    /**
     * Positions 0 to 2 are child element local names used by parseContent, and positions 3 to 11
     * are prefixed attribute names used by readAttributes; inserting or reordering an entry shifts
     * every case number after it in both switches.
     */
    private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners", "column",
            "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:printable",
            "form:tab-index", "form:tab-stop", "form:title");

    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    /**
     * A long holds the full unsigned 32-bit range that the mask in readAttributes keeps, so large
     * tab indexes never turn negative.
     */
    private long tabIndex;
    private boolean tabStop;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private String title;
    private ColumnElement.AddColumnDelegate addColumnDelegate;
    private ColumnElement.SetColumnsDelegate appendColumnDelegate;
    private String name;
    private PropertiesElement properties;
    private String id;
    private EventListenersParser eventListeners;
    private String controlImplementation;
    private String bind;
    /**
     * parseContent and writeContent both use this list without a null check, so it must already
     * exist before either of them runs.
     */
    private List<ColumnElement> columns;
    private boolean disabled;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private boolean printable;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;

    public GridElement() {
        init();
    }

    public GridElement(XmlReader xmlr) {
        parseElement(xmlr);
    }

    /**
     * Unknown attributes are ignored, and the matching field then keeps its earlier or default
     * value.
     */
    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            // Namespace declarations are not control data, so they never reach the name lookup.
            if ("xmlns".equals(xmlr.getPrefix()))
                continue;
            // The first switch matches the name exactly as written; parsed becomes false only when
            // that name is not in the table, and only then is the second lookup tried.
            boolean parsed = true;
            switch (attributeNames.indexOf(xmlr.getName())) {
                case 3:
                    name = xmlr.getValue();
                    break;
                case 4:
                    controlImplementation = xmlr.getValue();
                    break;
                case 5:
                    id = xmlr.getValue();
                    break;
                case 6:
                    bind = xmlr.getValue();
                    break;
                case 7:
                    disabled = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 8:
                    printable = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 9:
                    long tabIndexTmp = NameValidator.toUInt32(xmlr.getValue());
                    // Masking keeps only the low 32 bits; for tab-index="7" the field becomes 7.
                    tabIndex = tabIndexTmp & 0xFFFFFFFFL;
                    break;
                case 10:
                    tabStop = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 11:
                    title = xmlr.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                // The lookup is retried with the name from resolveName, so an attribute whose
                // written name is not in the table can still match; if this also misses, the
                // attribute is dropped silently.
                switch (attributeNames.indexOf(resolveName(xmlr))) {
                    case 3:
                        name = xmlr.getValue();
                        break;
                    case 4:
                        controlImplementation = xmlr.getValue();
                        break;
                    case 5:
                        id = xmlr.getValue();
                        break;
                    case 6:
                        bind = xmlr.getValue();
                        break;
                    case 7:
                        disabled = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 8:
                        printable = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 9:
                        long tabIndexTmp = NameValidator.toUInt32(xmlr.getValue());
                        tabIndex = tabIndexTmp & 0xFFFFFFFFL;
                        break;
                    case 10:
                        tabStop = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 11:
                        title = xmlr.getValue();
                        break;
                }
            }
        }
        // The reader goes back from the last attribute to the element node, which parseContent
        // needs before it checks isEmptyElement and reads the children.
        xmlr.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These values are exactly the ones writeContent omits, so a default value, whether read
        // in or never set, produces no attribute.
        disabled = false;
        printable = true;
        tabIndex = 0;
        tabStop = true;
        // A fresh list drops any columns left from an earlier parse.
        columns = new List<>();
    }

    @Override
    protected void parseContent(XmlReader xmlr) {
        // The name is captured before reading so that the loop can recognise this element's own
        // closing tag.
        String name = xmlr.getLocalName();

        readAttributes(xmlr);

        // A self-closing element has no end tag, so reading on would consume nodes that belong to
        // the parent.
        if (xmlr.isEmptyElement())
            return;
        boolean bRead = false;
        // After skip the reader already stands on a new node, so bRead makes the loop examine that
        // node instead of calling read and passing over it; isEof stops the loop if skip reached
        // the end of input.
        while ((bRead && !xmlr.isEof()) || xmlr.read()) {
            bRead = false;
            switch (xmlr.getNodeType()) {
                case 15: // end element
                    // An end tag with a different local name belongs to a nested node and is
                    // ignored.
                    if (!StringUtil.equals(xmlr.getLocalName(), name))
                        break;
                    return;

                case 1: // element
                    // A repeated properties or event-listeners child replaces the earlier object,
                    // while every column child is appended.
                    switch (attributeNames.indexOf(xmlr.getLocalName())) {
                        case 0:
                            properties = new PropertiesElement(xmlr);
                            break;
                        case 1:
                            eventListeners = new EventListenersParser(xmlr);
                            break;
                        case 2:
                            ColumnElement obj = new ColumnElement(xmlr);
                            columns.addItem(obj);
                            break;
                        default:
                            xmlr.skip();
                            // skip() already stands on the next node
                            bRead = true;
                            break;
                    }
            }
        }
    }

    @Override
    public void writeContent(String xmlnsLocalName, OoxmlRelationshipWriter xmlw, String localName) {
        xmlw.writeStartElement(xmlnsLocalName, localName, null);
        if (name != null) {
            xmlw.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            xmlw.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // Unlike the other string attributes, form:id is passed to the writer even when id is
        // null.
        xmlw.writeUriAttribute("form:id", id);
        if (bind != null) {
            xmlw.writeUriAttribute("xforms:bind", bind);
        }
        if (disabled) {
            // Inside this branch disabled is true, so the value written is always "true"; in the
            // same way, printable and tabStop below always write "false".
            xmlw.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        if (!printable) {
            xmlw.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        // A tab index of 0 equals the default and is omitted, while 7 is written as "7".
        if ((tabIndex & 0xFFFFFFFFL) != 0) {
            xmlw.writeUriAttribute("form:tab-index", NameValidator.toString(tabIndex));
        }
        if (!tabStop) {
            xmlw.writeUriAttribute("form:tab-stop", !tabStop ? "false" : "true");
        }
        if (title != null) {
            xmlw.writeUriAttribute("form:title", title);
        }
        if (properties != null) {
            properties.writeContent("form", xmlw, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", xmlw, "event-listeners");
        }
        // Each column is written as form:column after properties and event-listeners, in list
        // order.
        List.Enumerator<ColumnElement> enumerator = columns.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("form", xmlw, "column");
            }
        } finally {
            // The finally block disposes the enumerator even if writing a column throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        xmlw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addColumnDelegate = new ColumnElement.AddColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddColumnInternal()";
            }
        };
        appendColumnDelegate = new ColumnElement.SetColumnsDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData)";
            }
        };
    }
}
