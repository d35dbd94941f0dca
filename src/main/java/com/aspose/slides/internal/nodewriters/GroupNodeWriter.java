/*
 * Writes a group node in a fixed order: packed style, unsigned id, 16-bit kind and flags, a
 * payload array whose entry type depends on the kind, one byte per entry, then optional extra
 * bytes.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.encoding2.FlagEncoder;
import com.aspose.slides.internal.helpers.FlagHelper;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.EntryA;
import com.aspose.slides.internal.nodes.EntryB;
import com.aspose.slides.internal.nodes.EntryC;
import com.aspose.slides.internal.nodes.EntryD;
import com.aspose.slides.internal.nodes.EntryE;
import com.aspose.slides.internal.nodes.GroupNode;
import com.aspose.slides.internal.nodes.NodeData;
import com.aspose.slides.internal.runtime.TypeHelper;

public class GroupNodeWriter extends NodeWriter {
    public void write(NodeData nodeData, WriteStream stream) {
        GroupNode node = (GroupNode) nodeData;
        FlagEncoder.encodeStyle(node.getStyle(), stream);
        stream.writeUInt32(node.getId() & 0xFFFFFFFFL);
        stream.writeInt16(node.getKind());
        stream.writeInt16(node.getFlags());
        // The kind-11 check comes first, so a kind that reports both 11 and 14 is written as
        // EntryC pairs; any other kind falls to EntryB.
        if (FlagHelper.hasKind(node.getKind(), 11)) {
            FlagEncoder.encodeEntriesC(TypeHelper.cast(node.getPayload(), EntryC[].class), stream);
        } else if (FlagHelper.hasKind(node.getKind(), 14)) {
            FlagEncoder.encodeEntriesA(TypeHelper.cast(node.getPayload(), EntryA[].class), stream);
        } else {
            FlagEncoder.encodeEntriesB(TypeHelper.cast(node.getPayload(), EntryB[].class), stream);
        }

        int index;
        // The same kind-11 test decides how entries are read; each value is cast to byte and keeps
        // its low 8 bits, so 300 is written as 44.
        if (FlagHelper.hasKind(node.getKind(), 11)) {
            for (index = 0; index < node.getEntries().length; ++index) {
                stream.writeByte((byte) ((EntryE) node.getEntries()[index]).getValue());
            }
        } else {
            for (index = 0; index < node.getEntries().length; ++index) {
                stream.writeByte((byte) ((EntryD) node.getEntries()[index]).getValue());
            }
        }

        // Null or empty extra writes nothing, so the group ends right after the entry bytes.
        if (node.getExtra() != null && node.getExtra().length > 0) {
            stream.writeBytes(node.getExtra());
        }

    }
}
