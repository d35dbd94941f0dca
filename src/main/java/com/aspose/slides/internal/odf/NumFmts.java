/*
 * Collects a list of number-format child elements plus an optional count attribute, parses them
 * from an XmlReader and writes them back under the ssml prefix. parseContent builds one NumFmt per
 * numFmt child by handing the reader to NumFmt's reader constructor, so each child consumes its
 * own subtree before this loop reads on. initDelegates sets up a factory delegate whose create
 * call appends a fresh NumFmt to the same list. getNumFmts exposes the collected items as an
 * array. The count uses 4294967295 as its absent marker, set by resetFields and checked on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumFmts extends ElementBase {

    /**
     * Index 0 names the child element matched in parseContent and index 1 the count attribute
     * matched in readAttributes; each method ignores the other's index.
     */
    private static final NameIndex attributeTable = new NameIndex("numFmt",
        "count");

    private long count;
    private NumFmt.NumFmtFactory addNumFmtFactory;
    /**
     * Created by resetFields; addNumFmt and parseContent both append to it, so it must exist
     * before either runs.
     */
    private List<NumFmt> numFmts;
    private NumFmt.NumFmtAppender appendNumFmtFactory;

    public NumFmts() {
        init();
    }

    public NumFmts(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Only the count attribute is recognised; an attribute named numFmt maps to index 0 and is
     * treated as unhandled. Declarations with the xmlns prefix are skipped, and the reader returns
     * to the element afterwards.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeTable.indexOf(reader.getLocalName())) {
                case 1:
                    count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeTable.indexOf(resolveName(reader))) {
                    case 1:
                        count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Reached through addNumFmtFactory. The new NumFmt runs its own init path and is appended
     * before it is returned, so the caller fills in an entry the list already holds.
     */
    private NumFmt addNumFmt() {
        NumFmt x = new NumFmt();
        numFmts.addItem(x);
        return x;
    }

    @Override
    protected void resetFields() {
        // 4294967295, the largest unsigned 32-bit value, marks count as absent; writeContent omits
        // the attribute while it holds this value.
        count = 4294967295L;
        numFmts = new List<NumFmt>();
    }

    public final void setCount(long count) {
        this.count = count;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a numFmt child is parsed, continue outerloop makes the next pass call read(),
        // which steps past the child's end. Other elements are skipped whole and text nodes are
        // read past. The loop stops at this element's end tag or at end of input.
        outerloop:
        while (true) {
            // after skip() the reader already stands on the next node, so it is read again only at the end
            for (boolean afterSkip = false; (afterSkip && !reader.isEof() || reader.read()) &&
                    (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), elementName)); afterSkip = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outerloop;
                }
                // Matched by local name, so the child's namespace prefix does not affect
                // recognition.
                if (attributeTable.indexOf(reader.getLocalName()) == 0) {
                    NumFmt numFmt = new NumFmt(reader);
                    numFmts.addItem(numFmt);
                    continue outerloop;
                }
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String localName){
        writer.writeStartElement(prefix, localName, null);
        // Example: a count of 3 read from the input is written back, while an element read without
        // count keeps 4294967295 and writes none.
        if ((count & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("count", NameValidator.formatUInt32(count));

        // Each child is written with the fixed prefix ssml and the name numFmt, whatever prefix
        // this element uses. The enumerator is disposed in finally only when it implements
        // IDisposable, so it is released even if a write throws.
        List.Enumerator<NumFmt> enumerator = numFmts.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("ssml", writer, "numFmt");
            }
        } finally {
            if (Operators.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Forwards to addNumFmt, so each create call grows numFmts by one entry.
        addNumFmtFactory = new NumFmt.NumFmtFactory() {
            @Override
            public NumFmt create() {
                return addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AddNumFmtInternal()";
            }
        };
        // Carries only a delegate id, because NumFmtAppender declares no method to call.
        appendNumFmtFactory = new NumFmt.NumFmtAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AppendNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)";
            }
        };
    }

    public final NumFmt.NumFmtFactory getAddNumFmtFactory() {
        return addNumFmtFactory;
    }

    /**
     * Builds the array from the list through toArray.
     */
    public final NumFmt[] getNumFmts() {
        return numFmts.toArray(new NumFmt[0]);
    }

    public static abstract class NumFmtsAppender extends Delegate {
    }

    public static abstract class NumFmtsFactory extends Delegate {
        public abstract NumFmts create();
    }
}
