package com.aspose.slides.internal.fontface;

/** One entry of an @font-face src list: url(...) with an optional format(...), or local(name). */
public class FontFaceSource {
    private final String url;
    private final String format;
    private final boolean local;

    public FontFaceSource(String url, String format, boolean local) {
        this.url = url;
        this.format = format;
        this.local = local;
    }

    /** The address, or the font name of a local source. */
    public final String getUrl() {
        return url;
    }

    public final String getFormat() {
        return format;
    }

    public final boolean isLocal() {
        return local;
    }
}
