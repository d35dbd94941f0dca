/*
 * Scans Office Open XML markup character by character to find Markup Compatibility content.
 * normalizeComments copies a ByteSource unchanged, except that comments and bracketed "<![...]>"
 * sections are rewritten as "<!-- ... -->" with a Base64 body. parse walks start tags, attributes
 * and end tags with its own scanner and keeps the open elements on an ElementStack. Flags such as
 * choiceState, processed and indexed are set on each ElementInfo when its start tag is read and
 * are read again when the matching end tag arrives. From them it adds to a RangeList the offsets
 * and lengths of unselected Choice and Fallback branches, of elements and attributes with
 * ignorable prefixes and of one namespace value, plus markers. A p:sp, a:tbl or p:graphicFrame
 * start tag inside an AlternateContent triggers flushElement, which marks the enclosing
 * AlternateContent or Choice as processed.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;

public final class MarkupCompatibility {
    /**
     * Name table used at start tags in the compatibility namespace; parseInternal handles index 1
     * as Fallback and index 0 as Choice, matching the constructor order and the error texts in
     * each branch.
     */
    private static final NameIndex choiceFallback = new NameIndex("Choice", "Fallback");

    /**
     * Finds the nearest AlternateContent above the element just pushed. It uses the same indexing
     * as parseInternal, where get(1) is read as the parent of the element just pushed.
     */
    private static int indexOfAlternateContent(ElementStack elements)
    {
        int index;
        // The search starts at 2 so that an AlternateContent is at least a grandparent, leaving
        // room for a Choice between it and the current element.
        for (index = 2; index < elements.size(); ++index)
        {
            if ("AlternateContent".equals(elements.get(index).localName))
            {
                break;
            }
        }
        // When no AlternateContent is found this equals elements.size(), so callers must test
        // index < size before calling get.
        return index;
    }

    /**
     * Copies the markup one character at a time into a new in-memory stream. Each comment or
     * bracketed "<![" section becomes "<!-- " plus the Base64 form of its UTF-8 bytes plus " -->".
     * Base64 output contains no '<', '>' or '-', so a rewritten comment cannot end early or start
     * a tag.
     */
    public static ByteSource normalizeComments(ByteSource markup)
    {
        CharReader reader = new CharReader(markup);
        Encoding encoding = reader.getEncoding();
        MemoryStream memoryStream = new MemoryStream();
        // The writer reuses the encoding the reader detected, so text outside comments is written
        // back in the input's own encoding.
        StreamWriter streamWriter = new StreamWriter(memoryStream, encoding);
        int ch = 0;
        while (true)
        {
            ch = reader.read();
            if (ch < 0)
            {
                break;
            }
            // Every character is copied before it is inspected, so "<!" is already in the output
            // when a comment body is replaced.
            streamWriter.write((char)ch);
            if (ch == 60)
            {
                // Reads the character after '<'; a normal tag name is copied here and the outer
                // loop carries on copying the rest.
                ch = reader.read();
                streamWriter.write((char)ch);
                if (ch == 33)
                {
                    // After "<!" the next character is not written yet, because the branches below
                    // decide whether it goes out as-is or inside encoded text.
                    ch = reader.read();
                    if (ch < 0)
                    {
                        break;
                    }
                    else if (ch == 91)
                    {
                        // After "<![" the character that follows separates a CDATA section
                        // (starting with 'C') from a conditional section such as "<![if ...]>".
                        ch = reader.read();
                        if (ch < 0)
                        {
                            // Input ending right after "<![" still gets its '[' written, so the
                            // output ends with "<![" just like the input.
                            streamWriter.write((char)91);
                            break;
                        }
                        if (ch == 67)
                        {
                            // a CDATA section is copied unchanged up to its closing brackets
                            streamWriter.write((char)91);
                            streamWriter.write((char)ch);
                            // Tracks whether the previous character was ']'. For "<![CDATA[a]]>",
                            // 'D' clears it, the first ']' sets it and the second ']' stops the
                            // copy; the outer loop then copies '>'. The initial true never fires
                            // early, because "DATA[" comes before any content.
                            boolean closeBracket = true;
                            while (true)
                            {
                                ch = reader.read();
                                if (ch < 0)
                                {
                                    break;
                                }
                                streamWriter.write((char)ch);
                                if (ch == 93)
                                {
                                    if (closeBracket)
                                    {
                                        break;
                                    }
                                    closeBracket = true;
                                }
                                else
                                {
                                    closeBracket = false;
                                }
                            }
                        }
                        else
                        {
                            // Conditional section: the text is collected instead of written,
                            // starting with the "[" and the character already read.
                            TextBuilder tb = new TextBuilder();
                            tb.append((char)91);
                            tb.append((char)ch);
                            // Starting at a space lets the loop run at least once; it reads up to
                            // and including the first ']', or to end of input.
                            char lastCh = (char)32;
                            while (lastCh != ']')
                            {
                                ch = reader.read();
                                if (ch < 0)
                                {
                                    break;
                                }
                                lastCh = (char)ch;
                                tb.append(lastCh);
                            }
                            // Peeks so that only whitespace and '-' after the ']' are taken into
                            // the encoded text; the first other character, normally '>', stays for
                            // the outer loop to copy.
                            for (;;)
                            {
                                ch = reader.peek();
                                if (ch < 0 || ch > 32 && ch != 45)
                                {
                                    break;
                                }
                                reader.read();
                                tb.append((char) ch);
                            }
                            // For "<![endif]>" the output becomes "<!-- " + Base64("[endif]") + "
                            // -->": "<!" was already written, and '>' follows from the outer loop.
                            streamWriter.write("-- ");
                            streamWriter.write(com.aspose.slides.ms.System.Convert.toBase64String(Encoding.getUTF8().getBytes(tb.toString())));
                            streamWriter.write(" --");
                            // Skips straight to the next read so the '>' still in the reader is
                            // copied as ordinary text.
                            continue;
                        }
                    }
                    else if(ch == 45)
                    {
                        // "<!-" starts a comment; the dashes go into the buffer, so they are
                        // encoded with the body rather than written as-is.
                        TextBuilder tb = new TextBuilder();
                        tb.append((char)ch);
                        ch = reader.read();
                        if (ch < 0)
                        {
                            break;
                        }
                        tb.append((char)ch);
                        // Skips whitespace after "<!--" and keeps it in the buffer; the first
                        // non-space character is appended as well and decides the branch below.
                        do
                        {
                            ch = reader.read();
                            if (ch < 0)
                            {
                                break;
                            }
                            tb.append((char)ch);
                        }
                        while (ch <= 32);

                        // A '[' right after "<!--" marks a conditional block such as "<!--[if gte
                        // mso 9]>", which is encoded up to its ']' rather than up to "-->".
                        if (ch == 91)
                        {
                            char lastCh = (char)32;
                            // Stops at the first ']' or '-', so "<!--[if x]>" collects "--[if x]"
                            // and leaves '>' for the outer loop.
                            while (((lastCh != 93) && (lastCh != 45)))
                            {
                                ch = reader.read();
                                if (ch < 0)
                                {
                                    break;
                                }
                                lastCh = (char)ch;
                                tb.append(lastCh);
                            }
                            for (;;)
                            {
                                ch = reader.peek();
                                if (ch < 0 || ch > 32 && ch != 45)
                                {
                                    break;
                                }
                                reader.read();
                                tb.append((char) ch);
                            }
                            streamWriter.write("-- ");
                            streamWriter.write(com.aspose.slides.ms.System.Convert.toBase64String(Encoding.getUTF8().getBytes(tb.toString())));
                            streamWriter.write(" --");
                            continue;
                        }

                        // the comment text runs up to "-->" or the end of input
                        for (int count = ch == 45 ? 1 : 0; ; )
                        {
                            // For "<!-- hi -->" the buffer becomes "-- hi --": count reaches 2 on
                            // the closing dashes, and the next '>' ends the comment. count starts
                            // at 1 when the character taken above was already a dash.
                            ch = reader.read();
                            // A '>' closes the comment only after at least two dashes in a row; at
                            // end of input the text gathered so far is still written as a complete
                            // comment.
                            if (ch < 0 || ch == 62 && count >= 2)
                            {
                                streamWriter.write("-- ");
                                streamWriter.write(com.aspose.slides.ms.System.Convert.toBase64String(Encoding.getUTF8().getBytes(tb.toString())));
                                streamWriter.write(" --");
                                if (ch >= 0)
                                {
                                    // Writes the closing '>' itself, because the loop consumed it
                                    // and the outer loop will not see it.
                                    streamWriter.write((char)ch);
                                }
                                break;
                            }
                            tb.append((char)ch);
                            // Any character other than '-' resets the run, so "a->b" does not end
                            // the comment at its '>'.
                            if (ch == 45)
                            {
                                ++count;
                            }
                            else
                            {
                                count = 0;
                            }
                        }
                    }
                }
            }
        }
        // Flushing pushes buffered characters into the stream, and rewinding to offset 0 lets the
        // caller read the result from the start.
        streamWriter.flush();
        memoryStream.seek(0L, 0);
        return memoryStream;
    }

    /**
     * Public entry point; always passes true as the restore flag to parseInternal.
     */
    public static RangeList parse(ByteSource markup, boolean markRoot)
    {
        return parseInternal(markup, markRoot, true);
    }

    /**
     * Scans the markup once and returns the ranges and markers found. Throws
     * com.aspose.slides.exceptions.Exception on malformed tags, mismatched end tags or end of
     * input inside a tag or value.
     */
    static RangeList parseInternal(ByteSource markup, boolean markRoot, boolean restore)
    {
        com.aspose.slides.internal.markup.XmlReader xmlReader = new com.aspose.slides.internal.markup.XmlReader(markup);
        // The result, holding ranges as (start offset, length) pairs and markers at offsets.
        RangeList rangeList = new RangeList();
        // Open elements with their namespace declarations and compatibility state; get(1) is
        // treated as the parent of the element just pushed.
        ElementStack elements = new ElementStack();
        // Reused for each start tag: cleared before its attributes are read and consulted after
        // the element is pushed.
        ReferenceList attributes = new ReferenceList();
        int ch;
        // Only '<' starts any work; text between tags, and anything after "<!" that is neither '['
        // nor '!', is passed over until the next '<'.
        while ((ch = xmlReader.read()) >= 0)
        {
            if (ch == 60)
            {
                int ch1;
                int size;
                // Offset of the '<' itself; the -1 steps back over the character just read.
                int startPos = xmlReader.getPosition() - 1;
                TextBuilder textBuilder = new TextBuilder();
                ch = (char)xmlReader.read();
                if (ch == 63)
                {
                    // skip a processing instruction up to "?>"
                    size = 32;
                    // size holds the previous character, so the loop ends only on "?>": the '>'
                    // after '?' stops it, while a lone '>' does not.
                    while (true)
                    {
                        ch1 = ch;
                        if (ch1 == 62 && size == 63)
                        {
                            break;
                        }
                        ch = xmlReader.read();
                        if (ch < 0)
                        {
                            throw new com.aspose.slides.exceptions.Exception("EOF in processing directive.");
                        }
                        size = ch1;
                    }
                }
                else if (ch == 33)
                {
                    // size again holds the previous character. A "<!-" comment, such as one from
                    // normalizeComments, takes neither branch below, and its Base64 text contains
                    // no '<' to start a tag.
                    size = 32;
                    ch = (char)xmlReader.read();
                    // A bracketed declaration first skips ahead to a second '['.
                    if (ch == 91)
                    {
                        do
                        {
                            ch1 = xmlReader.read();
                        }
                        while (ch1 != 91 && ch1 > 0);
                        // Ends when the current or previous character is ']'; the closing '>' is
                        // left for the main loop to pass over.
                        while (ch != 93 && size != 93)
                        {
                            ch1 = xmlReader.read();
                            if (ch1 < 0)
                            {
                                throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                            }
                            size = ch;
                            ch = (char)ch1;
                        }
                    }
                    else if (ch == 33)
                    {
                        if (xmlReader.read() != 45 || xmlReader.read() != 45)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in comment.");
                        }
                        while (ch != 45 && size != 45)
                        {
                            ch1 = xmlReader.read();
                            if (ch1 < 0)
                            {
                                throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                            }
                            size = ch;
                            ch = (char)ch1;
                        }
                        if (xmlReader.read() != 62)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in comment.");
                        }
                    }
                }
                else if (ch == 47)
                {
                    // An end tag must match the element on top of the stack; prefix, ':' and local
                    // name are compared character by character.
                    ElementInfo ei = elements.peek();
                    if (ei.prefix != null)
                    {
                        for (ch1 = 0; ch1 < ei.prefix.length(); ch1++)
                        {
                            if (xmlReader.read() != ei.prefix.charAt(ch1))
                            {
                                throw new com.aspose.slides.exceptions.Exception(StringUtil.format("Non matching element close tag: expected </{0}:{1}>", ei.prefix, ei.localName));
                            }
                        }
                        if (xmlReader.read() != 58)
                        {
                            throw new com.aspose.slides.exceptions.Exception(StringUtil.format("Non matching element close tag: expected </{0}:{1}>", ei.prefix, ei.localName));
                        }
                    }
                    for (ch1 = 0; ch1 < ei.localName.length(); ch1++)
                    {
                        if (xmlReader.read() != ei.localName.charAt(ch1))
                        {
                            throw new com.aspose.slides.exceptions.Exception(StringUtil.format("Non matching element close tag: expected </{0}>", ei.localName));
                        }
                    }
                    ch = (char)xmlReader.read();
                    // Whitespace is allowed between the name and '>', as in "</p:sp >".
                    while (ch <= 32)
                    {
                        ch = (char)xmlReader.read();
                    }
                    if (ch != 62)
                    {
                        throw new com.aspose.slides.exceptions.Exception(StringUtil.format("Non matching element close tag: expected </{0}>", ei.localName));
                    }
                    // Offset just past the '>', so position - ei.start spans the whole element
                    // from its '<' through its end tag.
                    int position = xmlReader.getPosition();
                    String prefix = ei.prefix;
                    if (prefix != null)
                    {
                        String namespace = elements.getNamespace(prefix);
                        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespace))
                        {
                            // A Choice or Fallback left with choiceState 0 was not selected, so
                            // its whole span is recorded. flushElement sets processed, which
                            // leaves a flushed branch out.
                            if (("Choice".equals(ei.localName) || "Fallback".equals(ei.localName)) && ei.choiceState == 0)
                            {
                                if (!ei.processed)
                                {
                                    rangeList.addRange(ei.start, position - ei.start);
                                }
                            }
                        }
                    }
                    // indexed is set only for elements with an ignorable prefix that were not
                    // flushed.
                    if (ei.indexed)
                    {
                        // If isIgnorableElement returns false, the whole element is recorded.
                        // Otherwise only its start tag (start to end) and this end tag are
                        // recorded, leaving the content between them out of the ranges.
                        if (!elements.isIgnorableElement(ei.prefix, ei.localName))
                        {
                            rangeList.addRange(ei.start, position - ei.start);
                        }
                        else
                        {
                            rangeList.addRange(ei.start, ei.end - ei.start);
                            rangeList.addRange(startPos, position - startPos);
                        }
                    }
                    // Popped after the range work, because that work reads the element's own
                    // namespaces through the stack.
                    elements.pop();
                    continue;
                }
                else
                {
                    // Reads the name up to whitespace, '/', '>' or ':'; a ':' means the text read
                    // so far was a prefix.
                    while (ch > 32 && ch != 47 && ch != 62 && ch != 58)
                    {
                        textBuilder.append((char)ch);
                        ch1 = xmlReader.read();
                        if (ch1 < 0)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                        }
                        ch = (char)ch1;
                    }
                    String localName = textBuilder.toString();
                    String prefix;
                    if (ch == 58)
                    {
                        textBuilder = new TextBuilder();
                        ch1 = xmlReader.read();
                        while (true)
                        {
                            ch = (char)ch1;
                            if (ch <= 32 || ch == 47 || ch == 62)
                            {
                                break;
                            }
                            textBuilder.append((char)ch);
                            ch1 = xmlReader.read();
                            if (ch1 < 0)
                            {
                                throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                            }
                        }
                        // The first part becomes the prefix; for "p:sp" prefix is "p" and
                        // localName is "sp".
                        prefix = localName;
                        localName = textBuilder.toString();
                    }
                    else
                    {
                        prefix = null;
                    }
                    if (markRoot)
                    {
                        // An empty stack means this is the root element. The marker sits at the
                        // character that ended its name, e.g. the space after "<p:sld".
                        if (elements.size() == 0)
                        {
                            rangeList.addMarker(OoxmlNamespaces.xmlNamespaceDeclaration, xmlReader.getPosition() - 1);
                        }
                    }
                    // Skips whitespace, so ch is either the first attribute character, '/' or '>'.
                    while (ch <= 32)
                    {
                        ch = (char)xmlReader.read();
                    }
                    // Created before the attributes are read so that namespace declarations can be
                    // added to it as they are met.
                    ElementInfo ei = new ElementInfo(prefix, localName);
                    // Each pass reads one attribute, name="value", and leaves ch on the next
                    // non-space character; the loop ends at '/' or '>'.
                    for (attributes.clear(); ch != 47&& ch != 62;)
                    {
                        textBuilder = new TextBuilder();
                        // ch already holds the attribute's first character, hence the -1.
                        int attrStart = xmlReader.getPosition() - 1;
                        while (ch > 32&& ch != 61 && ch != 58)
                        {
                            textBuilder.append((char)ch);
                            ch1 = xmlReader.read();
                            if (ch1 < 0)
                            {
                                throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                            }
                            ch = (char)ch1;
                        }
                        String attrPrefix = textBuilder.toString();
                        String attrName;
                        if (ch == 58)
                        {
                            textBuilder = new TextBuilder();
                            ch1 = xmlReader.read();
                            while (true)
                            {
                                ch = (char)ch1;
                                if (ch <= 32 || ch == 61)
                                {
                                    break;
                                }
                                textBuilder.append((char)ch);
                                ch1 = xmlReader.read();
                                if (ch1 < 0)
                                {
                                    throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                                }
                            }
                            attrName = textBuilder.toString();
                        }
                        else
                        {
                            // Without a colon the single name is the attribute name and the prefix
                            // is null; a plain xmlns="..." therefore goes to the attributes list,
                            // not to addNamespace.
                            attrName = attrPrefix;
                            attrPrefix = null;
                        }
                        while (ch <= 32)
                        {
                            ch = (char)xmlReader.read();
                        }
                        // Whitespace is allowed around '=', as in a = "1".
                        if (ch != 61)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                        }
                        // ch now holds the opening quote of the value
                        ch = (char)xmlReader.read();
                        while (ch <= 32)
                        {
                            ch = (char)xmlReader.read();
                        }
                        // Only a single or double quote may open the value; the same character
                        // must close it.
                        if (ch != 39 && ch != 34)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                        }
                        // Offset of the first character inside the quotes.
                        int valueStart = xmlReader.getPosition();
                        textBuilder = new TextBuilder();
                        int valueCh = xmlReader.read();
                        // Values are kept raw: entity references are not decoded and '<' inside a
                        // value is not treated as markup.
                        while (valueCh >= 0 && valueCh != ch)
                        {
                            textBuilder.append((char)valueCh);
                            valueCh = xmlReader.read();
                        }
                        if (valueCh != ch)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Unexpected EOF in attribute value.");
                        }
                        // Offset of the closing quote, so attrend - valueStart is the value's
                        // length.
                        int attrend = xmlReader.getPosition() - 1;
                        String value = textBuilder.toString();
                        // Skips whitespace after the value, so ch is the next attribute, '/' or
                        // '>'.
                        for (ch = (char)xmlReader.read(); ch <= 32; ch = (char)xmlReader.read());
                        // end includes trailing whitespace, so an attribute range later cut out
                        // also takes the spaces after it.
                        int end = xmlReader.getPosition() - 1;
                        if ("xmlns".equals(attrPrefix))
                        {
                            // For this namespace value, the characters between the quotes are
                            // recorded as a range, and a p14Namespace marker is placed at their
                            // start.
                            if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(value))
                            {
                                rangeList.addRange(valueStart, attrend - valueStart);
                                rangeList.addMarker(OoxmlNamespaces.p14Namespace, valueStart);
                            }
                            // Records the prefix-to-URI mapping on this element, so getNamespace
                            // can resolve the prefix for this element and its descendants.
                            ei.addNamespace(attrName, value);
                        }
                        else
                        {
                            // Other attributes are stored with their span and the rangeList and
                            // restore flag; they are examined after the element is pushed.
                            attributes.add(attrPrefix, attrName, value, attrStart, end, rangeList, restore);
                        }
                    }
                    boolean empty = false;
                    // A "/>" ending makes the element empty; it is still pushed below so that the
                    // checks can find its parent, and it is popped at the end.
                    if (ch == 47)
                    {
                        ch = xmlReader.read();
                        if (ch != 62)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in element.");
                        }
                        empty = true;
                    }
                    // ei.start..ei.end covers exactly the start tag, from '<' through '>'.
                    int position = xmlReader.getPosition();
                    ei.start = startPos;
                    ei.end = position;
                    // Pushing first makes get(0) this element and get(1) its parent in the checks
                    // below.
                    elements.push(ei);
                    if (prefix != null)
                    {
                        String uri = elements.getNamespace(prefix);
                        // Only elements whose prefix resolves to the compatibility namespace take
                        // part in Choice/Fallback selection.
                        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(uri))
                        {
                            int index = choiceFallback.indexOf(ei.localName);
                            if (index != 0)
                            {
                                // A Fallback is selected only if no earlier Choice in the same
                                // AlternateContent was selected, or if that AlternateContent was
                                // flushed.
                                if (index == 1)
                                {
                                    ElementInfo upe = elements.get(1);
                                    if (!"AlternateContent".equals(upe.localName))
                                    {
                                        throw new com.aspose.slides.exceptions.Exception("Fallback element found not within AlternativeContent");
                                    }
                                    if (upe.choiceState == 0 || upe.processed)
                                    {
                                        // Marks both as selected, so a later sibling sees the
                                        // AlternateContent as already decided.
                                        ei.choiceState = 1;
                                        upe.choiceState =  1;
                                    }
                                    else
                                    {
                                        // The Fallback stays unselected because a Choice won, so
                                        // its span is recorded at its end tag.
                                        ei.choiceState = 0;
                                    }
                                }
                            }
                            else
                            {
                                int vstart3;
                                // A Choice must sit directly inside an AlternateContent; the
                                // parent's choiceState records whether a branch was already
                                // picked.
                                ElementInfo ei1 = elements.get(1);
                                if (!"AlternateContent".equals(ei1.localName))
                                {
                                    throw new com.aspose.slides.exceptions.Exception("Choice element found not within AlternativeContent");
                                }
                                if (ei1.choiceState == 0)
                                {
                                    for (int i = 0; i < attributes.getCount(); ++i)
                                    {
                                        IgnorableAttribute ia = attributes.get(i);
                                        // Only an unprefixed Requires attribute selects a Choice;
                                        // it starts as selected and is cleared if any listed
                                        // prefix is not understood.
                                        if (ia.prefix == null && "Requires".equals(ia.localName))
                                        {
                                            ei.choiceState = 1;
                                            String text = null;
                                            // Splits the value on whitespace; text ends as the
                                            // last prefix tested. For Requires="p14 v" both "p14"
                                            // and "v" must pass isUnderstood, and text is "v".
                                            for (int j = 0; j < ia.value.length(); j = vstart3)
                                            {
                                                while (j < ia.value.length() && ia.value.charAt(j) <= 32)
                                                {
                                                    j++;
                                                }
                                                vstart3 = j;
                                                while (vstart3 < ia.value.length() && ia.value.charAt(vstart3) > 32)
                                                {
                                                    vstart3++;
                                                }
                                                if (vstart3 > j)
                                                {
                                                    text = StringUtil.substring(ia.value, j, vstart3 - j);
                                                    // One prefix that is not understood is enough to
                                                    // drop the Choice.
                                                    if (!elements.isUnderstood(text))
                                                    {
                                                        ei.choiceState = 0;
                                                        break;
                                                    }
                                                }
                                            }
                                            // a selected choice stores Integer.MAX_VALUE minus the matched version
                                            if (ei.choiceState != 0)
                                            {
                                                ei1.choiceState = 1;
                                                int[] arr = new int[1];
                                                // Checks the version for the prefix first on the
                                                // AlternateContent and then on the Choice; arr
                                                // receives the version number.
                                                boolean b1 = ei1.supportsVersion(text, arr);
                                                int b3 = arr[0];
                                                int state;
                                                if (b1)
                                                {
                                                    // The version is stored inverted: version 3 gives
                                                    // 2147483647 - 3 = 2147483644, and Integer.MAX_VALUE
                                                    // - state recovers 3 later. A parent state of
                                                    // exactly Integer.MAX_VALUE means the lookup belongs
                                                    // to the Choice.
                                                    state = Integer.MAX_VALUE - b3;
                                                }
                                                else
                                                {
                                                    arr[0] = b3;
                                                    boolean b2 = ei.supportsVersion(text, arr);
                                                    int b4 = arr[0];
                                                    if (!b2)
                                                    {
                                                        ei.choiceState = 0;
                                                        // An unsupported version drops this Choice, and the
                                                        // loop moves on to the next attribute.
                                                        continue;
                                                    }
                                                    ei1.choiceState = Integer.MAX_VALUE;
                                                    state = Integer.MAX_VALUE - b4;
                                                }
                                                ei.choiceState = state;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // An earlier Choice already won, so this one stays unselected
                                    // and its span is recorded at its end tag.
                                    ei.choiceState = 0;
                                }
                            }
                        }
                        else if (elements.size() > 2)
                        {
                            // get(2) is AlternateContent and get(1) is a Choice, so ei is a direct
                            // child of that Choice.
                            ElementInfo ei1 = elements.get(2);
                            if ("AlternateContent".equals(ei1.localName))
                            {
                                ElementInfo ei2 = elements.get(1);
                                if ("Choice".equals(ei2.localName))
                                {
                                    int state1 = ei1.choiceState;
                                    if (state1 != 0)
                                    {
                                        int state2 = ei2.choiceState;
                                        if (state2 != 0)
                                        {
                                            // Recovers the version and asks whichever element
                                            // holds the requirement for its prefix: the Choice
                                            // when the AlternateContent is at Integer.MAX_VALUE,
                                            // otherwise the AlternateContent.
                                            String text = state1 == Integer.MAX_VALUE
                                                    ? ei2.getRequiredPrefix(Integer.MAX_VALUE - state2)
                                                    : ei1.getRequiredPrefix(Integer.MAX_VALUE - state2);
                                            int k = 0;
                                            while (k < OoxmlNamespaces.knownNamespaces.getCount())
                                            {
                                                // The value list is compared by reference with
                                                // LabeledName.getEmptyList(). A non-empty list that
                                                // lacks this child's local name makes the child
                                                // unsupported for that namespace.
                                                if (StringUtil.isEqual(text, OoxmlNamespaces.knownNamespaces.get(k).getText()) &&
                                                        OoxmlNamespaces.knownNamespaces.get(k).getValues() != LabeledName.getEmptyList() &&
                                                        !OoxmlNamespaces.knownNamespaces.get(k).getValues().containsItem(ei.localName))
                                                {
                                                    // Dropping both sends the AlternateContent back to
                                                    // no selection, so a later Fallback is chosen and
                                                    // this Choice's span is recorded at its end tag.
                                                    ei1.choiceState = 0;
                                                    ei2.choiceState = 0;
                                                }
                                                k++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Compares the element's toString() text with three fixed names.
                    boolean flushElement = StringUtil.isEqual(ei.toString(), "p:sp");
                    if (!flushElement)
                    {
                        flushElement = StringUtil.isEqual(ei.toString(), "a:tbl") || StringUtil.isEqual(ei.toString(), "p:graphicFrame");
                    }
                    if (flushElement)
                    {
                        // Looks for an AlternateContent at least two levels up.
                        int index2 = indexOfAlternateContent(elements);
                        if (index2 < elements.size())
                        {
                            ElementInfo upe = elements.get(index2);
                            // Flushes the AlternateContent only if it is still indexed with stored
                            // text; flushElement clears indexed, so it is flushed at most once.
                            if (upe.indexed && upe.indexedText != null)
                            {
                                flushElement(rangeList, upe);
                            }
                            // The element one step inside the AlternateContent on this path; it is
                            // flushed too when it is an indexed Choice.
                            ElementInfo ei2 = elements.get(index2 - 1);
                            if ("Choice".equals(ei2.localName))
                            {
                                if (ei2.indexed && ei2.indexedText != null)
                                {
                                    flushElement(rangeList, ei2);
                                }
                            }
                        }
                    }
                    if (prefix != null)
                    {
                        // The element name is checked before this element's own mc:Ignorable is
                        // read below, so that declaration takes effect for later attributes and
                        // for descendants.
                        if (elements.isIgnorablePrefix(prefix))
                        {
                            boolean processIgnorable = true;
                            if (elements.size() > 2)
                            {
                                // An ignorable element directly inside a flushed AlternateContent
                                // is not indexed; the size check ensures get(1) is a real parent.
                                ElementInfo ei1 = elements.get(1);
                                if ("AlternateContent".equals(ei1.localName))
                                {
                                    if (ei1.processed)
                                    {
                                        processIgnorable = false;
                                    }
                                }
                            }
                            if (processIgnorable)
                            {
                                // Stores the start-tag span as indexed text so flushElement can
                                // use it later, and records the start tag as a range now.
                                ei.indexed = true;
                                ei.indexedText = new IndexedText(ei.start, new StringSlice(ei.start, ei.end, null));
                                rangeList.addRange(ei.start, ei.end - ei.start);
                            }
                        }
                    }
                    // Second pass over the attributes: now that ei is on the stack, prefixes can
                    // be resolved through its own declarations.
                    for (int i = 0; i < attributes.getCount(); ++i)
                    {
                        IgnorableAttribute ia = attributes.get(i);
                        if (ia.prefix != null)
                        {
                            // An attribute with an ignorable prefix has its span, trailing
                            // whitespace included, recorded.
                            if (elements.isIgnorablePrefix(ia.prefix))
                            {
                                rangeList.addRange(ia.start, ia.end - ia.start);
                            }
                            if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(elements.getNamespace(ia.prefix)))
                            {
                                // Each whitespace-separated token of Ignorable is a prefix
                                // resolved to a URI and added to this element's ignorable set.
                                if ("Ignorable".equals(ia.localName))
                                {
                                    int vstart2 = 0;
                                    while (vstart2 < ia.value.length())
                                    {
                                        while (vstart2 < ia.value.length() && ia.value.charAt(vstart2) <= 32)
                                        {
                                            vstart2++;
                                        }
                                        int vstart1 = vstart2;
                                        while (vstart2 < ia.value.length() && ia.value.charAt(vstart2) > 32)
                                        {
                                            vstart2++;
                                        }
                                        if (vstart2 > vstart1)
                                        {
                                            // StringUtil.substring takes a start and a length
                                            // here, so vstart2 - vstart1 is the token length.
                                            String uri = elements.getNamespace(StringUtil.substring(ia.value, vstart1, vstart2 - vstart1));
                                            ei.addIgnorable(uri);
                                        }
                                    }
                                }
                                else if ("ProcessContent".equals(ia.localName))
                                {
                                    // entries have the form prefix:name, where name may be "*"
                                    int vstart1 = 0;
                                    // For "w:p v:*" this adds (URI of w, "p") and (URI of v,
                                    // null).
                                    while (vstart1 < ia.value.length())
                                    {
                                        while (vstart1 < ia.value.length() && ia.value.charAt(vstart1) <= 32)
                                        {
                                            vstart1++;
                                        }
                                        int version2 = vstart1;
                                        while (version2 < ia.value.length() && ia.value.charAt(version2) > 32 && ia.value.charAt(version2) != 58)
                                        {
                                            version2++;
                                        }
                                        // version2 stops at ':' or at the token end; the name
                                        // starts just after that.
                                        int nameStart = version2 + 1;
                                        int version3 = nameStart;
                                        while (version3 < ia.value.length() && ia.value.charAt(version3) > 32)
                                        {
                                            version3++;
                                        }
                                        if (version3 > nameStart && version2 > vstart1)
                                        {
                                            // version3 - version2 - 1 equals version3 - nameStart,
                                            // the length of the name part.
                                            String vstart3 = StringUtil.substring(ia.value, nameStart, version3 - version2 - 1);
                                            String uri = elements.getNamespace(StringUtil.substring(ia.value, vstart1, version2 - vstart1));
                                            // "*" becomes null, standing for every element of that
                                            // namespace.
                                            if ("*".equals(vstart3))
                                            {
                                                vstart3 = null;
                                            }
                                            ei.addProcessContent(uri, vstart3);
                                        }
                                        vstart1 = version3;
                                    }
                                }
                            }
                        }
                    }
                    // An empty element closes at once; its checks above ran while it was on the
                    // stack.
                    if (empty)
                    {
                        elements.pop();
                    }
                }
            }
        }
        // Ranges and markers are in the order they were found.
        return rangeList;
    }

    /**
     * Marks the element as handled, so its end tag adds no ranges through the indexed or
     * unselected-branch paths. It records the start-tag span kept in indexedText with addElement.
     */
    private static void flushElement(RangeList rangeList, ElementInfo ei)
    {
        ei.indexed = false;
        // processed stops the end tag from recording an unselected Choice, and for an
        // AlternateContent it also stops indexing of its ignorable children.
        ei.processed = true;

        int num = ei.indexedText.index;
        // Passes the start-tag offset as both the first and the last position argument, with the
        // end of the stored start-tag slice between them.
        rangeList.addElement(null, num, ei.indexedText.text.end,  num);
    }
}
