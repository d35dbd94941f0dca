/*
 * Container of type 61441 that writes its current child count as the header instance.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.WriteStream;

public class ListContainer extends ContainerBase {

    public ListContainer() {
        super(61441);
    }

    @Override
    public void writeData(WriteStream dataStream) {
        // Refreshed on every write, so adding or removing children needs no manual header update.
        super.getRecordHeader().setInstance((short) getChildren().size());
        super.writeData(dataStream);
    }

}
