package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringUtil;

/**
 Represents a text record.
 
*/

public class TextRecord extends RecordBase {
    /**
     Initializes a new instance of the TextRecord class.
    */
    public TextRecord() {
        getRecordHeader().setRecordType(4026);
    }

    /**
     Initializes a new instance of the TextRecord class.
     
     @param text     Text.
     @param instance Instance.
    */

    public TextRecord(String text, short instance) {
        super();
        // Null is rejected here because getDataSize and writeData both dereference text.
        if (text == null) {
            throw new ArgumentNullException();
        }
        getRecordHeader().setRecordType(4026);
        this.text = text;
        // The instance tells text children of type 4026 apart; containers look them up by
        // instance.
        getRecordHeader().setInstance(instance);
    }

    /**
     Gets data size.
     
     @return Data size.
    */

    @Override
    public int getDataSize() {
        // This counts two bytes per char, so "abc" reports 6; the figure must match the bytes
        // writeData emits.
        return text.length() * 2;
    }

    /**
     Reads data.
     
     @param reader Reader.
    */

    @Override
    protected void readData(BinaryReader reader) {
        // Text is reset first so it ends up empty, not stale, when decode yields null.
        text = "";
        // Exactly the header length is consumed, so the next record starts in the right place.
        char[] t = Encoding.getUnicode().getChars(reader.readBytes(getRecordHeader().getLength()));
        if (t != null) {
            text = StringUtil.fromCharArray(t);
        }
    }

    /**
     Writes data.
     
     @param dataStream Data stream.
    */

    @Override
    public void writeData(WriteStream dataStream) {
        dataStream.writeBytes(Encoding.getUnicode().getBytes(StringUtil.toCharArray(text)));
    }

    /**
     Sets text.
     
     @param value Value.
    */

    public final void setText(String value) {
        text = value;
    }

    /**
     Gets text.
     
     @return Text.
    */

    public final String getText() {
        return text;
    }

    private String text;
}
