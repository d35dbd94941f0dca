package com.aspose.slides.internal.zip;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Deflate/inflate codec driven through buffer fields: the caller sets inputBuffer, nextIn and
 * availableBytesIn, and outputBuffer, nextOut and availableBytesOut, then calls deflate or
 * inflate, which advance them. Return codes: 0 progress made, 1 end of stream, -3 corrupt data,
 * -5 no progress possible. Flush 4 finishes the stream, 2 and 3 flush the output.
 */
public class ZlibCodec {
    public byte[] inputBuffer;
    public int nextIn;
    public int availableBytesIn;
    public long totalBytesIn;
    public byte[] outputBuffer;
    public int nextOut;
    public int availableBytesOut;
    public long totalBytesOut;
    public String message;
    public int strategy;

    private Deflater deflater;
    private Inflater inflater;
    private long engineRead;

    /**
     * With the RFC 1950 header the data carries the zlib header and Adler-32 trailer; without it
     * the data is raw deflate.
     */
    public final int initializeInflate(boolean expectRfc1950Header) {
        inflater = new Inflater(!expectRfc1950Header);
        engineRead = 0;
        return 0;
    }

    public final int initializeDeflate(int level, boolean wantRfc1950Header) {
        deflater = new Deflater(level, !wantRfc1950Header);
        deflater.setStrategy(strategy);
        engineRead = 0;
        return 0;
    }

    public final int deflate(int flush) {
        if (deflater == null) {
            message = "No deflate state.";
            return -2;
        }
        if (deflater.needsInput() && availableBytesIn > 0) {
            deflater.setInput(inputBuffer, nextIn, availableBytesIn);
        }
        if (flush == 4) {
            deflater.finish();
        }
        int mode = flush == 2 ? Deflater.SYNC_FLUSH : flush == 3 ? Deflater.FULL_FLUSH : Deflater.NO_FLUSH;
        int produced = 0;
        while (availableBytesOut > 0) {
            int n = deflater.deflate(outputBuffer, nextOut, availableBytesOut, mode);
            if (n == 0) {
                break;
            }
            nextOut += n;
            availableBytesOut -= n;
            totalBytesOut += n;
            produced += n;
        }
        int consumed = consumeInput(deflater.getBytesRead());
        if (deflater.finished()) {
            return 1;
        }
        return produced == 0 && consumed == 0 ? -5 : 0;
    }

    public final int inflate(int flush) {
        if (inflater == null) {
            message = "No inflate state.";
            return -2;
        }
        if (inflater.needsInput() && availableBytesIn > 0) {
            inflater.setInput(inputBuffer, nextIn, availableBytesIn);
        }
        int produced = 0;
        try {
            while (availableBytesOut > 0 && !inflater.finished()) {
                int n = inflater.inflate(outputBuffer, nextOut, availableBytesOut);
                if (n == 0) {
                    break;
                }
                nextOut += n;
                availableBytesOut -= n;
                totalBytesOut += n;
                produced += n;
            }
        } catch (DataFormatException e) {
            message = e.getMessage();
            return -3;
        }
        int consumed = consumeInput(inflater.getBytesRead());
        if (inflater.finished()) {
            return 1;
        }
        if (inflater.needsDictionary()) {
            message = "A preset dictionary is needed.";
            return -3;
        }
        return produced == 0 && consumed == 0 ? -5 : 0;
    }

    /**
     * The engine counts all input it has taken; the growth of that count since the last call is
     * how far nextIn moves.
     */
    private int consumeInput(long engineTotal) {
        int consumed = (int) (engineTotal - engineRead);
        engineRead = engineTotal;
        nextIn += consumed;
        availableBytesIn -= consumed;
        totalBytesIn += consumed;
        return consumed;
    }

    public final int endDeflate() {
        if (deflater != null) {
            deflater.end();
        }
        deflater = null;
        return 0;
    }

    public final int endInflate() {
        if (inflater != null) {
            inflater.end();
        }
        inflater = null;
        return 0;
    }
}
