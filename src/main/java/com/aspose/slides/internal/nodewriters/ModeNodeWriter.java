/*
 * Writes a mode node as its first element and then its second, each through ElementNodeWriter, so
 * nested mode elements recurse.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.ModeNode;
import com.aspose.slides.internal.nodes.NodeData;

public class ModeNodeWriter extends NodeWriter {
    private final int variant;

    public ModeNodeWriter(int variant) {
        this.variant = variant;
    }

    public void write(NodeData nodeData, WriteStream stream) {
        ModeNode node = (ModeNode) nodeData;
        (new ElementNodeWriter()).write(node.getFirst(), stream);
        (new ElementNodeWriter()).write(node.getSecond(), stream);
    }
}
