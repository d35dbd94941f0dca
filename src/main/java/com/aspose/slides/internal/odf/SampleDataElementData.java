/*
 * Reads an optional useDef flag and at most one dataModel child element, then writes them back in
 * that order. readAttributes acts only on useDef, so a dataModel attribute is ignored.
 * parseContent builds a DataModel from each child named dataModel and skips any other child.
 * writeContent writes useDef only when it is true and writes the data model only when one was
 * parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SampleDataElementData extends ElementBase {

    /**
     * Shared by attributes and children: index 1 (useDef) is matched among the attributes and
     * index 0 (dataModel) among the child elements.
     */
    private static final NameIndex dataModelNames = new NameIndex("dataModel", "useDef");

    private boolean useDefault;

    private DataModel dataModel;

    public SampleDataElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = false;
            // Only case 1 has a branch, so a name that maps to index 0 leaves parsed false; the
            // resolveName retry then finds nothing to set either.
            int reference = dataModelNames.indexOf(xmlReader.getName());
            switch (reference) {
                case 1:
                    parsed = true;
                    this.useDefault = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
            }
            if (!parsed) {
                reference = dataModelNames.indexOf(resolveName(xmlReader));
                switch (reference) {
                    case 1:
                        this.useDefault = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        // Steps back from the attributes to the element node before parseContent checks
        // isEmptyElement.
        xmlReader.moveToElement();
    }

    public SampleDataElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        // false is both the reset value and the value that writeContent leaves out.
        this.useDefault = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element carries no dataModel child.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            int reference = dataModelNames.indexOf(xmlReader.getLocalName());
            if (reference == 0) {
                // Each dataModel child replaces the field, so when there are two such children
                // only the last one is kept.
                this.dataModel = new DataModel(xmlReader);
                continue;
            }
            // Any other child is skipped with its subtree, and readSibling tells the loop the
            // reader already stands on the next node.
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        boolean b = this.useDefault;
        // The attribute appears only when the flag is true and is then written as "1"; a false
        // flag round-trips as an absent attribute.
        if (b)
            writer.writeUriAttribute("useDef", b ? "1" : "0");
        DataModel model = this.dataModel;
        // The field is null when no dataModel child was parsed, and then no child element is
        // written.
        if (model != null)
            model.writeContent("dgm", writer, "dataModel");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.addDataModelDelegate = new DataModel.AddDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.AddDataModelInternal()";
            }
        };
        this.setDataModelDelegate = new DataModel.SetDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.SetDataModelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData)";
            }
        };
    }

    private DataModel.AddDelegate addDataModelDelegate;

    private DataModel.SetDelegate setDataModelDelegate;

    public static abstract class DataModelSetDelegate extends Delegate {

    }

    public static abstract class DataModelAddDelegate extends Delegate {

    }
}
