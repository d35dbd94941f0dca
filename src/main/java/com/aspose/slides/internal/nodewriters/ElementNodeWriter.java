/*
 * Writes a tagged element: the kind as an unsigned 32-bit tag, then the payload in the layout that
 * kind selects. Together with ModeNodeWriter it recurses, since a mode payload holds two more
 * elements.
 */
package com.aspose.slides.internal.nodewriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.ElementNode;
import com.aspose.slides.internal.nodes.NodeData;

public class ElementNodeWriter extends NodeWriter {
    public void write(NodeData nodeData, WriteStream stream) {
        ElementNode node = (ElementNode) nodeData;
        stream.writeUInt32(node.getKind() & 0xFFFFFFFFL);
        // Kinds 1 to 5 go to ModeNodeWriter with variant kind minus 1, 0x10000000 goes to the
        // shape layout and 0x10000001 to the clip layout; any other kind writes the tag alone.
        switch (node.getKind()) {
            case 1:
                (new ModeNodeWriter(0)).write(node.getData(), stream);
                break;
            case 2:
                (new ModeNodeWriter(1)).write(node.getData(), stream);
                break;
            case 3:
                (new ModeNodeWriter(2)).write(node.getData(), stream);
                break;
            case 4:
                (new ModeNodeWriter(3)).write(node.getData(), stream);
                break;
            case 5:
                (new ModeNodeWriter(4)).write(node.getData(), stream);
                break;
            case 268435456:
                (new ShapeNodeWriter()).write(node.getData(), stream);
                break;
            case 268435457:
                (new ClipNodeWriter()).write(node.getData(), stream);
        }

    }
}
