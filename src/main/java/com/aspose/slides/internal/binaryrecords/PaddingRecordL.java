package com.aspose.slides.internal.binaryrecords;

/**
 * A binary record kept as an OLE object's preview image (OleObjectData) or a control's persistence
 * (OleObjectInfo); it declares no members.
 */
public class PaddingRecordL {
}
