/*
 * Prepares raw Open XML part markup for loading and keeps the state a loaded part needs for
 * saving. normalizeComments rewrites comment bodies and non-CDATA "<![" sections into Base64 text
 * so that later scanning only has to look for the next '<', and copyComments turns that text back
 * into the original markup. parseMarkup makes one forward pass over the markup, pushing an
 * ElementContext for each open element onto a NamespaceStack and collecting each start tag's
 * attributes in a reused AttributeList. The pass records in a SegmentBuilder the ranges to cut and
 * the text to insert: unselected AlternateContent branches, elements and attributes in ignorable
 * namespaces, repeated attributes, and one replaced namespace value. The document class builds its
 * elements through the subclass's ElementHandlerRegistry, and on save it attaches the
 * relationships to the package before calling prepareForSave on each MarkupElement node.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.schema.TextWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.util.Iterator;

public abstract class MarkupCompatibleDocument extends XmlDocument
{
    /**
     * Flat list of pairs, namespace URI first and prefix second; the static block reads it two
     * entries at a time, so the length must stay even.
     */
    private static final String[] knownNamespacePrefixes = new String[]{
        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r",
        "http://schemas.openxmlformats.org/presentationml/2006/main", "p",
        "http://schemas.microsoft.com/office/2006/activeX", "ox",
        "http://schemas.openxmlformats.org/drawingml/2006/main", "a",
        "http://schemas.microsoft.com/office/powerpoint/2010/main", "p14",
        "urn:schemas-microsoft-com:vml", "v",
        "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc",
    };

    /**
     * Filled once by the static block; a repeated URI in knownNamespacePrefixes would overwrite
     * the earlier entry through set_Item.
     */
    static final Dictionary<String, String> prefixByNamespace =
        new Dictionary<String, String>();
    /**
     * Reverse of prefixByNamespace, filled from the same pairs in the same pass.
     */
    static final Dictionary<String, String> namespaceByPrefix =
        new Dictionary<String, String>();

    /**
     * A Choice is selected only if every prefix in its Requires attribute resolves to one of
     * these, and isIgnorablePrefix never treats a prefix resolving here as ignorable; matching is
     * case-insensitive.
     */
    static final String[] understoodNamespaces = new String[] {
        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
        "http://schemas.openxmlformats.org/presentationml/2006/main",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "http://schemas.microsoft.com/office/2006/activeX",
        };

    /**
     * Java runs this block in textual order, so it assigns the final xmlnsXmlDeclaration field
     * declared below it, while p14NamespaceChars and choiceFallbackNames get their values only
     * after the block has finished.
     */
    static
    {
        final Object[] temp_args = { "http://www.w3.org/XML/1998/namespace" };

        // Text inserted into the root start tag when whitespace must be kept; the leading space
        // lets it be spliced straight after the element name, and it binds the xml prefix and sets
        // xml:space to preserve.
        xmlnsXmlDeclaration = StringUtil.toCharArray(
                StringUtil.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", temp_args));

        // Steps two at a time: entry i is the URI and entry i + 1 its prefix.
        for (int i = 0; i < knownNamespacePrefixes.length; i += 2)
        {
            prefixByNamespace.set_Item(knownNamespacePrefixes[i], knownNamespacePrefixes[i + 1]);
            namespaceByPrefix.set_Item(knownNamespacePrefixes[i + 1], knownNamespacePrefixes[i]);
        }
    }

    /**
     * Held as chars so SegmentBuilder.add can insert it directly.
     */
    static final char[] xmlnsXmlDeclaration;
    /**
     * Namespace value that parseMarkup inserts in place of the older value it finds in an xmlns
     * declaration.
     */
    private static char[] p14NamespaceChars = StringUtil.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");
    /**
     * indexOf yields 0 for Choice and 1 for Fallback, the two case labels of the switch in
     * parseMarkup; any other name matches neither case.
     */
    private static final NameIndex choiceFallbackNames = new NameIndex("Choice", "Fallback");

    /**
     * One open element on the parse stack: the prefix and local name from its start tag, the
     * offsets of that tag, and the declarations, ignorable namespaces and ProcessContent entries
     * read from its attributes.
     */
    public static class ElementContext
    {
        public static class Pair
        {
            public final String key;
            public final String value;

            public Pair(String key, String value)
            {
                this.key = key;
                this.value = value;
            }
        }

        /**
         * Despite the name, parseMarkup stores the prefix text exactly as written in the tag, for
         * example "mc", or null for an unprefixed element; close tags are matched against it
         * character by character and lookupNamespace resolves it.
         */
        String namespaceUri;
        String localName;
        /**
         * Set when the element's prefix is ignorable; at the close tag it decides whether the
         * whole element or only its two tags are marked.
         */
        boolean ignorable;
        /**
         * Offset of the '<' that opens the start tag; endOffset is the offset just past that tag's
         * '>'.
         */
        int startOffset;
        int endOffset;
        /**
         * The three arrays grow by half their length plus 8 when full, so a capacity of 8 becomes
         * 20 and then 38; the counts, not the lengths, bound the valid entries.
         */
        private Pair[] declarations = new Pair[8];
        private Pair[] processContents = new Pair[8];
        private String[] ignorablePrefixes = new String[8];
        private int declarationCount = 0;
        private int processContentCount = 0;
        private int ignorablePrefixCount = 0;
        /**
         * 0 means not selected, 1 means selected; on an AlternateContent element 1 means one of
         * its branches was already taken, and a Choice or Fallback still at 0 when it closes is
         * marked for removal.
         */
        int choiceState;

        public ElementContext(String namespaceUri, String localName)
        {
            this.choiceState = 0;
            this.namespaceUri = namespaceUri;
            this.localName = localName;
        }

        public final int getIgnorablePrefixCount()
        {
            return ignorablePrefixCount;
        }

        /**
         * Appends without checking for duplicates; parseMarkup passes resolved namespace URIs
         * here, not prefixes, and may pass null for an undeclared prefix.
         */
        public final void addIgnorablePrefix(String prefix)
        {
            if (ignorablePrefixCount >= ignorablePrefixes.length) {
                String[] newIgnorablePrefixes = 
                        new String[ignorablePrefixes.length + (ignorablePrefixes.length / 2) + 8];
                for (int i = 0; i < ignorablePrefixes.length; i++)
                {
                    newIgnorablePrefixes[i] = ignorablePrefixes[i];
                }

                ignorablePrefixes = newIgnorablePrefixes;
            }

            ignorablePrefixes[ignorablePrefixCount++] = prefix;
        }

        public final void addDeclaration(String prefix, String namespaceUri)
        {
            if (declarationCount >= declarations.length)
            {
                Pair[] newDeclarations = new Pair[declarations.length + (declarations.length / 2) + 8];
                for (int i = 0; i < declarations.length; i++)
                    newDeclarations[i] = declarations[i];

                declarations = newDeclarations;
            }

            declarations[declarationCount++] = new Pair(prefix, namespaceUri);
        }

        /**
         * Case-insensitive linear scan over the stored entries, which hold namespace URIs because
         * of how parseMarkup fills them.
         */
        public final boolean containsIgnorablePrefix(String prefix)
        {
            for (int i = 0; i < ignorablePrefixCount; i++)
            {
                if (StringUtil.compare(prefix, ignorablePrefixes[i], true) == 0)
                {
                    return true;
                }
            }

            return false;
        }

        /**
         * The namespace match ignores case while the local name must match exactly; a stored null
         * value acts as the "*" wildcard and accepts any local name in that namespace.
         */
        public final boolean matchesProcessContent(String namespaceUri, String localName)
        {
            for (int i = 0; i < processContentCount; i++)
            {
                if (StringUtil.compare(namespaceUri, processContents[i].key, true) == 0)
                {
                    if (processContents[i].value == null || StringUtil.stringEquals(processContents[i].value, localName))
                        return true;
                }
            }

            return false;
        }

        /**
         * Exact, case-sensitive match on the prefix, first declaration wins; null means this
         * element does not declare the prefix, which makes NamespaceStack look further out.
         */
        public final String getDeclaredNamespace(String prefix)
        {
            for (int i = 0; i < declarationCount; i++)
            {
                if (StringUtil.stringEquals(declarations[i].key, prefix))
                {
                    return declarations[i].value;
                }
            }

            return null;
        }

        /**
         * Same growth rule as the other arrays.
         */
        public final void addProcessContent(String namespaceUri, String localName)
        {
            if (processContentCount >= processContents.length)
            {
                Pair[] newProcessContents = new Pair[processContents.length + (processContents.length / 2) + 8];
                for (int i = 0; i < processContents.length; i++)
                    newProcessContents[i] = processContents[i];

                processContents = newProcessContents;
            }

            // "*" is stored as null so matchesProcessContent treats it as a wildcard; parseMarkup
            // already converts it, so a null local name may also arrive directly.
            String pc2 = "*".equals(localName) ? null : localName;
            processContents[processContentCount++] = new ElementContext.Pair(namespaceUri, pc2);
        }
    }

    /**
     * One attribute of the current start tag; start is the offset of its first name character and
     * end is the offset of the first non-space character after the closing quote, so cutting the
     * span also removes the whitespace that follows it.
     */
    public static class AttributeSpan
    {
        String prefix;
        String localName;
        String value;
        int start;
        int end;

        public AttributeSpan(String prefix, String localName, String value, int start, int end)
        {
            this.prefix = prefix;
            this.localName = localName;
            this.value = value;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Attributes of a single start tag; parseMarkup clears it for every tag and keeps the array,
     * so its capacity only grows.
     */
    public static class AttributeList
    {
        private int count;
        private AttributeSpan[] attributes;

        private AttributeList()
        {
            attributes = new AttributeSpan[8];
        }

        public final int getCount()
        {
            return count;
        }

        /**
         * Returns the new index, or -1 when the attribute was dropped; with optimize set, a second
         * attribute with the same prefix text and local name has its span marked for removal and
         * is not stored, so the first one in the tag wins. Prefix text is compared, not the
         * resolved namespace.
         */
        public final int add(
                String prefix, String localName, String value,
                int start, int end, SegmentReader.SegmentBuilder sb, boolean optimize)
        {
            if (optimize)
            {
                // A repeated attribute is cut out of the content
                for (int i = 0; i < count; i++)
                {
                    AttributeSpan c = attributes[i];
                    if (StringUtil.stringEquals(prefix, c.prefix)
                            && StringUtil.stringEquals(localName, c.localName))
                    {
                        sb.markRange(start, end - start);
                        return -1;
                    }
                }
            }

            // Grows before storing once count reaches capacity: 8 slots become 20, then 38.
            int newCount = count + 1;
            if (newCount > attributes.length)
            {
                AttributeSpan[] newAttributes = new AttributeSpan[attributes.length + (attributes.length / 2) + 8];
                for (int i = 0; i < attributes.length; i++)
                    newAttributes[i] = attributes[i];
                attributes = newAttributes;
            }

            attributes[count] = new AttributeSpan(prefix, localName, value, start, end);

            return count++;
        }

        /**
         * Only indexes below count are valid; entries past it may hold spans from an earlier tag.
         */
        public final AttributeSpan get(int key)
        {
            if (key < 0 || key >= count)
                throw new IndexOutOfRangeException("");

            return attributes[key];
        }

        /**
         * Resets only the count; old spans stay in the array but get cannot reach them, and add
         * overwrites them.
         */
        public final void clear()
        {
            count = 0;
        }
    }

    /**
     * Stack of open elements in document order; lookups walk from the top down, so the innermost
     * declaration of a prefix wins.
     */
    public static class NamespaceStack
    {
        private int count;
        private ElementContext[] scopes;

        private NamespaceStack()
        {
            scopes = new ElementContext[64];
        }

        public final int getCount()
        {
            return count;
        }
        /**
         * openParents counts down from the top: 0 is the current element and 1 its parent. There
         * is no bounds check, so parseMarkup tests getCount() > 1 before asking for the parent.
         */
        public final ElementContext getScope(int openParents)
        {
            return scopes[count - 1 - openParents];
        }

        /**
         * Only declarations seen in the parsed markup are searched, not the static prefix tables;
         * null means no open element declares the prefix.
         */
        public final String lookupNamespace(String namespacePrefix)
        {
            for (int i = count - 1; i >= 0; i--)
            {
                String currentEntry = scopes[i].getDeclaredNamespace(namespacePrefix);
                if (currentEntry != null)
                {
                    return currentEntry;
                }
            }

            return null;
        }

        /**
         * Starts at 64 slots and grows by half plus 8, so 64 becomes 104.
         */
        public final void push(ElementContext ec)
        {
            if (count >= scopes.length)
            {
                ElementContext[] newScopes = new ElementContext[scopes.length + (scopes.length / 2) + 8];
                for (int i2 = 0; i2 < scopes.length; i2++)
                    newScopes[i2] = scopes[i2];
                scopes = newScopes;
            }

            scopes[count++] = ec;
        }

        /**
         * Resolves the prefix through the open scopes, then returns true only if the resulting URI
         * equals one of understoodNamespaces, ignoring case.
         */
        public final boolean isUnderstoodPrefix(String prefix)
        {
            String ns = lookupNamespace(prefix);
            for (int i = 0; i < understoodNamespaces.length; i++)
            {
                if (StringUtil.compare(ns, understoodNamespaces[i], true) == 0)
                {
                    return true;
                }
            }

            return false;
        }

        /**
         * Checked in order: a prefix resolving to an understood namespace is never ignorable; one
         * resolving to the markup-compatibility namespace always is, which is how mc elements and
         * mc attributes such as Ignorable get cut; otherwise it is ignorable if any open scope
         * listed the resolved URI in its Ignorable attribute.
         */
        public final boolean isIgnorablePrefix(String prefix)
        {
            String ignoreNamespace = lookupNamespace(prefix);
            for (int i = 0; i < understoodNamespaces.length; i++)
            {
                if (StringUtil.compare(ignoreNamespace, understoodNamespaces[i], true) == 0)
                {
                    return false;
                }
            }

            // Base namespace for AlternateContent
            if (StringUtil.compare(ignoreNamespace, "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0)
            {
                return true;
            }

            for (int i = count - 1; i >= 0; i--)
            {
                for (int i2 = 0; i2 < scopes[i].getIgnorablePrefixCount(); i2++)
                {
                    if (scopes[i].containsIgnorablePrefix(ignoreNamespace))
                    {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * The first argument is the element's prefix, resolved here to a URI. Content survives
         * when an open scope's ProcessContent matches the element or when it is AlternateContent,
         * Choice or Fallback in the mc namespace; a scope is consulted only if it also has at
         * least one ignorable entry, because the check sits inside the loop over that count.
         */
        public final boolean isProcessedElement(String namespaceUri, String localName)
        {
            String pns = lookupNamespace(namespaceUri);
            boolean isAltContentNamespace =
                    "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(pns);

            for (int i = count - 1; i >= 0; i--)
            {
                for (int i2 = 0; i2 < scopes[i].getIgnorablePrefixCount(); i2++)
                {
                    if (scopes[i].matchesProcessContent(pns, localName))
                    {
                        return true;
                    }
                }
            }

            return isAltContentNamespace &&
                    ("AlternateContent".equals(localName) || "Choice".equals(localName) || "Fallback".equals(localName));
        }

        /**
         * No bounds check; parseMarkup tests getCount() before calling it for a close tag.
         */
        public final ElementContext getCurrent()
        {
            return scopes[count - 1];
        }

        /**
         * Only lowers the count; the popped entry stays in the array until the next push
         * overwrites it.
         */
        public final void pop()
        {
            count--;
        }
    }

    /**
     * Relationships of this part; save attaches them to the package's relationships part entry.
     */
    RelationshipCollection owningPart;

    boolean isModified = false;
    boolean isLoaded = false;
    boolean isSaved = false;

    /**
     * Package that save adds or updates the relationships part entry in; save skips that step when
     * this is null.
     */
    OpcPackageReader relationshipPackage;
    /**
     * Package entry of this part; its name is used to derive the relationships part path in save.
     */
    PackagePart partInfo;
    TextWriter textWriter;

    public MarkupCompatibleDocument(OpcPackageReader relationshipPackage)
    {
        this.relationshipPackage = relationshipPackage;
    }

    // Replaces the text of comments and non-CDATA "<![" sections with Base64, CDATA is copied as is
    static ByteSource normalizeComments(ByteSource content)
    {
        // Copies the input character by character, in the encoding the reader detects, into a
        // MemoryStream. After "<!--" or "<![", where the next character is not 'C', the captured
        // text is replaced by "-- " + Base64 of its UTF-8 bytes + " --". For example "<!-- hi -->"
        // becomes "<!-- " + Base64("-- hi --") + " -->". Base64 output has no '<', '-' or '>', so
        // later scanning can skip such a comment by looking for the next '<'.
        CharReader sr = new CharReader(content);
        Encoding e = sr.getEncoding();

        MemoryStream rb = new MemoryStream();
        StreamWriter sw = new StreamWriter(rb, e);

        int ch;
        NextChar:
        while ((ch = sr.read()) >= 0)
        {
            // Every character is echoed first, so "<" and "!" reach the output before any
            // capturing begins.
            sw.writeChar((char)ch);

            if (ch != '<')
                continue;

            ch = sr.read();
            sw.writeChar((char)ch);

            if (ch != '!')
                continue;

            ch = sr.read();
            if (ch < 0)
                break;

            // "<![" case: a CDATA section ("<![C") is copied through unchanged up to "]]", while
            // any other bracket section is captured and encoded.
            if (ch == '[')
            {
                int bracketCh = ch;
                ch = sr.read();
                if (ch < 0)
                {
                    sw.writeChar((char)bracketCh);
                    break;
                }

                if (ch == 'C')
                {
                    sw.writeChar((char)bracketCh);
                    sw.writeChar((char)ch);

                    // '<![C' capturing mode: copying up to "]]"
                    boolean afterBracket = true;
                    // afterBracket tracks whether the previous character was ']', so the copy
                    // stops after two ']' in a row; the closing '>' is then copied by the outer
                    // loop.
                    while (true)
                    {
                        ch = sr.read();
                        if (ch < 0)
                            continue NextChar;

                        sw.writeChar((char)ch);

                        if (ch == ']')
                        {
                            if (afterBracket)
                                continue NextChar;

                            afterBracket = true;
                        }
                        else
                        {
                            afterBracket = false;
                        }
                    }
                }

                TextBuilder comment2 = new TextBuilder();
                comment2.append((char)bracketCh);
                comment2.append((char)ch);

                // '<![' capturing mode:
                char bf = ' ';
                // Captures up to and including the first ']', then absorbs any following
                // whitespace and dashes. For "<![endif]-->" the captured text is "[endif]--", and
                // the '>' is left for the outer loop.
                while (bf != ']')
                {
                    int ich = sr.read();
                    if (ich < 0)
                        break;

                    bf = (char)ich;
                    comment2.append(bf);
                }

                while (true)
                {
                    ch = sr.peek();
                    if (ch < 0 || ch > ' ' && ch != '-')
                        break;

                    sr.read();
                    comment2.append((char)ch);
                }

                sw.writeString("-- ");
                byte[] buffer2 = Encoding.getUtf8().getBytes(comment2.toString());
                sw.writeString(Convert.toBase64String(buffer2));
                sw.writeString(" --");
                continue;
            }

            // Only "<!-" goes on to comment capture; any other "<!" declaration is copied through
            // untouched.
            if (ch != '-')
                continue;

            TextBuilder comment = new TextBuilder();
            comment.append((char)ch);

            ch = sr.read();
            if (ch < 0)
                break;
            comment.append((char)ch);

            // Absorbs the whitespace after "<!--" together with the first non-space character,
            // which decides between a plain comment and a bracketed one such as "<!--[if ...]>".
            do
            {
                ch = sr.read();
                if (ch < 0)
                    break;

                comment.append((char)ch);
            } while (ch <= ' ');

            if (ch != '[')
            {
                // Capturing up to "-->"
                int dashCount = ch == '-' ? 1 : 0;
                while (true)
                {
                    ch = sr.read();
                    if (ch < 0 || ch == '>' && dashCount >= 2)
                        break;

                    comment.append((char)ch);

                    dashCount = ch == '-' ? dashCount + 1 : 0;
                }

                sw.writeString("-- ");
                byte[] buffer = Encoding.getUtf8().getBytes(comment.toString());
                sw.writeString(Convert.toBase64String(buffer));
                sw.writeString(" --");

                if (ch >= 0)
                    sw.writeChar((char)ch);

                continue;
            }

            // Bracketed comment: captures up to the first ']' or '-', then any trailing whitespace
            // and dashes; the rest of the markup is copied normally.
            char bf = ' ';
            while (bf != ']' && bf != '-')
            {
                int ich = sr.read();
                if (ich < 0)
                    break;

                bf = (char)ich;
                comment.append(bf);
            }

            while (true)
            {
                ch = sr.peek();
                if (ch < 0 || ch > ' ' && ch != '-')
                    break;

                sr.read();
                comment.append((char)ch);
            }

            sw.writeString("-- ");
            byte[] buffer = Encoding.getUtf8().getBytes(comment.toString());
            sw.writeString(Convert.toBase64String(buffer));
            sw.writeString(" --");
        }

        // Flush before rewinding so the buffered characters reach the MemoryStream.
        sw.flush();

        // Rewinding for the reader
        rb.seek(0L, 0);

        return rb;
    }

    // Restores the comments encoded by normalizeComments
    static void copyComments(ByteSource sourceStream, ByteSource target)
    {
        // Reverses normalizeComments with the same encoding detection. After any '!' followed by
        // '-', the second '-' and any whitespace are skipped, the text up to the next '-' or
        // control character is Base64-decoded as UTF-8 and written in place, and input is skipped
        // up to the '>', which the main loop copies. For example "<!-- " + Base64("-- hi --") + "
        // -->" becomes "<!-- hi -->".
        CharReader sr = new CharReader(sourceStream);
        Encoding e = sr.getEncoding();

        StreamWriter sw = new StreamWriter(target, e);

        int ch;
        NextChar:
        while ((ch = sr.read()) >= 0)
        {
            sw.writeChar((char)ch);
            if (ch != '!')
                continue;

            ch = sr.read();
            if (ch < 0)
            {
                break;
            }

            // CDATA sections are copied up to "]]" exactly as normalizeComments copied them; other
            // "![" pairs are written back unchanged.
            if (ch == '[')
            {
                int bracketCh = ch;
                ch = sr.read();
                if (ch < 0)
                {
                    sw.writeChar((char)bracketCh);
                    break;
                }

                if (ch == 'C')
                {
                    sw.writeChar((char)bracketCh);
                    sw.writeChar((char)ch);

                    // '<![C' capturing mode: copying up to "]]"
                    boolean afterBracket = true;
                    while (true)
                    {
                        ch = sr.read();
                        if (ch < 0)
                            continue NextChar;

                        sw.writeChar((char)ch);

                        if (ch == ']')
                        {
                            if (afterBracket)
                                continue NextChar;

                            afterBracket = true;
                        }
                        else
                        {
                            afterBracket = false;
                        }
                    }
                }

                sw.writeChar((char)bracketCh);
                sw.writeChar((char)ch);
            }
            else if (ch == '-')
            {
                TextBuilder comment = new TextBuilder();
                sr.read(); // Skipping the second '-'

                while ((ch = sr.read()) >= 0 && ch <= ' ')
                {
                } // Skipping any white space

                do
                {
                    comment.append((char)ch);
                    ch = sr.read();
                } while (ch >= ' ' && ch != '-');

                // The decoded text already holds the original dashes, for example "-- hi --" or
                // "[endif]--", so no extra delimiters are written around it.
                sw.writeString(Encoding.getUtf8().getString(Convert.fromBase64String(comment.toString())));

                // Skips the encoded text's trailing " --" up to the '>' or the end of input,
                // leaving '>' to be copied by the main loop.
                while (true)
                {
                    ch = sr.peek();
                    if (ch <= 0 || ch == '>')
                    {
                        break;
                    }

                    sr.read();
                }
            }
            else
            {
                sw.writeChar((char)ch);
            }
        }

        sw.flush();
    }

    @Override
    public XmlElement createElement(String name, String ns, String xmlNamespace)
    {
        // Element creation goes entirely through the subclass's registry; a null result becomes an
        // exception, so callers never receive null from here.
        XmlElement xe = getElementFactory().createNode(name, ns, xmlNamespace, this);
        if (xe == null)
            throw new com.aspose.slides.exceptions.Exception();

        return xe;
    }


    public final MarkupElement findElement(String namespace, String localName)
    {
        // Returns the first match in document order for the namespace URI and local name, cast to
        // MarkupElement, or null when none exists.
        XmlNodeList elements = this.getElementsByTagName(namespace, localName);
        if (elements.getLength() < 1)
            return null;

        return TypeHelper.cast(elements.item(0), MarkupElement.class);
    }

    final RelationshipCollection getOwningPart()
    {
        return owningPart;
    }

    final void setOwningPart(RelationshipCollection value)
    {
        owningPart = value;
    }

    /**
     * Supplies the registry that createElement uses for every element of this document.
     */
    protected abstract ElementHandlerRegistry getElementFactory();

    @Override
    public XmlElement getDocumentElement()
    {
        // Goes through getRoot, which calls the base implementation, so the two methods do not
        // recurse into each other.
        return getRoot();
    }

    static SegmentReader.SegmentBuilder parse(ByteSource stream, boolean keepWhiteSpace)
    {
        // Duplicate attribute removal is always on through this entry point.
        return parseMarkup(stream, keepWhiteSpace, true);
    }

    static SegmentReader.SegmentBuilder parseMarkup(ByteSource contentStream, boolean keepWhiteSpace, boolean removeDuplicateAttributes)
    {
        char ch;
        // Scans the markup once without building a tree and returns a SegmentBuilder of ranges to
        // cut and text to insert, for the caller to apply. Text between tags is skipped by reading
        // to the next '<', processing instructions and comments are skipped, and each close tag
        // must match the open element on the stack. Start tags are split into name, declarations
        // and attributes before AlternateContent selection and ignorable handling run. Malformed
        // syntax throws an exception.
        SegmentReader r = new SegmentReader(contentStream);

        SegmentReader.SegmentBuilder sb = new SegmentReader.SegmentBuilder();
        NamespaceStack namespaces = new NamespaceStack();
        AttributeList attributes = new AttributeList();

        int next;
        while ((next = r.read()) >= 0)
        {
            if (next != '<')
                continue;

            // The '<' has already been consumed, so tagStart is its offset.
            int tagStart = r.getPosition() - 1;
            TextBuilder name = new TextBuilder();
            ch = (char)r.read();

            // Processing instruction: skips to a '>' directly preceded by '?', and throws if the
            // input ends first.
            if (ch == '?')
            {
                char bf = ' ';
                int ich;
                while (!(ch == '>' && bf == '?'))
                {
                    ich = r.read();
                    if (ich < 0)
                    {
                        throw new com.aspose.slides.exceptions.Exception("EOF in processing directive.");
                    }

                    bf = ch;
                    ch = (char)ich;
                }
                continue;
            }
            // "<!" handling: a "<![" section is skipped to the second '[' and then to the first
            // ']', after which the outer loop passes over the rest up to the next '<'; a comment
            // needs nothing more here because, after normalizeComments, its body is Base64 text
            // with no '<'.
            if (ch == '!')
            {
                char bf = ' ';
                ch = (char)r.read();
                if (ch == '[')
                {
                    int ich;
                    do
                    {
                        ich = r.read();
                    } while (ich != '[' && ich > 0);

                    while (ch != ']' && bf != ']')
                    {
                        ich = r.read();

                        if (ich < 0)
                        {
                            throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                        }

                        bf = ch;
                        ch = (char)ich;
                    }
                    continue;
                }

                if (ch == '!')
                {
                    if (r.read() != '-' || r.read() != '-')
                        throw new com.aspose.slides.exceptions.Exception("Error in comment.");

                    while (ch != '-' && bf != '-')
                    {
                        int ich = r.read();
                        if (ich < 0)
                        {
                            throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                        }

                        bf = ch;
                        ch = (char)ich;
                    }

                    if (r.read() != '>')
                        throw new com.aspose.slides.exceptions.Exception("Error in comment.");
                }
                continue;
            }

            if (ch == '/')
            {
                // A close tag with nothing open is an error.
                if (namespaces.getCount() == 0)
                    throw new com.aspose.slides.exceptions.Exception("Unexpected element close tag.");

                ElementContext currentParent = namespaces.getCurrent();
                // The close tag must spell the open element's prefix and local name exactly, so
                // <mc:Choice> expects "</mc:Choice>"; the first differing character throws.
                if (currentParent.namespaceUri != null)
                {
                    for (int i = 0; i < currentParent.namespaceUri.length(); i++)
                        if (r.read() != currentParent.namespaceUri.charAt(i))
                            throw new com.aspose.slides.exceptions.Exception(
                                StringUtil.format(
                                    "Non matching element close tag: expected </{0}:{1}>",
                                    currentParent.namespaceUri,
                                    currentParent.localName));
                    if (r.read() != ':')
                        throw new com.aspose.slides.exceptions.Exception(
                            StringUtil.format(
                                "Non matching element close tag: expected </{0}:{1}>",
                                currentParent.namespaceUri,
                                currentParent.localName));
                }

                for (int i = 0; i < currentParent.localName.length(); i++)
                    if (r.read() != currentParent.localName.charAt(i))
                        throw new com.aspose.slides.exceptions.Exception(
                            StringUtil.format(
                                "Non matching element close tag: expected </{0}>",
                                currentParent.localName));

                while (true)
                {
                    ch = (char)r.read();
                    if (ch > ' ')
                    {
                        break;
                    }
                }

                if (ch != '>')
                    throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.format(
                            "Non matching element close tag: expected </{0}>",
                            currentParent.localName));

                // </MC-CHOICE>, for example
                int endElementPos = r.getPosition();
                // endElementPos is the offset just past the close tag's '>'. A Choice or Fallback
                // in the mc namespace whose choiceState is still 0 was not selected, so everything
                // from its start tag to the end of its close tag is marked.
                if (currentParent.namespaceUri != null
                    && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaces.lookupNamespace(currentParent.namespaceUri))
                    && ("Choice".equals(currentParent.localName) || "Fallback".equals(currentParent.localName)))
                {
                    if (currentParent.choiceState == 0)
                    {
                        // Purging fallback or choice, which were not chosen
                        sb.markRange(currentParent.startOffset, endElementPos - currentParent.startOffset);
                    }
                }

                // Ignorable element: without ProcessContent, or without being one of the mc
                // elements, the whole element is marked; otherwise only its start tag and this
                // close tag are, which keeps its children.
                if (currentParent.ignorable)
                    if (!namespaces.isProcessedElement(currentParent.namespaceUri, currentParent.localName))
                    {
                        // Dropping the element with its content
                        sb.markRange(currentParent.startOffset, endElementPos - currentParent.startOffset);
                    }
                    else
                    {
                        // Dropping only the tags, the content stays
                        sb.markRange(currentParent.startOffset, currentParent.endOffset - currentParent.startOffset);
                        sb.markRange(tagStart, endElementPos - tagStart);
                    }

                // We are about to pop the stack
                namespaces.pop();
                continue;
            }

            // If this is an element (starting tag)
            while (ch > ' ' && ch != '/' && ch != '>' && ch != ':')
            {
                name.append(ch);
                int ich = r.read();

                if (ich < 0)
                {
                    throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                }

                ch = (char)ich;
            }

            String localName, namespaceName;

            // For "p:sld", name holds "p", which is kept as namespaceName, and localName becomes
            // "sld"; an unprefixed element has a null namespaceName.
            if (ch == ':')
            {
                TextBuilder localName2 = new TextBuilder();
                int ich = r.read();
                ch = (char)ich;

                while (ch > ' ' && ch != '/' && ch != '>')
                {
                    localName2.append(ch);
                    ich = r.read();
                    if (ich < 0)
                        throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                    ch = (char)ich;
                }

                localName = localName2.toString();
                namespaceName = name.toString();
            }
            else
            {
                localName = name.toString();
                namespaceName = null;
            }


            // Only on the root start tag: the declaration is inserted at the offset of the
            // character that ended the name, so "<p:sld xmlns:p=...>" becomes "<p:sld
            // xmlns:xml=... xml:space=\"preserve\" xmlns:p=...>".
            if (keepWhiteSpace && namespaces.getCount() == 0)
                sb.add(xmlnsXmlDeclaration, r.getPosition() - 1);

            // Skipping white spaces
            while (ch <= ' ')
            {
                ch = (char)r.read();
            }

            // Created before attributes are read so xmlns declarations can be stored on it; it is
            // pushed only after the whole tag has been read.
            ElementContext c = new ElementContext(namespaceName, localName);

            int i2;
            attributes.clear();
            // Each pass reads one attribute; ch always holds the next non-space character, so the
            // loop ends at "/" or ">".
            while (!(ch == '/' || ch == '>'))
            {
                TextBuilder attributeName = new TextBuilder();
                // Offset of the name's first character, which was read already.
                int attributePositionStart = r.getPosition() - 1;

                while (ch > ' ' && ch != '=' && ch != ':')
                {
                    attributeName.append(ch);
                    i2 = r.read();
                    if (i2 < 0)
                    {
                        throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                    }
                    ch = (char)i2;
                }

                String attributePrefix;
                String localAttributeName;

                if (ch == ':')
                {
                    attributePrefix = attributeName.toString();
                    TextBuilder localAttributeName2 = new TextBuilder();
                    i2 = r.read();
                    ch = (char)i2;

                    while (ch > ' ' && ch != '=')
                    {
                        localAttributeName2.append(ch);
                        i2 = r.read();
                        if (i2 < 0)
                        {
                            throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                        }
                        ch = (char)i2;
                    }

                    localAttributeName = localAttributeName2.toString();
                }
                else
                {
                    localAttributeName = attributeName.toString();
                    attributePrefix = null;
                }

                // Skipping white spaces
                while (ch <= ' ')
                {
                    ch = (char)r.read();
                }

                // An attribute must have "=" and a quoted value; a bare name throws.
                if (ch != '=')
                {
                    throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                }

                while (true)
                {
                    ch = (char)r.read();
                    if (ch > ' ')
                    {
                        break;
                    }
                }

                if (ch != '\'' && ch != '"')
                {
                    throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                }

                // Reading the attribute value
                char endQuoteChar = ch;
                TextBuilder attributeValue = new TextBuilder();
                // valueStart is the offset just after the opening quote, and valueEnd below is the
                // offset of the closing quote, so the value range excludes both quotes.
                int valueStart = r.getPosition();
                int i3;

                // Reads to the matching quote character only, so the other quote kind may appear
                // inside; entities are kept as raw text.
                for (i3 = r.read(); i3 >= 0 && i3 != endQuoteChar; i3 = r.read())
                {
                    attributeValue.append((char)i3);
                }

                if (i3 != endQuoteChar)
                    throw new com.aspose.slides.exceptions.Exception("Unexpected EOF in attribute value.");

                int valueEnd = r.getPosition() - 1;

                // Skips whitespace after the value; positionAfterAttribute is the offset of the
                // next token, so the attribute span also covers that whitespace.
                do
                {
                    ch = (char)r.read();
                } while (ch <= ' ');

                int positionAfterAttribute = r.getPosition() - 1;

                String currentAttributeValue = attributeValue.toString();

                // Only prefixed declarations such as xmlns:p are recorded as declarations and kept
                // out of the attribute list, so they are never cut as ignorable or repeated; a
                // default "xmlns=" has a null prefix and goes into the list.
                if ("xmlns".equals(attributePrefix))
                {
                    // The old value between the quotes is marked and the new value is inserted at
                    // the same offset; the declaration below still records the value as read, so
                    // prefix lookups during this pass see the old URI.
                    if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(currentAttributeValue))
                    {
                        // Replacing this namespace with the PowerPoint 2010 one
                        sb.markRange(valueStart, valueEnd - valueStart);
                        sb.add(p14NamespaceChars, valueStart);
                    }
                    c.addDeclaration(localAttributeName, currentAttributeValue);
                }
                else
                {
                    attributes.add(attributePrefix, localAttributeName, currentAttributeValue, attributePositionStart, positionAfterAttribute, sb, removeDuplicateAttributes);
                }
            }

            // If an empty tag
            boolean emptyTag = false;
            // "/>" marks an empty element; it is pushed like any other so its own declarations
            // apply during the checks below, then popped at the end of this iteration.
            if (ch == '/')
            {
                ch = (char)r.read();
                if (ch != '>')
                    throw new com.aspose.slides.exceptions.Exception("Error in element.");
                emptyTag = true;
            }

            // Offset just past the start tag's '>', which becomes endOffset.
            int spanEnd = r.getPosition();

            c.startOffset = tagStart;
            c.endOffset = spanEnd;

            // Pushed before the mc checks so that getScope(1) is the parent and lookupNamespace
            // sees this tag's declarations.
            namespaces.push(c);

            if (c.namespaceUri != null &&
                "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaces.lookupNamespace(c.namespaceUri)))
            {
                // Example: AlternateContent holding Choice Requires="p14", with p14 bound to a
                // namespace outside understoodNamespaces, then Fallback. The Choice stays 0 and is
                // cut at its close tag, the Fallback becomes 1, and the mc tags themselves are cut
                // as ignorable while the Fallback's children stay.
                switch (choiceFallbackNames.indexOf(c.localName))
                {
                    case 0: // Choice
                        {
                            // This may be a Choice we are looking for
                            // we should check up the Requires attribute and marking the result
                            // Finding the parent
                            ElementContext parent = namespaces.getCount() > 1 ? namespaces.getScope(1) : null;
                            // The parent is identified by local name only; its prefix is not
                            // checked.
                            if (parent == null || !"AlternateContent".equals(parent.localName))
                            {
                                throw new com.aspose.slides.exceptions.Exception("Choice element found not within AlternativeContent");
                            }

                            // Selection goes by document order: once any branch of this
                            // AlternateContent is selected, every later sibling stays at 0.
                            if (parent.choiceState != 0)
                            {
                                // If the choice was already chosen, we mark it as ineligible
                                c.choiceState = 0;
                            }
                            else
                            {
                                // Parsing Requires attribute
                                for (i2 = 0; i2 < attributes.getCount(); i2++)
                                {
                                    AttributeSpan attr = attributes.get(i2);
                                    // Only an unprefixed Requires counts. State starts at 1 and
                                    // drops to 0 at the first whitespace-separated prefix that is
                                    // not understood: with "a" bound to drawingml, Requires="a" is
                                    // selected. An empty or all-space value has no tokens and so
                                    // selects the Choice.
                                    if (attr.prefix == null && "Requires".equals(attr.localName))
                                    {
                                        c.choiceState = 1;

                                        // Each pass skips whitespace to i, scans the token to i4,
                                        // and the next pass starts at i4.
                                        for (int i = 0, i4; i < attr.value.length(); i = i4)
                                        {
                                            while (i < attr.value.length() && attr.value.charAt(i) <= ' ')
                                            {
                                                i++;
                                            }

                                            i4 = i;
                                            while (i4 < attr.value.length() && attr.value.charAt(i4) > ' ')
                                            {
                                                i4++;
                                            }

                                            if (i4 > i && !namespaces.isUnderstoodPrefix(StringUtil.substring(attr.value, i, i4 - i)))
                                            {
                                                c.choiceState = 0;
                                                break;
                                            }
                                        }

                                        // Recording the selection on the parent makes every later
                                        // Choice or Fallback of the same AlternateContent
                                        // ineligible.
                                        if (c.choiceState != 0)
                                        {
                                            parent.choiceState = 1;
                                        }
                                    }
                                }
                            }
                        }

                        break;
                    case 1: // Fallback
                        {
                            // This may be a fallback we are looking for
                            // Finding the parent
                            ElementContext parent = namespaces.getCount() > 1 ? namespaces.getScope(1) : null;
                            if (parent == null || !"AlternateContent".equals(parent.localName))
                            {
                                throw new com.aspose.slides.exceptions.Exception("Fallback element found not within AlternativeContent");
                            }

                            if (parent.choiceState != 0)
                            {
                                // If the choice was already chosen, we mark the fallback as ineligible
                                c.choiceState = 0; // Ineligible
                            }
                            else
                            {
                                // A Fallback is selected whenever no earlier sibling was, so a
                                // Fallback placed before a Choice wins.
                                c.choiceState = 1;
                                parent.choiceState = 1;
                            }
                        }

                        break;
                }
            }

            // Processing prefixes used for elements f.e. <mc:AlternateContent>:
            if (namespaceName != null && namespaces.isIgnorablePrefix(namespaceName))
            {
                // The start tag is marked now; the close-tag code later marks either the whole
                // element or just the close tag. An empty element is popped without reaching the
                // close-tag code, so marking its start tag removes all of it.
                c.ignorable = true;
                sb.markRange(c.startOffset, c.endOffset - c.startOffset);
            }

            // Processing prefixes used for attributes f.e.
            // <v:rect o:ole="true" o:preferrelative="true" ssrc="idOfBmpObj"...>
            for (i2 = 0; i2 < attributes.getCount(); i2++)
            {
                // Attributes are handled in tag order, so an Ignorable list read here affects only
                // attributes after it in this tag and the elements nested inside, not this
                // element's own prefix, which was tested above.
                AttributeSpan attr = attributes.get(i2);
                String ignorableNamespace = attr.prefix;

                if (ignorableNamespace != null)
                {
                    // Any attribute in an ignorable namespace is cut, including the mc attributes
                    // themselves, because the markup-compatibility namespace is always ignorable;
                    // their effect is recorded in the context below first.
                    if (namespaces.isIgnorablePrefix(ignorableNamespace))
                    {
                        sb.markRange(attr.start, attr.end - attr.start);
                    }

                    if (StringUtil.compare(namespaces.lookupNamespace(ignorableNamespace), "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0)
                    {
                        if ("Ignorable".equals(attr.localName))
                        {
                            // Splits the value on whitespace and stores each prefix's resolved
                            // URI, or null when undeclared, in the current context: "v o" stores
                            // the URIs bound to v and o.
                            int i5, i6 = 0;
                            while (i6 < attr.value.length())
                            {
                                while (i6 < attr.value.length() && attr.value.charAt(i6) <= ' ')
                                {
                                    i6++;
                                }

                                i6 = i5 = i6;
                                while (i6 < attr.value.length() && attr.value.charAt(i6) > ' ')
                                {
                                    i6++;
                                }

                                if (i6 > i5)
                                {
                                    c.addIgnorablePrefix(namespaces.lookupNamespace(StringUtil.substring(attr.value, i5, i6 - i5)));
                                }
                            }
                        }
                        else if ("ProcessContent".equals(attr.localName))
                        {
                            // Each token has the form prefix:name: i5 to colonIndex is the prefix
                            // and i6 to i7 the local name, so "v:shape" stores the URI of v with
                            // "shape", and "v:*" stores a null wildcard.
                            int i5, i6, i7 = 0;
                            while (i7 < attr.value.length())
                            {
                                while (i7 < attr.value.length() && attr.value.charAt(i7) <= ' ')
                                {
                                    i7++;
                                }

                                i5 = i7;

                                while (i7 < attr.value.length() && attr.value.charAt(i7) > ' ' && attr.value.charAt(i7) != ':')
                                {
                                    i7++;
                                }

                                int colonIndex = i7;

                                i6 = colonIndex + 1;
                                i7 = i6;

                                while (i7 < attr.value.length() && attr.value.charAt(i7) > ' ')
                                {
                                    i7++;
                                }

                                if (i7 > i6 && colonIndex > i5)
                                {
                                    // Length i7 - colonIndex - 1 equals i7 - i6, the local name's
                                    // length.
                                    String elementLocalName = StringUtil.substring(attr.value, i6, i7 - colonIndex - 1);
                                    String elementNamespace = namespaces.lookupNamespace(StringUtil.substring(attr.value, i5, colonIndex - i5));

                                    if ("*".equals(elementLocalName))
                                    {
                                        elementLocalName = null;
                                    }

                                    c.addProcessContent(elementNamespace, elementLocalName);
                                }
                            }
                        }
                    }
                }
            }

            // The empty element's own attributes were applied above; it is popped now because no
            // close tag will arrive.
            if (emptyTag)
            {
                namespaces.pop();
            }
        }

        return sb;
    }

    public final MarkupElement getRoot()
    {
        // The cast throws if the root element is not a MarkupElement.
        return (MarkupElement)super.getDocumentElement();
    }

    final void onSave()
    {
        // do nothing
    }

    void endChildren()
    {
        // Calls onEnd on each node the document's iterator yields that is a MarkupElement and
        // skips all other nodes.
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            MarkupElement elem = TypeHelper.cast((XmlNode)iterator.next(), MarkupElement.class);
            if (elem != null)
            {
                elem.onEnd();
            }
        }

    }

    /**
     * The package step runs only when the package, the relationships and the part entry are all
     * set; it finds or creates the relationships part entry and attaches owningPart. After that,
     * prepareForSave runs on each MarkupElement node the document's iterator yields.
     */
    void save()
    {
        if (relationshipPackage != null && owningPart != null)
        {
            if (partInfo != null)
            {
                String relPath = OpcPackageReader.getRelationshipsPath(partInfo.name);
                PackagePart relInfo = relationshipPackage.getPartEntry(relPath);

                // A new entry gets the standard OPC relationships content type and is registered
                // with the package before the relationships are attached.
                if (relInfo == null)
                {
                    relInfo = new PackagePart(relPath);
                    relInfo.contentType = "application/vnd.openxmlformats-package.relationships+xml";

                    relationshipPackage.addPartEntry(relInfo);
                }

                // Assigned on every save, so the entry always holds the current collection and
                // replaces whatever it held before.
                relInfo.relationships = owningPart;
            }
        }

        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            MarkupElement elem = TypeHelper.cast((XmlNode)iterator.next(), MarkupElement.class);
            if (elem != null)
            {
                elem.prepareForSave();
            }
        }

    }
}
