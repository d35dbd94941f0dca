package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Handles the eexec-encrypted part of a Type 1 font. Each decrypted byte is collected in reader,
 * and finish copies out everything after the prefix.
 */
public class Type1EexecStream extends DecodingFilter implements Decryptor {
    private ByteBuffer2 cipher;
    private byte[] decrypted;
    private int length;
    private int offset;
    private ShortBuffer2 reader;

    public Type1EexecStream(FontContext fontContext, DecodingFilter parent) {
        super(fontContext, parent);
        this.setEncrypted(true);
        // Tokens that open an encrypted charstring. Each comes in both spellings, with and without
        // a trailing space.
        startTokens = new byte[][] {Encoding.getInstance().getBytes("RD "), Encoding.getInstance().getBytes("-| "),
                Encoding.getInstance().getBytes("RD"), Encoding.getInstance().getBytes("-|") };
        // Tokens that close a charstring: NP or | followed by LF or CR, with or without a leading
        // space, plus the "noaccess put" form.
        endTokens = new byte[][] {Encoding.getInstance().getBytes(" NP\n"), Encoding.getInstance().getBytes(" NP\r"),
                Encoding.getInstance().getBytes(" |\n"), Encoding.getInstance().getBytes(" |\r"),
                Encoding.getInstance().getBytes("NP\n"), Encoding.getInstance().getBytes("NP\r"),
                Encoding.getInstance().getBytes("|\n"), Encoding.getInstance().getBytes("|\r"),
                Encoding.getInstance().getBytes(" noaccess put"), Encoding.getInstance().getBytes("noaccess put") };
    }

    @Override
    protected void finish() {
        // The copy drops the prefix bytes. For example, 104 collected bytes with a 4-byte prefix
        // give 100 bytes. The copy is taken before super.finish runs.
        decrypted = new byte[reader.size() - getPrefix().size()];
        ArrayBase.copyRange(ArrayBase.wrapArray(reader.toArray()), getPrefix().size(), ArrayBase.wrapArray(decrypted), 0,
                reader.size() - getPrefix().size());
        super.finish();
    }

    @Override
    protected void initStreams() {
        super.initStreams();
        // reset sets reader to null, so consume needs initStreams to run first. The buffer is
        // sized from getLength().
        reader = new ShortBuffer2(getLength());
    }

    public final byte[] getDecrypted() {
        return decrypted;
    }
    
    @Override
    public final int getLength() {
        return length;
    }

    @Override
    protected void consume(int index) {
        // Every byte is decrypted and appended to reader before the base class handles the same
        // index.
        byte b = cipher.decrypt(input[index]);
        reader.add(b);
        super.consume(index);
    }       

    @Override
    public void reset() {
        decrypted = null;
        reader = null;
        // A new cipher on each reset makes decryption start again from its initial state.
        cipher = new ByteBuffer2(1);
        super.reset();
    }

    @Override
    public final void setOffset(int value) {
        this.offset = value;
    }

    @Override
    public final void setLength(int value) {
        this.length = value;
    }
    
    @Override
    public final int getOffset() {
        return offset;
    }
}
