/*
 * Holds a locking element made of ten boolean lock flags and an optional extension list. The
 * element is read from an XmlReader and written back through an OoxmlRelationshipWriter. Reading
 * starts in parseContent, which takes the flags from attributes through parseAttributes and then
 * walks the child nodes up to the element's own end tag. It builds the extension list from an
 * extLst child and skips every other child. Writing emits only the flags that are set, followed by
 * the extension list. resetFields clears every flag, and initDelegates wires the delegates that
 * create or store the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentPartLocking extends ElementBase {
    public ContentPartLocking() { init(); }

    /**
     * Fills the fields from the given reader through parseElement; the no-argument constructor
     * goes through init instead.
     */
    public ContentPartLocking(XmlReader reader) { parseElement(reader); }

    /**
     * Every lock flag starts false and resetFields sets it back to false; writeContent writes a
     * flag only when it is true.
     */
    private boolean noGrp;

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
     * At most one extension list is kept. createExtLst refuses a second one, but parsing a
     * repeated extLst child replaces the earlier list.
     */
    private ExtensionList2 extLst;
    /**
     * The cast throws ClassCastException when the collection passed in is not an ExtensionList2.
     */
    private void setExtLst(com.aspose.slides.internal.odf.ExtensionCollection extensions) {
        extLst = (ExtensionList2) extensions;
    }

    private ExtensionCollection.ExtensionFactory extLstFactory;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Creates and stores an empty ExtensionList2. It throws if a list is already present, whether
     * that list was created here or parsed.
     */
    private ExtensionCollection createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }
    /**
     * Index 0 names the extLst child element and indices 1 to 10 name the flag attributes. The
     * switch cases below depend on this order, so reordering the array changes which field each
     * name sets.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {"extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType"});

    private void parseAttributes(XmlReader reader) {
        // Visits each attribute of the current element and passes over namespace declarations
        // whose local name is xmlns.
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getAttributeLocalName())) {
                continue;
            }

            boolean isParsed = true;
            // The first lookup uses the attribute name exactly as the reader reports it; any index
            // other than 1 to 10 marks the attribute as not parsed.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeName())) {
                case 1:
                    noGrp = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                
                case 2:
                    noSelect = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 3:
                    noRot = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 4:
                    noChangeAspect = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 5:
                    noMove = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 6:
                    noResize = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 7:
                    noEditPoints = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 8:
                    noAdjustHandles = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 9:
                    noChangeArrowheads = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                case 10:
                    noChangeShapeType = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;

                default:
                    isParsed = false;
                    break;
            }

            // When the raw name matched no flag, the name returned by resolveName is tried against
            // the same table. A miss here leaves the attribute ignored.
            if (!isParsed) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 1:
                        noGrp = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 2:
                        noSelect = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 3:
                        noRot = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 4:
                        noChangeAspect = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 5:
                        noMove = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 6:
                        noResize = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 7:
                        noEditPoints = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 8:
                        noAdjustHandles = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 9:
                        noChangeArrowheads = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;

                    case 10:
                        noChangeShapeType = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so that parseContent
        // can test isEmptyElement and read the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        noGrp = false;
        noSelect = false;
        noRot = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
        noEditPoints = false;
        noAdjustHandles = false;
        noChangeArrowheads = false;
        noChangeShapeType = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured before the loop so that only the matching end tag stops parsing;
        // nested end tags with other names are passed over.
        final String elementName = reader.getElementName();
        parseAttributes(reader);
        // A self-closing element has no children, so only its attributes are taken.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skipped element, read on only when the reader reports the end of an element.
        boolean readNext = true;
        // With readNext true, read() advances, and the loop stops once it returns false. With
        // readNext false, the current node is processed again without reading, unless the reader
        // reports an element end.
        while ((!readNext && !reader.isEndOfElement()) || reader.read()) {
            readNext = true;
            switch (reader.getNodeType()) {
                case 15: // end element
                    if (StringUtil.equals(reader.getElementName(), elementName)) {
                        return;
                    }

                    break;
                case 1: // element
                    // Children are matched by local name, so only index 0 (extLst) is handled. A
                    // child whose name matches a flag attribute falls to skipElement like any
                    // unknown child.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            extLst = new ExtensionList2(reader);
                            break;

                        default:
                            reader.skipElement();
                            readNext = false;
                            break;
                    }

                    break;
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // The element is opened with the caller's prefix and local name and a null namespace
        // argument.
        writer.writeStartElement(prefix, localName, null);
        // Because a flag is written only when true, its value is always "1". A false flag is left
        // out and reads back as false.
        if (noGrp) {
            writer.writeUriAttribute("noGrp", noGrp ? "1" : "0");
        }

        if (noSelect) {
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
        }

        if (noRot) {
            writer.writeUriAttribute("noRot", noRot ? "1" : "0");
        }

        if (noChangeAspect) {
            writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        }

        if (noMove) {
            writer.writeUriAttribute("noMove", noMove ? "1" : "0");
        }

        if (noResize) {
            writer.writeUriAttribute("noResize", noResize ? "1" : "0");
        }

        if (noEditPoints) {
            writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");
        }

        if (noAdjustHandles) {
            writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
        }

        if (noChangeArrowheads) {
            writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
        }

        if (noChangeShapeType) {
            writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
        }

        // The extension list follows all the attributes and is written with prefix a14 and local
        // name extLst.
        if (extLst != null) {
            extLst.writeContent("a14", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create() goes through createExtLst, so a second call on the same instance throws.
        // getDelegateId returns a fixed identifier string.
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.AddExtLstInternal()";
            }
        };
        // setExtension stores the given collection through setExtLst, which requires an
        // ExtensionList2.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extensions) {
                setExtLst(extensions);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    public static abstract class Setter extends Delegate
    {
    }

    public static abstract class Getter extends Delegate
    {

    }
}
