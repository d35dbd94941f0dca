/*
 * Reads and writes an element that holds no data. Parsing keeps no attributes and skips every
 * child element, and writing emits only a start tag and its end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement5 extends ElementBase {
    private static final NameIndex emptyNames = new NameIndex( new String[]{
      ""
    });


    public EmptyElement5(){
        super();
        init();
    }

    public EmptyElement5(XmlReader reader){
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader){
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {

        String tagName = reader.localName();

        readAttributes(reader);

        // A self-closing element has no end tag, so returning here keeps the loop from reading
        // past it into the parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node types: 1 = element, 15 = end element
        boolean moveToNext = false;
        // Every child element is skipped whole, so nothing from the content survives parsing. The
        // loop ends at the end tag named like this element, or at the end of input.
        while ((moveToNext && !reader.isEof() || reader.read())
            && (reader.nodeType() != 15
                || !StringUtil.isEqual(reader.localName(), tagName)))
        {
            moveToNext = false;

            if (reader.nodeType() != 1)
            {
                continue;
            }

            emptyNames.indexOf(reader.localName());
            reader.skip();
            moveToNext = true;
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

}
