/*
 * Models a table source element whose content is held entirely in attributes: copy mode, table
 * name, xlink type, actuate and href, filter name and options, and a refresh delay. Parsing reads
 * these attributes and skips every child element. Writing emits the element with attributes only.
 * resetFields sets the defaults that writeContent uses to decide which optional attributes to
 * leave out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableSource extends ElementBase {
    /**
     * These are the integer codes the converters return for "copy-all" and "simple". Each serves
     * as its field's default and as the value for which writeContent omits the attribute.
     */
    public static final int COPY_ALL = CopyModeMapper.parse("copy-all");
    public static final int SIMPLE = XlinkTypeConverter.parse("simple");
    private static final NameIndex attributeNames = new NameIndex(
            "table:mode", "table:table-name", "xlink:type", "xlink:actuate", "xlink:href",
            "table:filter-name", "table:filter-options", "table:refresh-delay");

    private String href;
    private String filterName;
    private String filterOptions;
    private int mode;
    private String tableName;
    private int type;
    private int actuate;
    /**
     * Held as one mutable instance; parsing and resetting copy values into it with copyTo rather
     * than replacing the field.
     */
    private TimeSpan refreshDelay = new TimeSpan();


    public TableSource() {
        init();
    }

    public TableSource(XmlReader source) {
        parseElement(source);
    }

    private void readAttributes(XmlReader source) {
        while (source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) continue;
            boolean recognized = true;
            // Each attribute is looked up by its written name, then by the name from resolveName
            // when that misses. Both switches set the same fields, and attributes not in the list
            // are ignored.
            switch (attributeNames.indexOf(source.getName())) {
                case 0: mode = CopyModeMapper.parse(source.getValue()); break;
                case 1: tableName = source.getValue(); break;
                case 2: type = XlinkTypeConverter.parse(source.getValue()); break;
                case 3: actuate = XlinkActuateConverter.parse(source.getValue()); break;
                case 4: href = source.getValue(); break;
                case 5: filterName = source.getValue(); break;
                case 6: filterOptions = source.getValue(); break;
                case 7: parseTimeSpan(source.getValue()).copyTo(refreshDelay); break;
                default: recognized = false; break;
            }
            if (recognized) continue;
            switch (attributeNames.indexOf(resolveName(source))) {
                case 0: mode = CopyModeMapper.parse(source.getValue()); break;
                case 1: tableName = source.getValue(); break;
                case 2: type = XlinkTypeConverter.parse(source.getValue()); break;
                case 3: actuate = XlinkActuateConverter.parse(source.getValue()); break;
                case 4: href = source.getValue(); break;
                case 5: filterName = source.getValue(); break;
                case 6: filterOptions = source.getValue(); break;
                case 7: parseTimeSpan(source.getValue()).copyTo(refreshDelay); break;
            }
        }
        source.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The defaults are copy-all mode, simple link type, actuate code 0 and a zero refresh
        // delay; the four string fields are not touched here.
        mode = COPY_ALL;
        type = SIMPLE;
        actuate = 0;
        TimeSpan.Zero.copyTo(refreshDelay);
    }

    @Override
    protected void parseContent(XmlReader source) {
        String endName = source.getLocalName();
        readAttributes(source); if (source.isEmptyElement()) return;
        // Node type 1 is a start element, 15 an end element; every child element is skipped.
        boolean skipped = false;
        while ((skipped && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(source.getLocalName(), endName))) {
            skipped = false;
            if (source.getNodeType() != XmlNodeKind.Element) continue;
            switch (attributeNames.indexOf(source.getLocalName())) {
                default: source.skip(); skipped = true; break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Optional attributes are written only when set or when they differ from their defaults.
        // For example, a mode other than COPY_ALL is formatted back through CopyModeMapper, while
        // tableName is written only when it is non-null.
        if (mode != COPY_ALL) writer.writeAttribute("table:mode", CopyModeMapper.format(mode));
        if (tableName != null) writer.writeAttribute("table:table-name", tableName);
        if (type != SIMPLE) writer.writeAttribute("xlink:type", XlinkTypeConverter.format(type));
        if (actuate != 0) writer.writeAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
        // href and refresh-delay are written on every call, including when the delay is zero; the
        // delay is formatted from refreshDelay.copy() rather than from the field itself.
        writer.writeAttribute("xlink:href", href);
        if (filterName != null) writer.writeAttribute("table:filter-name", filterName);
        if (filterOptions != null) writer.writeAttribute("table:filter-options", filterOptions);
        writer.writeAttribute("table:refresh-delay", formatDuration(refreshDelay.copy()));
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
    }


    public abstract static class ElementFactory extends Delegate {

    }

    public abstract static class ElementSetter extends Delegate {

    }
}
