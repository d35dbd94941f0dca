/*
 * Models an SVG "image" element: it exposes position, size, link and aspect-ratio attributes,
 * reports its placement rectangle and loads the picture bytes. loadImageBytes keeps its result in
 * imageData, so once that field is non-null every later call returns it without reading the href
 * again. Bytes come from a base64 payload decoded directly from the href, or from a ResourceStream
 * obtained through DataUriResolver or the ResourceResolver passed in by the caller. The placement
 * rectangle comes only from the x, y, width and height attributes, never from the loaded image.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.resources.ResourceStream;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgrender.DataUriResolver;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;

public class ImageElement extends PaintableElement implements ResourceFactory {
    public ImageElement() {
        tagName = "image";
    }

    /**
     * The fallback for x, y, width and height is the number 0, so an image with no size attributes
     * yields a zero-size rectangle in create.
     */
    public final SvgLength getX() {
        return SvgLength.parseOrDefault(attributes.getValue("x"), SvgLength.fromNumber(0.0F));
    }

    public final SvgLength getY() {
        return SvgLength.parseOrDefault(attributes.getValue("y"), SvgLength.fromNumber(0.0F));
    }

    public final SvgLength getWidth() {
        return SvgLength.parseOrDefault(attributes.getValue("width"), SvgLength.fromNumber(0.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.setValue("width", value.toString());
    }

    public final SvgLength getHeight() {
        return SvgLength.parseOrDefault(attributes.getValue("height"), SvgLength.fromNumber(0.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.setValue("height", value.toString());
    }

    /**
     * Cache for loadImageBytes. A caller may also set it directly to supply bytes and bypass the
     * href.
     */
    public byte[] imageData = null;

    public final String getHref() {
        return attributes.getValueForKey("xlink:href");
    }

    public final void setHref(String value) {
        attributes.setValue("xlink:href", value);
    }

    public final void setPreserveAspectRatio (AspectRatio value) {
        attributes.setValue("preserveAspectRatio", value.toString());
    }

    public final AspectRatio getPreserveAspectRatio () {
        return AspectRatio.parse(attributes.getValue("preserveAspectRatio"));
    }

    public final byte[] loadImageBytes(final ResourceResolver resolver) {
        if (imageData != null)
            return imageData;

        // The namespaced xlink:href is preferred, and a plain href attribute is read only when it
        // is absent.
        String href = getHref();

        if (href == null)
            href = attributes.getValueForKey("href");

        // Only a positive index counts as a found marker in the checks below, and a null href
        // gives 0.
        int begin = href != null ? StringUtil.indexOf(href, "base64,") : 0;

        // Example: for "data:image/png;base64,AAAA" the marker sits at index 15. Adding 7 moves
        // begin to 22, so only "AAAA" is decoded.
        if (begin > 0 && StringUtil.startsWith(href, "data:")) {
            // skip the "base64," marker
            begin += 7;

            imageData = Convert.fromBase64String(StringUtil.substring(href, begin));
        }
        else {
            byte[] streamData = null;
            // When UriBuilder rejects the string with UriFormatException, builder stays null, and
            // that selects the branch below.
            UriBuilder builder = null;
            try {
                builder = new UriBuilder(href);
            }catch(UriFormatException e){}

            ResourceStream sub = null;

            // A data-scheme href that reached this point did not pass the inline base64 test
            // above, so DataUriResolver handles it.
            if (builder != null && "data".equals(builder.getScheme())) {
                sub = new DataUriResolver().resolve(this, new ResourceUri(href));
            }
            else if (builder != null && builder.isAbsoluteUri()) {
                // Absolute URIs go to the caller's resolver unchanged.
                sub = resolver.resolve(this, new ResourceUri(href));
            }
            else if (builder == null && begin > 0) {
                begin += 7;

                return imageData = Convert.fromBase64String(StringUtil.substring(href, begin));
            }
            else {
                // Any other href is treated as relative: it is joined to getXmlBase() by plain
                // string concatenation before it is resolved.
                sub = resolver.resolve(this, new ResourceUri(StringUtil.concat(getXmlBase(), href)));
            }

            // If no stream comes back, imageData stays null, so the next call tries resolving
            // again.
            if (sub != null)
                streamData = sub.readAll();

            imageData = streamData;
        }

        return imageData;
    }

    /**
     * The test lowercases the href before reading its extension, so "Pic.SVG" counts. An
     * ArgumentException from the extension lookup is swallowed and gives false.
     */
    public final boolean isSvgImage() {
        boolean isSvg = false;

        try {
            isSvg = !StringUtil.isNullOrEmpty(getHref()) && ".svg".equals(PathNormalizer.getExtension(StringUtil.toLowerInvariant(getHref())));
        }
        catch (ArgumentException ae) {
        }

        return isSvg;
    }

    /**
     * Each length is resolved against cy through the context. The element's pixel data plays no
     * part in the rectangle.
     */
    @Override
    public final GeometryMath create(RenderContext cx, SizeF2 cy) {
        float tx = cx.resolveLength(this.getX(), "x", this, cy.cloneSize());
        float ty = cx.resolveLength(this.getY(), "y", this, cy.cloneSize());
        float tw = cx.resolveLength(this.getWidth(), "width", this, cy.cloneSize());
        float th = cx.resolveLength(this.getHeight(), "height", this, cy.cloneSize());

        return new GeometryMath(tx, ty, tw, th);
    }
}
