/*
 * Writes a clip node as its 32-bit clip id followed by its child, which is always written in the
 * group layout by GroupNodeWriter.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.ClipNode;
import com.aspose.slides.internal.nodes.NodeData;

public class ClipNodeWriter extends NodeWriter {
    public void write(NodeData nodeData, WriteStream stream) {
        ClipNode node = (ClipNode) nodeData;
        stream.writeInt32(node.getClipId());
        (new GroupNodeWriter()).write(node.getChild(), stream);
    }
}
