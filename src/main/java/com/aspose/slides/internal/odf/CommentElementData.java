/*
 * Carries one comment: an author index, a timestamp, a comment index, a position, the text and an
 * optional extension list, and converts it between XML and these fields. parseContent reads the
 * authorId, dt and idx attributes through readAttributes, then the pos, text and extLst children,
 * and writeContent emits them in that same order. The timestamp has a marker value, defaultDate,
 * which resetFields restores and writeContent treats as absent, so an unset date is not written
 * out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommentElementData extends ElementBase {
    public static abstract class CommentSink extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class CommentFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract CommentElementData create();
    }

    /**
     * Indices 0 to 2 are the child elements pos, text and extLst, handled in parseContent; 3 to 5
     * are the attributes authorId, dt and idx, handled in readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("pos", "text", "extLst", "authorId", "dt", "idx");
    /**
     * The smallest DateTime value marks a comment that has no date.
     */
    public static final com.aspose.slides.ms.System.DateTime defaultDate = com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();
    private ExtensionListModify extLst;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private long authorId;
    /**
     * dt stays one object for the life of the element: copyDate, resetFields and the dt attribute
     * all copy into it instead of replacing it, so a reference from getDt keeps seeing the current
     * value.
     */
    private com.aspose.slides.ms.System.DateTime dt = new com.aspose.slides.ms.System.DateTime();
    private long idx;
    private Point2 pos;
    private String text;

    public CommentElementData() {
        this.init();
    }

    public CommentElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Creates the extension list on the factory's first call; a second call throws, which keeps at
     * most one extLst per comment.
     */
    private ExtensionCollection createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            return extLst = new ExtensionListModify();
        }
    }

    private void setExtLst(ExtensionCollection extensions) {
        extLst = (ExtensionListModify) extensions;
    }

    @Override
    protected void initDelegates() {
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extensions) {
                setExtLst(extensions);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {
        // writeContent writes pos without a null check, so pos needs this default point whenever
        // no pos child is parsed.
        pos = new Point2();
    }

    public final long getAuthorId() {
        return authorId;
    }

    public final com.aspose.slides.ms.System.DateTime getDt() {
        return dt;
    }

    public final long getIdx() {
        return idx;
    }

    public final Point2 getPos() {
        return pos;
    }

    public final String getText() {
        return text;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final void setAuthorId(long value) {
        authorId = value;
    }

    /**
     * Copies the source date into the existing dt object instead of keeping the caller's instance.
     */
    public final void copyDate(com.aspose.slides.ms.System.DateTime source) {
        source.copyTo(this.dt);
    }

    public final void setIdx(long value) {
        idx = value;
    }

    public final void setText(String value) {
        text = value;
    }

    @Override
    public void writeContent(String p, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String ns) {
        w.writeStartElement(p, ns, null);
        w.writeUriAttribute("authorId", com.aspose.slides.ms.System.Xml.NameValidator.toString(authorId));
        // Example: a reset comment still holds defaultDate, so no dt attribute is written. After
        // copyDate with a real time, the attribute is written with seven fractional-second digits
        // and the time-zone designator.
        if (com.aspose.slides.ms.System.DateTime.notEquals(dt, defaultDate))
            w.writeUriAttribute("dt", com.aspose.slides.ms.System.Xml.NameValidator.formatDateTime(dt.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        w.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.NameValidator.toString(idx));
        // Children follow the attributes in the fixed order pos, text, extLst.
        pos.writeContent("p", w, "pos");
        writeTextNode("p", w, "text", text, false);
        if (extLst != null) {
            extLst.writeContent("p", w, "extLst");
        }
        w.writeEndElement();
    }

    @Override
    protected void resetFields() {
        // With dt back at the marker, a comment whose XML has no dt attribute is written back
        // without one.
        defaultDate.copyTo(dt);
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // The element's own local name marks where the child loop ends, so end tags of nested
        // children don't stop it.
        String elementName = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement())
            return;
        boolean skipped = false;
        // After r.skip() the reader already sits on the following node, so the flag suppresses the
        // next read() rather than passing over that node.
        while ((skipped && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), elementName))) {
            skipped = false;
            int nodeType = r.getNodeType();
            // Only element nodes (type 1) are dispatched; other node kinds are passed over.
            if (nodeType != 1)
                continue;
            int t = names.indexOf(r.getLocalName());
            switch (t) {
                case 0:
                    pos = new Point2(r);
                    break;
                case 1:
                    // The first readString result starts the text. While the reader is not yet on
                    // an end element, it advances and appends the next readString result, so
                    // content spread over several nodes ends up in one string.
                    text = r.readString();
                    if (r.isEmptyElement())
                        break;
                    while (r.getNodeType() != XmlNodeKind.EndElement) {
                        r.read();
                        text = com.aspose.slides.ms.System.StringUtil.concat(text, r.readString());
                    }
                    break;
                case 2:
                    // A repeated extLst child replaces the earlier one without the error that
                    // createExtLst raises.
                    extLst = new ExtensionListModify(r);
                    break;
                default:
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;
            boolean f = true;
            int i = names.indexOf(r.getName());
            switch (i) {
                case 3:
                    // Masking to the low 32 bits keeps a value such as "4294967295" as that
                    // positive number in the long rather than -1.
                    authorId = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 4:
                    // The date is parsed with the invariant culture, so its meaning does not
                    // depend on the machine's locale. It is then copied into the existing dt
                    // object.
                    com.aspose.slides.ms.System.DateTime.parseWithStyle(r.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copyTo(dt);
                    break;
                case 5:
                    idx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                default:
                    f = false;
                    break;
            }
            // An attribute whose qualified name matched nothing is looked up again by the name
            // from resolveName; if it still fails, it is ignored.
            if (!f) {
                String resolvedName = resolveName(r);
                int j = names.indexOf(resolvedName);
                switch (j) {
                    case 3:
                        authorId = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    case 4:
                        com.aspose.slides.ms.System.DateTime.parseWithStyle(r.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture(), 16).copyTo(dt);
                        break;
                    case 5:
                        idx = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }
        // Returns the reader to the element node, which parseContent needs before it checks
        // isEmptyElement.
        r.moveToElement();
    }
}
