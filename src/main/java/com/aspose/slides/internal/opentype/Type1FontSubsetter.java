/*
 * Writes a subset of a Type 1 font file to fontClass, keeping only the glyph programs whose names
 * appear in the Type1Font's glyph name set. save copies the source file unchanged up to the eexec
 * marker. It then rebuilds the CharStrings data from the glyph set's glyph table, dropping
 * unneeded glyphs, re-encrypts it with ByteBuffer2 and writes it as one binary segment with a
 * fresh length. From the trailing zeroes onward the source is copied back unchanged. The filtered
 * plaintext also replaces the Type1Font's glyph table data.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import java.util.Arrays;

public class Type1FontSubsetter extends FontSerializer
{
    private static byte[] ensureCapacity(byte[] buffer, int required)
    {
        // Growth at least doubles, so byte-by-byte growth stays cheap. A 65535-byte buffer that
        // needs 65536 becomes 131070 bytes and keeps its contents.
        if (required <= buffer.length)
        {
            return buffer;
        }
        return Arrays.copyOf(buffer, Math.max(required, buffer.length * 2));
    }
    /**
     * Returns true as soon as any set name occurs inside Name, and false for an empty set. Name is
     * the raw entry text from the slash up to -| or RD, such as "/A 109 ", so searching inside it
     * still finds "A".
     */
    private static boolean containsName(String Name, NameSet Names)
    {
        IGenericEnumerator<String> enumerator = Names.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                String it = enumerator.next();
                if (StringUtil.indexOf(Name, it) != -1)
                {
                    return true;
                }
            }
            return false;
        }
        finally
        {
            // Only disposable enumerators are disposed, and finally runs on both return paths.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    @Override
    public void save()
    {
        // Any program other than a Type1Font makes save do nothing.
        if (!TypeHelper.isInstanceOf(program, Type1Font.class)) {return;}
        Type1Font dstFont = (Type1Font) program;
        // The default glyph name is made part of the resources before subsetting, and the contains
        // check keeps it from being added twice.
        if(!dstFont.getResources().contains(GlyphNames.getDefault()))
        {
            dstFont.getResources().add(GlyphNames.getDefault());
        }
        byte[] fontFile;
        // The whole source font file is read into memory from the first table's stream, and the
        // int cast limits this to lengths that fit in an int.
        ByteSource dataSource = this.program.getInfo().getTables()[0].getStream().getSource();
        BinaryReader reader = new BinaryReader(dataSource);
        try
        {
            fontFile = reader.readBytes((int) dataSource.getLength());
        }
        finally
        {
            reader.dispose();
        }
        MemoryStream decryptedCharStrings = new MemoryStream();
        WriteStream output = new WriteStream(fontClass);
        try
        {
            // Each marker is an ASCII byte pattern tested with Type1Utils.matchesAt at a given
            // offset.
            byte eexecMarker[] = Encoding.getAscii().getBytes("currentfile eexec");
            byte charStringsMarker[] = Encoding.getAscii().getBytes("/CharStrings");
            byte crMarker[] = Encoding.getAscii().getBytes("\r");
            byte lfMarker[] = Encoding.getAscii().getBytes("\n");
            byte endMarker[] = Encoding.getAscii().getBytes("end");
            byte endMarker2[] = Encoding.getAscii().getBytes("end");
            byte slashMarker[] = Encoding.getAscii().getBytes("/");
            byte minusPipeMarker[] = Encoding.getAscii().getBytes("-|");

            byte rdMarker[] = Encoding.getAscii().getBytes("RD");
            byte pipeCrMarker[] = Encoding.getAscii().getBytes("|-\r");
            byte pipeLfMarker[] = Encoding.getAscii().getBytes("|-\n");
            byte ndCr[] = Encoding.getAscii().getBytes("ND\r");
            byte ndLf[] = Encoding.getAscii().getBytes("ND\n");
            byte trailingZeroes[] = Encoding.getAscii().getBytes("0000000000000000000000000000000000000000000000000000000000000000");
            byte trailingSpaces[] = {(byte)0x80, 0x1};
            // Scratch buffer for one CharStrings entry, reused across entries and grown by
            // ensureCapacity.
            byte charStringRawData[] = new byte[65535];

            // The CharStrings text comes from the wrapped font's glyph table, not from fontFile.
            byte charStringsEnc[] = ((TrueTypeFont)dstFont.getGlyphSet()).getGlyphTable().getData();

            int pos = 0;
            while (pos < fontFile.length)
            {
                // Every byte is written before the marker test, so the source before the eexec
                // marker passes through unchanged.
                output.writeByte(fontFile[pos]);

                if (pos != fontFile.length - 1 && Type1Utils.matchesAt(fontFile, pos, eexecMarker))
                {
                    // The marker's first byte was already written above, so only the remaining
                    // length-1 bytes are copied. For the 17-byte "currentfile eexec" that is 16
                    // bytes, and pos then moves past all 17.
                    output.write(fontFile, pos + 1, eexecMarker.length - 1);
                    pos += eexecMarker.length;
                    // Up to two CR or LF bytes are copied, which covers CRLF, LF and CR line ends.
                    for (int i = 0; i < 2; i++)
                    {
                        if (Type1Utils.matchesAt(fontFile, pos, crMarker) ||
                                Type1Utils.matchesAt(fontFile, pos, lfMarker))
                        {
                            output.writeByte(fontFile[pos]);
                            pos++;
                        }
                    }

                    //decrypt CharStrings:
                    WriteStream decoder = new WriteStream(decryptedCharStrings);
                    try
                    {
                        for (int i = 0; i < charStringsEnc.length; i++) // i pointer in CharStringsEnc array
                        {
                            // Bytes before /CharStrings reach the decoder unchanged through the
                            // else branch.
                            if (Type1Utils.matchesAt(charStringsEnc, i, charStringsMarker))
                            {
                                // copy extra CharStrings marker digit(s)
                                while (i < charStringsEnc.length &&
                                        !Type1Utils.matchesAt(charStringsEnc, i, crMarker) &&
                                        !Type1Utils.matchesAt(charStringsEnc, i, lfMarker))
                                {
                                    decoder.writeByte(charStringsEnc[i]);
                                    i++;
                                }
                                for (int j = 0; j < 2; j++)
                                {
                                    if (Type1Utils.matchesAt(charStringsEnc, i, crMarker) ||
                                            Type1Utils.matchesAt(charStringsEnc, i, lfMarker))
                                    {
                                        decoder.writeByte(charStringsEnc[i]);
                                        i++;
                                    }
                                }
                                // reach /CharStrings section, copy data UNENCRYPTED:
                                while (i < charStringsEnc.length)
                                {
                                    TextBuilder glyphName = new TextBuilder();
                                    // Each entry start is first checked for the end marker. From
                                    // there the remaining bytes are copied as they are and the
                                    // section loop ends.
                                    if (Type1Utils.matchesAt(charStringsEnc, i, endMarker) || Type1Utils.matchesAt(charStringsEnc, i, endMarker2))
                                    {
                                        decoder.write(charStringsEnc, i, charStringsEnc.length - i);
                                        i += charStringsEnc.length - i;
                                        break; //end of /CharStrings
                                    }
                                    // Only a slash starts a glyph entry; any other byte between
                                    // entries is dropped.
                                    if (Type1Utils.matchesAt(charStringsEnc, i, slashMarker))
                                    {
                                        // read glyph name:
                                        int decPos = 0;
                                        while (i < charStringsEnc.length &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, minusPipeMarker) &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, rdMarker))
                                        {
                                            // The name bytes, with the slash and length digits, go
                                            // into the buffer and are also collected as text for
                                            // the name test, for example "/A 109 ".
                                            charStringRawData = ensureCapacity(charStringRawData, decPos + 1);
                                            charStringRawData[decPos] = charStringsEnc[i]; //name
                                            glyphName.append((char)((int)charStringsEnc[i] & 0xFF));
                                            i++;
                                            decPos++;
                                        }
                                        //here charStringsEnc[i] points to:
                                        // -| or RD


                                        // read encoded glyph data
                                        boolean useGlyph = containsName(glyphName.toString(), dstFont.getGlyphNames());
                                        // Glyph bytes up to the closing |- or ND are stored only
                                        // for kept glyphs. Skipped glyphs are read past but not
                                        // stored.
                                        while (i < charStringsEnc.length &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, pipeCrMarker) &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, pipeLfMarker) &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, ndCr) &&
                                                !Type1Utils.matchesAt(charStringsEnc, i, ndLf))
                                        {
                                            if (useGlyph)
                                            {
                                                charStringRawData = ensureCapacity(charStringRawData, decPos + 1);
                                                charStringRawData[decPos] = charStringsEnc[i];
                                                decPos++;
                                            }
                                            i++;
                                        }
                                        //here:  charStringsEnc[i] points to:
                                        // |- or ND

                                        if (useGlyph)
                                        {
                                            //next alphanum char must be \r or \n:
                                            for (int k = 0; k < 3 && i + k < charStringsEnc.length; k++)
                                            {
                                                // The three bytes of the closing marker, |- or ND
                                                // plus one line-end byte, are copied for kept
                                                // glyphs, bounded by the array end.
                                                charStringRawData = ensureCapacity(charStringRawData, decPos + 1);
                                                charStringRawData[decPos] = charStringsEnc[i + k];
                                                decPos++;
                                            }
                                        }
                                        // i moves past those three bytes for kept and skipped
                                        // glyphs alike.
                                        i += 3;

                                        // copy next lineterminator \r or \n:
                                        for (int j = 0; j < 2; j++)
                                        {
                                            // A further CR or LF, such as the LF of a CRLF whose
                                            // CR was among the three bytes, is consumed and kept
                                            // only for kept glyphs.
                                            if (Type1Utils.matchesAt(charStringsEnc, i, crMarker) ||
                                                    Type1Utils.matchesAt(charStringsEnc, i, lfMarker))
                                            {
                                                if (useGlyph)
                                                {
                                                    charStringRawData = ensureCapacity(charStringRawData, decPos + 1);
                                                    charStringRawData[decPos] = charStringsEnc[i];
                                                    decPos++;
                                                }
                                                i++;
                                            }
                                        }

                                        if (useGlyph)
                                        {
                                            // A kept entry is written in one piece, so a skipped
                                            // entry leaves no partial bytes in the output.
                                            decoder.write(charStringRawData, 0, decPos);
                                        }
                                    }
                                    else
                                    {
                                        i++; //ignore, not relevant
                                    }
                                }
                                // Once the /CharStrings section has been handled, the scan of the
                                // glyph table stops.
                                break;
                            }
                            else
                            {
                                decoder.writeByte(charStringsEnc[i]);
                            }
                        }
                    }
                    finally
                    {
                        // Disposed in finally so the decoder is released even if the scan throws.
                        decoder.dispose();
                    }


                    // The filtered plaintext replaces the Type1Font's glyph table data, and the
                    // encryption below reads it back from there.
                    dstFont.getGlyphTable().setData(decryptedCharStrings.toArray());
                    // A new ByteBuffer2 is created for each save and encrypts the data one byte at
                    // a time, in order.
                    ByteBuffer2 t1datn=new ByteBuffer2(0);

                    //new encryption:
                    byte[] cipherText = new byte[dstFont.getGlyphTable().getData().length];
                    for (int i = 0; i < dstFont.getGlyphTable().getData().length; i++)
                    	cipherText[i] = t1datn.encrypt(dstFont.getGlyphTable().getData()[i]);
                    // modify size of CharStrings in font data:
                    int subsettedLen = cipherText.length;

                    // write PFB binary segment header and data:
                    output.writeByte((byte)0x80);
                    // Type byte 2 marks a binary segment in the PFB layout.
                    output.writeByte((byte)0x2);
                    // The length follows as four little-endian bytes, so 300 bytes become 0x2C,
                    // 0x01, 0x00, 0x00.
                    output.writeByte((byte)subsettedLen);
                    output.writeByte((byte)(subsettedLen >> 8));
                    output.writeByte((byte)(subsettedLen >> 16));
                    output.writeByte((byte)(subsettedLen >> 24));
                    output.writeBytes(cipherText);

                    // The source's own encrypted section is skipped by scanning to the 64 ASCII
                    // zeroes after it. Without those zeroes, pos stops at the last byte.
                    while (pos < fontFile.length - 1)
                    {
                        if (Type1Utils.matchesAt(fontFile, pos, trailingZeroes))
                        {
                            break; //reached trailing zeroes
                        }
                        pos++;
                    }

                    // If the two bytes six before the zeroes are 0x80, 0x01, they start a segment
                    // header with four length bytes. pos then backs up so that header is copied
                    // along with the tail.
                    if (pos >= 6 && Type1Utils.matchesAt(fontFile, pos - 6, trailingSpaces))
                    {
                        pos -= 6;
                    }
                    // Copies the tail, from that header or the zeroes to the end of the file,
                    // unchanged.
                    output.write(fontFile, pos, fontFile.length - pos);
                    // Only the first eexec marker is handled. A file without one is copied byte
                    // for byte by the outer loop.
                    break;
                }
                pos++;
            }
        }
        finally
        {
            output.dispose();
        }
    }


}
