/*
 * Builds and reads the record documents behind an embedded object's icon and caption.
 * renderPreview and buildPackageWithPreview open a template document, wrap the title into at most
 * two lines with wrapText, and rewrite its picture and text records in place. They then serialize
 * the document to bytes. buildPlainPackage and extractEmbeddedPackage do the reverse: they walk a
 * document's records once, collecting pictures and name strings. They return either one picture's
 * bytes or the input unchanged, and pass the joined title back through packageTitle[0]. Every
 * method is static and shares no state; each parser and enumerator is disposed in a finally block.
 */
package com.aspose.slides.internal.embedding;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bc.interface_;
import com.aspose.slides.internal.cu.char_;
import com.aspose.slides.internal.cz.break_;
import com.aspose.slides.internal.cz.short_;
import com.aspose.slides.internal.cz.strictfp_;
import com.aspose.slides.internal.fn.class_;
import com.aspose.slides.internal.fn.const_;
import com.aspose.slides.internal.fn.double_;
import com.aspose.slides.internal.fn.else_;
import com.aspose.slides.internal.fn.goto_;
import com.aspose.slides.internal.io.void_;
import com.aspose.slides.internal.encoding.while_;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.p;

public class EmbeddedDataBuilder
{
    /**
     * Splits title into at most two lines that fit in w, measured in an 8-point font. The result
     * is empty when p.do__43(title) holds. It has one entry when the whole title fits, and two
     * entries after any overflow. On a second overflow the text past the second line is dropped.
     * Callers index text records by line number, so they rely on this 0/1/2 bound.
     */
    private static List<String> wrapText(String title, int w)
    {
        List<String> lines = new List<String>();
        float maxWidth = (float)w;

        if (p.do__43(title))
            return lines;

        // A 200x200 bitmap only gives g a surface to measure on; nothing drawn here is kept.
        else_ g = else_.do__4(new com.aspose.slides.internal.fn.do_(200, 200));

        double_ sf = new double_(double_.char__2());
        // ORs 0x800 into sf's existing flags instead of replacing them, so the defaults from
        // double_.char__2() are kept.
        sf.for__4(sf.for__3() | 0x800);

        String s = "";
        // wrap title
        for (int i = 0; i < title.length(); i++)
        {
            // s grows by one character per step, so each measurement covers the whole pending line
            // up to index i.
            s = p.if__10(s, title.charAt(i));

            if (g.do__9(s, new com.aspose.slides.internal.fn.byte_("Segue UI", 8.0F), new class_(0.0F, 0.0F), sf)
                    .if__4() > maxWidth)
            {
                // In this branch i is walked back to the previous space so the first line can
                // break between words; the p.char__3 test comes first, so the loop only runs when
                // that test passes.
                if (p.char__3(s, " ") && lines.size() == 0 && title.charAt(i) != ' ')
                {
                    while (title.charAt(i) != ' ')
                    {
                        i--;
                    }
                }
                else i--;

                // A second overflow takes the second line out of s, using the first line's length
                // to convert title index i into an offset in s, then stops scanning.
                if (lines.size() != 0)
                {
                    lines.addItem(p.if__13(s, 0, i - lines.get_Item(0).length() - 1));
                    break;
                }
                else
                {
                    lines.addItem(p.if__13(title, 0, i+1));
                    s = "";
                }
            }
        }
        // Adds the pending text as the only line when nothing overflowed, or as the second line
        // after one overflow; after a break two lines already exist and s is discarded.
        if (lines.size() == 0 || lines.size() == 1)
            lines.addItem(s);

        return lines;
    }

    /**
     * Wraps the 24-bit rows from readImagePixels in a 40-byte info header with no colour table.
     * For the 256x256 bitmap made by renderPreview, biSizeImage is 256 * 256 * 3 = 196608.
     */
    private static char_ buildPictureData(com.aspose.slides.internal.fn.do_ bitmap)
    {
        char_ newPictureData = new char_();

        byte[] pixels = readImagePixels(bitmap);

        // header
        com.aspose.slides.internal.cu.new_ bitmapInfoHeader = new com.aspose.slides.internal.cu.new_();
        bitmapInfoHeader.if__4(24);
        bitmapInfoHeader.do__6(40l);           // biSize
        bitmapInfoHeader.do__5(1);             // biPLanes
        bitmapInfoHeader.for__4(bitmap.catch__2());         // biWidth
        bitmapInfoHeader.int__4(bitmap.byte__3());       // biHeight
        // Masking with 0xffffffffL widens the int length to long without sign extension.
        bitmapInfoHeader.for__5(pixels.length & 0xffffffffL);  // biSizeImage

        newPictureData.do__5(bitmapInfoHeader); // InfoHeader

        newPictureData.do__6(new byte[0]); // ColorTable    for 24 bit color images always absent
        newPictureData.if__5(pixels);        // Array of RGB elements

        return newPictureData;
    }

    /**
     * Stores title, its bytes from the 0x4e4 encoding and its character count in rec. The record
     * size is written in two-byte units: byte length plus 22, rounded up to even, then halved. For
     * 6 bytes this gives 28 / 2 = 14, and for 7 bytes it gives (7 + 22 + 1) / 2 = 15.
     */
    private static void writeNameRecord(short_ rec, String title)
    {
        rec.do__7(title);
        rec.do__9(while_.int__3(0x4e4).int__6(title));
        rec.for__6((short)title.length());

        int recordLen = rec.byte__3().length + 22;
        if (rec.byte__3().length % 2 > 0)
            recordLen = rec.byte__3().length + 22 + 1;

        rec.if__3(((long)(recordLen)) / 0x02);

    }

    /**
     * Returns the serialized emptyData document with its pictures replaced by a drawing of icon
     * and its text records set from title. When icon is null, pictures are left untouched and only
     * the text changes. emptyData must hold at least as many text records as wrapText returns
     * lines, and at least two when the title fits on one line.
     */
    public static byte[] renderPreview(goto_ icon, String title,
            com.aspose.slides.internal.ft.class_ emptyData)
    {
        void_ stream = new void_();

        List<Object> atoms = new List<Object>();
        List<short_> textRecords = new List<short_>();
        break_ pictShape = null;

        com.aspose.slides.internal.fn.do_ bitmap = null;

        if (icon != null)
        {
            int size = 256;
            // The bitmap is square, so readImagePixels' row indexing, which uses height as the row
            // length, matches its layout.
            bitmap = new com.aspose.slides.internal.fn.do_(size, size, (int)0x26200A);

            else_ g = else_.do__4(bitmap);
            try
            {
                // Fills the whole bitmap first so the area around the scaled icon has a set
                // colour; the icon is then scaled from its full size to 256x256.
                g.if__9(new com.aspose.slides.internal.fn.while_(com.aspose.slides.internal.fn.new_.cd().ch()),
                        new const_(0, 0, size, size));

                g.do__33(icon, new const_(0, 0, size, size),
                        new const_(0, 0, icon.catch__2(), icon.byte__3()), 2);
            }
            finally
            {
                // g is disposed even if drawing throws, before the bitmap is used further.
                if (g != null)
                    g.dispose();
            }
        }

        com.aspose.slides.internal.cp.for_ ole = new com.aspose.slides.internal.cp.for_(emptyData);
        try
        {
            com.aspose.slides.internal.cs.do_ document = (com.aspose.slides.internal.cs.do_)ole.do__4();

            // The wrap width comes from the template document, so lines match the space the
            // template's text occupies.
            List<String> lines = wrapText(title,
                    document.catch__2().do__4().char__2());

            IGenericEnumerator<?> records = document.do__5().iterator();
            try
            {
                while (records.hasNext())
                {
                    strictfp_ rec = (strictfp_)records.next();

                    break_ pict = com.aspose.slides.internal.mb.for_.do__15(rec, break_.class);
                    if (pict != null && bitmap != null)
                    {
                        // A picture whose data reports for__3() == 1 is not redrawn; it is kept
                        // aside and handed to int__3 after the text is written. The continue also
                        // skips the text-record check for this record.
                        if (pict.long__2().do__4().for__3() == 1)
                        {
                            pictShape = pict;
                            continue;
                        }

                        int picturelength = pict.long__2().try__3().length;

                        char_ newPictureData = buildPictureData(bitmap);

                        // The length field is kept in two-byte units, so it grows by half the byte
                        // difference; replacing 1000 bytes with 3000 adds 1000. The old length is
                        // read before do__7 swaps the data.
                        pict.if__3(pict.void__2()
                                + ((newPictureData.try__3().length - picturelength)) / 2);
                        pict.do__7(newPictureData);
                        pict.do__5(204L);
                        pict.try__4((short)bitmap.catch__2());
                        pict.new__3((short)bitmap.byte__3());
                    }

                    short_ str = com.aspose.slides.internal.mb.for_.do__15(rec, short_.class);
                    if (str != null)
                    {
                        textRecords.addItem(str);
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(records, IDisposable.class))
                    records.dispose();
            }

            // An empty title leaves no line to write, so every text record is passed to int__3.
            if (lines.size() == 0)
            {
                List.Enumerator remaining = textRecords.iterator();
                try
                {
                    while (remaining.hasNext())
                    {
                        short_ tr = (short_)remaining.next();
                        document.do__5().int__3(tr);
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.mb.for_.do__19(remaining, IDisposable.class))
                        remaining.dispose();
                }
            }
            else
            {
                for (int i = 0; i < lines.size(); i++)
                {
                    // Fills text records in document order, one per line; a missing record makes
                    // get_Item throw.
                    writeNameRecord(textRecords.get_Item(i), lines.get_Item(i));

                }
                // With a single line the second text record gets no text and is passed to int__3
                // instead.
                if (lines.size() == 1)
                {
                    document.do__5().int__3(textRecords.get_Item(1));
                }
            }

            if (pictShape != null)
            {
                document.do__5().int__3(pictShape);
            }

            // Serializes only after all record changes, so the written lengths match the new
            // content.
            document.a_(stream);

            return stream.toArray();
        }
        finally
        {
            ole.dispose();
        }
    }

    /**
     * Reads the package document in packageStream, collecting each type-2881 record's picture and
     * each non-empty type-2610 record's decoded text. The title in packageTitle[0] is built only
     * when two names or fewer were found. One or two pictures make the result the last picture
     * saved in the fp.goto_.else__2() format. Any other count returns packageStream's bytes
     * unchanged.
     */
    public static byte[] buildPlainPackage(void_ packageStream,
            String[] packageTitle)
    {
        // packageTitle is an out-parameter; it is cleared before anything is read, so a throwing
        // parse leaves it empty.
        packageTitle[0] = "";

        List<Object> images = new List<Object>();
        List<String> names = new List<String>();

        com.aspose.slides.internal.cp.for_ ole = null;
        try
        {
            ole = new com.aspose.slides.internal.cp.for_(packageStream);
            IGenericEnumerator<?> records = ((com.aspose.slides.internal.cs.do_)ole.do__4()).do__5().iterator();
            try
            {
                while (records.hasNext())
                {
                    strictfp_ at = (strictfp_)records.next();

                    // Both type checks run on every record, and do__15 is not null-checked, so a
                    // record of this type must convert to break_.
                    if (at.break__2() == 2881)
                        images.addItem(com.aspose.slides.internal.mb.for_.do__15(at, break_.class)
                                .long__2().if__4(null));

                    if (at.break__2() == 2610)
                    {
                        short_ text = com.aspose.slides.internal.mb.for_.do__15(at, short_.class);

                        String s = while_.int__3(0x4e4).if__3(text.byte__3());
                        if (!p.do__43(s))
                        {
                            // A trailing zero character is dropped before the name is stored.
                            if (s.charAt(s.length() - 1) == 0)
                                s = p.if__13(s, 0, s.length() - 1);

                            names.addItem(s);
                        }
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(records, IDisposable.class))
                    records.dispose();
            }
        }
        finally
        {
            if (ole != null)
                ole.dispose();
        }

        // With more than two names the title stays empty; otherwise the names are folded into
        // packageTitle[0] in record order through p.do__32.
        if (names.size() <= 2)
        {
            List.Enumerator titles = names.iterator();
            try
            {
                while (titles.hasNext())
                {
                    String title = (String)titles.next();
                    packageTitle[0] = p.do__32(packageTitle[0],
                            title);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(titles, IDisposable.class))
                    titles.dispose();
            }
        }

        // Only the last picture is saved; all collected pictures are disposed before either
        // return.
        if (images.size() <= 2 && images.size() != 0)
        {
            void_ stream = new void_();

            ((com.aspose.slides.internal.fn.do_)images.get_Item(images.size() - 1))
                    .do__22(stream, com.aspose.slides.internal.fp.goto_.else__2());

            List.Enumerator imageItems = images.iterator();
            try
            {
                while (imageItems.hasNext())
                    ((com.aspose.slides.internal.fn.do_)imageItems.next()).dispose();
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(imageItems, IDisposable.class))
                    imageItems.dispose();
            }

            return stream.toArray();
        }

        List.Enumerator imageItems = images.iterator();
        try
        {
            while (imageItems.hasNext())
                ((com.aspose.slides.internal.fn.do_)imageItems.next()).dispose();
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(imageItems, IDisposable.class))
                imageItems.dispose();
        }

        return packageStream.toArray();
    }

    /**
     * Copies pictures from previewStream into the emptyData template and sets the template's text
     * from packageTitle, then returns the serialized template. The first pass keeps the last
     * picture data of each kind: those whose for__3() is 1 go to heaPictureData and all others to
     * emfPictureData. The text handling matches renderPreview.
     */
    public static byte[] buildPackageWithPreview(String packageTitle,
            com.aspose.slides.internal.ft.class_ previewStream, com.aspose.slides.internal.ft.class_ emptyData)
    {
        List<Object> atoms = new List<Object>();
        List<short_> textRecords = new List<short_>();
        void_ stream = new void_();
        com.aspose.slides.internal.cp.for_ ole;
        char_ heaPictureData = null;
        char_ emfPictureData = null;

        ole = new com.aspose.slides.internal.cp.for_(previewStream);
        try
        {
            IGenericEnumerator<?> records = ((com.aspose.slides.internal.cs.do_)ole.do__4()).do__5().iterator();
            try
            {
                while (records.hasNext())
                {
                    strictfp_ at = (strictfp_)records.next();
                    if (at.break__2() == 2881)
                    {
                        break_ pict = com.aspose.slides.internal.mb.for_.do__15(at, break_.class);

                        // Type-2881 records are assumed to convert to break_, since pict is
                        // dereferenced without a null check.
                        if (pict.long__2().do__4().for__3() == 1)
                        {
                            heaPictureData = pict.long__2();
                            continue;
                        }
                        emfPictureData = pict.long__2();
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(records, IDisposable.class))
                    records.dispose();
            }
        }
        finally
        {
            ole.dispose();
        }

        ole = new com.aspose.slides.internal.cp.for_(emptyData);
        try
        {
            com.aspose.slides.internal.cs.do_ document = (com.aspose.slides.internal.cs.do_)ole.do__4();

            List<String> lines = wrapText(packageTitle,
                    document.catch__2().do__4().char__2());

            IGenericEnumerator<?> records = document.do__5().iterator();
            try
            {
                while (records.hasNext())
                {
                    strictfp_ rec = (strictfp_)records.next();

                    break_ pict = com.aspose.slides.internal.mb.for_.do__15(rec, break_.class);
                    if (pict != null)
                    {
                        // A template picture of the first kind is skipped, text check included,
                        // when previewStream had none of that kind. A picture of the other kind
                        // keeps its template data when no match was found but still gets the
                        // empty-title changes below.
                        if (pict.long__2().do__4().for__3() == 1)
                        {
                            if (heaPictureData != null)
                                pict.do__7(heaPictureData);
                            else
                                continue;
                        }
                        else
                        {
                            if (emfPictureData != null)
                                pict.do__7(emfPictureData);
                        }

                        // With an empty title the picture's three fields are set to 0x52, 0x60 and
                        // 0.
                        if (p.do__43(packageTitle))
                        {
                            pict.case__3((short)0x52);
                            pict.char__3((short)0x60);
                            pict.int__4((short)0);
                        }
                    }

                    short_ str = com.aspose.slides.internal.mb.for_.do__15(rec, short_.class);
                    if (str != null)
                    {
                        textRecords.addItem(str);
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(records, IDisposable.class))
                    records.dispose();
            }

            // Same line-to-record rules as renderPreview: no lines sends every text record to
            // int__3, one line sends the second.
            if (lines.size() == 0)
            {
                List.Enumerator remaining = textRecords.iterator();
                try
                {
                    while (remaining.hasNext())
                    {
                        short_ tr = (short_)remaining.next();
                        document.do__5().int__3(tr);
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.mb.for_.do__19(remaining, IDisposable.class))
                        remaining.dispose();
                }
            }
            else
            {
                for (int i = 0; i < lines.size(); i++)
                {
                    writeNameRecord(textRecords.get_Item(i), lines.get_Item(i));

                }
                if (lines.size() == 1)
                {
                    document.do__5().int__3(textRecords.get_Item(1));
                }

            }

            document.a_(stream);

            return stream.toArray();
        }
        finally
        {
            ole.dispose();
        }
    }

    /**
     * Copies the bitmap's 32-bit pixels into bottom-up rows of three bytes each, dropping every
     * fourth byte. Offsets use height as the row length, which matches the memory layout only for
     * square bitmaps whose stride is four bytes per pixel. For 256x256 this is 1024 * 256 = 262144
     * bytes in and 196608 out, and output row 0 comes from source row 255.
     */
    private static byte[] readImagePixels(com.aspose.slides.internal.fn.do_ bitmap)
    {
        com.aspose.slides.internal.fp.do_ lockedBits = null;
        byte[] pixels;
        try
        {
            lockedBits = bitmap.do__32(
                    new const_(0, 0, bitmap.catch__2(), bitmap.byte__3()),
                    1, bitmap.else__2());

            // The buffer holds stride times height bytes; each 4-byte group becomes 3 bytes in
            // pixels.
            byte[] sourceBuffer = new byte[lockedBits.new__2()
                    * bitmap.byte__3()];
            pixels = new byte[sourceBuffer.length / 0x4 * 0x3];

            com.aspose.slides.internal.f2.do_.do__10(lockedBits.int__3(), sourceBuffer, 0,
                    sourceBuffer.length);

            // copy rows in reverse order, keeping three of every four bytes
            for (int j = 0, j1 = bitmap.byte__3() - 1; j < bitmap
                    .byte__3(); j++, j1--)
                for (int i = 0; i < bitmap.catch__2(); i++)
                {
                    pixels[(bitmap.byte__3() * j + i) * 3] = sourceBuffer[(bitmap
                            .byte__3() * j1 + i) * 4];
                    pixels[(bitmap.byte__3() * j + i) * 3 + 1] = sourceBuffer[(bitmap
                            .byte__3() * j1 + i) * 4 + 1];
                    pixels[(bitmap.byte__3() * j + i) * 3 + 2] = sourceBuffer[(bitmap
                            .byte__3() * j1 + i) * 4 + 2];
                }
        }
        finally
        {
            // The bits are released only if the lock succeeded, even when copying throws.
            if (lockedBits != null)
                bitmap.do__37(lockedBits);
        }

        return pixels;
    }

    /**
     * Works like buildPlainPackage on a different record format: type-0x72 records give pictures
     * and type-0x54 records give names decoded by while_.catch__2(). The title is joined only when
     * two names or fewer were found. Exactly one picture is returned as saved bytes; any other
     * count returns ole's bytes.
     */
    public static byte[] extractEmbeddedPackage(void_ ole,
            String[] packageTitle)
    {
        packageTitle[0] = "";

        List<Object> images = new List<Object>();
        List<String> names = new List<String>();

        com.aspose.slides.internal.cp.do_ parser = null;
        try
        {
            parser = new com.aspose.slides.internal.cp.do_(ole);

            IGenericEnumerator<?> records = ((com.aspose.slides.internal.a7.do_)parser
                    .do__4()).do__5().iterator();
            try
            {
                while (records.hasNext())
                {
                    ao at = (ao)records.next();

                    if (at.native__2() == 0x72)
                        images.addItem(com.aspose.slides.internal.mb.for_
                                .do__15(at, com.aspose.slides.internal.bc.do_.class)
                                .final__2().if__4(null));

                    if (at.native__2() == 0x54)
                    {
                        interface_ it = com.aspose.slides.internal.mb.for_.do__15(at, interface_.class);
                        names.addItem(while_.catch__2()
                                .if__3(it.try__3().case__2()));
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(records, IDisposable.class))
                    records.dispose();
            }
        }
        finally
        {
            if (parser != null)
                parser.dispose();
        }

        if (names.size() <= 2)
        {
            List.Enumerator titles = names.iterator();
            try
            {
                while (titles.hasNext())
                {
                    String title = (String)titles.next();
                    packageTitle[0] = p.do__32(packageTitle[0],
                            title);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(titles, IDisposable.class))
                    titles.dispose();
            }
        }

        // The picture's do__34 runs before saving; unlike buildPlainPackage, the collected
        // pictures are not disposed here.
        if (images.size() == 1)
        {
            void_ stream = new void_();

            ((com.aspose.slides.internal.fn.do_)images.get_Item(images.size() - 1)).do__34();
            ((com.aspose.slides.internal.fn.do_)images.get_Item(images.size() - 1))
                    .do__22(stream, com.aspose.slides.internal.fp.goto_.else__2());

            return stream.toArray();
        }

        return ole.toArray();
    }
}
