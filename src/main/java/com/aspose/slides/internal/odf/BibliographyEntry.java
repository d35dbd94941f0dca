/*
 * Reads and writes one bibliography entry element. Its attributes map to a numeric type code and
 * 31 string fields, and any text or whitespace nodes inside it are joined into one string.
 * Building from a reader goes through the base-class parseElement into parseContent here.
 * parseContent calls parseAttributes first and then walks the child nodes up to the matching end
 * tag. writeContent emits the attributes in the same order as the name table, followed by the
 * collected text, so a parse-then-write keeps attribute values and text but drops child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographyEntry extends ElementBase {
    /**
     * The position of each name here is the case number used in both switches of parseAttributes.
     * For example, "text:title" sits at index 20 and lands in title. Inserting or reordering a
     * name shifts every field after it, so the table and the cases must change together.
     */
    private static final NameIndex fieldNames = new NameIndex("text:bibliography-type", "text:identifier", "text:address", "text:annote", "text:author", "text:booktitle", "text:chapter", "text:edition", "text:editor", "text:howpublished", "text:institution", "text:journal", "text:month", "text:note", "text:number", "text:organizations", "text:pages", "text:publisher", "text:school", "text:series", "text:title", "text:report-type", "text:volume", "text:year", "text:url", "text:custom1", "text:custom2", "text:custom3", "text:custom4", "text:custom5", "text:isbn", "text:issn");

    /**
     * Uses the base-class init. String fields start out null, so writeContent then emits only the
     * type attribute.
     */
    public BibliographyEntry() {
        init();
    }

    /**
     * Fills this entry from the element the reader currently stands on.
     */
    public BibliographyEntry(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Text and whitespace nodes found inside the element, joined in document order. It stays null
     * when the element has none.
     */
    private String contentText;

    /**
     * Code produced by BibliographyTypeConverter.parse and turned back into text by format when
     * writing. resetFields sets it to 0.
     */
    private int bibliographyType;

    private String identifier;

    private String address;

    private String annote;

    private String author;

    private String booktitle;

    private String chapter;

    private String edition;

    private String editor;

    private String howPublished;

    private String institution;

    private String journal;

    private String month;

    private String note;

    private String number;

    private String organizations;

    private String pages;

    private String publisher;

    private String school;

    private String series;

    private String title;

    private String reportType;

    private String volume;

    private String year;

    private String url;

    private String custom1;

    private String custom2;

    private String custom3;

    private String custom4;

    private String custom5;

    private String isbn;

    private String issn;

    /**
     * Visits every attribute of the current element and stores each value by its table index. A
     * repeated attribute overwrites the earlier value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly xmlns are namespace declarations rather than entry data, so
            // they are passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean loopResult = true;
            // First lookup uses the name from getLocalName. A hit stores the value and moves
            // straight on to the next attribute.
            switch (fieldNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The type is the only attribute converted; all the others are kept as raw
                    // strings.
                    bibliographyType = BibliographyTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 1:
                    identifier = reader.getAttributeValue();
                    break;
                case 2:
                    address = reader.getAttributeValue();
                    break;
                case 3:
                    annote = reader.getAttributeValue();
                    break;
                case 4:
                    author = reader.getAttributeValue();
                    break;
                case 5:
                    booktitle = reader.getAttributeValue();
                    break;
                case 6:
                    chapter = reader.getAttributeValue();
                    break;
                case 7:
                    edition = reader.getAttributeValue();
                    break;
                case 8:
                    editor = reader.getAttributeValue();
                    break;
                case 9:
                    howPublished = reader.getAttributeValue();
                    break;
                case 10:
                    institution = reader.getAttributeValue();
                    break;
                case 11:
                    journal = reader.getAttributeValue();
                    break;
                case 12:
                    month = reader.getAttributeValue();
                    break;
                case 13:
                    note = reader.getAttributeValue();
                    break;
                case 14:
                    number = reader.getAttributeValue();
                    break;
                case 15:
                    organizations = reader.getAttributeValue();
                    break;
                case 16:
                    pages = reader.getAttributeValue();
                    break;
                case 17:
                    publisher = reader.getAttributeValue();
                    break;
                case 18:
                    school = reader.getAttributeValue();
                    break;
                case 19:
                    series = reader.getAttributeValue();
                    break;
                case 20:
                    title = reader.getAttributeValue();
                    break;
                case 21:
                    reportType = reader.getAttributeValue();
                    break;
                case 22:
                    volume = reader.getAttributeValue();
                    break;
                case 23:
                    year = reader.getAttributeValue();
                    break;
                case 24:
                    url = reader.getAttributeValue();
                    break;
                case 25:
                    custom1 = reader.getAttributeValue();
                    break;
                case 26:
                    custom2 = reader.getAttributeValue();
                    break;
                case 27:
                    custom3 = reader.getAttributeValue();
                    break;
                case 28:
                    custom4 = reader.getAttributeValue();
                    break;
                case 29:
                    custom5 = reader.getAttributeValue();
                    break;
                case 30:
                    isbn = reader.getAttributeValue();
                    break;
                case 31:
                    issn = reader.getAttributeValue();
                    break;
                default:
                    // No match by local name, so the second lookup below runs.
                    loopResult = false;
                    break;
            }
            if (loopResult) {
                continue;
            }

            // Second lookup uses the name produced by the base-class resolveName. A name that
            // matches neither lookup is dropped without error.
            switch (fieldNames.indexOf(resolveName(reader))) {
                case 0:
                    bibliographyType = BibliographyTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 1:
                    identifier = reader.getAttributeValue();
                    break;
                case 2:
                    address = reader.getAttributeValue();
                    break;
                case 3:
                    annote = reader.getAttributeValue();
                    break;
                case 4:
                    author = reader.getAttributeValue();
                    break;
                case 5:
                    booktitle = reader.getAttributeValue();
                    break;
                case 6:
                    chapter = reader.getAttributeValue();
                    break;
                case 7:
                    edition = reader.getAttributeValue();
                    break;
                case 8:
                    editor = reader.getAttributeValue();
                    break;
                case 9:
                    howPublished = reader.getAttributeValue();
                    break;
                case 10:
                    institution = reader.getAttributeValue();
                    break;
                case 11:
                    journal = reader.getAttributeValue();
                    break;
                case 12:
                    month = reader.getAttributeValue();
                    break;
                case 13:
                    note = reader.getAttributeValue();
                    break;
                case 14:
                    number = reader.getAttributeValue();
                    break;
                case 15:
                    organizations = reader.getAttributeValue();
                    break;
                case 16:
                    pages = reader.getAttributeValue();
                    break;
                case 17:
                    publisher = reader.getAttributeValue();
                    break;
                case 18:
                    school = reader.getAttributeValue();
                    break;
                case 19:
                    series = reader.getAttributeValue();
                    break;
                case 20:
                    title = reader.getAttributeValue();
                    break;
                case 21:
                    reportType = reader.getAttributeValue();
                    break;
                case 22:
                    volume = reader.getAttributeValue();
                    break;
                case 23:
                    year = reader.getAttributeValue();
                    break;
                case 24:
                    url = reader.getAttributeValue();
                    break;
                case 25:
                    custom1 = reader.getAttributeValue();
                    break;
                case 26:
                    custom2 = reader.getAttributeValue();
                    break;
                case 27:
                    custom3 = reader.getAttributeValue();
                    break;
                case 28:
                    custom4 = reader.getAttributeValue();
                    break;
                case 29:
                    custom5 = reader.getAttributeValue();
                    break;
                case 30:
                    isbn = reader.getAttributeValue();
                    break;
                case 31:
                    issn = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }

        // Leaves attribute mode. Otherwise the reader would still sit on the last attribute, and
        // the isEmptyElement test and child reading in parseContent would start from the wrong
        // node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Only the type is reset here; the string fields are left as they are.
        bibliographyType = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The tag name is captured before the attribute walk, so the loop can recognise the
        // matching end tag and stop there.
        String name = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag. Reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        while (true) {
            // read is bypassed only when skipRead is set and the reader is not empty. Otherwise
            // read advances, and its false at end of input ends the loop.
            if (!((skipRead && !reader.isEmpty()) || reader.read()))
                break;

            // node types: 15 = end element, 1 = element, 3 = text, 13/14 = whitespace
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
                break;
            // Cleared so the next pass calls read again, unless this pass skips once more.
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // No name is matched against child elements, so every child element takes the
                // default branch. The whole child is skipped, including any text inside it.
                switch (fieldNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skipRead = true;
                        continue;
                }
            }

            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
                // Each text or whitespace node's value is appended to contentText with
                // StringUtil.append. Several nodes therefore accumulate in document order.
                contentText = StringUtil.append(contentText, reader.getAttributeValue());
                continue;
            }
        }
    }

    @Override
    public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes follow the fixed order of the name table, type first.
        writer.writeStartElement(elementPrefix, elementName, null);
        // Always written, even when no type attribute was parsed; in that case the value is the
        // formatted form of code 0.
        writer.writeUriAttribute("text:bibliography-type", BibliographyTypeConverter.format(bibliographyType));
        // Each string attribute from here on is written only when its field is non-null. An empty
        // string still counts as present and is written.
        if (!(identifier == null))
            writer.writeUriAttribute("text:identifier", identifier);

        if (!(address == null))
            writer.writeUriAttribute("text:address", address);

        if (!(annote == null))
            writer.writeUriAttribute("text:annote", annote);

        if (!(author == null))
            writer.writeUriAttribute("text:author", author);

        if (!(booktitle == null))
            writer.writeUriAttribute("text:booktitle", booktitle);

        if (!(chapter == null))
            writer.writeUriAttribute("text:chapter", chapter);

        if (!(edition == null))
            writer.writeUriAttribute("text:edition", edition);

        if (!(editor == null))
            writer.writeUriAttribute("text:editor", editor);

        if (!(howPublished == null))
            writer.writeUriAttribute("text:howpublished", howPublished);

        if (!(institution == null))
            writer.writeUriAttribute("text:institution", institution);

        if (!(journal == null))
            writer.writeUriAttribute("text:journal", journal);

        if (!(month == null))
            writer.writeUriAttribute("text:month", month);

        if (!(note == null))
            writer.writeUriAttribute("text:note", note);

        if (!(number == null))
            writer.writeUriAttribute("text:number", number);

        if (!(organizations == null))
            writer.writeUriAttribute("text:organizations", organizations);

        if (!(pages == null))
            writer.writeUriAttribute("text:pages", pages);

        if (!(publisher == null))
            writer.writeUriAttribute("text:publisher", publisher);

        if (!(school == null))
            writer.writeUriAttribute("text:school", school);

        if (!(series == null))
            writer.writeUriAttribute("text:series", series);

        if (!(title == null))
            writer.writeUriAttribute("text:title", title);

        if (!(reportType == null))
            writer.writeUriAttribute("text:report-type", reportType);

        if (!(volume == null))
            writer.writeUriAttribute("text:volume", volume);

        if (!(year == null))
            writer.writeUriAttribute("text:year", year);

        if (!(url == null))
            writer.writeUriAttribute("text:url", url);

        if (!(custom1 == null))
            writer.writeUriAttribute("text:custom1", custom1);

        if (!(custom2 == null))
            writer.writeUriAttribute("text:custom2", custom2);

        if (!(custom3 == null))
            writer.writeUriAttribute("text:custom3", custom3);

        if (!(custom4 == null))
            writer.writeUriAttribute("text:custom4", custom4);

        if (!(custom5 == null))
            writer.writeUriAttribute("text:custom5", custom5);

        if (!(isbn == null))
            writer.writeUriAttribute("text:isbn", isbn);

        if (!(issn == null))
            writer.writeUriAttribute("text:issn", issn);

        // The collected text is written after every attribute, as the element's only content.
        if (!(contentText == null))
            writer.writeString(contentText);

        // Closes the element opened by writeStartElement at the top.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
