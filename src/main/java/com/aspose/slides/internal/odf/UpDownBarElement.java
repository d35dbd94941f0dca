/*
 * Models an element with at most one optional spPr child holding shape properties. parseContent
 * reads that child into a ShapeProperties object and skips any other child element; writeContent
 * writes the element under the caller's prefix and name, with spPr under the fixed c prefix when
 * present. initDelegates wraps the private add and set methods in delegate objects that report
 * fixed ids, and getShapePropertiesAdder exposes the factory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UpDownBarElement extends ElementBase {
    private final static NameIndex spPrKey = new NameIndex("spPr");

    /**
     * Null until an spPr child is parsed, added or set; while null, writeContent emits an empty
     * element.
     */
    private ShapeProperties shapeProperties;
    private ShapeProperties.Setter shapePropertiesSetter;
    private ShapeProperties.Factory shapePropertiesAdder;

    public UpDownBarElement() {
        init();
    }

    public UpDownBarElement(XmlReader r) {
        parseElement(r);
    }

    private void setShapeProperties(ShapeProperties shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // no attributes are read for this element
    }

    /**
     * Creates and stores a fresh ShapeProperties; a second call while one is held throws, so at
     * most one exists.
     */
    private ShapeProperties addShapeProperties() {
        if (shapeProperties != null) {
            throw new Exception("Only one <spPr> element can be added.");
        }

        return shapeProperties = new ShapeProperties();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        boolean hasUnprocessedElement = false;
        String closingElement = r.getElementName();
        readAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }

        // Ends on a failed read or on the end tag whose name equals the opening tag's; text and
        // other non-element nodes are passed by.
        do {
            // a skipped element leaves the reader on the next node, so read only when needed
            if (!(hasUnprocessedElement && !r.isAtEndElement() || r.moveNext())
                    || r.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.equals(r.getElementName(), closingElement)) {
                return;
            }

            hasUnprocessedElement = false;

            if (r.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String elementName = r.getElementName();
            switch (spPrKey.indexOf(elementName)) {
            case 0: {
                // Assigned directly, not through addShapeProperties, so a repeated spPr in the
                // input replaces the earlier one instead of throwing; continue bypasses skip(),
                // leaving the reader to be advanced by moveNext on the next pass.
                shapeProperties = new ShapeProperties(r);
                continue;
            }
            // ignore unsupported elements
            default: {
                break;
            }
            }

            hasUnprocessedElement = true;
            r.skip();
        } while (true);
    }

    @Override
    public void writeContent(String prefix,
                             OoxmlRelationshipWriter w,
                             String name) {
        w.writeStartElement(prefix, name, null);

        if (shapeProperties != null) {
            // The child is always written with the c prefix, whatever prefix this element itself
            // was given.
            shapeProperties.writeContent("c", w, "spPr");
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // The factory routes create to addShapeProperties, so it throws once shapeProperties is
        // set.
        shapePropertiesAdder = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create() {
                return UpDownBarElement.this.addShapeProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.AddSpPrInternal()";
            }
        };

        // Replaces shapeProperties unconditionally, with no one-instance check.
        shapePropertiesSetter = new ShapeProperties.Setter()
        {
            @Override
            public void setValue(ShapeProperties value) {
                UpDownBarElement.this.setShapeProperties(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

    }

    public final ShapeProperties.Factory getShapePropertiesAdder() {
        return shapePropertiesAdder;
    }

    public final ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract UpDownBarElement create();
    }
}
