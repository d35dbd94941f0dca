/*
 * Holds seven boolean no* flags for a group together with an optional extension list. parseContent
 * first reads the flags from attributes through parseAttributes, then scans the children and keeps
 * only an extLst child. writeContent writes each flag that is true as an attribute set to 1, and
 * after them the extension list. A single name table serves both steps: index 0 names the child
 * element and indexes 1 to 7 name the attributes. The delegates built in initDelegates expose
 * addExtLst and setExtLst, and addExtLst refuses to create a second list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupLockingData extends ElementBase {
    private static final NameIndex CHILD_NAMES;
    /**
     * Delegate wrappers built in initDelegates around setExtLst and addExtLst; getExtLstSetter
     * hands out the setter.
     */
    private ExtensionCollection.ExtensionSetter setExtLstDelegate;
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;
    /**
     * Null until an extLst child is parsed, created or set; writeContent skips it while it is
     * null.
     */
    private ExtensionList2 extLst;
    /**
     * Each flag starts out false and is written only when it is true.
     */
    private boolean noGroup;
    private boolean noUngroup;
    private boolean noSelect;
    private boolean noRotate;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;

    public GroupLockingData() {
        this.init();
    }

    public GroupLockingData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * The cast accepts an ExtensionList2 or null; any other ExtensionCollection type throws
     * ClassCastException. Unlike addExtLst, this replaces an existing list without any check.
     */
    private void setExtLst(ExtensionCollection extLst) {
        this.extLst = (ExtensionList2)extLst;
    }

    private void parseAttributes(XmlReader xmlReader) {
        while(xmlReader.moveToNextAttribute()) {
            boolean processed = true;
            // Namespace declarations carry the xmlns prefix and are not flags, so they are passed
            // over.
            if (!"xmlns".equals(xmlReader.getAttributePrefix())) {
                // The bare local name is tried first. Index 0 is the extLst element name, so an
                // attribute with that name falls to the default case.
                switch (CHILD_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 1:
                        this.noGroup = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 2:
                        this.noUngroup = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        this.noSelect = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 4:
                        this.noRotate = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 5:
                        this.noChangeAspect = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 6:
                        this.noMove = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    case 7:
                        this.noResize = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    default:
                        processed = false;
                }

                // When the local name found no flag, the name from resolveName is tried. This
                // switch has no case 0 or default, so attributes that are still unmatched are
                // simply ignored.
                if (!processed) {
                    switch (CHILD_NAMES.indexOf(this.resolveName(xmlReader))) {
                        case 1:
                            this.noGroup = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 2:
                            this.noUngroup = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 3:
                            this.noSelect = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 4:
                            this.noRotate = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 5:
                            this.noChangeAspect = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 6:
                            this.noMove = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        case 7:
                            this.noResize = NameValidator.parseBoolean(xmlReader.getValue());
                    }
                }
            }
        }

        // Moves the reader back from the last attribute to the element node, so isEmptyElement and
        // readNext in parseContent start from the element itself.
        xmlReader.moveToElement();
    }

    private ExtensionCollection addExtLst() {
        // Only one extension list is allowed, so a second call throws instead of replacing the
        // first. On success the new list is both stored and returned.
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            return this.extLst = new ExtensionList2();
        }
    }

    public final void setNoResize(boolean noResize) {
        this.noResize = noResize;
    }

    public final boolean getNoSelect() {
        return this.noSelect;
    }

    public final boolean getNoRotate() {
        return this.noRotate;
    }

    public final boolean getNoChangeAspect() {
        return this.noChangeAspect;
    }

    @Override
    protected void resetFields() {
        // Only the seven flags are reset here.
        this.noGroup = false;
        this.noUngroup = false;
        this.noSelect = false;
        this.noRotate = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The name is taken before parseAttributes moves the reader onto attributes, so the
        // matching end tag can be found by it.
        String elementName = xmlReader.getName();
        this.parseAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            outer:
            while (true) {
                boolean elementProcessed = false;

                // after skip() the reader already stands on the next node, so only the end of input is checked
                while ((elementProcessed && !xmlReader.isEof() || xmlReader.readNext())
                        && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.isEqual(xmlReader.getName(), elementName))) {
                    // Non-element nodes restart the outer loop, which reads the next node with the
                    // flag cleared.
                    if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                        continue outer;
                    }

                    switch (CHILD_NAMES.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Parsing does not go through addExtLst, so a later extLst child
                            // replaces an earlier one instead of throwing.
                            this.extLst = new ExtensionList2(xmlReader);
                            continue outer;
                        default:
                            // Every child other than extLst is skipped with its subtree and not
                            // kept, including any child element named like one of the flag
                            // attributes.
                            xmlReader.skip();
                            elementProcessed = true;
                    }
                }

                // Reached at end of input or at this element's end tag.
                return;
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, (String)null);
        // Inside each guard the flag is true, so the value written is always 1. A false flag is
        // left out entirely rather than written as 0, and the attribute order is fixed.
        if (this.noGroup) {
            writer.writeUriAttribute("noGrp", this.noGroup ? "1" : "0");
        }

        if (this.noUngroup) {
            writer.writeUriAttribute("noUngrp", this.noUngroup ? "1" : "0");
        }

        if (this.noSelect) {
            writer.writeUriAttribute("noSelect", this.noSelect ? "1" : "0");
        }

        if (this.noRotate) {
            writer.writeUriAttribute("noRot", this.noRotate ? "1" : "0");
        }

        if (this.noChangeAspect) {
            writer.writeUriAttribute("noChangeAspect", this.noChangeAspect ? "1" : "0");
        }

        if (this.noMove) {
            writer.writeUriAttribute("noMove", this.noMove ? "1" : "0");
        }

        if (this.noResize) {
            writer.writeUriAttribute("noResize", this.noResize ? "1" : "0");
        }

        // The extension list comes last, after all attributes, with the fixed a prefix and extLst
        // name.
        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final void setNoGroup(boolean noGroup) {
        this.noGroup = noGroup;
    }

    public final boolean getNoMove() {
        return this.noMove;
    }

    @Override
    protected void onConstructed() {
    }

    public final void setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
    }

    public final boolean getNoResize() {
        return this.noResize;
    }

    @Override
    protected void initDelegates() {
        // Both delegates forward to the private methods above; getDelegateId returns only a fixed
        // identifier string.
        this.addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return GroupLockingData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extLst) {
                GroupLockingData.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final void setNoUngroup(boolean noUngroup) {
        this.noUngroup = noUngroup;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.setExtLstDelegate;
    }

    public final void setNoRotate(boolean noRotate) {
        this.noRotate = noRotate;
    }

    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }

    public final void setNoChangeAspect(boolean noChangeAspect) {
        this.noChangeAspect = noChangeAspect;
    }

    public final boolean getNoGroup() {
        return this.noGroup;
    }

    public final void setNoMove(boolean noMove) {
        this.noMove = noMove;
    }

    public final boolean getNoUngroup() {
        return this.noUngroup;
    }

    static {
        // Every switch in this class keys on positions in this table: 0 is the child element and 1
        // to 7 are the flag attributes. Inserting or reordering a name therefore shifts every
        // case.
        CHILD_NAMES = new NameIndex(new String[]{"extLst", "noGrp", "noUngrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize"});
    }

    /**
     * Abstract delegate type whose create method yields a GroupLockingData.
     */
    public abstract static class ElementCreator extends Delegate {
        public abstract GroupLockingData create();
    }

    /**
     * Abstract delegate type that adds no members beyond those of Delegate.
     */
    public abstract static class ExtLstSetter extends Delegate {
    }
}
