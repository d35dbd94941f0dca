/*
 * Reads and writes an element that has an optional Id attribute and a list of
 * CommitmentTypeIndication children, held as CommitmentTypeElement objects. One NameIndex serves
 * both purposes: parseContent matches child names against index 0, and readAttributes matches
 * attribute names against index 1. resetFields starts the list empty. The creator built in
 * initDelegates appends a blank element to the same list through addIndication. On write, Id comes
 * first when set, followed by each indication in list order under the "xd" prefix.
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

public class SignedDataObjectPropertiesElementData extends ElementBase {
    /**
     * Index 0, "CommitmentTypeIndication", is matched only against child names, and index 1, "Id",
     * only against attribute names. So a child element named Id is skipped, and an attribute named
     * CommitmentTypeIndication is ignored.
     */
    private static final NameIndex attributeNames = new NameIndex("CommitmentTypeIndication", "Id");
    private String idValue;
    private CommitmentTypeElement.CommitmentTypeCreator addIndicationDelegate;
    private List<CommitmentTypeElement> indications;
    private CommitmentTypeElement.CommitmentTypeSetter appendIndicationDelegate;

    public SignedDataObjectPropertiesElementData(XmlReader reader) { parseElement(reader); }

    public SignedDataObjectPropertiesElementData() { init(); }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String attrValue = reader.getName();
            int attrIndex = attributeNames.indexOf(attrValue);
            boolean handled = true;
            switch (attrIndex) {
                // A direct match on "Id" stores the value and continues to the next attribute, so
                // only names that did not match reach the fallback below.
                case 1:
                    idValue = reader.getValue();
                    continue;
            }
            handled = false;
            if (!handled) {
                // Second lookup under the name from resolveName. Only index 1 is accepted here
                // too, so any other attribute is dropped.
                attrValue = resolveName(reader);
                if (attributeNames.indexOf(attrValue) == 1)
                    idValue = reader.getValue();
            }
        }
        // Puts the reader back on the element before parseContent checks isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Appends before returning, so a blank indication created through the delegate is written by
     * writeContent.
     */
    private CommitmentTypeElement addIndication() {
        CommitmentTypeElement element = new CommitmentTypeElement();
        indications.addItem(element);
        return element;
    }

    @Override
    protected void resetFields() {
        indications = new List<CommitmentTypeElement>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // skip() has already moved the reader to the next node, so read() runs only when nothing
        // was skipped or input has ended. An ended input makes read() return false and stops the
        // loop.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            if (attributeNames.indexOf(elemName) == 0) {
                // Each matching child becomes one list entry, in document order. continue leaves
                // skipped false, so the next pass reads.
                CommitmentTypeElement element = new CommitmentTypeElement(reader);
                indications.addItem(element);
                continue;
            }
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);
        String currentValue = idValue;
        // Id is written only when non-null. An empty string read from input is still written back.
        if (currentValue != null) {
            writer.writeUriAttribute("Id", currentValue);
        }
        List.Enumerator<CommitmentTypeElement> indicationEnum = indications.iterator();
        try {
            while (indicationEnum.hasNext()) {
                CommitmentTypeElement current = indicationEnum.next();
                current.writeContent("xd", writer,"CommitmentTypeIndication");
            }
        } finally {
            // Runs even if an indication's writeContent throws, and disposes only when the
            // enumerator implements IDisposable.
            if (TypeHelper.isInstanceOf(indicationEnum, IDisposable.class))
                indicationEnum.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addIndicationDelegate = new CommitmentTypeElement.CommitmentTypeCreator() {
            @Override
            public CommitmentTypeElement createCommitmentType() {
                return SignedDataObjectPropertiesElementData.this.addIndication();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData.AddCommitmentTypeIndicationInternal()";
            }
        };
        appendIndicationDelegate = new CommitmentTypeElement.CommitmentTypeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedDataObjectPropertiesElementData.AppendCommitmentTypeIndicationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CommitmentTypeIndicationElementData)";
            }
        };
    }

    /**
     * Returns the creator built in initDelegates. The field is null until initDelegates has run.
     */
    public final CommitmentTypeElement.CommitmentTypeCreator getAddIndicationDelegate() {
        return addIndicationDelegate;
    }

    public static abstract class Appender extends Delegate {
    }

    public static abstract class Adder extends Delegate {
        public abstract SignedDataObjectPropertiesElementData create();
    }
}
