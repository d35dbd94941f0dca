/*
 * Reads and writes a scripts element that holds any number of script children and at most one kept
 * event-listeners child. The reader constructor passes the XmlReader to the inherited
 * parseElement. parseContent sorts each child element into the scripts list or the eventListeners
 * field and skips any other element. writeContent writes every script first, then the
 * event-listeners child if one was read. initDelegates fills the delegate fields with objects
 * whose only shown member returns a fixed identifier string.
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

public class OdfScriptsElement extends ElementBase {
    /**
     * The case labels in parseContent are positions in this list (script 0, event-listeners 1), so
     * reordering or inserting names means renumbering those cases.
     */
    private static final NameIndex childNames = new NameIndex("script", "event-listeners");


    /**
     * There are two ways to build the element: an empty one through init, or one filled from a
     * reader through parseElement.
     */
    public OdfScriptsElement() {
        this.init();
    }

    public OdfScriptsElement(XmlReader source) {
        this.parseElement(source);
    }


    /**
     * This method is empty, so no attribute of this element is kept.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * Holds the scripts in document order; each script child read is appended and none is
     * replaced.
     */
    private List<ScriptElement> scripts;
    private ScriptElement.Getter addScriptDelegate;

    public abstract static class AppendDelegate extends Delegate {
    }

    @Override
    protected void resetFields() {
        // The list must exist before parseContent adds scripts or writeContent iterates them;
        // eventListeners is not set here.
        this.scripts = new List<ScriptElement>();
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
        // Example: with content <foo/><script/>, foo reaches default and skipElement leaves the
        // reader on script; skipped then short-circuits the condition, so read() is not called,
        // because calling it would step past script and lose it.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            // Only local names are compared, so the loop ends at this element's end tag whatever
            // prefix it carries.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: { // script
                    ScriptElement val = new ScriptElement(reader);
                    scripts.addItem(val);
                    break;
                }
                case 1: { // event-listeners
                    // A second event-listeners child replaces the first, so only the last one read
                    // is kept and written.
                    eventListeners = new EventListenersParser(reader);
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
        List.Enumerator<ScriptElement> enumerator = scripts.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("office", writer, "script");
            }
        } finally {
            // The enumerator is disposed in finally only when it implements IDisposable, so it is
            // released even if a script's writeContent throws.
            if (TypeHelper.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

    /**
     * Stays null unless an event-listeners child was read; writeContent then leaves that child
     * out.
     */
    private EventListenersParser eventListeners;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    public abstract static class AddDelegate extends Delegate {
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each delegate built here overrides only getDelegateId and returns a fixed identifier
        // string.
        this.addScriptDelegate = new ScriptElement.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddScriptInternal()";
            }
        };

        this.appendScriptDelegate = new ScriptElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AppendScriptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData)";
            }
        };

        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddEventListenersInternal()";
            }
        };

        this.setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    private ScriptElement.Setter appendScriptDelegate;

    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
}
