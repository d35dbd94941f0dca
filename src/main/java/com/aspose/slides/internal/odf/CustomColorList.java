/*
 * Holds an ordered list of custom colors that are read from and written as custClr child elements.
 * parseContent builds one CustomColor from the reader for each custClr child and appends it,
 * skipping any other child. writeContent writes the entries back in list order inside this
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomColorList extends ElementBase {

    public static abstract class CustomColorFactory extends Delegate {
    }

    public static abstract class CustomColorListSetter extends Delegate {
        public abstract void apply(CustomColorList obj);
    }

    private com.aspose.slides.Collections.Generic.List<CustomColor> customColors;
    private CustomColor.ColorFactory customColorFactory;
    private CustomColor.ColorSetter customColorSetter;

    private static final com.aspose.slides.internal.util.NameIndex customColorName = new com.aspose.slides.internal.util.NameIndex("custClr");

    public CustomColorList() {
        init();
    }

    public CustomColorList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    // the element has no attributes to read
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A fresh empty list, so an element with no custClr children is written back as an empty
        // element.
        customColors = new com.aspose.slides.Collections.Generic.List<CustomColor>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element adds no colors.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Stops at the end tag with this element's local name, and non-element nodes are passed
        // over.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (customColorName.indexOf(reader.getLocalName())) {
                case 0:{
                    // Appended in document order, with repeated custClr children all kept.
                    CustomColor notSure = new CustomColor(reader);
                    customColors.addItem(notSure);
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        // Each entry is written as a:custClr in list order.
        com.aspose.slides.Collections.Generic.List.Enumerator<CustomColor> enumerator = customColors.iterator();
        try {
            while (enumerator.hasNext()) {
                CustomColor color = enumerator.next();
                color.writeContent("a", writer, "custClr");
            }
        } finally {
            // Releasing the enumerator in finally disposes it even when writing a color throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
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
        // Both delegates carry only identifier strings and wrap no method of this class.
        customColorFactory = new CustomColor.ColorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AddCustClrInternal()";
            }
        };
        customColorSetter = new CustomColor.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorListElementData.AppendCustClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData)";
            }
        };

    }

}
