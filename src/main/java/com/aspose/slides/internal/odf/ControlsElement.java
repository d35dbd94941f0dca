/*
 * Collects the control children of a controls element and writes them back. parseContent turns
 * each "control" child into a ControlElement appended to controls, and skips any other child until
 * it reaches the end tag with the element's own local name. writeContent writes every stored
 * control in parse order with the "ssml" prefix and the element name "control", between a start
 * and end element. resetFields creates the list, so parsing and writing both need it to have run
 * first.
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

public class ControlsElement extends ElementBase {
    public static abstract class AppendDelegate extends Delegate {
        public abstract void invoke(ControlsElement value);
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * Single entry: index 0 is "control", and any other child name reaches the default branch and
     * is skipped.
     */
    private static final NameIndex childNames = new NameIndex("control");

    private void readAttributes(XmlReader xmlReader) {
    }

    private List<ControlElement> controls;
    /**
     * Typed by the package-level SetDelegate and AddDelegate, not by the nested classes declared
     * above.
     */
    private com.aspose.slides.internal.odf.SetDelegate appendControl;
    private com.aspose.slides.internal.odf.AddDelegate addControl;

    @Override
    protected void resetFields() {
        // parseContent only adds to this list, so this is where it must be created.
        controls = new List<ControlElement>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String suffix = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        // set after skip(), which already moved the reader to the next node
        boolean isProcessed = false;
        // After skip() the reader is already on the next node and read() is called only at end of
        // file; otherwise it advances one node.
        while (isProcessed && !xmlReader.isEof() || xmlReader.read())
        {
            isProcessed = false;
            switch (xmlReader.getNodeType()) {
            case 1:
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // Each control child parses its own attributes; the list keeps document order
                    // and duplicates.
                    ControlElement element = new ControlElement(xmlReader);
                    controls.addItem(element);
                    break;
                }
                default:
                    xmlReader.skip();
                    isProcessed = true;
                    break;
                }
                continue;
            // Node type 15 is an end element; only the one matching this element's name ends
            // parsing.
            case 15:
                if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
                    return;
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        {
            // The finally block disposes the enumerator only when it implements IDisposable, even
            // if writing a control throws.
            List.Enumerator<ControlElement> enumerator = controls.iterator();
            try {
                while (enumerator.hasNext()) {
                    ControlElement value = enumerator.next();
                    value.writeContent("ssml", writer, "control");
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    public ControlsElement() {
        init();
    }

    public ControlsElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only return an identifier string through getDelegateId.
        addControl = new com.aspose.slides.internal.odf.AddDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AddControlInternal()";
            }
        };
        appendControl = new com.aspose.slides.internal.odf.SetDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlElementData)";
            }
        };
    }
}
