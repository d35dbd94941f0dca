/*
 * Pulls text out of slide markup with regular expressions and stores it, according to a one-byte
 * content type, in node containers or a presentation text builder. getText picks the inner pattern
 * by type: types 1 to 5 use the paragraph pattern and type 6 the chart-value pattern. It scans two
 * outer patterns and joins the unescaped captured runs. processContent either fetches a
 * TextStyleContainer from the part registry or parses the content into text blocks, and writePart
 * routes a container to the setter for its type. The registry's enabled state is set on every
 * processContent call and stays in effect until the next one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.markup.MarkupUnescaper;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.StringUtil;

public class TextContentExtractor
{
    /**
     * Both outer patterns are built once in the constructor and reused for every extraction.
     */
    private Regex graphicFrameTags;
    private Regex emptyTags;
    /**
     * Enabled only while the latest processContent call had multiselect false.
     */
    private final TextPartRegistry parts = new TextPartRegistry();
    private final PptxReader source;

    public TextContentExtractor(PptxReader source)
    {
        if (source == null)
            throw new ArgumentNullException();

        this.source = source;

        graphicFrameTags = new Regex(StringUtil.wrap("", "<p:graphicFrame>", "</p:graphicFrame>"));
        emptyTags = new Regex(StringUtil.wrap("", "", ""));
    }

    /**
     * Type 0 throws InvalidOperationException. Types 3 and 4 with multiselect set use the
     * two-argument lookup, and every other case uses the one-argument lookup. processContent
     * always passes true, so from there types 3 and 4 always take the two-argument path.
     */
    private TextStyleContainer resolvePart(byte type, String path, boolean multiselect)
    {
        if (type == 0)
            throw new InvalidOperationException();

        if (multiselect && (type == 3 || type == 4))
            return parts.getOrCreate(path, true);

        return parts.getOrCreate(path);
    }

    /**
     * Matches of emptyTags are consumed first, and graphic-frame matches are appended only after
     * those run out. The output therefore groups by pattern, not by position: matches A1 and A2 of
     * the first and B1 of the second give A1, A2, B1. The result is null when the builder stays
     * empty.
     */
    private TextBuilder extractText(Regex pattern, String source)
    {
        TextBuilder builder = new TextBuilder();

        Match mt = emptyTags.match(source);
        Match msize = graphicFrameTags.match(source);
        while (mt.isSuccess() || msize.isSuccess())
        {
            if (mt.isSuccess())
            {
                builder.append(readTextRun(pattern, mt.getGroups().suffix(1).getValue()));
                mt = mt.nextMatch();
            }
            else if (msize.isSuccess())
            {
                builder.append(readTextRun(pattern, msize.getGroups().suffix(1).getValue()));
                msize = msize.nextMatch();
            }
            else
            {
                throw new InvalidOperationException();
            }
        }

        if (builder.getLength() == 0)
            return null;

        return builder;
    }

    private TextBuilder extractMainText(String text)
    {
        return extractText(SlideXmlPatterns.paragraphTextPattern, text);
    }

    /**
     * An empty TextStyleContainer goes through writePart first, so type 0 or an unknown type
     * throws there before any parsing. Only types 1, 3 and 4 then parse content into blocks: type
     * 1 adds a paragraph list to the builder, 3 sets paragraphs and 4 sets a paragraph list on the
     * node. Types 2, 5 and 6 get only the writePart step.
     */
    private void processPart(byte type, String content, PresentationTextBuilder builder, com.aspose.slides.NodeContext context)
    {
        TextStyleContainer part = new TextStyleContainer();
        writePart(type, part, builder, context);

        if (type == 3 || type == 4 || type == 1)
        {
            List<TextBlockLayout> blocks = PathDataParser.parse(content);

            switch (type)
            {
                case 1:
                {
                    builder.addParagraphList(context.getNodeId(), blocks);
                    break;
                }
                case 3:
                {
                    context.getNodeContainer().setParagraphs(context.getNodeId(), blocks);
                    break;
                }
                case 4:
                {
                    context.getNodeContainer().setParagraphList(context.getNodeId(), blocks);
                    break;
                }
            }
        }
    }

    private TextBuilder extractAltText(String text)
    {
        return extractText(SlideXmlPatterns.chartValuePattern, text);
    }

    /**
     * Returns null when the pattern has no match at all. Otherwise the captured values of all
     * matches are joined in order, and unescaping runs once over the joined string.
     */
    private String readTextRun(Regex pattern, String part)
    {
        Match mt = pattern.match(part);
        if (!mt.isSuccess())
            return null;

        TextBuilder sb = new TextBuilder();
        while (mt.isSuccess())
        {
            String str = mt.getGroups().suffix(1).getValue();
            sb.append(str);
            mt = mt.nextMatch();
        }

        return MarkupUnescaper.unescape(sb.toString());
    }

    /**
     * path is matched directly as markup text. Type 0 throws InvalidOperationException, and any
     * value above 6 throws ArgumentOutOfRangeException naming the content type.
     */
    public final TextBuilder getText(byte type, String path)
    {
        switch (type)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return extractMainText(path);
            case 6:
                return extractAltText(path);
            case 0:
                throw new InvalidOperationException();
            default:
                throw new ArgumentOutOfRangeException("contentType", EnumNames.nameOf(ContentType.class, type), null);
        }
    }

    /**
     * Types 2, 5 and 6 set the node's text, label or caption from the container's context. Type 4
     * replaces the node's run items and type 3 appends to them, each wrapped in a new
     * TextResultHolder. Type 1 goes to the builder as a text run tagged with the type. Any other
     * value, including 0, throws ArgumentOutOfRangeException.
     */
    public final void writePart(byte type, TextStyleContainer state, PresentationTextBuilder builder, com.aspose.slides.NodeContext context)
    {
        switch (type)
        {
            case 5:
                context.getNodeContainer().setLabel(context.getNodeId(), state.getContext());
                break;
            case 6:
                context.getNodeContainer().setCaption(context.getNodeId(), state.getContext());
                break;
            case 2:
                context.getNodeContainer().setText(context.getNodeId(), state.getContext());
                break;
            case 1:
                builder.addTextRun(context.getNodeId(), type, state);
                break;
            case 4:
                context.getNodeContainer().setRunItems(context.getNodeId(), new TextResultHolder(state));
                break;
            case 3:
                context.getNodeContainer().appendRunItems(context.getNodeId(), new TextResultHolder(state));
                break;
            default:
                throw new ArgumentOutOfRangeException("type", EnumNames.nameOf(ContentType.class, type));
        }
    }

    /**
     * With multiselect false, the registry is enabled and the container for path is fetched or
     * created, then written; a null lookup skips writing. With multiselect true, the registry is
     * disabled and path is parsed as content through processPart instead.
     */
    public final void processContent(byte type, String path, PresentationTextBuilder builder, NodeContext context, boolean multiselect)
    {
        parts.setEnabled(multiselect == false);
        if (multiselect == false)
        {
            TextStyleContainer part = resolvePart(type, path, true);
            if (part != null)
                writePart(type, part, builder, context);
        }
        else
        {
            processPart(type, path, builder, context);
        }
    }
}
