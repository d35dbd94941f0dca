/*
 * Reads and writes a common slide view properties element, made of three boolean attributes, a
 * required cViewPr child held as ViewScaleProperties and an optional guideLst child. The reader
 * constructor hands the element to the base class parseElement, and the no-argument constructor
 * goes through init instead. parseContent reads the attributes first and then walks the children
 * until it reaches the matching end tag. writeContent emits only the attributes that differ from
 * the defaults set in resetFields, so a parse followed by a write keeps only the non-default
 * flags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommonSlideViewProperties extends ElementBase {
    // indices 0-1 are child elements, 2-4 are attributes
    private static final NameIndex childNames = new NameIndex("cViewPr", "guideLst", "snapToGrid", "snapToObjects", "showGuides");

    // attributes
    private boolean snapToGrid;
    private boolean snapToObjects;
    private boolean showGuides;

    // elements
    private ViewScaleProperties viewScale;
    private GuideList guideLst;

    public final ViewScaleProperties getViewScale() {
        return viewScale;
    }

    /**
     * Delegate objects built in initDelegates for the guideLst child.
     */
    private GuideList.GuideListAppender guideLstSetter;
    private GuideList.GuideListFactory guideLstAdder;

    public CommonSlideViewProperties() {

        init();
    }

    public CommonSlideViewProperties(XmlReader reader) {

        parseElement(reader);
    }

    // attributes for CT_CommonSlideViewProperties

    private void parseAttributes(XmlReader reader) {

        // Each attribute is matched first by its name as written and, if that fails, again by the
        // name from resolveName, so both switches must list the same cases. An index of 0 or 1 (a
        // child element name) falls through both switches and is ignored.
        while (reader.moveToNextAttribute()) {

            // Namespace declarations are not view properties and are passed over before any
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            switch (childNames.indexOf(reader.getName())) {

                case 2: // ST_Boolean:"snapToGrid"
                    snapToGrid = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 3: // ST_Boolean:"snapToObjects"
                    snapToObjects = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 4: // ST_Boolean:"showGuides"
                    showGuides = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    processed = false;
                    break;
            }

            if (processed)
                continue;

            switch (childNames.indexOf(resolveName(reader))) {

                case 2: // ST_Boolean:"snapToGrid"
                    snapToGrid = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 3: // ST_Boolean:"snapToObjects"
                    snapToObjects = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                case 4: // ST_Boolean:"showGuides"
                    showGuides = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    break;
            }
        }

        // Moves the reader back from the last attribute to the element itself, so the
        // isEmptyElement check and the read loop in parseContent start from the element node.
        reader.moveToElement();
    }

    // default values
    // snapToGrid - true
    // snapToObjects - false
    // showGuides - false
    @Override
    protected void resetFields() {

        snapToGrid = true;
        snapToObjects = false;
        showGuides = false;
    }

    // for CT_CommonSlideViewProperties

    @Override
    protected void parseContent(XmlReader reader) {

        // The local name is kept so the loop can recognise this element's own end tag.
        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        // Records that skip() already moved the reader onto the next node. Without it the loop
        // would call read() again and pass over the sibling that follows an unknown element.
        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            // Only the local name is compared. Unknown children are consumed whole by skip(), so
            // their inner end tags never reach this check.
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            // Text, whitespace and other non-element nodes fall through and are ignored. A
            // repeated cViewPr or guideLst replaces the earlier one.
            if (reader.getNodeType() == XmlNodeKind.Element)
                switch (childNames.indexOf(reader.getLocalName())) {

                    case 0: // element
                        viewScale = new ViewScaleProperties(reader);
                        break;

                    case 1: // element
                        guideLst = new GuideList(reader);
                        break;

                    default:
                        reader.skip();
                        advanced = true;
                        break;
                }
        }
    }

    // write for CT_CommonSlideViewProperties

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // This element uses the caller's writeNs, while the children always get the "p" prefix.
        // viewScale is written without a null check, so it must already be set, either by
        // onConstructed or by a parsed cViewPr child.
        writer.writeStartElement(writeNs, elementName, null);
        // attributes
        if (snapToGrid != true)
            writer.writeUriAttribute("snapToGrid", (snapToGrid) ? "1" : "0");

        if (snapToObjects != false)
            writer.writeUriAttribute("snapToObjects", (snapToObjects) ? "1" : "0");

        if (showGuides != false)
            writer.writeUriAttribute("showGuides", (showGuides) ? "1" : "0");

        // elements
        viewScale.writeContent("p", writer, "cViewPr");

        // onConstructed never creates a guide list, so guideLst is written only when a guideLst
        // child was parsed.
        if (guideLst != null)
            guideLst.writeContent("p", writer, "guideLst");

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

        // Gives a newly built instance the required cViewPr child so that writeContent can write
        // it unconditionally.
        viewScale = new ViewScaleProperties();
    }

    // initialize delegates

    @Override
    protected void initDelegates() {

        // Each of the two delegate objects only supplies an identifier string naming the matching
        // add or set operation for guideLst.
        guideLstAdder = new GuideList.GuideListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.AddGuideLstInternal()";
            }
        };

        guideLstSetter = new GuideList.GuideListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.SetGuideLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData)";
            }
        };
    }
}
