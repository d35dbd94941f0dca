/*
 * Holds the ten connector lock flags and an optional extension list, reading them from XML and
 * writing them back. parseContent reads the flag attributes through readAttributes, then walks the
 * child elements and keeps only extLst. writeContent emits the true flags as attributes and then
 * the extension list. The lockNames table gives each attribute or child name the switch index used
 * by both reading paths. An extension list can also be attached through the factory and setter
 * delegates built in initDelegates, and the factory refuses a second list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * (CT_ConnectorLockingElementData)
 */
public class ConnectorLocking extends ElementBase {
    /**
     * Delegate type whose create returns a ConnectorLocking.
     */
    public static abstract class ExtLstFactory extends Delegate {
        public abstract ConnectorLocking create();
    }

    public static abstract class ExtLstSetter extends Delegate {
    }

    /**
     * Each lock flag is filled from one attribute named in lockNames, is cleared by resetFields,
     * and is written only when true.
     */
    private boolean noGrouping;
    private boolean noSelect;
    private boolean noRot;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    /**
     * The parsed or delegate-created extLst child; when null, no extLst is written.
     */
    private ExtensionList2 extensionList;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Positions matter: index 0 is the extLst child and 1 to 10 are the flag attributes in field
     * order, matching the case labels in readAttributes and parseContent; for example noRot sits
     * at index 3 and sets the noRot field.
     */
    private static final com.aspose.slides.internal.util.NameIndex lockNames = new com.aspose.slides.internal.util.NameIndex("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize",
            "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");

    public ConnectorLocking() {
        init();
    }

    public ConnectorLocking(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Backs the factory delegate and throws when a list already exists, so at most one list is
     * added this way; the new empty list is both stored and returned for the caller to fill.
     */
    private ExtensionCollection createExtLst() {
        if (extensionList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extensionList = new ExtensionList2();
        return extensionList;
    }

    private void setExtLst(ExtensionCollection value) {
        // The cast throws ClassCastException for any ExtensionCollection that is not an
        // ExtensionList2, and a null value clears the list.
        this.extensionList = (ExtensionList2) value;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carrying the xmlns prefix are not lock attributes and are
            // passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;
            // Matches the attribute's full name first; a name not in the table, or the extLst name
            // at index 0, falls to default and is retried below.
            switch (lockNames.indexOf(reader.getName())) {
                case 1:
                    noGrouping = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 2:
                    noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 3:
                    noRot = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    noEditPoints = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 8:
                    noAdjustHandles = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 9:
                    noChangeArrowheads = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 10:
                    noChangeShapeType = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                // Second try with the name from resolveName, using the same index-to-flag mapping;
                // a name that still has no case here is ignored without error.
                String name = resolveName(reader);
                switch (lockNames.indexOf(name)) {
                    case 1:
                        noGrouping = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 2:
                        noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 3:
                        noRot = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 4:
                        noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 5:
                        noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 6:
                        noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 7:
                        noEditPoints = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 8:
                        noAdjustHandles = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 9:
                        noChangeArrowheads = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 10:
                        noChangeShapeType = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before it checks isEmptyElement and reads the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Every flag goes back to false, the value an absent attribute stands for; extensionList
        // is not touched here.
        this.noGrouping = false;
        this.noSelect = false;
        this.noRot = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
        this.noEditPoints = false;
        this.noAdjustHandles = false;
        this.noChangeArrowheads = false;
        this.noChangeShapeType = false;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops only at the end tag with this local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so only its attributes are kept.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Runs until the end of input or this element's closing tag; text, comments and other
        // non-element nodes are passed over by the continue below.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (lockNames.indexOf(reader.getLocalName())) {
                case 0:
                    // An extLst child is parsed by ExtensionList2 straight from the reader, and a
                    // second extLst replaces the first.
                    extensionList = new ExtensionList2(reader);
                    break;
                default:
                    // Any other child is skipped whole, descendants included.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) {
        // Attributes have to follow the start tag before any child is written, so every flag goes
        // out before extLst.
        writer.writeStartElement(namespace, name, null);

        // Only true flags are written, always as 1, and a false flag is left out to match the
        // false default in resetFields; with only noMove and noResize set, for example, the start
        // tag carries just noMove="1" and noResize="1".
        if (noGrouping)
            writer.writeUriAttribute("noGrp", noGrouping ? "1" : "0");

        if (noSelect)
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");

        if (noRot)
            writer.writeUriAttribute("noRot", noRot ? "1" : "0");

        if (noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");

        if (noMove)
            writer.writeUriAttribute("noMove", noMove ? "1" : "0");

        if (noResize)
            writer.writeUriAttribute("noResize", noResize ? "1" : "0");

        if (noEditPoints)
            writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");

        if (noAdjustHandles)
            writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");

        if (noChangeArrowheads)
            writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");

        if (noChangeShapeType)
            writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");

        if (extensionList != null) {
            // The extension list is written with the a prefix and the extLst name, whatever
            // namespace this element itself uses.
            extensionList.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Wraps createExtLst; the id string below only labels the delegate.
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.AddExtLstInternal()";
            }
        };
        // Wraps setExtLst, so a value passed through it meets the same cast.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extLst) {
                setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Null until an extLst is parsed, created or set.
     */
    public final ExtensionCollection getExtLst() {
        return extensionList;
    }

    public final void setNoEditPoints(boolean value) {
        this.noEditPoints = value;
    }

    public final boolean isNoRot() {
        return noRot;
    }

    public final void setNoAdjustHandles(boolean value) {
        this.noAdjustHandles = value;
    }

    public final boolean isNoChangeAspect() {
        return noChangeAspect;
    }

    public final void setNoChangeArrowheads(boolean value) {
        this.noChangeArrowheads = value;
    }

    public final boolean isNoMove() {
        return noMove;
    }

    public final void setNoGrouping(boolean value) {
        this.noGrouping = value;
    }

    public final void setNoChangeShapeType(boolean value) {
        this.noChangeShapeType = value;
    }

    public final boolean isNoResize() {
        return noResize;
    }

    public final void setNoRot(boolean value) {
        this.noRot = value;
    }

    public final boolean isNoEditPoints() {
        return noEditPoints;
    }

    public final void setNoSelect(boolean value) {
        this.noSelect = value;
    }

    /**
     * Null until initDelegates has run.
     */
    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final void setNoChangeAspect(boolean value) {
        this.noChangeAspect = value;
    }

    public final boolean isNoAdjustHandles() {
        return noAdjustHandles;
    }

    public final void setNoMove(boolean value) {
        this.noMove = value;
    }

    public final boolean isNoGrouping() {
        return noGrouping;
    }

    public final boolean isNoChangeArrowheads() {
        return noChangeArrowheads;
    }

    public final void setNoResize(boolean value) {
        this.noResize = value;
    }

    public final boolean isNoSelect() {
        return noSelect;
    }

    public final boolean isNoChangeShapeType() {
        return noChangeShapeType;
    }
}
