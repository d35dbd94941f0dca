/*
 * Reads and writes a path shade: a path attribute that PathTypeConverter turns into an int and
 * back, and an optional fillToRect child held as an InsetsElement. parseContent takes the
 * attribute first, then any fillToRect child, and skips other children. writeContent emits path
 * only when it is non-zero, then fillToRect. The factory built in initDelegates lets other code
 * attach an empty fillToRect through addFillToRect, which rejects a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** Specifies a path shade. */
public class PathShadeParser extends ElementBase {
    /**
     * 0 (from resetFields) means unset and suppresses the attribute on write, so a parsed value
     * that converts to 0 is not written either.
     */
    private int path;
    /**
     * Built by initDelegates; its create() forwards to addFillToRect.
     */
    private InsetsElement.ElementFactory fillToRectFactory;
    private InsetsElement.Options fillToRectSetter;
    /**
     * Region held for the fillToRect child, either parsed from the reader or created by
     * addFillToRect.
     */
    private InsetsElement fillToRect;

    /** Indexes of the known element and attribute names. */
    private static final com.aspose.slides.internal.util.NameIndex pathNames =
            new com.aspose.slides.internal.util.NameIndex("fillToRect", "path");

    /** The default constructor. */
    public PathShadeParser() {
        init();
    }

    /** The constructor with specifying reader. */
    public PathShadeParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Throws if a fillToRect already exists, whether it was added earlier or parsed.
     */
    private InsetsElement addFillToRect() {
        if (fillToRect != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <fillToRect> element can be added.");
        }

        return fillToRect = new InsetsElement();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits every attribute and skips xmlns declarations. "path" is matched as written first,
        // and after resolveName only if that misses; other names are ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bProcessed = true;

            switch (pathNames.indexOf(reader.getName())) {
                case 1:
                    path = PathTypeConverter.parse(reader.getValue());
                    break;
                default:
                    bProcessed = false;
                    break;
            }

            if (!bProcessed) {
                switch (pathNames.indexOf(resolveName(reader))) {
                    case 1:
                        path = PathTypeConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back to the element node so parseContent can check isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        path = 0;
    }

    /** Shape used to determine the path followed by this gradient. */
    public final void setPath(int value) {
        path = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Keeps the start tag's local name so the loop below can stop at the matching end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element carries only the attribute, and no end tag follows.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // Reads until the matching end tag or the end of input, without reading again right after
        // a skip. Only element nodes are examined.
        while ((skipped && !reader.isEOF() || reader.read())
                && !((reader.getNodeType() == XmlNodeKind.EndElement)
                        && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), localName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (pathNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // The InsetsElement consumes its own subtree; a second fillToRect in
                            // the input replaces the first.
                            fillToRect = new InsetsElement(reader);
                            break;
                        default:
                            // Other children are skipped whole, and the flag tells the next pass
                            // that the reader is already on the next node.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    /** Writes content of the element. */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
            String localName) {
        // The namespace argument is null; the child below is written with the fixed prefix "a".
        writer.writeStartElement(prefix, localName, null);

        // For example, after resetFields with no path attribute read, path stays 0 and the element
        // is written without it.
        if (path != 0) {
            writer.writeUriAttribute("path", PathTypeConverter.format(path));
        }
        if (fillToRect != null) {
            fillToRect.writeContent("a", writer, "fillToRect");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create() forwards to addFillToRect; getDelegateId returns a fixed identifier string.
        fillToRectFactory = new InsetsElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.AddFillToRectInternal()";
            }

            @Override
            public InsetsElement create() {
                return addFillToRect();
            }
        };


        fillToRectSetter = new InsetsElement.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.SetFillToRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    /** For internal use only. */
    public final InsetsElement.ElementFactory getFillToRectFactory() {
        return fillToRectFactory;
    }

    /** Shape used to determine the path followed by this gradient. */
    public final int getPath() {
        return path;
    }

    /**
     * Specifies the focus point for center of the last path gradient loop.
     **/
    public final InsetsElement getFillToRect() {
        return fillToRect;
    }
}
