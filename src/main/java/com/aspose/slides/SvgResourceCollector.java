/*
 * Gathers the shared definitions for an SVG page while it is drawn, then writes them out as one
 * defs element. Drawing code calls the get* and register* methods, which build a key from the
 * fill, gradient, line end, picture or clip data, store the entry in a dictionary under that key
 * and return the key for later reference. collectResources then walks those dictionaries in a
 * fixed order and adds one element per entry to a fresh defs object. Keys already written are kept
 * in emittedKeys, so a later collectResources call writes only entries added since. Ids come from
 * the page number and from name counters the methods share, so setPageNumber should be called
 * before registering resources for a page.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

final public class SvgResourceCollector {

    /**
     * Counter per base string, shared by getUniqueId and nextUniqueName; both pre-increment it, so
     * for one base the first name gets 1 and the two methods never hand out the same number twice.
     */
    private final Dictionary<String, Integer> nameCounters = new Dictionary<String, Integer>();
    private final md context;
    /**
     * Advanced on every getClipPathId call, including calls whose segment data already has an id,
     * so issued clip ids need not be consecutive.
     */
    private int clipCounter = 0;
    private int pageNumber;
    /**
     * Remembers the name generated for each content pattern, so getUniqueId returns the same id
     * whenever the same pattern comes back.
     */
    private final Dictionary<String, String> generatedNames = new Dictionary<String, String>();

    // Collections
    final Dictionary<String, RasterImageEntry> rasterImages;
    /**
     * Line end entries keyed by the id getLineEndId builds; writeLineMarkers turns each into a
     * marker.
     */
    final Dictionary<String, LineEndEntry> lineEnds;
    /**
     * Maps clip path segment data to the clip id first issued for it.
     */
    final Dictionary<String, String> clipPathIds;
    final List<String> fontFamilyNames = new List<String>();

    /**
     * Gradient entries keyed by their encoded content, so equal gradients share one definition.
     */
    final Dictionary<String, LinearGradientEntry> linearGradients;
    final Dictionary<String, RadialGradientEntry> radialGradients;
    /**
     * Filled by both getPatternFillId and getTextFillId and written by writeTextures.
     */
    final Dictionary<String, TextureFillEntry> textureFills;
    final Dictionary<String, TextureFillEntry> effectFills;
    /**
     * Entries from getImageFillId, written by writeTextFills as tiles that reference a raster
     * symbol.
     */
    final Dictionary<String, PictureFillEntry> pictureFills;
    /**
     * Keys already written to a defs object across all writers; each writer skips a key found here
     * and adds the keys it writes.
     */
    final Dictionary<String, Object> emittedKeys;

    /**
     * Fonts searched by tryGetFont; a non-empty array also makes writeFontFaces embed font bytes
     * instead of writing a file path.
     */
    private ai9[] fonts = new ai9[0];
    /**
     * Family names tryGetFont treats as unavailable for embedding.
     */
    private String[] fallbackFontNames = new String[0];

    public final String[] getFallbackFontNames() {
        return fallbackFontNames;
    }

    /**
     * Sets the number put into every "page{n}-..." id base, so it must be set before a page's
     * resources are registered.
     */
    public final void setPageNumber(int value) {
        pageNumber = value;
    }

    /**
     * Keeps raster images in dictionary order while their running byte total stays below maxBytes
     * and drops the rest. An image that would push the total to maxBytes or more is removed, but
     * later smaller ones may still fit: with maxBytes 100 and sizes 60, 50, 30, the 50 is removed
     * and the 60 and 30 stay.
     */
    public final void evictOldEntries(long maxBytes) {
        List<String> toRemove = new List<String>();
        long totalBytes = 0;

        RasterImageEntry value;
        for (KeyValuePair<String, RasterImageEntry> entry : rasterImages) {
            value = entry.getValue();
            // Only images whose for__3() is true and whose int__3() bytes are present count; any
            // other image counts as zero bytes and so is always kept.
            long imageBytes = value.croppedImage.for__3() && value.croppedImage.int__3() != null ?
                    value.croppedImage.int__3().length : 0;
            long newTotal = totalBytes + imageBytes;

            // Reaching the limit exactly also removes the entry; the total is not advanced, so it
            // reflects only kept images.
            if (newTotal >= maxBytes) {
                toRemove.addItem(entry.getKey());
                continue;
            }

            totalBytes = newTotal;
        }

        // Removal happens after the loop so the dictionary is not changed while it is being
        // enumerated.
        for (String key : toRemove) {
            RasterImageEntry entry = rasterImages.get_Item(key);
            // The removed entry's image from croppedImage.if__3() is disposed before the key is
            // dropped.
            entry.croppedImage.if__3().dispose();
            rasterImages.removeItemByKey(key);
        }
    }

    public final void trimImageCache() {
        // Applies evictOldEntries with a budget of 1048576 bytes, that is 1 MiB.
        evictOldEntries(1048576L);
    }

    /**
     * Stores the md instance that getContext returns and tryExternalize uses, and creates empty
     * resource dictionaries.
     */
    public SvgResourceCollector(md ctx) {
        context = ctx;

        rasterImages = new Dictionary<String, RasterImageEntry>();
        lineEnds = new Dictionary<String, LineEndEntry>();
        clipPathIds = new Dictionary<String, String>();

        linearGradients = new Dictionary<String, LinearGradientEntry>();
        radialGradients = new Dictionary<String, RadialGradientEntry>();
        textureFills = new Dictionary<String, TextureFillEntry>();
        effectFills = new Dictionary<String, TextureFillEntry>();
        pictureFills = new Dictionary<String, PictureFillEntry>();

        emittedKeys = new Dictionary<String, Object>();
    }

    /**
     * The aj6 parameter shadows the context field; the writers get the parameter, while getContext
     * still returns the field.
     */
    final com.aspose.slides.internal.mx.do_ collectResources(aj6 context) {
        com.aspose.slides.internal.mx.do_ defs = new com.aspose.slides.internal.mx.do_();

        // Raster symbols come first, then gradients, textures, picture tiles, markers and font
        // styles; each step adds its keys to emittedKeys, so a key used in two dictionaries is
        // written only by the earlier step.
        collectRasterImages(context, defs);
        writeLinearGradients(defs);
        writePatterns(defs);
        writeTextures(context, defs);
        writeTextFills(defs);
        writeLineMarkers(defs);
        writeFontFaces(context, defs);

        return defs;
    }

    final md getContext() {
        return context;
    }

    /**
     * Registers a picture as a raster resource sized width by height and returns the id
     * registerRasterImage settles on.
     */
    final String registerPicture(aj6 context, PPImage picture, float width, float height) {
        // The picture's long__2() text is the pattern, so the same picture gets the same base name
        // on later calls.
        String baseName = getUniqueId(picture.long__2().toString(), nextPictureId());

        com.aspose.slides.internal.fp.goto_ format;
        // imageContentTypes.do__5 looks up the content type among the three strings listed in
        // imageContentTypes; results 0 to 2 pick a matching format and anything else takes the
        // default else__2 format.
        switch (imageContentTypes.do__5(picture.getContentType())) {
            case 0:
                format = com.aspose.slides.internal.fp.goto_.long__2();
                break;
            case 1:
                format = com.aspose.slides.internal.fp.goto_.int__3();
                break;
            case 2:
                format = com.aspose.slides.internal.fp.goto_.case__2();
                break;
            default:
                format = com.aspose.slides.internal.fp.goto_.else__2();
                break;
        }

        return registerImageFill(context, baseName, new com.aspose.slides.internal.dt.byte_(picture.do__6()), width, height,
                format);
    }

    /**
     * Returns an empty string unless final__2() is 3; otherwise builds a key from the pattern
     * style, both colours and the transform, and registers the pattern image under it on first
     * use.
     */
    final String getPatternFillId(aj6 context, n1 fmt) {
        if (fmt.final__2() != 3) {
            return "";
        }

        aos style = null;
        // A non-zero return__2() value builds an aos style from it and the point in public__2();
        // with zero the style stays null unless the bounds branch below sets one.
        if (fmt.return__2() != 0.0F) {
            style = aos.do__5(fmt.return__2(),
                    fmt.public__2().if__6(),
                    fmt.public__2().for__4());
        }

        if (fmt.final__2() == 3) {
            com.aspose.slides.internal.fo.void_ bounds = new com.aspose.slides.internal.fo.void_(
                    context.break__2().int__3(),
                    context.break__2().new__2(),
                    context.break__2().try__3(),
                    context.break__2().byte__3(),
                    0.0F, 0.0F);
            // When the context transform from break__2() passes both checks, a style is built from
            // those bounds with 4, and only if no style exists yet.
            if (!bounds.if__8() && bounds.for__4()) {
                bounds.byte__3();
                if (style == null) {
                    style = new aos(bounds, 4);
                }
            }
        }

        // The style text is made id-friendly: '-' becomes "m", ')' is replaced with p.do__4 and
        // '.' becomes "dot", then '_' is put in front, so "-1.5" becomes "_m1dot5". An empty style
        // text stays empty.
        String suffix = aos.do__6(style);
        String styleSuffix = suffix.length() != 0
                ? com.aspose.slides.ms.System.p.do__40("_",
                        com.aspose.slides.ms.System.p.do__33(
                                com.aspose.slides.ms.System.p.do__33(
                                        com.aspose.slides.ms.System.p.do__33(suffix, "-", "m"),
                                        ")", com.aspose.slides.ms.System.p.do__4),
                                ".", "dot"))
                : suffix;

        // Key layout: style name, '_', four two-digit hex components of the first colour, '_', the
        // same four of the second colour, then the style suffix.
        String key = com.aspose.slides.ms.System.p.do__39(
                com.aspose.slides.ms.System.switch_.do__6(PatternStyle.class, fmt.goto__2()), '_',
                com.aspose.slides.ms.System.long_.do__9(fmt.do__18().char__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.do__18().else__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.do__18().goto__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.do__18().long__2(), "x2"), '_',
                com.aspose.slides.ms.System.long_.do__9(fmt.if__6().char__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.if__6().else__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.if__6().goto__2(), "x2"),
                com.aspose.slides.ms.System.long_.do__9(fmt.if__6().long__2(), "x2"),
                styleSuffix);

        // Base name for the raster symbol; the key doubles as the pattern, so a repeated pattern
        // reuses its image id.
        String baseName = getUniqueId(key, nextPictureId());

        // The image is rendered and registered only for a new key; later calls only return the
        // key.
        if (!textureFills.containsKey(key)) {
            com.aspose.slides.internal.fn.goto_ source = fmt.static__2();
            String imageId = registerImageFill(context, baseName,
                    new com.aspose.slides.internal.dt.byte_(source),
                    source.catch__2() * context.import__2(),
                    source.byte__3() * context.import__2(),
                    com.aspose.slides.internal.fp.goto_.else__2());

            // Records the tile size in source pixels; writeTextures multiplies it by import__2()
            // again when writing.
            textureFills.set_Item(key, new TextureFillEntry(imageId, source.catch__2(), source.byte__3(), style));
        }

        return key;
    }

    /**
     * Base for picture ids on the current page, e.g. "page3-pic" when the page number is 3.
     */
    private String nextPictureId() {
        return com.aspose.slides.ms.System.p.do__34("page{0}-pic", getPageNumber());
    }

    /**
     * Returns p.do__4 unless final__2() is 4. Otherwise it prepares the image (reused, redrawn at
     * tile size or replaced by an overlay render), registers it as a raster resource, and stores a
     * picture fill keyed by source, destination bounds and style.
     */
    final String getImageFillId(aj6 context, n1 fmt, com.aspose.slides.internal.fo.case_ path) {
        if (fmt.final__2() != 4){
            return com.aspose.slides.ms.System.p.do__4;
        }

        String source = fmt.const__2();
        String baseName = getUniqueId(source, nextPictureId());

        // Rounding bounds
        com.aspose.slides.internal.fn.final_ rawDstBounds = roundPoint(fmt.short__2().long__2()).long__2();
        com.aspose.slides.internal.fn.final_ rawSrcBounds = roundPoint(fmt.throw__2().long__2()).long__2();
        com.aspose.slides.internal.dt.byte_ srcEntry = fmt.switch__2();
        com.aspose.slides.internal.fn.goto_ sample = srcEntry != null ? srcEntry.if__3() : null;

        com.aspose.slides.internal.dt.byte_ image;

        // When the destination and source sizes match, the stored image is used as it is;
        // otherwise it is redrawn at the resolved size.
        if (fmt.short__2().if__4() == fmt.throw__2().if__4() &&
                fmt.short__2().char__2() == fmt.throw__2().char__2()) {
            image = fmt.switch__2();
        } else {
            // A redraw needs a decoded sample, so a null entry or null if__3() throws here.
            if (sample == null) {
                throw new NullReferenceException("Image couldn't be empty.");
            }

            // The sample's else__2() value, raised to at least 2498570, fills the new bitmap
            // before drawing.
            int color = sample.else__2();
            if (color < 2498570) {
                color = 2498570;
            }

            // The tile size comes from resolvePoint, using the mode from transient__2() and the
            // rounded destination width and height.
            com.aspose.slides.internal.fn.throw_ bounds = resolvePoint(sample,
                    fmt,
                    fmt.transient__2().try__3().goto__2(),
                    rawDstBounds.char__2(),
                    rawDstBounds.if__4()).new__2();

            if (sample.catch__2() <= bounds.if__4() &&
                    sample.byte__3() <= bounds.for__4()) {
                com.aspose.slides.internal.fn.super_.do__5(sample.void__2()).if__6(bounds);
            }

            com.aspose.slides.internal.fn.do_ cpBitmap;
            // For an fp.this_ sample, mf.while_.do__9 builds the bitmap from the entry's int__3()
            // data and a rectangle at the origin of the tile size.
            if (com.aspose.slides.internal.mb.for_.if__7(sample, com.aspose.slides.internal.fp.this_.class)) {
                cpBitmap = com.aspose.slides.internal.mf.while_.do__9(
                        srcEntry.int__3(),
                        new com.aspose.slides.internal.fn.final_(new com.aspose.slides.internal.fn.class_(0.0F, 0.0F),
                                bounds.new__2()));
            } else {
                // Other samples are drawn into a new bitmap of the tile size, pre-filled with the
                // clamped colour.
                cpBitmap = new com.aspose.slides.internal.fn.do_(
                        com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.if__4()), 13),
                        com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.for__4()), 13), color);

                com.aspose.slides.internal.fn.else_ graphics = com.aspose.slides.internal.fn.else_.do__4(cpBitmap);
                try {
                    com.aspose.slides.internal.fn.final_ clipBounds = new com.aspose.slides.internal.fn.final_(0.0F,
                            0.0F,
                            com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.if__4()), 13),
                            com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.for__4()), 13));
                    // The sample is drawn into the full tile, taking its source area from the
                    // rounded-off throw__2() rectangle.
                    graphics.for__4(7);
                    graphics.do__35(sample, clipBounds.long__2(), fmt.throw__2().long__2(), 2);
                } finally {
                    // The graphics object is disposed even if drawing throws.
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
            }

            image = new com.aspose.slides.internal.dt.byte_(cpBitmap);
        }

        if (fmt.protected__2() != null) {
            // An overlay render happens only when the fill has a fill overlay effect and a path is
            // given; it replaces the image only when the result is an fn.public_.
            if (fmt.protected__2().getFillOverlayEffect() != null && path != null) {
                com.aspose.slides.internal.fn.if_ overlayRender = null;
                try {
                    overlayRender = new cn_2(fmt, path, new ug(
                            new com.aspose.slides.internal.fn.do_(context.byte__3(), context.case__2(), 139273),
                            context.byte__3(),
                            context.case__2()
                    )).int__4();

                    if (com.aspose.slides.internal.mb.for_.if__7(overlayRender,
                            com.aspose.slides.internal.fn.public_.class)) {
                        image = new com.aspose.slides.internal.dt.byte_(
                                ((com.aspose.slides.internal.fn.public_) overlayRender).try__3());
                    }
                } finally {
                    // The overlay render is disposed whatever its type, after its try__3() image
                    // has been taken.
                    if (overlayRender != null) {
                        overlayRender.dispose();
                    }
                }
            }
        }

        // The raster id may differ from baseName when registerRasterImage finds a different image
        // under that name.
        String fillId = registerRasterImage(context, baseName,
                image,
                srcEntry,
                rawDstBounds.byte__4().new__2(),
                rawSrcBounds.long__2(),
                com.aspose.slides.internal.fp.goto_.else__2());

        aos style;
        if (fmt.return__2() != 0.0F) {
            style = aos.do__5(fmt.return__2(),
                    fmt.public__2().if__6(),
                    fmt.public__2().for__4());
        } else {
            style = null;
        }

        // aos.do__7 formats the style into "_{0}", giving the suffix used in the key below.
        String suffix = aos.do__7(style, "_{0}");

        // Key text: "im_", the source, the four rounded destination values and the style suffix;
        // getUniqueId then maps it to a short "page{n}-im" id.
        String path1 = com.aspose.slides.ms.System.p.do__40("im_", source, "_",
                com.aspose.slides.ms.System.Xml.at.do__30(rawDstBounds.else__2()), "_",
                com.aspose.slides.ms.System.Xml.at.do__30(rawDstBounds.goto__2()), "_",
                com.aspose.slides.ms.System.Xml.at.do__30(rawDstBounds.char__2()), "_",
                com.aspose.slides.ms.System.Xml.at.do__30(rawDstBounds.if__4()), suffix);

        String key = getUniqueId(path1, com.aspose.slides.ms.System.p.do__34("page{0}-im", getPageNumber()));

        // A picture fill is stored once per key; later calls only return the key.
        if (!pictureFills.containsKey(key)) {
            if (path != null) {
                com.aspose.slides.internal.fn.final_ shapeBounds = path.do__18(
                        context.while__2().final__2()).long__2();

                // When the shape is wider or taller than the destination, the shape size is raised
                // by 0.5 and passed to ae.if__3 before rounding, so the tile covers the whole
                // shape.
                if (shapeBounds.char__2() > rawDstBounds.char__2() ||
                        shapeBounds.if__4() > rawDstBounds.if__4()) {
                    shapeBounds.if__5((float) com.aspose.slides.ms.System.ae.if__3(shapeBounds.char__2() + 0.5F));
                    shapeBounds.do__11((float) com.aspose.slides.ms.System.ae.if__3(shapeBounds.if__4() + 0.5F));
                }

                pictureFills.set_Item(key, new PictureFillEntry(fillId,
                        roundPoint(shapeBounds.long__2()).long__2(),
                        rawDstBounds.long__2(),
                        style));
            } else {
                // Without a path both the tile and the crop rectangle are the destination bounds.
                pictureFills.set_Item(key, new PictureFillEntry(fillId,
                        rawDstBounds.long__2(),
                        rawDstBounds.long__2(),
                        style));
            }
        }

        return key;
    }

    /**
     * Returns "none" for arrow style 0, otherwise a marker id for one end of a line. baseLength is
     * an output slot: it is set to the crop offset stored for the key, or the one just computed,
     * and is 0 for "none" or when cropping is disabled.
     */
    final String getLineEndId(aj6 context, ye end, boolean start, float[] baseLength) {
        // Reset first so every return path leaves a defined value in the slot.
        baseLength[0] = 0;

        // The start flag picks which accessors of the ye object supply the style, end style and
        // size.
        byte arrowStyle = start ? end.char__2() : end.else__2();
        if (arrowStyle == 0) {
            return "none";
        }

        byte endStyle = start ? end.goto__2() : end.long__2();
        byte sizeStyle = start ? end.this__2() : end.void__2();
        com.aspose.slides.internal.fn.new_ color = end.byte__3().ch();

        // Key layout: "ms_" or "me_", the arrowhead style name, end style 'x' size style, the
        // width, then four hex colour components; "ah" is the id base.
        String key = getUniqueId(
                com.aspose.slides.ms.System.p.do__39(start ? "ms_" : "me_",
                        com.aspose.slides.ms.System.switch_.do__6(LineArrowheadStyle.class, arrowStyle),
                        '_',
                        com.aspose.slides.ms.System.implements_.if__3(endStyle), 'x',
                        com.aspose.slides.ms.System.implements_.if__3(sizeStyle), '_',
                        com.aspose.slides.ms.System.n.try__3((float) end.do__9()), '_',
                        com.aspose.slides.ms.System.long_.do__9(color.char__2(), "x2"),
                        com.aspose.slides.ms.System.long_.do__9(color.else__2(), "x2"),
                        com.aspose.slides.ms.System.long_.do__9(color.goto__2(), "x2"),
                        com.aspose.slides.ms.System.long_.do__9(color.long__2(), "x2")),
                "ah");

        // A known key reuses the crop offset stored with it, so ye.do__5 is not run again.
        if (lineEnds.containsKey(key)) {
            baseLength[0] = lineEnds.get_Item(key).cropOffset;
            return key;
        }

        // When line end cropping is disabled, baseLength stays 0 and the entry is stored with no
        // crop offset.
        if (!context.native__2().getDisableLineEndCropping()) {
            ye.do__5(arrowStyle, endStyle, sizeStyle, baseLength);
        }

        lineEnds.set_Item(key, new LineEndEntry(
                arrowStyle, endStyle, sizeStyle,
                start, color.ch(), (float) end.do__9(), baseLength[0]));

        return key;
    }

    /**
     * Adds the entry under a key made from its encoded stops, angle, offset and length unless that
     * key exists; an earlier entry with equal content is kept.
     */
    final String getLinearGradientId(LinearGradientEntry style) {
        String key = com.aspose.slides.ms.System.p.do__39("lg_",
                encodeGradientStops(style.stops), '_',
                com.aspose.slides.ms.System.Xml.at.do__31(style.angle), '_',
                com.aspose.slides.ms.System.implements_.do__12(style.offset, "x"), '_',
                com.aspose.slides.ms.System.implements_.do__12(style.length, "x"));

        if (!linearGradients.containsKey(key)) {
            linearGradients.set_Item(key, style);
        }

        return key;
    }

    /**
     * Same rule as for linear gradients; the key holds stops, both points and the step count in
     * hex.
     */
    final String getRadialGradientId(RadialGradientEntry style) {
        String key = com.aspose.slides.ms.System.p.do__39("rg_",
                encodeGradientStops(style.stops), '_',
                com.aspose.slides.ms.System.Xml.at.do__31(style.x1), '_',
                com.aspose.slides.ms.System.Xml.at.do__31(style.y1), '_',
                com.aspose.slides.ms.System.Xml.at.do__31(style.x2), '_',
                com.aspose.slides.ms.System.Xml.at.do__31(style.y2), '_',
                com.aspose.slides.ms.System.implements_.do__12(style.stepCount, "x"));

        if (!radialGradients.containsKey(key)) {
            radialGradients.set_Item(key, style);
        }

        return key;
    }

    /**
     * Turns a gradient fill into a linear gradient key when byte__4() is 1 and into a radial
     * gradient key otherwise; any other fill kind throws.
     */
    final String getGradientFillId(n1 format) {
        if (format.final__2() != 2) {
            throw new InvalidOperationException("saving of gradient for nongradient fill called");
        }

        // Angle in degrees: new__3() minus 90 plus the rotation from return__2().
        float angle = format.new__3() - 90 + format.return__2();
        SortedList<Float, com.aspose.slides.internal.fn.new_> stops = getGradientStops(format);

        // Linear gradient
        if (format.byte__4() == 1) {
            // Brought into the range 0 to 360; Java's % keeps the sign, so -30 becomes 330.
            float direction = angle % 360.0F;

            if (direction < 0) {
                direction += 360.0F;
            }

            // Directions from 180 up are folded back by 180 and the stop positions mirrored, so
            // 270 becomes 90 and a stop at 0.2 moves to 0.8.
            if (direction >= 180.0F) {
                direction -= 180.0F;
                // Mirror the stop positions for the opposite direction
                int size = stops.size();
                SortedList<Float, com.aspose.slides.internal.fn.new_> reversedStops =
                        new SortedList<Float, com.aspose.slides.internal.fn.new_>(size);
                for (int i = 0; i < size; i++) {
                    reversedStops.addItem(Float.valueOf(1.0F - ((Float) stops.getKeys().get_Item(i)).floatValue()),
                            ((com.aspose.slides.internal.fn.new_) stops.getValues().get_Item(i)).ch());
                }
                stops = reversedStops;
            }

            // The direction is snapped after adding 0.5, so the key uses whole degrees.
            direction = com.aspose.slides.internal.mb.for_.int__3(direction / 1.0F + 0.5F, 13) * 1.0F;
            com.aspose.slides.internal.fn.final_ shapeBounds = format.while__2().do__5(
                    format.short__2().long__2()).long__2();

            float minValue;
            float maxValue;

            // With a rotation above 0.1 in magnitude, the four corners are turned back by the
            // shape rotation before being projected.
            if (com.aspose.slides.ms.System.ae.do__10(format.return__2()) > 0.1) {
                com.aspose.slides.internal.fn.class_[] vertices = new com.aspose.slides.internal.fn.class_[]{
                        new com.aspose.slides.internal.fn.class_(shapeBounds.int__4(),
                                shapeBounds.case__2()),
                        new com.aspose.slides.internal.fn.class_(shapeBounds.try__4(),
                                shapeBounds.case__2()),
                        new com.aspose.slides.internal.fn.class_(shapeBounds.try__4(),
                                shapeBounds.do__9()),
                        new com.aspose.slides.internal.fn.class_(shapeBounds.int__4(),
                                shapeBounds.do__9())
                };

                com.aspose.slides.internal.fo.void_ inverseTransform = new com.aspose.slides.internal.fo.void_();
                inverseTransform.do__12(-format.return__2(),
                        format.public__2().int__3());
                inverseTransform.do__20(vertices);

                minValue = rotateX(vertices[0].if__6(),
                        vertices[0].for__4(),
                        direction);
                maxValue = minValue;

                // Corner 0 seeds min and max; corners 1 to 3 widen them.
                for (int index = 1; index < 4; index++) {
                    float xValue = rotateX(vertices[index].if__6(),
                            vertices[index].for__4(),
                            direction);

                    if (minValue > xValue) {
                        minValue = xValue;
                    }

                    if (maxValue < xValue) {
                        maxValue = xValue;
                    }
                }
            } else {
                // Without a rotation the four bounding box corners are projected directly, each
                // with rotateX.
                float topLeft = rotateX(shapeBounds.int__4(),
                        shapeBounds.case__2(), direction);
                float topRight = rotateX(shapeBounds.try__4(),
                        shapeBounds.case__2(), direction);

                minValue = topLeft > topRight ? topRight : topLeft;
                maxValue = topLeft < topRight ? topRight : topLeft;

                float bottomRight = rotateX(shapeBounds.try__4(),
                        shapeBounds.do__9(), direction);

                if (minValue > bottomRight) {
                    minValue = bottomRight;
                }

                if (maxValue < bottomRight) {
                    maxValue = bottomRight;
                }

                float bottomLeft = rotateX(shapeBounds.int__4(),
                        shapeBounds.do__9(), direction);

                if (minValue > bottomLeft) {
                    minValue = bottomLeft;
                }

                if (maxValue < bottomLeft) {
                    maxValue = bottomLeft;
                }
            }

            // The range is twice the projected span and the start is min modulo that range,
            // shifted to be non-negative. Projections 10, 110, 40 and 80 give min 10, max 110,
            // range 200, start 10 and an offset of 10/200*256 = 12.8 before conversion.
            float range = (maxValue - minValue) * 2.0F;
            float normalizedStart = minValue % range;

            if (normalizedStart < 0) {
                normalizedStart += range;
            }

            // Length is stored as 4096 times the range and the offset in 1/256 steps, both as
            // integers, so equal geometry produces equal keys.
            return getLinearGradientId(new LinearGradientEntry(
                    com.aspose.slides.internal.mb.for_.int__3(direction, 13),
                    stops,
                    com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.int__3(4096F * range), 14),
                    com.aspose.slides.internal.mb.for_.int__3(
                            com.aspose.slides.ms.System.ae.int__3((normalizedStart / range) * 256F), 14)));
        }

        // Radial gradient
        com.aspose.slides.internal.fn.final_ scaled = format.short__2().long__2();
        // A zero or negative width is replaced by 1, so the ratio below never divides by zero.
        if (scaled.char__2() <= 0.0F) {
            scaled.if__5(1.0F);
        }

        // Height-to-width ratio in sixteenths; a 100 wide, 50 high box gives 8, and any value that
        // becomes 0 is raised to 1.
        int stepCount = com.aspose.slides.internal.mb.for_.int__3((scaled.if__4() / scaled.char__2()) * 16.0F, 13);
        if (stepCount == 0) {
            stepCount = 1;
        }

        // Vertical distances are divided by this in distanceBetween, so 0.5 doubles them and the
        // ellipse becomes a circle in scaled space.
        float stepScale = stepCount / 16.0F;

        float centerX, centerY;
        // byte__4() values 2 to 5 pin the centre to a corner of the box; any other value uses the
        // middle of the transformed bounds.
        switch (format.byte__4()) {
            case 2:
                centerX = scaled.int__4();
                centerY = scaled.case__2();
                break;
            case 3:
                centerX = scaled.try__4();
                centerY = scaled.case__2();
                break;
            case 4:
                centerX = scaled.int__4();
                centerY = scaled.do__9();
                break;
            case 5:
                centerX = scaled.try__4();
                centerY = scaled.do__9();
                break;
            default:
                com.aspose.slides.internal.fn.final_ shapeBounds = format.while__2().do__5(
                        scaled.long__2()).long__2();
                centerX = (shapeBounds.int__4() + shapeBounds.try__4()) / 2F;
                centerY = (shapeBounds.case__2() + shapeBounds.do__9()) / 2F;
                break;
        }

        float outerRadiusX, outerRadiusY;
        int count;

        // With no polygon from else__2(), or one with fewer than 3 points, the four box corners
        // are used.
        if (format.else__2() == null || format.else__2().new__2() < 3) {
            count = 4;

            float dist1 = distanceBetween(centerX, centerY,
                    scaled.int__4(), scaled.case__2(), stepScale);

            float dist2 = distanceBetween(centerX, centerY,
                    scaled.try__4(), scaled.case__2(), stepScale);

            float dist3 = distanceBetween(centerX, centerY,
                    scaled.try__4(), scaled.do__9(), stepScale);

            float dist4 = distanceBetween(centerX, centerY,
                    scaled.int__4(), scaled.do__9(), stepScale);

            // outerRadiusX ends as the largest corner distance, outerRadiusY as the sum of all of
            // them, averaged over count when the entry is built.
            outerRadiusX = dist1;
            outerRadiusY = dist1;

            if (dist2 > outerRadiusX) {
                outerRadiusX = dist2;
            }

            outerRadiusY += dist2;

            if (dist3 > outerRadiusX) {
                outerRadiusX = dist3;
            }

            outerRadiusY += dist3;

            if (dist4 > outerRadiusX) {
                outerRadiusX = dist4;
            }

            outerRadiusY += dist4;
        } else {
            // Otherwise every polygon point is measured; count is the number of points, which is
            // at least 3 here.
            com.aspose.slides.internal.fn.class_[] points = format.else__2().for__7();
            count = points.length;

            outerRadiusX = 0;
            outerRadiusY = 0;

            for (int index = 0; index < points.length; index++) {
                float distance = distanceBetween(centerX, centerY,
                        points[index].if__6(),
                        points[index].for__4(),
                        stepScale);

                if (distance > outerRadiusX) {
                    outerRadiusX = distance;
                }

                outerRadiusY += distance;
            }
        }

        // All coordinates are stored after adding 0.5, y2 as the mean distance.
        return getRadialGradientId(new RadialGradientEntry(stops,
                com.aspose.slides.internal.mb.for_.int__3(centerX + 0.5, 14),
                com.aspose.slides.internal.mb.for_.int__3(centerY + 0.5, 14),
                com.aspose.slides.internal.mb.for_.int__3(outerRadiusX + 0.5, 14),
                com.aspose.slides.internal.mb.for_.int__3(outerRadiusY / count + 0.5, 14),
                stepCount));
    }

    /**
     * Builds a gradient key from three points and bounds. A radial gradient centred on p2 is used
     * when char__2() is 2, and otherwise a linear gradient whose angle is the snapped direction of
     * the projection computed below.
     */
    final String getPathGradientId(n1 format,
                                   com.aspose.slides.internal.fn.class_ p0,
                                   com.aspose.slides.internal.fn.class_ p1,
                                   com.aspose.slides.internal.fn.class_ p2,
                                   com.aspose.slides.internal.fn.final_ bounds) {
        // Vectors from p1 to p0 and from p1 to p2.
        float dx1 = p0.if__6() - p1.if__6();
        float dy1 = p0.for__4() - p1.for__4();
        float dx2 = p2.if__6() - p1.if__6();
        float dy2 = p2.for__4() - p1.for__4();

        float prod1 = dx2 * dy1;
        float prod2 = dy2 * dx1;
        float denom = dy1 * dy1 + dx1 * dx1;
        // The cross product of the two vectors over the squared length of the first; if p0 equals
        // p1 the divisor is zero and float division yields NaN or infinity, not an exception.
        float factor = (prod1 - prod2) / denom;

        // The perpendicular of the p1-to-p0 vector scaled by that factor.
        float projX = -dy1 * factor;
        float projY = dx1 * factor;

        // ae.int__4 takes projY and projX, and the result is turned from radians into degrees by
        // multiplying by 180/π.
        float angle = (float) (com.aspose.slides.ms.System.ae.int__4(projY, projX) * 180.0 / 3.141592653589793);
        float snappedAngle = com.aspose.slides.internal.mb.for_.int__3(
                com.aspose.slides.ms.System.ae.int__3(angle / 1.0F), 14) * 1.0F;

        // p2 and p2 moved by the projection are projected onto the snapped direction, and those
        // two values set the range the same way getGradientFillId does.
        float start = rotateX(p2.if__6(), p2.for__4(), snappedAngle);
        float end = rotateX(p2.if__6() + projX, p2.for__4() + projY, snappedAngle);

        float minValue = start > end ? end : start;
        float maxValue = start < end ? end : start;
        float range = (maxValue - minValue) * 2F;
        float normalized = minValue % range;

        if (normalized < 0) {
            normalized += range;
        }

        // The radius is the distance from p2 to p0 with the vertical scaled by bounds height over
        // width; a negative value is clamped to 0.
        if (format.char__2() == 2) {
            float distance = distanceBetween(p2.if__6(), p2.for__4(),
                    p0.if__6(), p0.for__4(),
                    bounds.if__4() / bounds.char__2());

            return getRadialGradientId(new RadialGradientEntry(
                    getGradientStops(format),
                    com.aspose.slides.internal.mb.for_.int__3(p2.if__6() + 0.5, 14),
                    com.aspose.slides.internal.mb.for_.int__3(p2.for__4() + 0.5, 14),
                    com.aspose.slides.internal.mb.for_.int__3((distance > 0 ? distance : 0) + 0.5, 14),
                    0,
                    com.aspose.slides.internal.mb.for_.int__3((bounds.if__4() / bounds.char__2()) * 16.0F, 13)));
        } else {
            // Same length and offset encoding as the linear branch of getGradientFillId.
            return getLinearGradientId(new LinearGradientEntry(
                    com.aspose.slides.internal.mb.for_.int__3(snappedAngle, 13),
                    getGradientStops(format),
                    com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.int__3(4096.0F * range), 14),
                    com.aspose.slides.internal.mb.for_.int__3(
                            com.aspose.slides.ms.System.ae.int__3((normalized / range) * 256F), 14)));
        }
    }

    /**
     * Returns an empty string unless final__2() is 4 and float__2() is 0; otherwise returns a "tx"
     * id for a texture tile placed at the fill's offset.
     */
    final String getTextFillId(aj6 context, n1 fill) {
        if (fill.final__2() != 4 || fill.float__2() != 0) {
            return "";
        }

        String source = fill.const__2();
        String baseName = getUniqueId(source, nextPictureId());

        // Bounds are scaled by double__2() times aja.do__5().
        com.aspose.slides.internal.fn.final_ bounds = fill.if__5(context.double__2() *
                aja.do__5()).long__2();

        // The position is wrapped into one tile: x 250 with width 100 becomes 50, so offsets that
        // differ by whole tiles share a key.
        bounds.for__4(bounds.else__2() % bounds.char__2());
        bounds.int__5(bounds.goto__2() % bounds.if__4());

        int x = com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.int__3(bounds.else__2()), 14);
        int y = com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.int__3(bounds.goto__2()), 14);
        int width = com.aspose.slides.internal.mb.for_.int__3(
                com.aspose.slides.ms.System.ae.int__3(bounds.try__4()), 14) - x;
        int height = com.aspose.slides.internal.mb.for_.int__3(
                com.aspose.slides.ms.System.ae.int__3(bounds.do__9()), 14) - y;

        // Width and height are kept at least 1, so a tiny fill still gives a valid tile.
        if (height < 1) height = 1;
        if (width < 1) width = 1;

        aos style;
        if (fill.return__2() != 0.0f) {
            style = aos.do__5(
                    fill.return__2(), fill.public__2().if__6(),
                    fill.public__2().for__4());
        } else {
            style = null;
        }

        // The style text gets a '_' prefix only when it is not empty.
        String styleStr = aos.do__6(style);
        if (styleStr.length() != 0) {
            styleStr = com.aspose.slides.ms.System.p.do__39(Character.valueOf('_'), styleStr);
        }

        String key = com.aspose.slides.ms.System.p.do__34("tx_{0}_{1}_{2}_{3}_{4}{5}",
                source,
                com.aspose.slides.ms.System.Xml.at.do__31(x),
                com.aspose.slides.ms.System.Xml.at.do__31(y),
                com.aspose.slides.ms.System.Xml.at.do__31(width),
                com.aspose.slides.ms.System.Xml.at.do__31(height),
                styleStr);

        // The long "tx_..." key is mapped to a short "tx" id, memoized by getUniqueId.
        String fillId = getUniqueId(key, "tx");

        if (!textureFills.containsKey(fillId)) {
            com.aspose.slides.internal.dt.byte_ image;
            // With long__2() or this__2() other than 1 the stored image is used without redrawing.
            if (fill.long__2() != 1.0f || fill.this__2() != 1.0f) {
                image = fill.switch__2();
            } else {
                // Skewed means the source offset left over after whole tiles exceeds 30% of the
                // tile: height 100 and offset 40 gives 40 > 30.
                boolean skewedTextureOffset =
                        fill.throw__2().if__4() % height > height * 0.3f ||
                                fill.throw__2().char__2() % width > width * 0.3f;

                if (skewedTextureOffset) {
                    com.aspose.slides.internal.dt.byte_ imageEntry = fill.switch__2();
                    com.aspose.slides.internal.fn.goto_ sample = imageEntry != null ?
                            imageEntry.if__3() :
                            null;

                    if (sample == null) {
                        throw new NullReferenceException("Image couldn't be empty.");
                    }

                    // The same colour floor as in getImageFillId applies to the bitmap fill
                    // colour.
                    int clear = sample.else__2();
                    if (clear < 2498570) {
                        clear = 2498570;
                    }

                    com.aspose.slides.internal.fn.do_ cpBitmap = new com.aspose.slides.internal.fn.do_(width, height,
                            clear);

                    // For an fp.this_ sample the freshly filled bitmap is replaced by the one
                    // mf.while_.do__9 builds.
                    if (com.aspose.slides.internal.mb.for_.if__7(sample, com.aspose.slides.internal.fp.this_.class)) {
                        cpBitmap = com.aspose.slides.internal.mf.while_.do__9(imageEntry.int__3(),
                                new com.aspose.slides.internal.fn.final_(0.0F, 0.0F, width, (float) height));
                    } else {
                        com.aspose.slides.internal.fn.else_ cpGraph = com.aspose.slides.internal.fn.else_.do__4(cpBitmap);
                        try {
                            com.aspose.slides.internal.fn.final_ clipBounds = new com.aspose.slides.internal.fn.final_(
                                    0.0F, 0.0F, width, (float) height);
                            cpGraph.for__4(7);
                            cpGraph.do__35(sample, clipBounds.long__2(), fill.throw__2().long__2(), 2);
                        } finally {
                            if (cpGraph != null) {
                                cpGraph.dispose();
                            }
                        }
                    }

                    image = new com.aspose.slides.internal.dt.byte_(cpBitmap);
                } else {
                    image = fill.switch__2();
                }
            }

            // The image is registered at the tile size, and the entry keeps x and y too.
            String imageId = registerImageFill(context, baseName, image, width, height, com.aspose.slides.internal.fp.goto_.else__2());
            textureFills.set_Item(fillId, new TextureFillEntry(imageId, x, y, width, height, style));
        }

        return fillId;
    }

    /**
     * Returns the id first issued for this segment data, or issues "clp_" plus the counter value
     * formatted with fs.if_.for__4().
     */
    public final String getClipPathId(String segmentsData) {
        String clipId = com.aspose.slides.ms.System.p.do__40("clp_",
                com.aspose.slides.ms.System.implements_.do__11(clipCounter++,
                        com.aspose.slides.internal.fs.if_.for__4()));

        if (clipPathIds.containsKey(segmentsData)) {
            clipId = clipPathIds.get_Item(segmentsData);
        } else {
            clipPathIds.addItem(segmentsData, clipId);
        }

        return clipId;
    }

    public final void setFonts(ai9[] value) { fonts = value; }
    public final void setFallbackFontNames(String[] value) { fallbackFontNames = value; }
    public final ai9[] getFonts() { return fonts; }
    public final int getPageNumber() { return pageNumber; }

    /**
     * Returns baseString with its next counter value appended, without memoizing, so every call
     * gives a new name.
     */
    final String nextUniqueName(String baseString) {
        Integer[] counter = new Integer[]{0};
        // tryGetValue leaves 0 when the base is unknown, so the first name gets 1.
        nameCounters.tryGetValue(baseString, counter);

        nameCounters.set_Item(baseString, ++counter[0]);
        return com.aspose.slides.ms.System.p.do__40(baseString,
                com.aspose.slides.ms.System.implements_.if__3(counter[0]));
    }

    /**
     * Returns the id stored for pattern, or creates one from baseString and its counter and stores
     * it. With an empty map, pattern A then B on base "x" give x plus 1 and x plus 2, and A again
     * gives x plus 1.
     */
    final String getUniqueId(String pattern, String baseString) {
        String key;
        String[] name = new String[]{null};

        if (!generatedNames.tryGetValue(pattern, name)) {
            Integer[] counter = new Integer[]{0};
            nameCounters.tryGetValue(baseString, counter);
            nameCounters.set_Item(baseString, ++counter[0]);

            key = com.aspose.slides.ms.System.p.do__40(baseString,
                    com.aspose.slides.ms.System.implements_.if__3(counter[0]));
            generatedNames.set_Item(pattern, key);
        } else {
            key = name[0];
        }

        return key;
    }

    /**
     * Returns the first format whose try__3() is "image/jpeg", or null if none matches; run once
     * for jpegFormat.
     */
    private static com.aspose.slides.internal.fp.else_ findJpegFormat() {
        for (com.aspose.slides.internal.fp.else_ info : com.aspose.slides.internal.fp.else_.do__4()) {
            if ("image/jpeg".equals(info.try__3())) {
                return info;
            }
        }

        return null;
    }

    /**
     * x times ae.case__2 plus y times ae.byte__3 of the angle converted to radians; the gradient
     * code uses it to project points onto a direction.
     */
    private static float rotateX(float x, float y, float angle) {
        double rad = angle / 180.0F * 3.141592653589793;
        return (float) ((x * com.aspose.slides.ms.System.ae.case__2(rad)) +
                (y * com.aspose.slides.ms.System.ae.byte__3(rad)));
    }

    /**
     * The vertical difference is divided by scale before being combined with the horizontal one,
     * so scale 0.5 doubles vertical offsets.
     */
    private static float distanceBetween(float px1, float py1, float px2, float py2, float scale) {
        float dx = px1 - px2;
        float dy = (py1 - py2) / scale;
        return (float) com.aspose.slides.ms.System.ae.catch__2((dx * dx) + (dy * dy));
    }

    /**
     * The location goes through ae.do__7 with 2; the size is converted to int and, when that
     * dropped a fraction and the int is at least 100 (integer division by 100 must exceed 0.5),
     * converted again after adding 0.5.
     */
    private static com.aspose.slides.internal.fn.final_ roundPoint(com.aspose.slides.internal.fn.final_ bounds) {
        float x = (float) com.aspose.slides.ms.System.ae.do__7(bounds.else__2(), 2);
        float y = (float) com.aspose.slides.ms.System.ae.do__7(bounds.goto__2(), 2);

        int intX = com.aspose.slides.internal.mb.for_.int__3(bounds.char__2(), 13);
        // E.g. a width of 150.7 with a truncating conversion gives 150 and then 151, while 50.7
        // stays 50.
        if (intX < bounds.char__2() && intX / 100 > 0.5F) {
            intX = com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.char__2() + 0.5F), 13);
        }

        int intY = com.aspose.slides.internal.mb.for_.int__3(bounds.if__4(), 13);
        if (intY < bounds.if__4() && intY / 100 > 0.5F) {
            intY = com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.if__4() + 0.5F), 13);
        }

        return new com.aspose.slides.internal.fn.final_(x, y, intX, intY);
    }

    /**
     * Maps the width and height vectors through the context.public__2() transform and returns
     * integer sizes from the lengths computed below.
     */
    private com.aspose.slides.internal.fn.super_ computeBoundingBox(aj6 context,
                                                                  com.aspose.slides.internal.fn.throw_ bounds) {
        com.aspose.slides.internal.fn.class_[] vectors = new com.aspose.slides.internal.fn.class_[]{
                new com.aspose.slides.internal.fn.class_(bounds.if__4(), 0.0F),
                new com.aspose.slides.internal.fn.class_(0.0F, bounds.for__4())
        };

        com.aspose.slides.internal.mf.a_2.do__8(context.public__2(), vectors);

        com.aspose.slides.internal.fn.class_ vector = vectors[0].int__3();
        // Length plus 0.5 before conversion, so a vector (3, 4) gives 5.5 and then 5 when the
        // conversion truncates.
        int sizeX = com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.catch__2(
                vector.if__6() * vector.if__6() + vector.for__4() * vector.for__4()) + 0.5, 14);

        vectors[1].do__11(vector);
        int sizeY = com.aspose.slides.internal.mb.for_.int__3(com.aspose.slides.ms.System.ae.catch__2(
                vector.if__6() * vector.if__6() + vector.for__4() * vector.for__4()) + 0.5, 14);

        return new com.aspose.slides.internal.fn.super_(sizeX, sizeY);
    }

    /**
     * Mode 72 uses the given tile size, mode 0 the image's own void__2() size, and any other mode
     * mf.while_.do__10 with the destination size.
     */
    private static com.aspose.slides.internal.fn.throw_ resolvePoint(com.aspose.slides.internal.fn.goto_ image,
                                                                    n1 fmt,
                                                                    int mode,
                                                                    float tileWidth,
                                                                    float tileHeight) {
        com.aspose.slides.internal.fn.throw_ bounds;
        if (mode == 72) {
            bounds = new com.aspose.slides.internal.fn.throw_(tileWidth, tileHeight);
        } else {
            if (mode == 0) {
                bounds = com.aspose.slides.internal.fn.super_.do__5(image.void__2());
            } else {
                bounds = com.aspose.slides.internal.mf.while_
                        .do__10(mode, fmt.short__2().byte__4().new__2());
            }
        }

        return bounds;
    }

    /**
     * Builds an element with idValue set through else__3. A present first colour is written
     * through int__5 and an absent one writes "none"; a present second colour is written through
     * for__4. For each present colour, when char__2() is below 0xFF, an extra value from aj6.if__9
     * is set.
     */
    private static com.aspose.slides.internal.mu.if_ buildPaintStyle(
            String idValue,
            com.aspose.slides.ms.System.d_2<com.aspose.slides.internal.fn.new_> fgColorNullable,
            com.aspose.slides.ms.System.d_2<com.aspose.slides.internal.fn.new_> bkColorNullable) {
        com.aspose.slides.internal.mu.if_ pathEl = new com.aspose.slides.internal.mu.if_();
        pathEl.else__3(idValue);

        if (fgColorNullable.if__4()) {
            com.aspose.slides.internal.fn.new_ fgColor = fgColorNullable.do__5().ch();

            pathEl.int__5(new com.aspose.slides.internal.mq.int_(fgColor.ch()).toString());

            if ((fgColor.char__2() & 0xFF) < 0xFF) {
                pathEl.if__4(aj6.if__9(fgColor.ch()));
            }
        } else {
            pathEl.int__5("none");
        }

        if (bkColorNullable.if__4()) {
            com.aspose.slides.internal.fn.new_ bkColor = bkColorNullable.do__5().ch();

            pathEl.for__4(new com.aspose.slides.internal.mq.int_(bkColor.ch()).toString());

            if ((bkColor.char__2() & 0xFF) < 0xFF) {
                pathEl.do__7(aj6.if__9(bkColor.ch()));
            }
        }

        return pathEl;
    }

    // Encodes an offset in [0, 1] as two base-36 digits
    private static String encodeOffset(float offset) {
        // The offset is scaled by 1296 (36 squared) and clamped to 0..1295, so 0.5 gives 648 and
        // the characters "I0".
        int value = com.aspose.slides.internal.mb.for_.int__3(offset * 1296.0F, 13);

        if (value < 0) {
            value = 0;
        }

        if (value >= 1296) {
            value = 1295;
        }

        char[] key = new char[2];
        int high = value / 36;
        // Digits 0 to 9 map to '0'..'9' and 10 to 35 to 'A'..'Z'.
        key[0] = (char) (high < 10 ? high + 48 : high + 65 - 10);
        int low = value % 36;
        key[1] = (char) (low < 10 ? low + 48 : low + 65 - 10);

        return com.aspose.slides.ms.System.p.do__37(key);
    }

    /**
     * Encodes stops as colour text separated by '_'; only the middle stops carry their position,
     * since the first and last are not given one. An empty list gives an empty string.
     */
    private static String encodeGradientStops(SortedList<Float, com.aspose.slides.internal.fn.new_> gradientStops) {
        int count = gradientStops.size();
        if (count < 1) {
            return "";
        }

        // Initial buffer size from the stop count; it only reserves space.
        com.aspose.slides.internal.gb.protected_ sb = new com.aspose.slides.internal.gb.protected_(count * 11 - 4);

        // Each colour is written as six hex digits, preceded by two more for char__2() when it is
        // below 0xFF.
        com.aspose.slides.internal.fn.new_ clr =
                ((com.aspose.slides.internal.fn.new_) gradientStops.getValues().get_Item(0)).ch();
        if ((clr.char__2() & 0xFF) != 0xFF) {
            sb.do__20(com.aspose.slides.ms.System.long_.do__9(clr.char__2(), "x2"));
        }
        sb.do__24("{0:x2}{1:x2}{2:x2}",
                clr.else__2(),
                clr.goto__2(),
                clr.long__2());

        for (int i = 1; i < count - 1; i++) {
            sb.do__8('_');
            clr = ((com.aspose.slides.internal.fn.new_) gradientStops.getValues().get_Item(i)).ch();
            sb.do__20(encodeOffset((Float) gradientStops.getKeys().get_Item(i)));

            if ((clr.char__2() & 0xFF) != 0xFF) {
                sb.do__20(com.aspose.slides.ms.System.long_.do__9(clr.char__2(), "x2"));
            }
            sb.do__24("{0:x2}{1:x2}{2:x2}",
                    clr.else__2(),
                    clr.goto__2(),
                    clr.long__2());
        }

        // A single stop produces just the first colour; otherwise the last one follows without a
        // position.
        if (count > 1) {
            sb.do__8('_');
            clr = ((com.aspose.slides.internal.fn.new_) gradientStops.getValues().get_Item(count - 1)).ch();

            if ((clr.char__2() & 0xFF) != 0xFF) {
                sb.do__20(com.aspose.slides.ms.System.long_.do__9(clr.char__2(), "x2"));
            }
            sb.do__24("{0:x2}{1:x2}{2:x2}",
                    clr.else__2(),
                    clr.goto__2(),
                    clr.long__2());
        }

        return sb.toString();
    }

    /**
     * JPEG encoder used for the size comparison in collectRasterImages; null when findJpegFormat
     * finds none.
     */
    private static final com.aspose.slides.internal.fp.else_ jpegFormat = findJpegFormat();
    private static final com.aspose.slides.internal.mb.try_ imageContentTypes = new com.aspose.slides.internal.mb.try_(
            "image/x-wmf",
            "image/x-emf",
            "image/jpeg");

    /**
     * Returns the URL from tryExternalize when it handled the bytes, a base64 data URI when the
     * cause is 1, and the text "null" for any other cause.
     */
    private String getImageDataUri(SVGOptions options, byte[] bytes,
                                   String type, String ext, int nextId) {
        int[] causePtr = new int[] { 0 };

        String imageId = null;
        String[] uriWrapper = new String[] { null };
        boolean needId = tryExternalize(options, bytes, type, ext,
                nextId, "image", causePtr, uriWrapper);

        int cause = causePtr[0];
        String uri = uriWrapper[0];

        if (needId) {
            imageId = uri;
        } else if (cause == 1) {
            imageId = com.aspose.slides.ms.System.p.do__40("data:", type, ";base64,",
                    com.aspose.slides.ms.System.class_.do__22(bytes, 0, bytes.length));
        } else {
            imageId = "null";
        }

        return imageId;
    }

    /**
     * Stores an image under fillId, or under a new name when another image already holds fillId,
     * and returns the name used. Bounds come from computeBoundingBox applied to positionOffset.
     */
    private String registerRasterImage(
            aj6 context,
            String fillId,
            com.aspose.slides.internal.dt.byte_ imageBytes,
            com.aspose.slides.internal.dt.byte_ clipRegion,
            com.aspose.slides.internal.fn.throw_ positionOffset,
            com.aspose.slides.internal.fn.final_ clipRect,
            com.aspose.slides.internal.fp.goto_ source) {
        com.aspose.slides.internal.fn.super_ intPart = computeBoundingBox(context, positionOffset.new__2()).int__4();

        RasterImageEntry[] itemsWrapper = new RasterImageEntry[] {null};
        boolean exists = rasterImages.tryGetValue(fillId, itemsWrapper);

        RasterImageEntry entry = itemsWrapper[0];
        String imageId;
        if (exists) {
            // The existing entry is reused when it holds the same image object or an image of the
            // same pixel size.
            if (entry.croppedImage.if__3() == imageBytes.if__3()
                    || entry.croppedImage.if__3().catch__2() == intPart.if__5()
                    && entry.croppedImage.if__3().byte__3() == intPart.for__3()) {
                com.aspose.slides.internal.fn.super_ size = entry.bounds;
                // Each stored dimension is set to ae.do__13 of the stored value and the new one.
                size.do__7(com.aspose.slides.ms.System.ae.do__13(size.if__5(), intPart.if__5()));

                size = entry.bounds;
                size.if__6(com.aspose.slides.ms.System.ae.do__13(size.for__3(), intPart.for__3()));

                imageId = fillId;
            } else {
                RasterImageEntry rasterEntry = new RasterImageEntry(imageBytes, clipRegion,
                        intPart.int__4(), clipRect.long__2(), source);

                // A clash with a different image gets a fresh "page{n}-pic" name through
                // nextUniqueName, so both images are kept.
                imageId = nextUniqueName(nextPictureId());
                rasterImages.addItem(imageId, rasterEntry);
            }
        } else {
            RasterImageEntry rasterEntry = new RasterImageEntry(imageBytes, clipRegion,
                    intPart.int__4(), clipRect.long__2(), source);
            rasterImages.set_Item(fillId, rasterEntry);
            imageId = fillId;
        }

        return imageId;
    }

    /**
     * Writes the URL when tryExternalize handled the bytes, the base64 data with embedPrefix when
     * the cause is 1, nothing when the cause is 2, and throws for any other cause.
     */
    private void writeFontSource(SVGOptions options,
                                 com.aspose.slides.internal.gb.protected_ output,
                                 byte[] fontBytes, String embedPrefix, String ext) {
        int[] causePtr = new int[] { 0 };
        String[] uriWrapper = new String[] { null };

        boolean inlineUri = tryExternalize(options, fontBytes,
                embedPrefix, ext, 0, "font", causePtr, uriWrapper);

        int cause = causePtr[0];
        String uri = uriWrapper[0];

        if (inlineUri) {
            writeText(output, uri);
        } else if (cause == 1) {
            writeEmbeddedFont(output, embedPrefix, fontBytes);
        } else if (cause != 2) {
            throw new InvalidOperationException("Unknown decision");
        }
    }

    private void writeFontFace(aj6 context, com.aspose.slides.internal.gb.protected_ output,
                               String fontFamilyName) {
        // When context.if__14 is true for the name, the text from throws_.new__2 is used as the
        // family name.
        output.do__20(com.aspose.slides.ms.System.p.do__40("@font-face { font-family: \"",
                context.if__14(fontFamilyName) ? com.aspose.slides.internal.mf.throws_.new__2(fontFamilyName)
                        : fontFamilyName, "\"; "));
        output.do__20("src: ");
        output.do__20(com.aspose.slides.ms.System.p.do__40("local(\"", escapeCssString(fontFamilyName), "\"),"));
        output.do__20(com.aspose.slides.ms.System.p.do__40("local(\"",
                escapeCssString(com.aspose.slides.ms.System.p.do__33(fontFamilyName, " ", "")), "\")"));
    }

    /**
     * Backslashes are escaped first so the escapes added for quotes and '>' are not doubled: a"b
     * becomes a\"b.
     */
    private static String escapeCssString(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace(">", "\\>");
    }

    /**
     * Writes a symbol per raster entry not yet emitted, containing an image element with inline or
     * external data. Metafiles become PNG, GIF sources stay GIF, and others end up PNG or JPEG,
     * whichever is judged smaller.
     */
    private void collectRasterImages(aj6 context,
                                     com.aspose.slides.internal.mx.do_ defs) {
        com.aspose.slides.internal.fp.byte_ encParams;

        // Single encoder parameter taken from the JPEG quality option; used only for the JPEG
        // trial encode.
        encParams = new com.aspose.slides.internal.fp.byte_(1);
        encParams.do__4()[0] = new com.aspose.slides.internal.fp.try_(com.aspose.slides.internal.fp.new_.new__2,
                context.native__2().getJpegQuality());

        for (KeyValuePair<String, RasterImageEntry> entry : rasterImages) {
            // The key is marked emitted before the null check, so a null entry is skipped on later
            // calls as well.
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            RasterImageEntry value = entry.getValue();
            if (value == null) {
                continue;
            }

            com.aspose.slides.internal.dt.byte_ targetPicture;
            // When cropped areas are kept and an original image exists, the original is written
            // and shifted later; otherwise the cropped image is used.
            if (!isFullPicture(value, context.native__2())) {
                targetPicture = value.originalImage;
            } else {
                targetPicture = value.croppedImage;
            }

            int lowByte;
            int highByte;
            byte[] imageBytes;
            String imageType;
            String imageExt;
            String imgMimeType = "image/png";
            if (com.aspose.slides.internal.mf.while_.for__3(targetPicture.if__3())) {
                // Metafile source detected - rasterize it to PNG
                com.aspose.slides.internal.fn.final_ falsRect = new com.aspose.slides.internal.fn.final_(
                        0.0F,
                        0.0F,
                        value.bounds.if__5() * context.native__2().getMetafileRasterizationDpi()
                                / (context.double__2() * aja.do__5()),
                        value.bounds.for__3() * context.native__2().getMetafileRasterizationDpi()
                                / (context.double__2() * aja.do__5()));

                // Pixel size is the bounds times the rasterization DPI over double__2() times
                // aja.do__5(), at least 1; with a divisor of 72 and 96 DPI, 200 units give 266.67
                // and then 267 after adding 0.5.
                if (falsRect.char__2() < 1.0f) {
                    lowByte = 1;
                } else {
                    lowByte = com.aspose.slides.internal.mb.for_.int__3(Double.valueOf(falsRect.char__2() + 0.5), 14);
                }
                if (falsRect.if__4() < 1.0f) {
                    highByte = 1;
                } else {
                    highByte = com.aspose.slides.internal.mb.for_.int__3(Double.valueOf(falsRect.if__4() + 0.5), 14);
                }

                com.aspose.slides.internal.fn.do_ metafileSurface = new com.aspose.slides.internal.fn.do_(lowByte,
                        highByte, 2498570);

                try {
                    com.aspose.slides.internal.fn.else_ metafileGraphics =
                            com.aspose.slides.internal.fn.else_.do__4(metafileSurface);
                    // The rendering modes are set before the metafile is drawn into the full
                    // rectangle; the graphics object is disposed before the surface is encoded.
                    metafileGraphics.if__6(2);
                    metafileGraphics.for__4(7);
                    metafileGraphics.try__4(4);
                    metafileGraphics.do__17(1);
                    metafileGraphics.do__34(targetPicture.if__3(), falsRect.long__2());
                    metafileGraphics.dispose();

                    imageBytes = com.aspose.slides.internal.mf.while_.do__14(metafileSurface);
                } finally {
                    // The surface is disposed even if drawing or encoding throws.
                    metafileSurface.dispose();
                }
                imageType = "image/png";
                imageExt = "png";
            } else if (com.aspose.slides.internal.mf.while_.if__4(targetPicture.if__3())) {
                imageType = "image/gif";
                imageExt = "gif";

                // Stored bytes are used when for__3() is true; otherwise the image is encoded with
                // the try__3 format.
                if (targetPicture.for__3()) {
                    imageBytes = targetPicture.int__3();
                } else {
                    imageBytes = com.aspose.slides.internal.mf.while_.do__15(
                            targetPicture.if__3(),
                            com.aspose.slides.internal.fp.goto_.try__3());
                }
            } else {
                // Null type and bytes send the image to the size comparison below.
                imageType = null;
                imageExt = null;
                imageBytes = null;
            }

            // The symbol's id is the entry key and its box spans the entry's bounds.
            com.aspose.slides.internal.mx.try_ symbolEl = new com.aspose.slides.internal.mx.try_();
            symbolEl.byte__3(entry.getKey());
            symbolEl.do__4(new com.aspose.slides.internal.mq.else_(0.0F, 0.0F,
                    value.bounds.if__5(),
                    value.bounds.for__3()));
            symbolEl.do__12(new com.aspose.slides.internal.mq.for_(0));

            String imgFileExt = imageExt;
            if (imageType == null) {
                if (imageBytes == null) {
                    if (targetPicture.for__3()) {
                        imageBytes = targetPicture.int__3();
                    } else {
                        imageBytes = com.aspose.slides.internal.mf.while_
                                .do__14(targetPicture.if__3());
                    }
                }

                com.aspose.slides.internal.fn.goto_ tmpImage = com.aspose.slides.internal.fn.goto_.do__5(
                        new com.aspose.slides.internal.ft.void_(imageBytes));

                // Images that isEmbeddable accepts are always written as PNG, with no size
                // comparison.
                if (isEmbeddable(tmpImage)) {
                    com.aspose.slides.internal.ft.void_ pngStream = new com.aspose.slides.internal.ft.void_();
                    tmpImage.do__22(pngStream, com.aspose.slides.internal.fp.goto_.else__2());
                    imageBytes = pngStream.toArray();
                    imgFileExt = "png";
                    imgMimeType = "image/png";
                }
                else {
                    // Long.MAX_VALUE marks that no original JPEG exists, so that candidate can
                    // never win.
                    long jpgSize = Long.MAX_VALUE;
                    // A JPEG source keeps its original bytes as a candidate
                    if (com.aspose.slides.ms.System.package_.do__11(tmpImage.this__2().do__4(),
                            com.aspose.slides.internal.fp.goto_.case__2().do__4())) {
                        jpgSize = imageBytes.length;
                    }

                    com.aspose.slides.internal.ft.void_ compressedStream = new com.aspose.slides.internal.ft.void_();
                    // Encodes a JPEG trial with jpegFormat and the quality parameter; its size,
                    // plus 5%, is what the other candidates are compared with.
                    tmpImage.do__21(compressedStream, jpegFormat, encParams);

                    long evalSkippedBytes = com.aspose.slides.internal.mb.for_.try__3(
                            compressedStream.getLength() * 1.05, 14); // 5% is the k-factor

                    com.aspose.slides.internal.ft.void_ pngStream = new com.aspose.slides.internal.ft.void_();
                    tmpImage.do__22(pngStream, com.aspose.slides.internal.fp.goto_.else__2());
                    tmpImage.dispose();

                    // Original JPEG 90000 bytes, trial 100000 giving 105000, PNG 80000: the
                    // original is below 105000 but larger than the PNG, so PNG is chosen.
                    if (jpgSize < evalSkippedBytes) {
                        // original jpg bytes
                        if (jpgSize > pngStream.getLength()) {
                            imageBytes = pngStream.toArray();
                            imgFileExt = "png";
                        } else {
                            imgFileExt = "jpg";
                            imgMimeType = "image/jpeg";
                        }
                    } else if (evalSkippedBytes >= pngStream.getLength()) {
                        // png
                        imageBytes = pngStream.toArray();
                        imgFileExt = "png";
                    } else {
                        imageBytes = compressedStream.toArray();
                        imgFileExt = "jpg";
                        imgMimeType = "image/jpeg";
                    }

                    pngStream.close();
                    compressedStream.close();
                }
            } else {
                imgMimeType = imageType;
            }

            // The data goes through getImageDataUri with context.else__4 as the id offered to the
            // controller.
            String imgId = getImageDataUri(context.native__2(),
                    imageBytes, imgMimeType, imgFileExt, context.else__4);

            // No image element is added for a null result, but the symbol is still written.
            if (imgId != null) {
                int imgX;
                int imgY;
                // Full pictures use the entry bounds as size; otherwise the original image's pixel
                // size is used.
                if (isFullPicture(value, context.native__2())) {
                    imgX = value.bounds.if__5();
                } else {
                    imgX = value.originalImage.if__3().catch__2();
                }
                if (isFullPicture(value, context.native__2())) {
                    imgY = value.bounds.for__3();
                } else {
                    imgY = value.originalImage.if__3().byte__3();
                }

                com.aspose.slides.internal.mx.for_ imgEl = new com.aspose.slides.internal.mx.for_();
                imgEl.if__3(com.aspose.slides.internal.mq.new_.for__3(imgX));
                imgEl.for__6(com.aspose.slides.internal.mq.new_.for__3(imgY));
                imgEl.do__12(new com.aspose.slides.internal.mq.for_(0));

                // The original is scaled by bounds over crop rectangle and shifted by minus the
                // crop origin; bounds 100 wide over a rect 200 wide give scale 0.5.
                if (!isFullPicture(value, context.native__2())) {
                    float scaleX = value.bounds.if__5() / value.rect.char__2();
                    float scaleY = value.bounds.for__3() / value.rect.if__4();

                    float transX = -value.rect.else__2();
                    float transY = -value.rect.goto__2();

                    imgEl.char__2(
                            com.aspose.slides.ms.System.p.do__34("scale({0}, {1}) translate({2}, {3})",
                                    com.aspose.slides.ms.System.Xml.at.do__30(scaleX),
                                    com.aspose.slides.ms.System.Xml.at.do__30(scaleY),
                                    com.aspose.slides.ms.System.Xml.at.do__30(transX),
                                    com.aspose.slides.ms.System.Xml.at.do__30(transY)));
                }

                imgEl.else__3(imgId);
                symbolEl.do__5(imgEl);
            }
            defs.do__5(symbolEl);
        }
    }

    /**
     * Registers an image with no original, so isFullPicture is true for the entry, with a crop
     * rectangle at the origin of the given size.
     */
    private String registerImageFill(aj6 context,
                                   String fillId,
                                   com.aspose.slides.internal.dt.byte_ imageBytes,
                                   float width, float height, com.aspose.slides.internal.fp.goto_ source) {
        com.aspose.slides.internal.fn.throw_ bounds = new com.aspose.slides.internal.fn.throw_(width, height);

        com.aspose.slides.internal.fn.const_ rect = new com.aspose.slides.internal.fn.const_(
                0, 0,
                com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.if__4()), 13),
                com.aspose.slides.internal.mb.for_.int__3(Float.valueOf(bounds.for__4()), 13));

        return registerRasterImage(context, fillId,
                imageBytes,
                null,
                new com.aspose.slides.internal.fn.throw_(width, height),
                com.aspose.slides.internal.fn.final_.do__5(rect).long__2(),
                source);
    }

    private void writeText(com.aspose.slides.internal.gb.protected_ output, String text) {
        output.do__20(text);
    }

    /**
     * Writes the prefix followed by the font bytes encoded with class_.do__21.
     */
    private void writeEmbeddedFont(com.aspose.slides.internal.gb.protected_ output, String embedPrefix,
                                   byte[] fontBytes) {
        output.do__20(embedPrefix);
        output.do__20(com.aspose.slides.ms.System.class_.do__21(fontBytes));
    }

    /**
     * Adds one stop per entry with its position and colour, plus the aj6.if__9 value when
     * char__2() is below 0xFF.
     */
    private static void writeGradientStops(com.aspose.slides.internal.mt.do_ gradient,
                                           SortedList<Float, com.aspose.slides.internal.fn.new_> gradientStops) {
        for (int i = 0; i < gradientStops.size(); i++) {
            com.aspose.slides.internal.fn.new_ clr =
                    ((com.aspose.slides.internal.fn.new_) gradientStops.getValues().get_Item(i)).ch();
            com.aspose.slides.internal.mt.try_ stop = new com.aspose.slides.internal.mt.try_();

            stop.for__6((Float) gradientStops.getKeys().get_Item(i));
            stop.do__12(new com.aspose.slides.internal.mq.int_(clr.ch()));

            if (((clr.char__2() & 0xFF) < 0xFF)) {
                stop.int__6(aj6.if__9(clr.ch()));
            }

            gradient.do__5(stop);
        }
    }

    /**
     * Rebuilds the gradient vector from the stored encoding: the start point lies at the offset
     * along the angle and the end point half the range beyond it. For length 819200 (range 200)
     * and offset 13, the start lies about 10.2 along the direction and the end 100 further.
     */
    private void writeLinearGradients(com.aspose.slides.internal.mx.do_ defs) {
        for (KeyValuePair<String, LinearGradientEntry> entry : linearGradients) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            LinearGradientEntry value = entry.getValue();

            // Reverses the 4096 and 256 scaling applied in getGradientFillId.
            float length = value.length / 4096F;
            double startFactor = (value.offset * length) / 256F;

            // Points are converted to int, then passed through aj6.do__36 before being set on the
            // gradient.
            int x1 = com.aspose.slides.internal.mb.for_.int__3(
                    com.aspose.slides.ms.System.ae.case__2(value.angle / 180F * 3.141592653589793) * startFactor, 14);
            int y1 = com.aspose.slides.internal.mb.for_.int__3(
                    startFactor * com.aspose.slides.ms.System.ae.byte__3(value.angle / 180F * 3.141592653589793), 14);

            double stopFactor = length / 2F;
            int x2 = com.aspose.slides.internal.mb.for_.int__3(
                    com.aspose.slides.ms.System.ae.case__2(value.angle / 180F * 3.141592653589793) * stopFactor, 14)
                    + x1;
            int y2 = com.aspose.slides.internal.mb.for_.int__3(
                    stopFactor * com.aspose.slides.ms.System.ae.byte__3(value.angle / 180F * 3.141592653589793), 14)
                    + y1;

            com.aspose.slides.internal.mt.if_ gradient = new com.aspose.slides.internal.mt.if_();
            gradient.byte__3(entry.getKey());
            gradient.if__8(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(x1)));
            gradient.for__6(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(y1)));
            gradient.int__6(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(x2)));
            gradient.new__5(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(y2)));
            gradient.try__5(1);
            gradient.new__4(0);

            writeGradientStops(gradient, value.stops);
            defs.do__5(gradient);
        }
    }

    /**
     * Asks the md context's do__4 how to handle the bytes and stores its cause. Cause 0 means
     * external: a URL is requested, the bytes are saved only when that URL is not null, the cause
     * becomes 2 and true is returned. Any other cause returns false with uri null.
     */
    private boolean tryExternalize(SVGOptions options,
                                   byte[] bytes, String type, String ext, int nextId,
                                   String role, int[] cause, String[] uri) {
        uri[0] = null;

        ILinkEmbedController controller = options.if__3();

        int resourceId = getContext().do__4(controller,
                bytes,
                bytes,
                role, type, ext, cause);
        if (cause[0] == 0) {
            uri[0] = controller.getUrl(resourceId, nextId);
            if (uri[0] != null) {
                controller.saveExternal(resourceId, bytes);
            }

            cause[0] = 2;

            return true;
        }

        return false;
    }

    /**
     * True when cropped areas are to be deleted or there is no original image, as for entries from
     * registerImageFill.
     */
    private boolean isFullPicture(RasterImageEntry image, SVGOptions options) {
        return options.getDeletePicturesCroppedAreas() || image.originalImage == null;
    }

    private boolean isEmbeddable(com.aspose.slides.internal.fn.goto_ tmpImage) {
        return com.aspose.slides.internal.fn.goto_.for__3(tmpImage.else__2());
    }

    /**
     * Adds one CSS style element per family that tryGetFont accepts, unless text is vectorized or
     * external font handling is 2. Mode 0 writes one truetype url; other modes read font files
     * when no data was resolved and embed the first of ttf, woff or eot found.
     */
    private void writeFontFaces(aj6 context,
            com.aspose.slides.internal.mx.do_ defs) {
        if (context.native__2().getVectorizeText() ||
            context.native__2().getExternalFontsHandling() == 2) {
            return;
        }

        // Resolved font names already written, so two families that resolve to the same name
        // produce one rule.
        List<String> builtFontSets = new List<String>(fontFamilyNames.size());

        for (String fontFamilyName : fontFamilyNames) {
            String[] name = new String[]{null};
            byte[][] data = new byte[][]{null};

            if (!tryGetFont(fontFamilyName, name, data) ||
                    builtFontSets.containsItem(name[0])) {
                continue;
            }

            byte[] fontFileTtfBytes;
            byte[] fontFileEotBytes;
            byte[] fontFileWoffBytes;
            try {
                // Mode 1 falls back to files only when tryGetFont gave no data; .eot and .woff
                // paths replace ".ttf" in the resolved name.
                if (context.native__2().getExternalFontsHandling() == 1) {
                    if (data[0] == null) {
                        fontFileTtfBytes = readFontFile(fontFamilyName, name[0]);
                    } else {
                        fontFileTtfBytes = data[0];
                    }

                    if (data[0] == null) {
                        fontFileEotBytes = readFontFile(
                                fontFamilyName,
                                com.aspose.slides.ms.System.p.do__33(name[0], ".ttf", ".eot"));

                    } else {
                        fontFileEotBytes = data[0];
                    }

                    if (data[0] == null) {
                        fontFileWoffBytes = readFontFile(
                                fontFamilyName,
                                com.aspose.slides.ms.System.p.do__33(name[0], ".ttf", ".woff"));
                    } else {
                        fontFileWoffBytes = data[0];
                    }
                } else {
                    fontFileTtfBytes = null;
                    fontFileEotBytes = null;
                    fontFileWoffBytes = null;
                }
            } catch (IOException e) {
                com.aspose.slides.internal.mf.throws_.do__17(e);

                context.native__2().getWarningCallback();
                // An unreadable font file ends the font embedding
                break;
            }

            // Each family gets its own buffer and style element.
            com.aspose.slides.internal.gb.protected_ output = new com.aspose.slides.internal.gb.protected_();
            writeFontFace(context, output, fontFamilyName);

            if (context.native__2().getExternalFontsHandling() == 0) {
                output.do__20(", ");
                output.do__20("url(\"");

                // A non-empty fonts array means the bytes are embedded; otherwise ft.catch_.do__5
                // of the resolved name is written into url().
                if (getFonts().length > 0) {
                    writeFontSource(context.native__2(),
                            output,
                            data[0],
                            "data:application/x-font-ttf;charset=utf-8;base64,",
                            "ttf");
                } else {
                    writeText(output, com.aspose.slides.internal.ft.catch_.do__5(name[0]));
                }

                output.do__20("\") format(\'truetype\')}");
            } else {
                boolean ttfTypeExists = fontFileTtfBytes != null;
                boolean woffTypeExists = fontFileWoffBytes != null;
                boolean eotTypeExists = fontFileEotBytes != null;

                // Preference order is ttf, then woff, then eot; with none present, null bytes and
                // prefix reach writeFontSource.
                String fontMimeType = ttfTypeExists ? "data:application/x-font-ttf;charset=utf-8;base64," :
                        woffTypeExists ? "data:application/x-font-woff;charset=utf-8;base64," :
                                eotTypeExists ? "data:application/vnd.ms-fontobject;charset=utf-8;base64," : null;

                byte[] fontBytes = ttfTypeExists ? fontFileTtfBytes :
                        woffTypeExists ? fontFileWoffBytes :
                                eotTypeExists ? fontFileEotBytes : null;

                String fontFileExtension = ttfTypeExists ? "ttf" :
                        woffTypeExists ? "woff" :
                                eotTypeExists ? "eot" : null;

                writeFontSource(context.native__2(),
                        output,
                        fontBytes,
                        fontMimeType,
                        fontFileExtension);
            }

            builtFontSets.addItem(name[0]);

            // The CSS is wrapped in a CDATA section so that characters such as '<' in it need no
            // XML escaping.
            com.aspose.slides.internal.my.do_ promote = new com.aspose.slides.internal.my.do_(
                    com.aspose.slides.ms.System.p.do__34("<![CDATA[{0}]]>", output), true);

            com.aspose.slides.internal.mo.char_ style = new com.aspose.slides.internal.mo.new_("style");
            style.if__3.if__3("type", "text/css");
            style.do__5(promote);
            defs.do__5(style);
        }
    }

    /**
     * True only when the family is in neither the fonts list nor the fallback names (both compared
     * with p.new__5) and FontsLoader.do__9 resolves it with data; name is reset to p.do__4 and
     * data to null first.
     */
    private boolean tryGetFont(final String fontFamilyName,
                               String[] name,
                               byte[][] data) {
        name[0] = com.aspose.slides.ms.System.p.do__4;
        data[0] = null;

        int foundFontIndex = com.aspose.slides.ms.System.for_.if__6(getFonts(), new com.aspose.slides.ms.System.j() {
            @Override
            public boolean invoke(Object font) {
                return com.aspose.slides.ms.System.p.new__5(((ai9) font).int__3(), fontFamilyName);
            }
        });

        int foundFallbackFontIndex = com.aspose.slides.ms.System.for_.if__6(getFallbackFontNames(),
                new com.aspose.slides.ms.System.j() {
            @Override
            public boolean invoke(Object fallbackName) {
                return com.aspose.slides.ms.System.p.new__5((String) fallbackName, fontFamilyName);
            }
        });

        return foundFontIndex == -1 &&
                foundFallbackFontIndex == -1 &&
                FontsLoader.do__9(fontFamilyName, name, data) && data[0] != null;
    }

    /**
     * Returns the whole file, or null when it does not exist; a short read throws IOException
     * naming the file and family.
     */
    private byte[] readFontFile(String fontFamilyName, String fontFileName) {
        boolean fileExists = com.aspose.slides.internal.ft.try_.for__4(fontFileName);
        com.aspose.slides.internal.ft.long_ stream = null;
        byte[] buffer = null;

        if (fileExists) {
            try {
                stream = com.aspose.slides.internal.ft.try_.int__3(fontFileName);

                int length = (int) stream.getLength();
                buffer = new byte[length];

                if (stream.read(buffer, 0, length) != stream.getLength()) {
                    throw new IOException(com.aspose.slides.ms.System.p.do__40(
                            com.aspose.slides.ms.System.p.case__3(
                                    com.aspose.slides.internal.ft.catch_.new__2(fontFileName)),
                            " font file content for \'", fontFamilyName, "\' font wasn\'t read correctly."));
                }
            } finally {
                // The stream is closed and disposed whether or not the read succeeded.
                if (stream != null) {
                    stream.close();
                    stream.dispose();
                }
            }
        }

        return buffer;
    }

    /**
     * Writes a marker for each line end not yet emitted, in user space units, 12 by 7 times the
     * scale with its box centred on the origin.
     */
    private void writeLineMarkers(com.aspose.slides.internal.mx.do_ defs) {
        for (KeyValuePair<String, LineEndEntry> entry : lineEnds) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            LineEndEntry value = entry.getValue();
            // Size from the style exponents: tailStyle 2 gives (1 << 2) + 1 = 5.
            int width = (1 << value.tailStyle) + 1;
            int height = (1 << value.sizeStyle) + 1;
            // Widths below 1 use scale 1, so markers never shrink below their base size.
            float scale = value.length > 1.0F ? value.length : 1.0F;

            com.aspose.slides.internal.mt.for_ marker = new com.aspose.slides.internal.mt.for_();
            marker.byte__3(entry.getKey());
            marker.goto__3("userSpaceOnUse");
            float markerWidth = 12.0F * scale;
            marker.if__8(com.aspose.slides.internal.mq.new_.for__3(markerWidth));
            float markerHeight = 7.0F * scale;
            marker.for__6(com.aspose.slides.internal.mq.new_.for__3(markerHeight));
            marker.do__12(new com.aspose.slides.internal.mq.else_(-6.0F * scale, scale * -3.5F, markerWidth,
                    markerHeight));
            marker.else__3("auto");

            // The crop offset is negated at line starts so the head shifts in the opposite
            // direction there.
            float offset = value.isStart ? -value.cropOffset : value.cropOffset;

            com.aspose.slides.internal.gb.protected_ pathBuffer = new com.aspose.slides.internal.gb.protected_();
            com.aspose.slides.internal.mo.new_ head = null;

            switch (value.headStyle) {
                case 1:
                case 2:
                case 3:
                case 5:
                    // Styles 1, 2, 3 and 5 use the outline from ye.do__5; its length output is not
                    // used here.
                    float[] baseLength = new float[] {0.0F};
                    com.aspose.slides.internal.fo.case_ arrowPath = ye.do__5(value.headStyle, value.tailStyle,
                            value.sizeStyle, baseLength);
                    float length = baseLength[0];

                    // The outline is turned a quarter turn, one way for starts and the other for
                    // ends, and moved by the offset along x.
                    arrowPath.if__13(value.isStart
                            ? new com.aspose.slides.internal.fo.void_(0.0F, 1.0F, -1.0F, 0.0F, offset, 0.0F)
                            : new com.aspose.slides.internal.fo.void_(0.0F, -1.0F, 1.0F, 0.0F, offset, 0.0F));

                    // Points are scaled only for widths above 1, keeping the path's other data
                    // from int__4() and do__17().
                    if (arrowPath.new__2() > 0 && scale > 1.0F) {
                        com.aspose.slides.internal.fn.class_[] seg =
                                new com.aspose.slides.internal.fn.class_[arrowPath.new__2()];
                        for (int index = 0; index < arrowPath.new__2(); index++) {
                            seg[index] = new com.aspose.slides.internal.fn.class_(
                                    arrowPath.for__7()[index].if__6() * scale,
                                    arrowPath.for__7()[index].for__4() * scale);
                        }

                        arrowPath = new com.aspose.slides.internal.fo.case_(seg, arrowPath.int__4(),
                                arrowPath.do__17());
                    }

                    com.aspose.slides.internal.mf.b_2.do__8(arrowPath, pathBuffer, pathBuffer);

                    // Style 5 passes no first colour and puts the colour in the second slot, then
                    // calls do__9 with the scale and do__8 with 1; the other styles use the colour
                    // as the first argument only.
                    if (value.headStyle == 5) {
                        head = buildPaintStyle(pathBuffer.toString(),
                                new com.aspose.slides.ms.System.d_2<>(),
                                new com.aspose.slides.ms.System.d_2<>(value.color.ch()));
                        head.do__9(com.aspose.slides.internal.mq.new_.for__3(scale));
                        head.do__8(1);
                    } else {
                        head = buildPaintStyle(pathBuffer.toString(),
                                new com.aspose.slides.ms.System.d_2<>(value.color.ch()),
                                new com.aspose.slides.ms.System.d_2<>());
                    }
                    break;
                case 4:
                    // Style 4 is an ellipse whose radii are half the scaled width and height;
                    // tailStyle 1 at scale 2 gives 3.
                    com.aspose.slides.internal.mw.if_ ellipseElement = new com.aspose.slides.internal.mw.if_();
                    head = ellipseElement;

                    // The offset is set on the ellipse only when its magnitude exceeds 0.1.
                    if (com.aspose.slides.ms.System.ae.do__10(offset) > 0.1) {
                        ellipseElement.if__8(com.aspose.slides.internal.mq.new_.for__3(offset));
                    }
                    ellipseElement.for__6(com.aspose.slides.internal.mq.new_.for__3(width * scale * 0.5f));
                    ellipseElement.int__6(com.aspose.slides.internal.mq.new_.for__3(height * scale * 0.5f));

                    com.aspose.slides.internal.fn.new_ clr = value.color.ch();
                    head.int__5(new com.aspose.slides.internal.mq.int_(clr.ch()).toString());

                    if (((clr.char__2() & 0xFF) < 0xFF)) {
                        head.if__4(aj6.if__9(clr.ch()));
                    }

                    break;
                default:
                    // Other head styles leave the marker empty but it is still written.
                    head = null;
                    break;
            }

            if (head != null) {
                marker.do__5(head);
            }

            defs.do__5(marker);
        }

        for (KeyValuePair<String, LineEndEntry> entry : lineEnds) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            String useEntry = entry.getValue().toString();

            com.aspose.slides.internal.mx.byte_ useElement = new com.aspose.slides.internal.mx.byte_();
            useElement.else__3(com.aspose.slides.ms.System.p.do__34("#{0}",
                    useEntry));

            com.aspose.slides.internal.mo.char_ markerElement = new com.aspose.slides.internal.mp.do_();
            markerElement.byte__3(entry.getKey());
            markerElement.do__5(useElement);

            defs.do__5(markerElement);
        }
    }

    /**
     * Writes a tile per picture fill: origin from the crop rectangle, size from the shape
     * rectangle, and the aos.if__3 transform through char__2 when there is one. It holds a
     * reference to the raster symbol sized to the crop rectangle.
     */
    private void writeTextFills(com.aspose.slides.internal.mx.do_ defs) {
        for (KeyValuePair<String, PictureFillEntry> entry : pictureFills) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            PictureFillEntry value = entry.getValue();

            com.aspose.slides.internal.mt.int_ textureElement = new com.aspose.slides.internal.mt.int_();
            textureElement.byte__3(entry.getKey());
            textureElement.if__8(com.aspose.slides.internal.mq.new_.for__3(value.cropRect.else__2()));
            textureElement.for__6(com.aspose.slides.internal.mq.new_.for__3(value.cropRect.goto__2()));
            textureElement.int__6(com.aspose.slides.internal.mq.new_.for__3(value.rect.char__2()));
            textureElement.new__5(com.aspose.slides.internal.mq.new_.for__3(value.rect.if__4()));
            textureElement.new__4(0);

            String transform = aos.if__3(value.style);
            if (transform != null) {
                textureElement.char__2(transform);
            }

            com.aspose.slides.internal.mx.byte_ useElement = new com.aspose.slides.internal.mx.byte_();
            useElement.int__6(com.aspose.slides.internal.mq.new_.for__3(value.cropRect.char__2()));
            useElement.new__4(com.aspose.slides.internal.mq.new_.for__3(value.cropRect.if__4()));
            useElement.else__3(
                    com.aspose.slides.ms.System.p.do__34("#{0}", value.resourceName));
            useElement.do__12(new com.aspose.slides.internal.mq.for_(0));

            textureElement.do__5(useElement);
            defs.do__5(textureElement);
        }
    }

    /**
     * Writes a tile per texture fill, with width and height multiplied by import__2(), and the
     * aos.if__3 transform set through else__3 when there is one, holding a reference to the raster
     * symbol of the same size.
     */
    private void writeTextures(aj6 context,
            com.aspose.slides.internal.mx.do_ defs) {
        for (KeyValuePair<String, TextureFillEntry> entry : textureFills) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            TextureFillEntry value = entry.getValue();

            com.aspose.slides.internal.mt.int_ textureElement = new com.aspose.slides.internal.mt.int_();
            textureElement.byte__3(entry.getKey());
            textureElement.int__6(com.aspose.slides.internal.mq.new_.for__3(value.width * context.import__2()));
            textureElement.new__5(com.aspose.slides.internal.mq.new_.for__3(value.height * context.import__2()));
            textureElement.new__4(0);

            String transform = aos.if__3(value.style);
            if (transform != null) {
                textureElement.else__3(transform);
            }

            com.aspose.slides.internal.mx.byte_ useElement = new com.aspose.slides.internal.mx.byte_();
            useElement.int__6(com.aspose.slides.internal.mq.new_.for__3(value.width * context.import__2()));
            useElement.new__4(com.aspose.slides.internal.mq.new_.for__3(value.height * context.import__2()));
            useElement.else__3(
                    com.aspose.slides.ms.System.p.do__34("#{0}", value.resourceName));

            textureElement.do__5(useElement);
            defs.do__5(textureElement);
        }
    }

    /**
     * Writes each radial gradient entry. The centre's y is divided by the step scale, and a
     * scale(1, s) transform is added whenever stepCount is not 16.
     */
    private void writePatterns(com.aspose.slides.internal.mx.do_ defs) {
        for (KeyValuePair<String, RadialGradientEntry> entry : radialGradients) {
            if (emittedKeys.containsKey(entry.getKey())) {
                continue;
            }
            emittedKeys.addItem(entry.getKey(), entry.getValue());

            RadialGradientEntry value = entry.getValue();

            // With stepCount 8 the scale is 0.5, so y1 40 is written as 80 and the transform
            // scales it back.
            float stepScale = value.stepCount / 16F;
            float stepY1 = value.y1 / stepScale;

            com.aspose.slides.internal.mt.new_ gradient = new com.aspose.slides.internal.mt.new_();
            gradient.byte__3(entry.getKey());
            gradient.if__8(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(value.x1)));
            gradient.for__6(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(stepY1)));
            gradient.int__6(com.aspose.slides.internal.mq.new_.for__3(aj6.do__36(value.x2)));

            if (value.stepCount != 16) {
                gradient.else__3(
                        com.aspose.slides.ms.System.p.do__39("scale(1, ",
                                com.aspose.slides.ms.System.Xml.at.do__30(stepScale), ')'));
            }

            gradient.try__5(1);
            gradient.new__4(0);

            writeGradientStops(gradient, value.stops);
            defs.do__5(gradient);
        }
    }

    /**
     * Returns the fill's own stop list when it has one; otherwise two stops at 0 and 1 from
     * do__18() and if__6(), after the optional blend below.
     */
    private static SortedList<Float, com.aspose.slides.internal.fn.new_> getGradientStops(
            n1 format) {
        SortedList<Float, com.aspose.slides.internal.fn.new_> gradientStops = format.case__2();
        if (gradientStops == null) {
            com.aspose.slides.internal.fn.new_ clr1 = format.do__18().ch();
            com.aspose.slides.internal.fn.new_ clr2 = format.if__6().ch();

            // When for__3() is 1, int__3() picks a blend: below 10 scales clr1 toward 0 by
            // int__3()/9, and from 10 moves it toward 255 by (int__3() - 9)/10.
            if (format.for__3() == 1) {
                int alpha = format.int__3();
                if (alpha < 10) {
                    // With value 3 a component of 90 becomes 90*3/9 = 30; integer division drops
                    // fractions.
                    int red = (clr1.else__2() & 0xFF) * alpha / 9;
                    int green = (clr1.goto__2() & 0xFF) * alpha / 9;
                    int blue = (clr1.long__2() & 0xFF) * alpha / 9;

                    com.aspose.slides.internal.fn.new_.do__7(format.if__6().char__2() & 0xFF,
                            red, green, blue).do__15(clr2);
                } else {
                    // With value 14, alpha becomes 5 and a component of 100 becomes 155*5/10 + 100
                    // = 177.
                    alpha -= 9;
                    int red = (255 - (clr1.else__2() & 0xFF)) * alpha / 10 + (clr1.else__2() & 0xFF);
                    int green = (255 - (clr1.goto__2() & 0xFF)) * alpha / 10 + (clr1.goto__2() & 0xFF);
                    int blue = (clr1.long__2() & 0xFF) + (255 - (clr1.long__2() & 0xFF)) * alpha / 10;

                    com.aspose.slides.internal.fn.new_.do__7(format.if__6().char__2() & 0xFF,
                            red, green, blue).do__15(clr2);
                }
            }

            gradientStops = new SortedList<Float, com.aspose.slides.internal.fn.new_>(2);
            gradientStops.set_Item(0.0f, clr1.ch());
            gradientStops.set_Item(1.0f, clr2.ch());
        }

        return gradientStops;
    }

    /**
     * Raster entry: the image to write, the original when cropped areas are kept (null otherwise),
     * the pixel bounds, the crop rectangle and the format.
     */
    public static final class RasterImageEntry implements IDisposable {
        com.aspose.slides.internal.fn.super_ bounds = new com.aspose.slides.internal.fn.super_();
        com.aspose.slides.internal.fn.final_ rect = new com.aspose.slides.internal.fn.final_();
        com.aspose.slides.internal.dt.byte_ croppedImage;
        com.aspose.slides.internal.dt.byte_ originalImage;
        com.aspose.slides.internal.fp.goto_ source;

        public RasterImageEntry(com.aspose.slides.internal.dt.byte_ croppedImage,
                                com.aspose.slides.internal.dt.byte_ originalImage,
                                com.aspose.slides.internal.fn.super_ bounds,
                                com.aspose.slides.internal.fn.final_ rect,
                                com.aspose.slides.internal.fp.goto_ source) {
            this.croppedImage = croppedImage;
            this.originalImage = originalImage;
            // The given bounds and rect are passed to for__4 and new__4 with this entry's own
            // fields as arguments.
            bounds.for__4(this.bounds);
            rect.new__4(this.rect);
            this.source = source;
        }

        /**
         * Disposes only the cropped image's decoded if__3() image; the original is left alone.
         */
        @Override
        public final void dispose() {
            if (croppedImage != null) {
                croppedImage.if__3().dispose();
            }
        }
    }

    /**
     * Values from getLineEndId that writeLineMarkers needs to draw one marker; the start flag
     * fixes its direction.
     */
    public static final class LineEndEntry {
        final com.aspose.slides.internal.fn.new_ color = new com.aspose.slides.internal.fn.new_();
        final byte headStyle;
        final byte tailStyle;
        final byte sizeStyle;
        final boolean isStart;
        final float length;
        final float cropOffset;

        public LineEndEntry(byte headStyle, byte tailStyle, byte sizeStyle, boolean isStart,
                            com.aspose.slides.internal.fn.new_ color, float length, float cropOffset) {
            this.headStyle = headStyle;
            this.tailStyle = tailStyle;
            this.sizeStyle = sizeStyle;
            this.isStart = isStart;
            color.do__15(this.color);
            this.length = length;
            this.cropOffset = cropOffset;
        }
    }

    /**
     * Stored linear gradient: whole-degree angle, stops, range times 4096 and start in 1/256 of
     * the range.
     */
    public static final class LinearGradientEntry {
        int angle;
        SortedList<Float, com.aspose.slides.internal.fn.new_> stops;
        int length;
        int offset;

        public LinearGradientEntry(int angle, SortedList<Float, com.aspose.slides.internal.fn.new_> stops, int length,
                                   int offset) {
            this.angle = angle;
            this.stops = stops;
            this.length = length;
            this.offset = offset;
        }
    }

    /**
     * Stored radial gradient: centre, radius in x, mean radius, and the height-to-width ratio in
     * sixteenths.
     */
    public static final class RadialGradientEntry {
        SortedList<Float, com.aspose.slides.internal.fn.new_> stops;
        int x1;
        int y1;
        int x2;
        int y2;
        int stepCount;

        public RadialGradientEntry(SortedList<Float, com.aspose.slides.internal.fn.new_> stops, int x1, int y1, int x2,
                                   int y2, int stepCount) {
            this.stops = stops;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.stepCount = stepCount;
        }
    }

    /**
     * Tile of a texture: the registered image id, its placement, its size and an optional style.
     */
    public static final class TextureFillEntry {
        String resourceName;
        int x;
        int y;
        int width;
        int height;
        aos style;

        public TextureFillEntry(String resourceName, int x, int y, int width, int height, aos style) {
            this.resourceName = resourceName;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.style = style;
        }

        /**
         * Used for pattern tiles, which always start at the origin.
         */
        public TextureFillEntry(String resourceName, int width, int height, aos style) {
            this.resourceName = resourceName;
            this.y = 0;
            this.x = 0;
            this.width = width;
            this.height = height;
            this.style = style;
        }
    }

    /**
     * Picture tile: shape rectangle, crop rectangle, raster id and optional style, copied in by
     * new__4 as in RasterImageEntry.
     */
    public static final class PictureFillEntry {
        com.aspose.slides.internal.fn.final_ rect = new com.aspose.slides.internal.fn.final_();
        com.aspose.slides.internal.fn.final_ cropRect = new com.aspose.slides.internal.fn.final_();
        String resourceName;
        aos style;

        public PictureFillEntry(String resourceName, com.aspose.slides.internal.fn.final_ rect,
                                com.aspose.slides.internal.fn.final_ cropRect, aos style) {
            this.resourceName = resourceName;
            rect.new__4(this.rect);
            cropRect.new__4(this.cropRect);
            this.style = style;
        }
    }
}
