/*
 * Reads and writes view scale properties: a varScale boolean attribute and the scale and origin
 * children, held as Scale and Point2. One name index serves both parsing passes; attribute
 * handling uses only index 2 and child handling uses only indices 0 and 1. onConstructed creates
 * both children so writeContent can emit them without checks, and varScale is written only when it
 * is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ViewScaleProperties extends ElementBase {
    // indices 0-1 are child elements, 2 is an attribute
    private static final NameIndex attributeNames = new NameIndex("scale", "origin", "varScale");

    // attributes
    private boolean varScale;

    public final boolean isVarScale() {
        return varScale;
    }

    /**
     * Lets callers change the flag; writeContent then omits the attribute for false and writes "1"
     * for true.
     */
    public final void setVarScale(boolean value) {
        varScale = value;
    }

    // elements
    private Scale scale;
    private Point2 origin;

    public final Scale getScale() {
        return scale;
    }

    public final Point2 getOrigin() {
        return origin;
    }

    public ViewScaleProperties() {

        init();
    }

    public ViewScaleProperties(XmlReader reader) {

        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            // An attribute named scale or origin gets index 0 or 1 and falls to the default case,
            // so both switches ignore it.
            switch (attributeNames.indexOf(reader.getName())) {

                case 2: // ST_Boolean:"varScale"
                    varScale = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    processed = false;
                    break;
            }

            if (processed)
                continue;

            switch (attributeNames.indexOf(resolveName(reader))) {

                case 2: // ST_Boolean:"varScale"
                    varScale = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;

                default:
                    break;
            }
        }

        // Returns the reader to the element node, so the isEmptyElement check in parseContent
        // applies to the element and not to an attribute.
        reader.moveToElement();
    }

    // default value: varScale - false
    @Override
    protected void resetFields() {

        varScale = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {

        String currentNodeName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return; // Empty

        // Set after skip(), because the reader then already stands on the next node and another
        // read() would pass over it.
        boolean advanced = false;

        // after a skipped element the reader already stands on the next node
        while ((advanced && !reader.isEof()) || reader.read()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), currentNodeName))
                return;

            advanced = false;

            // A child element named varScale yields index 2, which is not a case here, so it is
            // skipped like any unknown element. A repeated scale or origin replaces the earlier
            // one.
            if (reader.getNodeType() == XmlNodeKind.Element)
                switch (attributeNames.indexOf(reader.getLocalName())) {

                    case 0: // element
                        scale = new Scale(reader);
                        break;

                    case 1: // element
                        origin = new Point2(reader);
                        break;

                    default:
                        reader.skip();
                        advanced = true;
                        break;
                }
        }
    }

    // write

    @Override
    public void writeContent(String writeNs, OoxmlRelationshipWriter writer, String elementName) {

        // The children always use the "p" prefix. scale and origin are written without null
        // checks, so they must be supplied by onConstructed or by parsing.
        writer.writeStartElement(writeNs, elementName, null);
        // attributes
        if (varScale != false)
            writer.writeUriAttribute("varScale", (varScale) ? "1" : "0");

        // elements
        scale.writeContent("p", writer, "scale");

        origin.writeContent("p", writer, "origin");

        writer.writeEndElement();
    }

    // construct zero elements

    @Override
    protected void onConstructed() {

        // Default children for a newly built object; without them writeContent would throw a
        // NullPointerException on scale or origin.
        scale = new Scale();
        origin = new Point2();
    }

    // initialize delegates

    @Override
    protected void initDelegates() {
    }
}
