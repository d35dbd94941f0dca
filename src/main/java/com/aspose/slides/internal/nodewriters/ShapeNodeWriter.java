/*
 * Writes a shape node as four unsigned 16-bit values, first to fourth, eight bytes in all, with no
 * tag or length of its own.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.NodeData;
import com.aspose.slides.internal.nodes.ShapeNode;

public class ShapeNodeWriter extends NodeWriter {
    public void write(NodeData nodeData, WriteStream stream) {
        ShapeNode node = (ShapeNode) nodeData;
        stream.writeUInt16(node.getFirst());
        stream.writeUInt16(node.getSecond());
        stream.writeUInt16(node.getThird());
        stream.writeUInt16(node.getFourth());
    }
}
