/*
 * parseVdmx decodes a 'VDMX' table whose per-group entries are packed as a bit stream of small
 * deltas, rebuilds each entry's pixel height and y extents from two per-group scale factors, and
 * then writeVdmx serializes the header, ratios, offsets and groups in a plain fixed-width layout.
 * VdmxRatio and VdmxEntry are copyable value structs whose copies are what get written, and the
 * static block registers factories for them with TypeHelper.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * <p>VDMX – Vertical Device Metrics table.</p>
 */
public class VdmxTable {
    /**
     * One size range: entries holds the decoded records, and parseVdmx puts the first entry's
     * height in endSize and the last one's in startSize.
     */
    public static class VdmxGroup {
        private VdmxGroup() {
        }

        public int recordCount;

        public byte startSize;

        public byte endSize;

        public VdmxEntry[] entries;
    }

    /**
     * Four-byte ratio record; equality and copy both cover all four fields.
     */
    public static class VdmxRatio extends com.aspose.slides.internal.runtime.Struct {
        private boolean sameAs(VdmxRatio other) {
            return other.charset == this.charset &&
                    other.yStartRatio == this.yStartRatio &&
                    other.xRatio == this.xRatio &&
                    other.yEndRatio == this.yEndRatio;
        }

        public VdmxRatio() {
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((VdmxRatio) target);
        }

        @Override
        public Object clone() {
            return copy();
        }

        public VdmxRatio copy() {
            VdmxRatio result = new VdmxRatio();
            this.copyTo(result);
            return result;
        }

        public void copyTo(VdmxRatio destination) {
            destination.charset = this.charset;
            destination.xRatio = this.xRatio;
            destination.yStartRatio = this.yStartRatio;
            destination.yEndRatio = this.yEndRatio;
        }

        /**
         * Null is never equal and the same reference always is; otherwise only another VdmxRatio
         * with matching fields is.
         */
        @Override
        public boolean equals(Object obj) {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
                return false;
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
                return true;
            return obj instanceof VdmxRatio && sameAs((VdmxRatio) obj);
        }

        public byte charset;

        public byte xRatio;

        public byte yStartRatio;

        public byte yEndRatio;
    }

    /**
     * Per-height record; equality and copy cover pixelHeight, yMin and yMax.
     */
    public static class VdmxEntry extends com.aspose.slides.internal.runtime.Struct {
        private boolean sameAs(VdmxEntry other) {
            return other.pixelHeight == this.pixelHeight &&
                    other.yMin == this.yMin &&
                    other.yMax == this.yMax;
        }

        public VdmxEntry() {
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((VdmxEntry) target);
        }

        @Override
        public Object clone() {
            return copy();
        }

        public VdmxEntry copy() {
            VdmxEntry result = new VdmxEntry();
            this.copyTo(result);
            return result;
        }

        public void copyTo(VdmxEntry destination) {
            destination.pixelHeight = this.pixelHeight;
            destination.yMin = this.yMin;
            destination.yMax = this.yMax;
        }

        @Override
        public boolean equals(Object obj) {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
                return false;
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
                return true;
            return obj instanceof VdmxEntry && sameAs((VdmxEntry) obj);
        }

        public int pixelHeight;

        public short yMax;

        public short yMin;
    }

    // Reads a run of set bits as magnitude, followed by a sign bit when the magnitude is non-zero.
    private static byte readSignedDelta(BitReader br) {
        // Example: bits 1, 1, 0 give magnitude 2, and a following sign bit of 0 turns it into -2;
        // a leading 0 returns 0 without reading a sign bit, and a run of more than 127 ones wraps
        // the byte negative.
        byte value = 0;
        while (br.readBit()) {
            value++;
        }
        if (value != 0) {
            if (!br.readBit()) {
                value = (byte) (value * -1);
            }
        }
        return value;
    }

    private static byte[] writeVdmx(int version, VdmxRatio[] vdmxRatios, int[] offsets, VdmxGroup[] groups) {
        // Only the low 8 bits of version are checked, and they must be 0 or 1.
        if (TypeHelper.truncateBoxedToBits(Integer.valueOf(version), 8) != 0
                && TypeHelper.truncateBoxedToBits(Integer.valueOf(version), 8) != 1)
            throw new ArgumentException("Version of 'VDMX' table is incorrect");
        // 6 header bytes, 4 per ratio, 2 per offset, 4 per group header and 6 per entry: one
        // ratio, one offset and one group of three entries give 6+4+2+4+18 = 34.
        int dataLen = 6 + vdmxRatios.length * 4 + offsets.length * 2 + groups.length * 4;
        for (int i = 0; i < groups.length; i++) {
            dataLen += groups[i].entries.length * 6;
        }
        byte[] data = new byte[dataLen];
        ByteWriter bw = new ByteWriter(data);
        bw.writeUShort(version);
        bw.writeUShort(TypeHelper.truncateToBits(groups.length, 9));
        bw.writeUShort(TypeHelper.truncateToBits(vdmxRatios.length, 9));
        for (int i = 0; i < vdmxRatios.length; i++) {
            VdmxRatio vdmxRatio = vdmxRatios[i].copy();
            bw.writeByte(vdmxRatio.charset);
            bw.writeByte(vdmxRatio.yStartRatio);
            bw.writeByte(vdmxRatio.xRatio);
            bw.writeByte(vdmxRatio.yEndRatio);
        }
        for (int i = 0; i < offsets.length; i++) {
            // Offsets are written exactly as passed in.
            bw.writeUShort(offsets[i]);
        }
        for (int i = 0; i < groups.length; i++) {
            VdmxGroup group = groups[i];
            bw.writeUShort(group.recordCount);
            // endSize is written before startSize, then each entry as pixelHeight, yMin, yMax.
            bw.writeByte(group.endSize);
            bw.writeByte(group.startSize);
            for (int j = 0; j < group.entries.length; j++) {
                VdmxEntry entry = group.entries[j].copy();
                bw.writeUShort(entry.pixelHeight);
                bw.writeShort(entry.yMin);
                bw.writeShort(entry.yMax);
            }
        }
        return data;
    }

    /**
     * Returns freshly written table bytes, not the input array.
     */
    public static byte[] parseVdmx(byte[] data) {
        ByteReader r = new ByteReader(data);
        // Header: version, group count, ratio count; both counts are used only through their low 8
        // bits.
        int version = r.readUShort();
        int numRecs = r.readUShort();
        int numRatios = r.readUShort();
        VdmxRatio[] ratios = (VdmxRatio[]) ArrayBase.unbox(ArrayBase.createInstance(TypeHelper.typeOf(VdmxRatio.class),
                TypeHelper.truncateToBits(numRatios, 8)));
        for (int i = 0; i < TypeHelper.truncateToBits(numRatios, 8); i++) {
            ratios[i] = new VdmxRatio();
            ratios[i].charset = r.readByte();
            ratios[i].yStartRatio = r.readByte();
            ratios[i].xRatio = r.readByte();
            ratios[i].yEndRatio = r.readByte();
        }
        // One offset per ratio, read right after the ratio records.
        int[] offsets = new int[TypeHelper.truncateToBits(numRatios, 8)];
        for (int i = 0; i < TypeHelper.truncateToBits(numRatios, 8); i++) {
            offsets[i] = r.readUShort();
        }
        VdmxGroup[] groups = new VdmxGroup[TypeHelper.truncateToBits(numRecs, 8)];
        BitReader br = new BitReader(data, true);
        // Each group starts with recordCount and two shorts that scale the y extents; its entries
        // follow as a bit stream read from the byte reader's current position.
        for (int i = 0; i < TypeHelper.truncateToBits(numRecs, 8); i++) {
            VdmxGroup group = new VdmxGroup();
            group.recordCount = r.readUShort();
            groups[i] = group;
            short vTableY = r.readShort();
            short vTableX = r.readShort();
            br.setPosition(r.getPosition());
            group.entries = (VdmxEntry[]) ArrayBase.unbox(ArrayBase.createInstance(TypeHelper.typeOf(VdmxEntry.class),
                    group.recordCount));
            // Pixel heights start at 8 and rise by 1 per entry plus that entry's first delta:
            // deltas 0, 0, 2 give heights 8, 9, 12.
            int value = 8;
            for (int j = 0; j < TypeHelper.truncateToBits(group.recordCount, 8); j++) {
                byte valueY = readSignedDelta(br);
                byte valueMaxY = readSignedDelta(br);
                byte valueMinY = readSignedDelta(br);
                value += valueY;
                // The products are int, so only the final division is floating: vTableX -1024 at
                // height 8 gives -(-8192+1024)/2048 = 3.5, and vTableY 2048 gives
                // (16384+1024)/2048 = 8.5 for Ymin.
                double YMax = -(vTableX * value + 1024) / 2048d;
                double Ymin = (vTableY * value + 1024) / 2048d;
                group.entries[j] = new VdmxEntry();
                group.entries[j].pixelHeight = TypeHelper.truncateToBits(value, 9);
                // The second delta corrects yMin and the third corrects yMax, each added after
                // roundScaled.
                group.entries[j].yMin = (short) (TypeHelper.roundScaled(Ymin, 14) + valueMaxY);
                group.entries[j].yMax = (short) (TypeHelper.roundScaled(YMax, 14) + valueMinY);
                // endSize keeps the first height; startSize is overwritten on each pass and ends
                // as the last.
                if (j == 0) {
                    group.endSize = (byte) value;
                }
                group.startSize = (byte) value;
                value++;
            }
            // The byte reader resumes where the bit stream ended, so the next group header is read
            // after it.
            r.setPosition(br.getPosition());
        }
        // Any unread trailing bytes throw before anything is rewritten.
        if (r.getPosition() != data.length)
            throw new InvalidOperationException("Incorrect length of 'VDMX' table");
        return writeVdmx(version, ratios, offsets, groups);
    }

    static {
        // Registers a factory with TypeHelper for each struct type, each returning a new default
        // instance.
        TypeHelper.registerFactory(VdmxRatio.class, new ObjectFactory() {
            public VdmxRatio create() {
                return new VdmxRatio();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
        TypeHelper.registerFactory(VdmxEntry.class, new ObjectFactory() {
            public VdmxEntry create() {
                return new VdmxEntry();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
    }
}
