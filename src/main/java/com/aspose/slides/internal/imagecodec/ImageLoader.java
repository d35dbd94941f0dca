/*
 * Static helpers on encoded image bytes. loadImage builds an m6.int_ result from the data,
 * encodeThumbnail re-encodes the data at a requested size, and getNoImage and getNoImageBytes
 * fetch a bundled PNG resource as an object or as bytes. loadImage, encodeThumbnail and
 * getNoImageBytes release what they open in finally blocks.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.fonts2.long_;
import com.aspose.slides.internal.fn.const_;
import com.aspose.slides.internal.fn.final_;
import com.aspose.slides.internal.fn.goto_;
import com.aspose.slides.internal.fn.super_;
import com.aspose.slides.internal.io.class_;
import com.aspose.slides.internal.io.void_;
import com.aspose.slides.internal.m1.this_;
import com.aspose.slides.ms.System.d_2;

public class ImageLoader {
    public static class_ getNoImage() {
        return long_.do__4("/Aspose/Foundation/Resources/NoImage.png");
    }

    public static com.aspose.slides.internal.m6.int_ loadImage(byte[] data) {
        void_ ms = new void_(data);
        try {
            com.aspose.slides.internal.a7.do_ em = com.aspose.slides.internal.mb.for_.do__15(
                    com.aspose.slides.internal.a3.if_.do__4(ms), com.aspose.slides.internal.a7.do_.class);
            // When the first probe yields an a7.do_ whose I_() is 4, the six values come from that
            // object. Otherwise ms is read a second time through ft.do_ and ex.do_, after seek(0L,
            // 0) repositions the stream for the new reader.
            if (em == null || em.I_() != 4) {
                ms.seek(0L, 0);
                com.aspose.slides.internal.ft.do_ reader = new com.aspose.slides.internal.ft.do_(ms);
                com.aspose.slides.internal.ex.do_ ef = new com.aspose.slides.internal.ex.do_();
                ef.do__6(reader);
                const_ r = ef.do__5().long__2();
                return com.aspose.slides.internal.m6.int_.do__5(r.int__5(), r.case__2(), r.try__3(), r.do__7(),
                        ef.for__3(), ef.int__3());
            } else {
                return com.aspose.slides.internal.m6.int_.do__5(em.if__3(), em.J_(), em.try__3(), em.byte__3(),
                        em.case__2(), em.char__2());
            }
        } finally {
            ms.dispose();
        }
    }

    public static byte[] encodeThumbnail(byte[] data, final_ size) {
        com.aspose.slides.internal.a3.if_ em = com.aspose.slides.internal.a3.if_.do__4(new void_(data));
        try {

            com.aspose.slides.internal.cr.int_ options;
            // When em.I_() is 1, the options also carry a super_ built from the size's char__2()
            // and if__4() values, each passed through for_.int__3 with 13. Any other value builds
            // the options from the first argument alone.
            if (em.I_() == 1) {
                options = new com.aspose.slides.internal.cr.int_(com.aspose.slides.internal.fn.new_.int__3.ch(),
                        new super_(com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(size.char__2()), 13),
                                com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(size.if__4()), 13)));
            } else {
                options = new com.aspose.slides.internal.cr.int_(com.aspose.slides.internal.fn.new_.int__3.ch());
            }
            options.do__6(new d_2<Integer>(0));
            options.if__4(new d_2<Integer>(0));
            options.for__4(new d_2<Integer>(3));
            options.int__4(new d_2<Integer>(0));
            options.new__3(new d_2<Integer>(3));
            options.try__4(new d_2<Integer>(3));
            options.byte__4(new d_2<Integer>(4));
            goto_ thumbnail = com.aspose.slides.internal.cr.for_.do__5(em, options);
            // The result is passed through do__7 at four times the requested size, for example 80
            // by 60 for a size of 20 by 15.
            thumbnail = thumbnail.do__7(size.char__2() * 4.0F, size.if__4() * 4.0F);
            void_ ms = new void_();
            thumbnail.do__22(ms, com.aspose.slides.internal.fp.goto_.else__2());
            // The position goes back to 0 so read copies the stream from its start into a buffer
            // sized to its length. setLength(0) then empties ms before the buffer is returned.
            ms.setPosition(0L);
            byte[] buffer = new byte[(int) ms.getLength()];
            ms.read(buffer, 0, buffer.length);
            ms.setLength(0L);
            return buffer;
        } finally {
            if (em != null) em.dispose();
        }
    }

    public static byte[] getNoImageBytes() {
        class_ src = getNoImage();
        try {
            return this_.do__18(src);
        } finally {
            // src is disposed even when do__18 throws.
            if (src != null) src.dispose();
        }
    }
}
