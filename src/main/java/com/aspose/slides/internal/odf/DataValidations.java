/*
 * Holds a container of data-validation rules. It has four attributes (disablePrompts, xWindow,
 * yWindow and count) and a list of DataValidation children. parseContent reads the attributes,
 * builds one DataValidation per dataValidation child by handing it the shared reader, and skips
 * any other child. writeContent emits the attributes that differ from their defaults and then
 * writes each stored rule in list order. initDelegates fills two delegate fields with objects that
 * return fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataValidations extends ElementBase {
    private boolean disablePrompts;
    /**
     * The three numeric attributes are unsigned 32-bit values kept in a long. resetFields sets
     * them to 0xFFFFFFFF, and writeContent treats that value as unset.
     */
    private long xWindow;
    private long yWindow;
    private long count;
    /**
     * Created empty by resetFields and filled in document order by parseContent.
     */
    private List<DataValidation> dataValidations;
    private DataValidation.ItemDelegate addDelegate;
    private DataValidation.FormulaDelegate appendDelegate;

    public DataValidations() {
        init();
    }

    public DataValidations(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Index 0 is the dataValidation child element name used by parseContent, and indices 1 to 4
     * are attributes.
     */
    private static final NameIndex attributeNames = new NameIndex("dataValidation", "disablePrompts", "xWindow", "yWindow", "count");
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean parsed = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 1: disablePrompts = NameValidator.toBoolean(xmlReader.getValue()); break;
                // The mask keeps only the low 32 bits, so a negative int result such as -1 becomes
                // 4294967295 rather than a negative long.
                case 2: xWindow = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                case 3: yWindow = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                case 4: count = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                default: parsed = false;
            }

            // not found by its local name: retry with the resolved name
            if (!parsed) {
                // Fallback lookup by the name from resolveName. Its cases must stay in step with
                // the switch above.
                String qname = resolveName(xmlReader);
                switch (attributeNames.indexOf(qname)) {
                    case 1: disablePrompts = NameValidator.toBoolean(xmlReader.getValue()); break;
                    case 2: xWindow = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                    case 3: yWindow = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                    case 4: count = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL; break;
                    default: break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        disablePrompts = false;
        // These sentinel values are exactly what writeContent tests for, so an attribute that was
        // never read is never written.
        xWindow = 0xFFFFFFFFL;
        yWindow = 0xFFFFFFFFL;
        count = 0xFFFFFFFFL;
        dataValidations = new List<DataValidation>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node
        boolean skippedItem = false;
        do {
            // The advance rule is the same as in DataValidation: after skip() the reader is not
            // read again unless it is at end of file.
            if((skippedItem && !xmlReader.isEof()) || xmlReader.read()) {
                skippedItem = false;
                if(xmlReader.getNodeType() == XmlNodeKind.EndElement &&
                        StringUtil.areEqual(xmlReader.getName(), elementName))
                    break;

                if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // dataValidation
                            DataValidation dataValidation = new DataValidation(xmlReader);
                            dataValidations.addItem(dataValidation);
                            break;
                        default:
                            xmlReader.skip();
                            skippedItem = true;
                            break;
                    }
                }
            }
            else
                return;

        } while (true);
    }

    @Override
    public void writeContent(String xmlNamespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(xmlNamespace, elementName, null);
            if(disablePrompts)
                writer.writeUriAttribute("disablePrompts", disablePrompts ? "1" : "0");
            // A value equal to the 0xFFFFFFFF sentinel counts as unset and is omitted. For
            // example, count left at its reset value produces no count attribute, while a count of
            // 3 is written.
            if((xWindow & 0xFFFFFFFFL) != 0xFFFFFFFFL)
                writer.writeUriAttribute("xWindow", NameValidator.formatUInt32(xWindow));
            if((yWindow & 0xFFFFFFFFL) != 0xFFFFFFFFL)
                writer.writeUriAttribute("yWindow", NameValidator.formatUInt32(yWindow));
            if((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
                writer.writeUriAttribute("count", NameValidator.formatUInt32(count));

            // Children are written in list order after all attributes. Each uses the fixed ssml
            // namespace prefix and the element name dataValidation rather than the caller's
            // arguments.
            List.Enumerator<DataValidation> enumerator = dataValidations.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().writeContent("ssml", writer, "dataValidation");
                }
            } finally {
                // The finally block disposes the enumerator only when it implements IDisposable,
                // and it does so even if writing a child throws.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

        writer.writeEndElement();
    }

    public static abstract class AddDelegate extends Delegate {
    }

    public static abstract class AppendDelegate extends Delegate {
        public abstract void apply(DataValidations dataValidations);
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each field gets an anonymous subclass whose only behaviour is returning a fixed
        // identifier string from getDelegateId. Their types are the marker classes from
        // DataValidation, not AddDelegate or AppendDelegate.
        addDelegate = new DataValidation.ItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AddDataValidationInternal()";
            }
        };

        appendDelegate = new DataValidation.FormulaDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AppendDataValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationElementData)";
            }
        };
    }
}
