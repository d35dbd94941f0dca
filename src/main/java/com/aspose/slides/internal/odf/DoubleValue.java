/*
 * Models an XML element whose val attribute carries a double. The value starts as NaN in
 * resetFields and is set from val during parsing. Every child element is ignored, and the value is
 * always written back as a val attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DoubleValue extends ElementBase {
    
    private double value;
    private static final NameIndex attrNames = new NameIndex("val");
    
    @Override
    protected void initDelegates() {
    }
    
    public DoubleValue() {
        super();
        init();
    }
    
    public DoubleValue(XmlReader reader) {
        super();
        parseElement(reader);
    }
    
    private void parseAttributes(XmlReader reader) {
        // Walks every attribute and skips namespace declarations with the xmlns prefix. Other
        // names go through resolveName before they are matched against val.
        while (reader.moveToNextAttribute()) {
            if (("xmlns".equals(reader.getPrefix()))) {
                continue;
            }
            
            String name = resolveName(reader);
            switch (attrNames.indexOf(name)) {
                case 0:
                    // Parsed with parseDouble, so val="1.5" gives 1.5. Without a val attribute,
                    // the value keeps what it held before, which is NaN after resetFields.
                    value = parseDouble(reader.getValue());
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element, so isEmptyElement in
        // parseContent tests the element itself.
        reader.moveToElement();
    }
    
    public static abstract class DoubleValueFactory extends Delegate {
        public abstract DoubleValue create();
    }
    
    public static abstract class DoubleValueHandler extends Delegate {
    }
    
    public final double getValue() {
        return value;
    }
    
    @Override
    protected void resetFields() {
        // Starts the value as NaN, which is what writeContent emits when no val is parsed or set.
        value = Double.NaN;
    }
    
    public final void setValue(double value) {
        this.value = value;
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // true right after a skip, which already moved the reader to the next node
        boolean elementContentWhitespace = false;
        while ((elementContentWhitespace && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
            elementContentWhitespace = false;
            switch (reader.getNodeType()) {
                // Every child element is skipped, so this element keeps only its val attribute.
                case 1: {
                    attrNames.indexOf(reader.getLocalName());
                    reader.skip();
                    elementContentWhitespace = true;
                    break;
                }
            }
        }
    }
    
    @Override
    protected void onConstructed() {
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // val is always written, NaN included, and converted to text by NameValidator.toString.
        writer.writeUriAttribute("val", NameValidator.toString(value));
        writer.writeEndElement();
    }
}
