/*
 * Models one ODF table column entry: it reads the repeat count, style name, visibility and default
 * cell style from an element's attributes and writes them back as a single element. When parsing,
 * parseContent reads the attributes first and then steps over any child elements without keeping
 * them. resetFields sets the repeat count to 1 and visibility to visibleCode. writeContent leaves
 * out each attribute that still holds that default or is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableColumnElement extends ElementBase {
    /**
     * Parsed code of "visible". It is both the reset default and the value for which writeContent
     * omits table:visibility.
     */
    public static final int visibleCode = VisibilityMode2.parse("visible");
    /**
     * Indices 0 to 3 of these qualified names select which field each attribute sets in
     * parseAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("table:number-columns-repeated", "table:style-name", "table:visibility", "table:default-cell-style-name");
    private String styleName;
    /**
     * Holds an unsigned 32-bit count in a long. A value of 1 means the column is not repeated, and
     * no attribute is written for it.
     */
    private long columnsRepeated;
    private int visibility;
    private String defaultCellStyleName;

    /**
     Creates new blank instance of TableColumnElement
     */
    public TableColumnElement() {
        init();
    }

    /**
     Parses the instance of TableColumnElement
     */
    public TableColumnElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    //---------------------------------------------------------------------
    // parseAttributes()
    //---------------------------------------------------------------------

    private void parseAttributes(XmlReader xmlReader) {
        boolean parsed;

        // Each attribute is tried first by its qualified name and, if that misses, by the name
        // from resolveName. Attributes that match neither are ignored.
        while (xmlReader.moveToNextAttribute()) {
            // skip namespace definitions
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            parsed = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    // Masking keeps the low 32 bits as a non-negative long, so a 32-bit result of
                    // -1 becomes 4294967295 rather than a negative count.
                    columnsRepeated = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    styleName = xmlReader.getValue();
                    break;
                case 2:
                    visibility = VisibilityMode2.parse(xmlReader.getValue());
                    break;
                case 3:
                    defaultCellStyleName = xmlReader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed) {
                continue;
            }

            // fall back to the resolved attribute name
            switch (attributeNames.indexOf(resolveName(xmlReader))) {
                case 0:
                    columnsRepeated = NameValidator.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    styleName = xmlReader.getValue();
                    break;
                case 2:
                    visibility = VisibilityMode2.parse(xmlReader.getValue());
                    break;
                case 3:
                    defaultCellStyleName = xmlReader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement check and later read() start from the element.
        xmlReader.moveToElement();
    }

    //------------------------------------------------------------------
    // resetFields()
    //------------------------------------------------------------------

    @Override
    protected void resetFields() {
        columnsRepeated = 1;
        visibility = visibleCode;
    }

    //------------------------------------------------------------------
    // parseContent()
    //------------------------------------------------------------------

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no content and no end tag, so waiting for one would run past
        // it.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean read = false;
        // When read is true, skip() has already moved to the next node, so read() is not called
        // again. The exception is end of file, where read() returns false and ends the loop.
        while ((read && !xmlReader.isEof()) || xmlReader.read())
        {
            read = false;
            switch (xmlReader.getNodeType()) {
                case 1: // element
                    attributeNames.indexOf(xmlReader.getLocalName());
                    // Child elements are not stored. skip() moves past each whole subtree, so the
                    // first end tag met below is this element's own closing tag.
                    xmlReader.skip();
                    read = true;
                    break;

                case 15: // end element
                    if (StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                        return;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    public final String getStyleName() {
        return styleName;
    }

    @Override
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {

    }

    /**
     * Both delegate types are empty abstract bases. TableColumnsElement makes anonymous subclasses
     * of them that only supply a delegate id.
     */
    public abstract static class TableColumnAddDelegate extends Delegate
    {

    }

    public abstract static class TableColumnAppendDelegate extends Delegate
    {

    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // The mask repeats the unsigned view of the count. With the default of 1, as set by
        // resetFields, the attribute is omitted.
        if ((columnsRepeated & 0xFFFFFFFFL) != 1) {
            writer.writeUriAttribute("table:number-columns-repeated", NameValidator.toString(columnsRepeated));
        }
        if (styleName != null) {
            writer.writeUriAttribute("table:style-name", styleName);
        }
        if (visibility != visibleCode) {
            writer.writeUriAttribute("table:visibility", VisibilityMode2.format(visibility));
        }
        if (defaultCellStyleName != null) {
            writer.writeUriAttribute("table:default-cell-style-name", defaultCellStyleName);
        }
        writer.writeEndElement();
    }
}
