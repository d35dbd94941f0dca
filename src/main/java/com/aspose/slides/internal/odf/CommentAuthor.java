/*
 * Holds one comment author record (identifier, display name, initials, last index, colour index
 * and an optional extension list) and converts it between XML and fields. The reader constructor
 * fills it: parseContent takes the attributes through readAttributes, then walks the child
 * elements and keeps only extLst. writeContent emits the same attributes, plus the extension list
 * if one is held. initDelegates wraps createExtLst and setExtLst in a factory and a setter; the
 * setter is handed out by getExtLstSetter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommentAuthor extends ElementBase {
    public abstract static class AppendAuthorDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AddAuthorDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract CommentAuthor create();
    }

    /**
     * The positions in this index are the switch labels used below: 0 is the extLst child element
     * and 1 to 5 are the attributes, so "lastIdx" looks up to 4. Reordering the names would break
     * both parseContent and readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("extLst", "id", "name", "initials", "lastIdx", "clrIdx");
    private ExtensionList extLst;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * The numeric attributes are parsed as unsigned 32-bit values and kept in longs, so the whole
     * range up to 4294967295 fits without turning negative.
     */
    private long id;
    private String name;
    private String initials;
    private long lastIdx;
    private long clrIdx;

    public CommentAuthor() {
        this.init();
    }

    public CommentAuthor(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Creates the extension list on the factory's first call. A second call throws, so one author
     * never gets two extLst children this way.
     */
    private ExtensionCollection createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            return extLst = new ExtensionList();
        }
    }

    private void setExtLst(ExtensionCollection extensions) {
        extLst = (ExtensionList) extensions;
    }

    @Override
    protected void initDelegates() {
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extensions) {
                setExtLst(extensions);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getInitials() {
        return initials;
    }

    public final long getClrIdx() {
        return clrIdx;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final void setId(long value) {
        id = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setInitials(String value) {
        initials = value;
    }

    public final void setLastIdx(long value) {
        lastIdx = value;
    }

    public final void setClrIdx(long value) {
        clrIdx = value;
    }

    @Override
    public void writeContent(String p, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String ns) {
        // Attributes must be written before any child element, so the extension list is written
        // last.
        w.writeStartElement(p, ns, null);
        w.writeUriAttribute("id", com.aspose.slides.ms.System.Xml.NameValidator.toString(id));
        w.writeUriAttribute("name", name);
        w.writeUriAttribute("initials", initials);
        w.writeUriAttribute("lastIdx", com.aspose.slides.ms.System.Xml.NameValidator.toString(lastIdx));
        w.writeUriAttribute("clrIdx", com.aspose.slides.ms.System.Xml.NameValidator.toString(clrIdx));
        if (extLst != null) {
            extLst.writeContent("p", w, "extLst");
        }
        w.writeEndElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // The element's own local name is saved so that the loop stops only at its matching end
        // tag, not at the end tag of a nested child.
        String elementName = r.getLocalName();
        readAttributes(r);
        // A self-closing author element has no children, so returning here keeps the reader from
        // running into the next sibling.
        if (r.isEmptyElement())
            return;
        // After r.skip() the reader already stands on the node after the skipped element. This
        // flag makes the next pass test that node instead of calling read() and losing it, and the
        // isEof check ends the loop at the end of input.
        boolean skipped = false;
        while ((skipped && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), elementName))) {
            skipped = false;
            int nodeType = r.getNodeType();
            // Only element nodes (type 1) are dispatched; text, whitespace and comments are passed
            // over.
            if (nodeType != 1)
                continue;
            int t = names.indexOf(r.getLocalName());
            switch (t) {
                case 0:
                    // A repeated extLst child replaces the earlier one, unlike createExtLst, which
                    // throws on a second list.
                    extLst = new ExtensionList(r);
                    break;
                default:
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // Example: for id="3", the qualified name "id" looks up to 1, and the value is parsed as
        // an unsigned number, masked to its low 32 bits and stored as 3.
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;
            boolean f = true;
            int i = names.indexOf(r.getName());
            switch (i) {
                case 1:
                    id = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    name = r.getValue();
                    break;
                case 3:
                    initials = r.getValue();
                    break;
                case 4:
                    lastIdx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 5:
                    clrIdx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                default:
                    f = false;
                    break;
            }
            // When the qualified name gave no match, the lookup is tried again with the name from
            // resolveName. Names that still don't match are ignored.
            if (!f) {
                String resolvedName = resolveName(r);
                int j = names.indexOf(resolvedName);
                switch (j) {
                    case 1:
                        id = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        name = r.getValue();
                        break;
                    case 3:
                        initials = r.getValue();
                        break;
                    case 4:
                        lastIdx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    case 5:
                        clrIdx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, which parseContent
        // needs before it calls isEmptyElement and reads children.
        r.moveToElement();
    }
}
