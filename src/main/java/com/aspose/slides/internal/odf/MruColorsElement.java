/*
 * Collects an element's color children as ColorElement2 objects in document order and writes them
 * under the name passed to writeContent. No attributes are read or written. resetFields must
 * supply the empty items list that parseContent fills and writeContent walks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class MruColorsElement extends ElementBase {
    /**
     * Position 0 matches the child element name color in parseContent; this index is not used for
     * attributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex colorAttribute;

    static {
        colorAttribute = new com.aspose.slides.internal.util.NameIndex("color");
    }

    private ColorElement2.ColorSetCallback appendDelegate;

    private ColorElement2.ColorAddCallback addDelegate;

    private List<ColorElement2> items;

    public MruColorsElement() {
        init();
    }

    public MruColorsElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Has no body, so any attributes are ignored and the reader stays on the element for the
     * isEmptyElement check.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only override getDelegateId with fixed id strings.
        this.addDelegate = new ColorElement2.ColorAddCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AddColorInternal()";
            }
        };
        this.appendDelegate = new ColorElement2.ColorSetCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void resetFields() {
        // Each reset makes a new empty list; without it, addItem and iterator would hit null.
        this.items = new List<ColorElement2>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // Captured start-tag name; end nodes with other names, such as those of nested markup,
        // leave the loop running.
        String localName = r.getName();
        boolean flag = false;

        readAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        while ((flag && !r.isEof()) || r.read()) {
            // In the XmlNodeType numbering, type 1 is an element start and 15 is an end element;
            // every other node kind, such as text or whitespace, just clears flag.
            switch (r.getNodeType()) {
                case 1:
                    // A matching child is parsed from the same reader and flag stays false. Any
                    // other child goes to r.skip() and sets flag, so the next loop test
                    // checks r.isEof() first.
                    if (colorAttribute.getIndex(r.getName()) == 0) {
                        ColorElement2 colorElement = new ColorElement2(r);
                        // Items keep document order, which writeContent reproduces.
                        this.items.addItem(colorElement);
                        flag = false;
                    } else {
                        r.skip();
                        flag = true;
                    }
                    break;
                case 15:
                    // Parsing ends only when r.getName() matches localName.
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(r.getName(), localName)) {
                        return;
                    }
                    flag = false;
                    break;
                default:
                    flag = false;
                    break;
            }
        }
    }

    /**
     * Writes the content.
     *
     * @param ns   Namespace of the element.
     * @param w    Writer to write data.
     * @param name Name of the element.
     */
    @Override
    public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // Children are written in list order with the fixed ns ssml and the name color; the
        // enumerator is disposed in finally even if a write throws.
        List.Enumerator<ColorElement2> iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeContent("ssml", w, "color");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
        w.writeEndElement();
    }

    public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
