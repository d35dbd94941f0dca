package com.aspose.slides.internal.nodes;

/**
 * A styled group. The payload is an EntryC[] when the kind has the flags 11, else an EntryA[] when
 * it has 14, else an EntryB[]; the entries are EntryE when the kind has the flags 11, else EntryD.
 * Extra bytes, when present, follow them.
 */
public class GroupNode extends NodeData {
    private final StyleFlags style;
    private final int id;
    private final short kind;
    private final short flags;
    private final Object[] payload;
    private final Object[] entries;
    private final byte[] extra;

    public GroupNode(StyleFlags style, int id, short kind, short flags, Object[] payload, Object[] entries, byte[] extra) {
        this.style = style;
        this.id = id;
        this.kind = kind;
        this.flags = flags;
        this.payload = payload;
        this.entries = entries;
        this.extra = extra;
    }

    public StyleFlags getStyle() {
        return style;
    }

    public int getId() {
        return id;
    }

    public short getKind() {
        return kind;
    }

    public short getFlags() {
        return flags;
    }

    public Object[] getPayload() {
        return payload;
    }

    public Object[] getEntries() {
        return entries;
    }

    public byte[] getExtra() {
        return extra;
    }
}
