/*
 * Models an element with four on/off flags (sldNum, hdr, ftr, dt) and an optional extension list,
 * read from an XmlReader and written back through an OoxmlRelationshipWriter. parseContent first
 * hands attributes to readAttributes, then walks the children: it builds the extension list and
 * skips every other child. resetFields sets each flag to true, and writeContent emits a flag only
 * when it is false, so default flags stay absent on output. initDelegates wraps the private
 * addExtLst and setExtLst in factory and setter objects bound to this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HeaderFooter extends ElementBase {

    public HeaderFooter() {
        init();
    }

    public HeaderFooter(XmlReader reader) {
        parseElement(reader);
    }

    private void setExtLst(ExtensionCollection extension) {
        this.extLst = (ExtensionListModify) extension;
    }

    /**
     * Creation path used by the extLstAdder delegate. It throws rather than replace a list already
     * held, so an existing list can only be replaced through the extLstSetter delegate.
     */
    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListModify();
        return this.extLst;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean matched = true;
            // Matches the attribute name as the reader reports it against childNames. Index 0 is
            // the element name extLst, so only indexes 1 to 4 count as attributes here. An
            // unmatched attribute gets a second try below.
            switch (childNames.indexOf(reader.getAttributeName())) {
                case 1: {
                    this.sldNum = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                case 2: {
                    this.hdr = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                case 3: {
                    this.ftr = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                case 4: {
                    this.dt = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                }
                default: {
                    matched = false;
                }
            }
            if (!matched) {
                // Second lookup uses the name produced by resolveName for the same attribute.
                // Attributes that match neither way are ignored without error.
                switch (childNames.indexOf(resolveName(reader))) {
                    case 1: {
                        this.sldNum = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                    case 2: {
                        this.hdr = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                    case 3: {
                        this.ftr = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                    case 4: {
                        this.dt = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, where parseContent's
        // isEmptyElement check and child loop expect it.
        reader.moveToElement();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Flags default to true and are written only when false, so any written attribute has the
        // value "0". The same holds for hdr, ftr and dt below.
        if (!this.sldNum) {
            writer.writeUriAttribute("sldNum", this.sldNum ? "1" : "0");
        }
        if (!this.hdr) {
            writer.writeUriAttribute("hdr", this.hdr ? "1" : "0");
        }
        if (!this.ftr) {
            writer.writeUriAttribute("ftr", this.ftr ? "1" : "0");
        }
        if (!this.dt) {
            writer.writeUriAttribute("dt", this.dt ? "1" : "0");
        }
        if (this.extLst != null) {
            // The extension list is always written with prefix p and name extLst, whatever prefix
            // and localName were passed for this element.
            this.extLst.writeContent("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {

            @Override
            public ExtensionCollection create() {
                return HeaderFooter.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.AddExtLstInternal()";

            }
        };
        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public void setExtension(ExtensionCollection extension) {
                HeaderFooter.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void resetFields() {
        // All four flags start true, which matches writeContent's rule of emitting only false
        // values.
        this.sldNum = true;
        this.hdr = true;
        this.ftr = true;
        this.dt = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        int depth;
        // The element's qualified name is captured before readAttributes moves the reader. It is
        // the end-tag name that stops the child loop.
        String parentTag = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so there is nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }
        depth = 0;
        // depth marks that the previous child was skipped, so no extra read is needed
        while ((depth != 0 && !reader.isEndOfElement()) || reader.read()) {
            // Clearing the flag suppresses the read for one pass only. When a skip leaves the
            // reader on an end tag, the loop condition still calls read() to move past it.
            depth = 0;
            // The loop ends only at an end tag whose name equals parentTag, or when read() reports
            // no more input. Other end tags and non-element nodes such as text are passed over.
            if (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), parentTag)) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue;
                }
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A repeated extLst child replaces the earlier one, because this path does
                        // not go through addExtLst's duplicate check.
                        this.extLst = new ExtensionListModify(reader);
                        break;
                    }
                    default: {
                        // Any other child, including one named like an attribute, is skipped whole
                        // together with its content.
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

    public final void setSldNum(boolean value) {
        this.sldNum = value;
    }

    public final boolean isSldNum() {
        return this.sldNum;
    }

    public final void setHdr(boolean value) {
        this.hdr = value;
    }

    public final boolean isHdr() {
        return this.hdr;
    }

    public final void setFtr(boolean value) {
        this.ftr = value;
    }

    public final boolean isFtr() {
        return this.ftr;
    }

    public final void setDt(boolean value) {
        this.dt = value;
    }

    public final boolean isDt() {
        return this.dt;
    }

    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }
    /**
     * Index 0 is the extLst child element and 1 to 4 are the flag attributes. The switch cases in
     * readAttributes and parseContent depend on this order.
     */
    private static final NameIndex childNames = new NameIndex("extLst", "sldNum", "hdr", "ftr", "dt");
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private boolean sldNum;
    private boolean ftr;
    private boolean hdr;
    private boolean dt;
    private ExtensionListModify extLst;
    private ExtensionCollection.ExtensionFactory extLstAdder;

    public abstract static class ExtLstSetter extends Delegate {
        public abstract void setExtLst(HeaderFooter value);
    }

    public abstract static class ExtLstAdder extends Delegate {
        public abstract HeaderFooter create();
    }
}
