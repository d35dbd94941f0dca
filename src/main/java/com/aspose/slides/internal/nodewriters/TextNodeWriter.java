/*
 * Writes a text node as its packed style, its length as an unsigned 32-bit value, then each run as
 * a tagged element in list order.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.encoding2.FlagEncoder;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.ElementNode;
import com.aspose.slides.internal.nodes.NodeData;
import com.aspose.slides.internal.nodes.TextNode;

public class TextNodeWriter extends NodeWriter {
    public void write(NodeData nodeData, WriteStream stream) {
        TextNode node = (TextNode) nodeData;
        FlagEncoder.encodeStyle(node.getStyle(), stream);
        // The length is written as stored, not counted from the runs.
        stream.writeUInt32(node.getLength() & 0xFFFFFFFFL);

        for (ElementNode elementNode : node.getRuns()) {
            (new ElementNodeWriter()).write(elementNode, stream);
        }
    }
}
