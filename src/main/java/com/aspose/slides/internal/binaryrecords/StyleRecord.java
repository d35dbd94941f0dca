package com.aspose.slides.internal.binaryrecords;

/**
 Represents a style record.
 
*/

public class StyleRecord extends ReferenceRecord {
    /**
     Initializes a new instance of the StyleRecord class.
     
     @param contextContainer Context container.
    */

    public StyleRecord(ExternalObjectRef contextContainer) {
        // The type is set after the base constructor runs, so 4082 is the type this header
        // carries.
        super(contextContainer);
        getRecordHeader().setRecordType(4082);
    }

    /**
     Gets the anchor record.
     
     @return Anchor record.
    */

    public HyperlinkRecord getAnchor() {
        // The cast throws ClassCastException if the child with type 4083 is not a HyperlinkRecord.
        return (HyperlinkRecord) findChild(4083);
    }

    /**
     Gets the text child with instance 2.
     
     @return Text record.
    */

    public TextRecord getFlags() {
        // This reads the text child with instance 2, the same instance SlideContainer uses for its
        // name.
        return findText((short) 2);
    }
}
