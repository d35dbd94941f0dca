/*
 * Models an element that carries a relationship id (r:id) and an optional extension list.
 * readAttributes picks up r:id, and parseContent builds the extension list from an extLst child
 * and skips any other child. writeContent writes the element, declaring the r namespace when the
 * writer has none bound. resetFields assigns nothing, so rId keeps whatever it holds until it is
 * parsed or set with setRId. addExtLst and setExtLst are private and are reached through the
 * delegate objects made in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NotesMasterIdEntry extends ElementBase {

    public NotesMasterIdEntry() {
        init();
    }

    public NotesMasterIdEntry(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Factory path for the extLstAdder delegate. It throws if a list is already held, so replacing
     * a list goes through the setter delegate instead.
     */
    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }

    private void setExtLst(ExtensionCollection extension) {
        this.extLst = (ExtensionList) extension;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean matched = true;
            // Index 1 of childNames is r:id. Index 0, extLst, is an element name and is never
            // treated as an attribute.
            switch (childNames.indexOf(reader.getAttributeName())) {
                case 1: {
                    this.rId = reader.getAttributeValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            // Fallback match on the name produced by resolveName. Attributes matching neither way
            // are ignored.
            if (!matched && childNames.indexOf(resolveName(reader)) == 1) {
                this.rId = reader.getAttributeValue();
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The r prefix is declared here only when the writer has no prefix bound to the
        // relationships namespace, so the r:id attribute below resolves.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // r:id is written unconditionally, with no default to compare against.
        writer.writeUriAttribute("r:id", this.rId);
        if (this.extLst != null) {
            this.extLst.writeContent("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {

            @Override
            public ExtensionCollection create() {
                return NotesMasterIdEntry.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.AddExtLstInternal()";

            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public void setExtension(ExtensionCollection extension) {
                NotesMasterIdEntry.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * There are no defaults to restore. rId and extLst are left as they are.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        int depth;
        String parentTag = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        depth = 0;
        // depth marks that the previous child was skipped, so no extra read is needed
        while ((depth != 0 && !reader.isEndOfElement()) || reader.read()) {
            depth = 0;
            // The loop stops at the end tag named parentTag or when read() reports no more input.
            // Non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), parentTag)) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue;
                }
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A repeated extLst child replaces the earlier one without addExtLst's
                        // duplicate check.
                        this.extLst = new ExtensionList(reader);
                        break;
                    }
                    default: {
                        // Any other child is skipped with its content. The flag stops the loop
                        // from reading past the node the skip landed on.
                        reader.skip();
                        depth = 1;
                    }
                }
                continue;
            }
            return;
        }
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    public final void setRId(String value) {
        this.rId = value;
    }

    public final String getRId() {
        return this.rId;
    }

    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }
    /**
     * Index 0 is the extLst child and index 1 is the r:id attribute. readAttributes and
     * parseContent switch on these positions.
     */
    private static final NameIndex childNames = new NameIndex("extLst", "r:id");
    private String rId;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionList extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public abstract static class ExtLstSetter extends Delegate {
    }

    public abstract static class ExtLstAdder extends Delegate {
        public abstract NotesMasterIdEntry create();
    }
}
