/*
 * Rebuilds glyph outline data and its offset table from three packed byte arrays: a glyph stream,
 * a stream of push values and a stream of raw hinting instructions. loadGlyphs reads the requested
 * number of glyphs in order, turning each record into a SimpleGlyph or a RawGlyph, and pulls push
 * values and instruction bytes from the other two streams as each glyph needs them. It then
 * requires all three streams to be used up exactly. Next it picks short or long offsets from the
 * padded glyph sizes and hands the glyphs to buildGlyphInfo. buildGlyphInfo serializes them,
 * writes the matching offset table and gathers bounding-box and metric extremes with HmtxTable.
 * The three readers are shared state, so glyphs can only be read strictly in stream order.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

public class GlyphLoader
{
    /**
     * Mutable pair of 16-bit coordinates with value-style copying and field-by-field equality;
     * readSimpleGlyph uses it for the running pen position and for each decoded delta.
     */
    public static class Point2 extends com.aspose.slides.internal.runtime.Struct
    {
        public short x;
        public short y;

        public Point2()
        {
        }

        public Point2(short x, short y)
        {
            super();
            this.x = x;
            this.y = y;
        }

        private boolean sameAs(Point2 other)
        {
            if (other.x != this.x) {
                return false;
            }
            if (other.y != this.y) {
                return false;
            }
            return true;
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((Point2) target);
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Returns a new instance holding the same two fields, so later changes to the copy leave
         * this instance alone.
         */
        public Point2 copy()
        {
            Point2 mb$temp = new Point2();
            copyTo(mb$temp);
            return mb$temp;
        }

        public void copyTo(Point2 target)
        {
            target.x = this.x;
            target.y = this.y;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof Point2)) {
                return false;
            }
            return sameAs((Point2) obj);
        }
    }

    public abstract static class GlyphBase
    {
        /**
         * Shared zero-length default, so a glyph with no instructions still sizes and writes a
         * zero instruction length.
         */
        private static byte[] EMPTY_BYTES = new byte[0];

        public byte[] body;

        public byte[] instructions = EMPTY_BYTES;

        public short contourCount;
        public short xMin;
        public short yMin;
        public short xMax;
        public short yMax;

        protected GlyphBase()
        {
        }

        /**
         * Counts the 10-byte header (contour count and bounding box), the body, the 2-byte
         * instruction length and the instructions; these are exactly the bytes RawGlyph.writeTo
         * emits.
         */
        public int size()
        {
            return 10 + this.body.length + 2 + this.instructions.length;
        }

        public abstract void writeTo(ByteWriter writer);
    }

    /**
     * Result of loadGlyphs: the serialized glyph bytes, the offset table and its format flag, and
     * extremes gathered over all glyphs.
     */
    public static class GlyphInfo
    {
        public byte[] glyphData;
        public boolean longOffsets;
        public byte[] locaData;
        public int instructionLength;
        public int pointCount;
        public int maxAdvance;
        public short minLsb;
        public short minRsb;
        public short maxRsb;
        public short minX;
        public short minY;
        public short maxX;
        public short maxY;
    }

    public static class RawGlyph extends GlyphLoader.GlyphBase
    {
        /**
         * Incremented once for each component record that readRawGlyph walks over.
         */
        public int pointCount;

        public RawGlyph()
        {
            // Written as the header's contour count; a negative leading value is what readGlyphs
            // takes as a composite record.
            this.contourCount = -1;
        }

        @Override
        public void writeTo(ByteWriter writer)
        {
            writer.writeShort(this.contourCount);
            writer.writeShort(this.xMin);
            writer.writeShort(this.yMin);
            writer.writeShort(this.xMax);
            writer.writeShort(this.yMax);
            // The body holds the component records copied byte for byte, so they are emitted
            // unchanged.
            for (int i = 0; i < this.body.length; i++)
                writer.writeByte(this.body[i]);
            writer.writeUShort(this.instructions.length & 0xFFFF);
            for (int i = 0; i < this.instructions.length; i++)
                writer.writeByte(this.instructions[i]);
        }
    }

    public static class SimpleGlyph extends GlyphLoader.GlyphBase
    {
        /**
         * Running end values built in readSimpleGlyph, one per contour, written as unsigned 16-bit
         * values.
         */
        public int[] contourEnds;

        /**
         * Per-point deltas, not absolute positions; writeTo emits each as two bytes.
         */
        public short[] xValues;

        public short[] yValues;

        private SimpleGlyph()
        {
        }

        @Override
        public int size()
        {
            // A glyph with no contours takes no space and writes nothing, so its offset entry
            // equals the next glyph's. Example: one contour, four points and three instruction
            // bytes give 10 + 2 + 2 + 3 + 4 + 8 + 8 = 37.
            if (this.contourCount > 0) {
                return 10 + this.contourEnds.length * 2 + 2 + this.instructions.length + this.body.length + this.xValues.length * 2 + this.yValues.length * 2;
            }
            return 0;
        }

        @Override
        public void writeTo(ByteWriter writer)
        {
            // Order is header, contour ends, instruction length and bytes, one flag byte per
            // point, then all x deltas and then all y deltas; size() must count the same bytes.
            if (this.contourCount > 0) {
                writer.writeShort(this.contourCount);
                writer.writeShort(this.xMin);
                writer.writeShort(this.yMin);
                writer.writeShort(this.xMax);
                writer.writeShort(this.yMax);
                for (int i = 0; i < this.contourEnds.length; i++)
                    writer.writeUShort(this.contourEnds[i]);
                writer.writeUShort(this.instructions.length & 0xFFFF);
                for (int i = 0; i < this.instructions.length; i++)
                    writer.writeByte(this.instructions[i]);
                for (int i = 0; i < this.body.length; i++)
                    writer.writeByte(this.body[i]);
                for (int i = 0; i < this.xValues.length; i++)
                    writer.writeShort(this.xValues[i]);
                for (int i = 0; i < this.yValues.length; i++)
                    writer.writeShort(this.yValues[i]);
            }
        }
    }

    private byte[] glyfData;
    private byte[] pushData;
    private byte[] instructionData;
    /**
     * The three readers hold the shared read positions; readGlyphs rewinds all of them to zero
     * after a pass that succeeds.
     */
    private ByteReader glyphReader;
    private ByteReader pushReader;
    private ByteReader instructionReader;

    public GlyphLoader(byte[] glyfData, byte[] pushData, byte[] instructionData)
    {
        this.glyfData = glyfData;
        this.pushData = pushData;
        this.instructionData = instructionData;
        this.glyphReader = new ByteReader(glyfData);
        this.pushReader = new ByteReader(pushData);
        this.instructionReader = new ByteReader(instructionData);
    }

    // 253 prefixes a 16-bit value, 255 and 254 prefix one byte added to 253 or 506.
    private static int readPackedUShort(ByteReader glpyhReader)
    {
        byte v = glpyhReader.readByte();
        int val;
        if (v == (byte) 253) {
            // Example: 253, 0x01, 0x2C gives 300; 255, 10 gives 263; 254, 0 gives 506.
            val = (glpyhReader.readByte() & 0xFF & 0xFFFF) << 8 & 0xFFFF & 0xFFFF | glpyhReader.readByte() & 0xFF;
        }
        else {
            if (v == (byte) 255) {
                val = 253 + (glpyhReader.readByte() & 0xFF);
            }
            else {
                if (v == (byte) 254) {
                    val = 506 + (glpyhReader.readByte() & 0xFF);
                }
                else
                    val = v & 0xFF;
            }
        }
        return val & 0xFFFF;
    }

    /**
     * Reads a composite record after its negative leading short: the bounding box, then the
     * component records, which are kept as raw bytes in body.
     */
    private RawGlyph readRawGlyph()
    {
        RawGlyph glyph = new RawGlyph();

        glyph.xMin = this.glyphReader.readShort();
        glyph.yMin = this.glyphReader.readShort();
        glyph.xMax = this.glyphReader.readShort();
        glyph.yMax = this.glyphReader.readShort();

        // start marks where the component records begin in glyfData; the copy below relies on
        // reader positions being indexes into that same array.
        int start = this.glyphReader.getPosition();

        boolean completed = false;
        int point = 0;

        // skip the component records; their flags tell the size of each record
        while (!completed) {
            glyph.pointCount += 1;
            point = this.glyphReader.readUShort() & 0xFFFF;
            // Skips the two bytes that follow each flags word.
            this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);

            // Bit 0 selects 4 bytes of arguments instead of 2.
            if ((point & 0x1) == 1)
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 4);
            else
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);

            // Bits 3, 6 and 7 add 2, 4 or 8 bytes; they are tested in that order, so only the
            // first set bit counts.
            if ((point & 0x8) == 8)
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 2);
            else if ((point & 0x40) == 64)
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 4);
            else if ((point & 0x80) == 128)
                this.glyphReader.setPosition(this.glyphReader.getPosition() + 8);

            // Bit 5 set means another record follows.
            completed = (point & 0x20) != 32;
        }

        glyph.body = new byte[this.glyphReader.getPosition() - start];
        com.aspose.slides.ms.System.ArrayBase.copyRange(com.aspose.slides.ms.System.ArrayBase.wrapArray(this.glyfData), start, com.aspose.slides.ms.System.ArrayBase.wrapArray(glyph.body), 0, glyph.body.length);

        // Only the flags of the last record decide, through bit 8, whether an instruction block
        // follows.
        if ((point & 0x100) == 256) {
            readInstructions(glyph);
        }

        return glyph;
    }

    /**
     * Needs at least one glyph, because glyphs[0] seeds every extreme; hmtx is queried with the
     * same index as each glyph.
     */
    private GlyphInfo buildGlyphInfo(GlyphBase[] glyphs, boolean longOffsets, HmtxTable hmtx)
    {
        GlyphBase current = glyphs[0];
        GlyphInfo result = new GlyphInfo();

        result.glyphData = serializeGlyphs(glyphs);
        result.longOffsets = longOffsets;
        result.locaData = buildLocaTable(longOffsets, glyphs);

        result.maxX = current.xMax;
        result.maxY = current.yMax;
        result.minX = current.xMin;
        result.minY = current.yMin;
        result.instructionLength = (current.instructions.length & 0xFFFF);

        RawGlyph rawGlyph = com.aspose.slides.internal.runtime.Operators.as(current, RawGlyph.class);

        if (rawGlyph != null) {
            result.pointCount = rawGlyph.pointCount;
        }
        // Right bearing is advance minus left bearing minus width, and maxRsb holds width plus
        // left bearing. Example: advance 600, lsb 50, xMin 50 and xMax 550 give minRsb 50 and
        // maxRsb 550.
        short lsb = hmtx.getLeftSideBearing(0);
        int advance = hmtx.getAdvanceWidth(0);
        int xMax = current.xMax;
        int xMin = current.xMin;

        result.minLsb = lsb;
        result.maxAdvance = advance;
        result.minRsb = ((short) (advance & 0xFFFF));

        result.minRsb = ((short) (result.minRsb - lsb - (xMax - xMin)));
        result.maxRsb = ((short) (xMax - xMin + lsb));

        for (int i = 1; i < glyphs.length; i++) {
            current = glyphs[i];

            if (current.xMax > result.maxX)
                result.maxX = current.xMax;
            if (current.yMax > result.maxY)
                result.maxY = current.yMax;
            if (current.xMin < result.minX)
                result.minX = current.xMin;
            if (current.yMin < result.minY)
                result.minY = current.yMin;
            // Instruction lengths and advances are compared as unsigned 16-bit values.
            if ((result.instructionLength & 0xFFFF) < current.instructions.length)
                result.instructionLength = (current.instructions.length & 0xFFFF);
            if (com.aspose.slides.internal.runtime.Operators.is(current, RawGlyph.class)) {
                result.pointCount = ((RawGlyph) current).pointCount;
            }
            lsb = hmtx.getLeftSideBearing(i);
            advance = hmtx.getAdvanceWidth(i);
            short rsb = (short) ((advance & 0xFFFF) - lsb - (current.xMax - current.xMin));

            short newMaxRsb = (short) (current.xMax - current.xMin + lsb);

            if (lsb < result.minLsb)
                result.minLsb = lsb;
            if (rsb < result.minRsb)
                result.minRsb = rsb;
            if ((advance & 0xFFFF) > (result.maxAdvance & 0xFFFF)) {
                result.maxAdvance = advance;
            }
            if (newMaxRsb > result.maxRsb) {
                result.maxRsb = newMaxRsb;
            }
        }
        return result;
    }

    // The low seven bits of st select a code table entry that tells how many bytes
    // follow and how the x and y deltas are packed into them.
    private Point2 decodeDeltaPair(byte st, byte[] flags)
    {
        // flags[0] is an out-parameter: bit 0 is set when the high bit of st is clear, and no
        // other bit is ever set.
        flags[0] = 0;
        if ((st & 0xFF & 0x80) == 0) {
            flags[0] = ((byte) (flags[0] & 0xFF | 0x1));
        }
        CodeTable.CodeEntry c = CodeTable.forCode(st & 0x7F & 0xFF).copy();
        int xRaw = 0;
        int yRaw = 0;
        int i;
        // Reads kind - 1 bytes big-endian into xRaw; i ends as the number of bytes read.
        for (i = 0; (i & 0xFF) < ((byte) (c.kind - 1) & 0xFF); i++) {
            xRaw = xRaw << 8 | this.glyphReader.readByte() & 0xFF;
        }
        // x takes the top width bits of those bytes and y the next height bits. Example: with kind
        // 2, width 4 and height 4, the byte 0xA3 gives xRaw 10 and yRaw 3 before the table's base
        // values are added.
        yRaw = xRaw >> (i & 0xFF) * 8 - (c.width & 0xFF) - (c.height & 0xFF) & (1 << (c.height & 0xFF)) - 1;
        xRaw = xRaw >> (i & 0xFF) * 8 - (c.width & 0xFF) & (1 << (c.width & 0xFF)) - 1;

        int x = xRaw + (c.primary & 0xFFFF);
        int y = yRaw + (c.secondary & 0xFFFF);

        // even and sign negate x and y after the bases have been added.
        if (c.even) {
            x = -x;
        }
        if (c.sign) {
            y = -y;
        }
        return new Point2((short) x, (short) y);
    }

    private SimpleGlyph readSimpleGlyph(short contourCount)
    {
        // Sentinels, so the first point always replaces them; a glyph with no points keeps them.
        Point2 min = new Point2();
        min.x = 32767;
        min.y = 32767;

        Point2 max = new Point2();
        max.x = -32768;
        max.y = -32768;

        // Set to 1 when the bounding box comes from the stream, which skips the computed box
        // below.
        int shortBbox = 0;

        // 32767 marks a glyph that carries its own contour count and bounding box
        if (contourCount == 32767) {
            shortBbox = 1;

            contourCount = this.glyphReader.readShort();
            if (contourCount < 0) {
                throw new InvalidOperationException("Invalid contour count in glyph data array");
            }
            min.x = this.glyphReader.readShort();
            min.y = this.glyphReader.readShort();
            max.x = this.glyphReader.readShort();
            max.y = this.glyphReader.readShort();
        }

        SimpleGlyph glyph = new SimpleGlyph();
        glyph.contourCount = contourCount;
        glyph.contourEnds = new int[contourCount];

        // Each packed value is added to the previous end, wrapping at 16 bits. Example: values 3
        // and 4 give ends 3 and 7 and a point count of 8.
        int lastEndPoint = 0;
        for (int i = 0; i < contourCount; i++) {
            int length = readPackedUShort(this.glyphReader) & 0xFFFF;
            lastEndPoint = (lastEndPoint & 0xFFFF) + length & 0xFFFF;
            glyph.contourEnds[i] = lastEndPoint;
        }
        // One more than the last end when there is any contour or a non-zero end; zero only for an
        // empty glyph.
        int pointCount = (lastEndPoint & 0xFFFF) > 0 || contourCount > 0 ? lastEndPoint + 1 : lastEndPoint;
        pointCount &= 65535;

        glyph.body = new byte[pointCount];
        glyph.xValues = new short[pointCount];
        glyph.yValues = new short[pointCount];

        // All flag bytes of a glyph come before its coordinate bytes in the glyph stream, so they
        // must be read first.
        byte[] flagBytes = new byte[pointCount];
        for (int i = 0; i < pointCount; i++) {
            flagBytes[i] = this.glyphReader.readByte();
        }
        Point2 position = new Point2();
        for (int i = 0; i < pointCount; i++) {
            byte[] flags = { 0 };
            // Each flag byte drives decodeDeltaPair, which reads that point's coordinate bytes
            // from the glyph stream.
            Point2 delta = decodeDeltaPair(flagBytes[i], flags).copy();

            glyph.body[i] = flags[0];

            glyph.xValues[i] = delta.x;
            glyph.yValues[i] = delta.y;

            // position tracks the absolute point, wrapping at 16 bits, only to compute the
            // bounding box; the stored values stay deltas.
            position.x = ((short) (position.x + delta.x));
            position.y += delta.y;

            if (shortBbox == 0) {
                if (min.x > position.x)
                    min.x = position.x;
                if (min.y > position.y)
                    min.y = position.y;
                if (max.x < position.x)
                    max.x = position.x;
                if (max.y < position.y) {
                    max.y = position.y;
                }
            }
        }

        glyph.xMin = min.x;
        glyph.yMin = min.y;
        glyph.xMax = max.x;
        glyph.yMax = max.y;
        // Instructions follow only for glyphs with at least one contour.
        if (contourCount > 0) {
            readInstructions(glyph);
        }
        return glyph;
    }

    private static void appendByte(List<Byte> list, byte aByte)
    {
        list.addItem(aByte);
    }

    /**
     * Big-endian: high byte first.
     */
    private static void appendShort(List<Byte> list, short aShort)
    {
        list.addItem((byte) (aShort >> 8 & 0xFF));
        list.addItem((byte) (aShort & 0xFF));
    }

    // Builds the instructions from the encoded push values followed by the raw instruction bytes.
    private void readInstructions(GlyphBase target)
    {
        // Both lengths come from the glyph stream; the push values come from the push stream and
        // the raw bytes from the instruction stream.
        int pushLength = readPackedUShort(this.glyphReader);
        int instructionLength = readPackedUShort(this.glyphReader);

        byte[] data = null;
        int length;
        int maxInstrLength;
        if ((pushLength & 0xFFFF) > 0) {
            // The decoded push values are re-encoded as push instructions and placed before
            // instructionLength raw bytes, so data holds both.
            short[] pushData = readPushValues(pushLength & 0xFFFF);

            byte[] instructions = encodeShorts(pushData);
            length = (instructionLength & 0xFFFF) + instructions.length;
            data = new byte[length];

            for (maxInstrLength = 0; maxInstrLength < instructions.length; maxInstrLength++)
                data[maxInstrLength] = instructions[maxInstrLength];
            for (; maxInstrLength < length; maxInstrLength++)
                data[maxInstrLength] = this.instructionReader.readByte();
        } else {
            length = instructionLength & 0xFFFF;
            data = new byte[length];
            for (maxInstrLength = 0; maxInstrLength < length; maxInstrLength++)
                data[maxInstrLength] = this.instructionReader.readByte();
        }
        target.instructions = data;
    }

    /**
     * Writes glyphs.length + 1 entries, each glyph's start and then the end of the last one.
     * Offsets advance by each size rounded up to four. Example: sizes 10, 0 and 23 give offsets 0,
     * 12, 12 and 36, stored as 0, 6, 6 and 18 in the short format.
     */
    private static byte[] buildLocaTable(boolean longOffsets, GlyphBase[] glyphs)
    {
        byte[] data = new byte[(glyphs.length + 1) * (longOffsets ? 4 : 2)];
        ByteWriter writer = new ByteWriter(data);

        long offset = 0L;
        for (int i = 0; i <= glyphs.length; i++) {
            if (longOffsets) {
                writer.writeUInt(offset); } else {
                // The short format stores half the offset, which works because four-byte padding
                // keeps every offset even.
                writer.writeUShort((int) ((offset & 0xFFFFFFFFL) / 2L & 0xFFFFFFFFL & 0xFFFF)); }

            offset = (offset & 0xFFFFFFFFL) + ((i < glyphs.length ? glyphs[i].size() + 4 - 1 & ~3 & 0xFFFFFFFFL : 0L) & 0xFFFFFFFFL);
            offset &= 4294967295L;
        }
        return data;
    }

    // Encodes a run of push values as one PUSHB or PUSHW instruction, starting at pos[0] and advancing it.
    private byte[] encodeShortRun(int[] pos, short[] values)
    {
        // A run is in byte mode when its first value fits 0 to 255 and in word mode otherwise. It
        // stops at the first value of the other kind or after 255 values, so the count fits one
        // byte.
        boolean handlePair = false;
        int start = pos[0];

        List<Byte> output = new List<>(values.length * 2);

        while (pos[0] < values.length && pos[0] - start < 255) {
            if (!handlePair) {
                if ((values[pos[0]] >= 0) && (values[pos[0]] <= 255)) {
                    appendByte(output, (byte) values[pos[0]]);
                }
                else if (start == pos[0]) {
                    appendShort(output, values[pos[0]]);
                    handlePair = true;
                }
                else {
                    break;
                }
            }
            else if ((values[pos[0]] >= 0) && (values[pos[0]] <= 255)) {
                break;
            }
            else appendShort(output, values[pos[0]]);

            pos[0] += 1;
        }

        // len is never zero, because the first value is always taken.
        int len = pos[0] - start & 0xFF;

        byte code = 0;
        // Up to eight values use one opcode with the count folded in (176 to 183 for bytes, 184 to
        // 191 for words); longer runs use 64 or 65 followed by a count byte. Example: values 3, 7,
        // 300 become 177, 3, 7 and then 184, 1, 44.
        if (handlePair)
            code = len > 8 ? 65 : (byte) (184 + (len & 0xFF) - 1);
        else {
            code = len > 8 ? 64 : (byte) (176 + (len & 0xFF) - 1);
        }
        output.insertItem(0, code);

        if (len > 8) {
            output.insertItem(1, (byte) len);
        }

        return ArrayConverter.toByteArray(output);
    }

    /**
     * Fills one array with each glyph's bytes, each padded to a multiple of four, so the layout
     * matches buildLocaTable.
     */
    private static byte[] serializeGlyphs(GlyphBase[] glyphs)
    {
        int bodyLength = 0;
        for (GlyphBase glyph : glyphs) {
            bodyLength += (glyph.size() + 4 - 1 & 0xFFFFFFFC);
        }

        byte[] glyphBody = new byte[bodyLength];

        ByteWriter writer = new ByteWriter(glyphBody);

        for (GlyphBase glyph : glyphs) {
            glyph.writeTo(writer);
            int padding = (glyph.size() + 4 - 1 & 0xFFFFFFFC) - glyph.size();
            // Skipping ahead leaves the new array's zero bytes as padding.
            writer.setPosition(writer.getPosition() + padding);
        }
        return glyphBody;
    }

    /**
     * Each encodeShortRun call takes at least one value, so the loop ends; pos is the one-element
     * holder through which the run reports where it stopped.
     */
    private byte[] encodeShorts(short[] values)
    {
        List<Byte> output = new List<>();
        for (int i = 0; i < values.length;) {
            int[] pos = { i };
            output.addRange(com.aspose.slides.ms.System.ArrayBase.asGenericList(com.aspose.slides.ms.System.ArrayBase.wrapArray(encodeShortRun(pos, values))));
            i = pos[0];
        }

        return ArrayConverter.toByteArray(output);
    }

    private GlyphBase[] readGlyphs(int glyphCount)
    {
        GlyphBase[] result = new GlyphBase[glyphCount];

        for (int i = 0; i < glyphCount; i++) {
            // A non-negative leading short is the contour count of a simple glyph (32767 means the
            // count follows); a negative one marks a composite record.
            short code = this.glyphReader.readShort();
            GlyphBase glyph = code >= 0 ? readSimpleGlyph(code) : readRawGlyph();
            result[i] = glyph;
        }
        // Every byte of all three streams must be used by the glyphs read, or the data is
        // rejected.
        if (this.glyphReader.getPosition() != this.glyphReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph data array");
        }
        if (this.pushReader.getPosition() != this.pushReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph push data array");
        }
        if (this.instructionReader.getPosition() != this.instructionReader.getLength()) {
            throw new InvalidOperationException("Invalid length of glyph instructions array");
        }
        // Rewinding lets the same loader read the streams again from the start.
        this.glyphReader.setPosition(0);
        this.pushReader.setPosition(0);
        this.instructionReader.setPosition(0);

        return result;
    }

    // 253 prefixes a 16-bit value, 250 negates the value that follows,
    // 255 and 254 prefix one byte added to 250 or 500.
    private static short readPackedShort(ByteReader reader)
    {
        byte cip = reader.readByte();

        int c = 1;
        int res;
        if (cip == (byte) 253) {
            // Example: 250, 254, 4 gives -504; after 253 the two bytes form a 16-bit value that
            // the final cast reads as signed.
            res = (reader.readByte() & 0xFF & 0xFFFF) << 8 & 0xFFFF & 0xFFFF | reader.readByte() & 0xFF;
            res &= 65535;
        }
        else {
            if (cip == (byte) 250) {
                c = -1;
                cip = reader.readByte();
            }

            res = cip & 0xFF;
            if (cip == (byte) 255)
                res = 250 + (reader.readByte() & 0xFF);
            else if (cip == (byte) 254)
                res = 500 + (reader.readByte() & 0xFF);

            res *= c;
        }

        return (short) res;
    }

    // 251 and 252 repeat the value two places back around one or two newly read values.
    private short[] readPushValues(int vbCount)
    {
        // Values are filled in order; 251 and 252 expand to three and five entries, which must fit
        // in the remaining count.
        short[] vBuffer = new short[vbCount];
        int i = 0;
        while (i < vbCount) {
            // The leading byte is peeked straight from pushData at the reader's position, so 251
            // and 252 can be told apart from the first byte of a packed value.
            if (this.pushReader.getPosition() < 0 || this.pushReader.getPosition() >= this.pushData.length) {
                throw new InvalidOperationException("Invalid length of glyph push data array");
            }
            byte v = this.pushData[this.pushReader.getPosition()];
            if (v == (byte) 251) {
                if (i < 2 || vbCount - i < 3) {
                    throw new InvalidOperationException("Invalid glyph push data");
                }
                // Example: with 10 and 20 already read, 251 followed by a packed 5 adds 10, 5, 10.
                short firstValue = vBuffer[(i - 2)];
                this.pushReader.setPosition(this.pushReader.getPosition() + 1);
                vBuffer[(i++)] = firstValue;
                vBuffer[(i++)] = readPackedShort(this.pushReader);
                vBuffer[(i++)] = firstValue;
            } else if (v == (byte) 252) {
                if (i < 2 || vbCount - i < 5) {
                    throw new InvalidOperationException("Invalid glyph push data");
                }
                short firstValue = vBuffer[(i - 2)];
                this.pushReader.setPosition(this.pushReader.getPosition() + 1);
                vBuffer[(i++)] = firstValue;
                vBuffer[(i++)] = readPackedShort(this.pushReader);
                vBuffer[(i++)] = firstValue;
                vBuffer[(i++)] = readPackedShort(this.pushReader);
                vBuffer[(i++)] = firstValue;
            } else {
                vBuffer[i] = readPackedShort(this.pushReader);
                i++;
            }
        }
        return vBuffer;
    }

    /**
     * Reads all glyphs, then picks the offset format. Long offsets are needed once any glyph
     * start, or the final end, exceeds 65535 after halving. Example: 131072 padded bytes need the
     * long format, since 131072 / 2 is 65536.
     */
    public final GlyphInfo loadGlyphs(int glyphCount, HmtxTable hmtx)
    {
        GlyphBase[] glyphs = readGlyphs(glyphCount);

        long currentOffset = 0L;
        boolean longformat = false;
        for (int i = 0; i < glyphCount; i++) {
            long offset = currentOffset & 0xFFFFFFFFL;
            if ((offset / 2L & 0xFFFFFFFFL) > 65535L) {
                longformat = true;
                break;
            }

            currentOffset = offset + (glyphs[i].size() + 4 - 1 & ~3 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        // The final loca entry, the end of the last glyph, must also fit the short format.
        if ((currentOffset / 2L & 0xFFFFFFFFL) > 65535L) {
            longformat = true;
        }

        return buildGlyphInfo(glyphs, longformat, hmtx);
    }
}
