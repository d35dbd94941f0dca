package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * One DrawingML table style (a:tblStyle): its id and name, the table background (tblBg, kept as
 * read), one TablePartStyleElement for each table part that has a style, and an extLst.
 */
public class TableStyleElement3 extends ElementBase {
    /**
     * Index 0 is tblBg, 1 to 13 the table parts in schema order, 14 extLst; 15 and 16 are the
     * attributes. Parts are written back in this order whatever order they were read in.
     */
    private static final String[] partNames = { "wholeTbl", "band1H", "band2H", "band1V", "band2V", "lastCol",
        "firstCol", "lastRow", "seCell", "swCell", "firstRow", "neCell", "nwCell" };
    private static final NameIndex names = new NameIndex("tblBg", "wholeTbl", "band1H", "band2H", "band1V",
        "band2V", "lastCol", "firstCol", "lastRow", "seCell", "swCell", "firstRow", "neCell", "nwCell", "extLst",
        "styleId", "styleName");

    private Guid styleId = new Guid();
    private String styleName;
    private AnyElement tblBg;
    private TablePartStyleElement[] parts;
    private ExtensionList2 extLst;

    public TableStyleElement3() {
        init();
    }

    public TableStyleElement3(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(reader.getName());
            if (index < 15)
                index = names.indexOf(resolveName(reader));
            switch (index) {
                case 15:
                    styleId = new Guid(reader.getValue());
                    break;
                case 16:
                    styleName = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        Guid.EMPTY.copyTo(styleId);
        styleName = null;
        tblBg = null;
        parts = new TablePartStyleElement[13];
        extLst = null;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        final String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node; 15 is an end element, 1 an element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            int index = names.indexOf(reader.getLocalName());
            if (index == 0)
                tblBg = new AnyElement(reader);
            else if (index >= 1 && index <= 13)
                parts[index - 1] = new TablePartStyleElement(reader);
            else if (index == 14)
                extLst = new ExtensionList2(reader);
            else {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        // styleId is required: written in braced upper-case form like the list's def.
        writer.writeUriAttribute("styleId", StringUtil.concat("{",
            StringUtil.toUpper(NameValidator.formatGuid(styleId.copy())), "}"));
        if (styleName != null)
            writer.writeUriAttribute("styleName", styleName);
        if (tblBg != null)
            tblBg.writeContent("a", writer, "tblBg");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null)
                parts[i].writeContent("a", writer, partNames[i]);
        }
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Creates a table style in its owner's list and hands it out.
     */
    public static abstract class TblStyleCreator extends Delegate {
        public abstract TableStyleElement3 create();
    }

    /**
     * Appends a table style read or made elsewhere to its owner's list.
     */
    public static abstract class TblStyleAppender extends Delegate {
    }
}
