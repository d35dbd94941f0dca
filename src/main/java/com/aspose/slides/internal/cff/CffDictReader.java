/*
 * Decodes a CFF DICT byte array into a map from operator key to the operand values that precede
 * it. parse calls readToken until every byte is consumed. Each readToken call either appends one
 * decoded number to the pending operand list or, on an operator byte, files that list under the
 * operator's key and starts a new one. Real numbers go through readReal, which reads packed
 * nibbles. Reading past the array end throws an index exception from readByte.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.strings.StringExtensions;

public class CffDictReader {
   private final byte[] data;
   private int position;
   /**
    * Numbers collected since the last operator; the list is replaced rather than cleared once
    * topDict holds it.
    */
   private List<Double> operands = new List<>();
   private final Dictionary<Integer, List<Double>> topDict;


    public CffDictReader(byte[] data) {
        this.data = data;
        this.topDict = new Dictionary<Integer, List<Double>>();
    }

    /**
     * Builds the number as text from nibbles, high nibble first, then parses that text; for
     * example, bytes E2 A2 5F give "-", "2", ".", "2", "5" and then the end marker, so the result
     * is -2.25.
     */
    private double readReal() {

        TextBuilder real = new TextBuilder();
        boolean end = false;

        while (!end) {

            int b = (int) readByte() & 0xFF;
            int[] nibbles = {(b & 0xF0) >> 4, b & 0xF};

            for (int i = 0; i < 2; i++) {

                String next;

                if(nibbles[i] >= 0 && nibbles[i] <= 9) {
                    next = StringExtensions.valueOf(nibbles[i]);
                } else switch (nibbles[i]) {
                    case 0xA: {
                        next = ".";
                        break;
                    }
                    case 0xB: {
                        next = "E";
                        break;
                    }
                    case 0xC: {
                        next = "E-";
                        break;
                    }
                    case 0xD: {
                        throw new ArgumentException("Reserved nibble value.");
                    }
                    case 0xE: {
                        next = "-";
                        break;
                    }
                    case 0xF: {
                        // end of number
                        end = true;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }

                real.append(next);
            }
        }

        return StringExtensions.toDouble(real.toString());
    }

    private void readToken() {

        // 5 bytes maximum for token: 1 byte key + 4 bytes operand
        byte[] tokenBuffer = new byte[5];

        tokenBuffer[0] = readByte();

        // operator: store the collected operands under its key (escaped operators as 1200 + next byte)
        if(((int) tokenBuffer[0] & 0xFF) >= 0 && ((int) tokenBuffer[0] & 0xFF) <= 21) {

            if(((int) tokenBuffer[0] & 0xFF) == 12){
                // Key 12 is an escape that consumes the next byte, so the escaped pair 12 5 is
                // stored under key 1205.
                topDict.addItem(((int) readByte() & 0xFF) + 1200, operands);
            }
            else
                topDict.addItem((int) tokenBuffer[0] & 0xFF, operands);

            operands = new List<Double>();
            return;
        }

        if(((int) tokenBuffer[0] & 0xFF) == 30) {
            operands.addItem(readReal());
            return;
        }

        if(((int) tokenBuffer[0] & 0xFF) >= 32 && ((int) tokenBuffer[0] & 0xFF) <= 246) {
            // One-byte integer: 139 maps to 0, 32 to -107 and 246 to 107.
            operands.addItem((double)(((int) tokenBuffer[0] & 0xFF) - 139));
            return;
        }

        tokenBuffer[1] = readByte();
        if(((int) tokenBuffer[0] & 0xFF) >= 247 && ((int) tokenBuffer[0] & 0xFF) <= 250) {
            // Two-byte positive: 247,0 gives 108, and 250,255 gives 3*256+255+108 = 1131.
            operands.addItem((double)((((int) tokenBuffer[0] & 0xFF) - 247) * 256 + ((int) tokenBuffer[1] & 0xFF) + 108));
            return;
        }

        if(((int) tokenBuffer[0] & 0xFF) >= 251 && ((int) tokenBuffer[0] & 0xFF) <= 254) {
            // Negative mirror of the case above: 251,0 gives -108, and 254,255 gives -1131.
            operands.addItem((double)(((((int) tokenBuffer[0] & 0xFF) - 251) * -1) * 256 - ((int) tokenBuffer[1] & 0xFF) - 108));
            return;
        }

        tokenBuffer[2] = readByte();

        if(((int) tokenBuffer[0] & 0xFF) == 28) {
            // The short cast sign-extends, so 28 FF FF yields -1.
            operands.addItem((double)(short)(((int) tokenBuffer[1] & 0xFF) << 8 | ((int) tokenBuffer[2] & 0xFF)));
            return;
        }

        tokenBuffer[3] = readByte();
        tokenBuffer[4] = readByte();

        if(((int) tokenBuffer[0] & 0xFF) == 29) {
            // The four big-endian bytes form a signed int directly, because the top byte lands in
            // the sign bit.
            operands.addItem((double)(((int) tokenBuffer[1] & 0xFF) << 24 | ((int) tokenBuffer[2] & 0xFF) << 16 | ((int) tokenBuffer[3] & 0xFF) << 8 | ((int) tokenBuffer[4] & 0xFF)));
            return;
        }

        throw new ArgumentException("DICT operand does not fall in either of acceptable values.");
    }

    private byte readByte() { return data[position++]; }

    public final Dictionary<Integer, List<Double>> parse() {

        // Operands left after the final operator are never stored.
        while (position < data.length)
            readToken();

        return topDict;
    }
}
