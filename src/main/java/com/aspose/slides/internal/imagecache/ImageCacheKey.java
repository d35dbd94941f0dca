/*
 * Identifies an image in the cache by a base string hashed either from raw bytes or from the image
 * re-encoded as PNG. An optional derived CacheKey describes a variant of that image. derive copies
 * the base of an existing key and attaches a new derived key, so variants of one image share the
 * base and differ only in the derived part. Two keys are equal when their bases match and their
 * derived keys are both null or equal.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public final class ImageCacheKey {
    private String baseKey;
    private CacheKey derivedKey;

    /**
     * Takes only the base from the parent; the parent's own derived key is dropped, not chained.
     */
    private ImageCacheKey(ImageCacheKey parent, CacheKey derived) {
        this.baseKey = parent.baseKey;
        this.derivedKey = derived;
    }

    private ImageCacheKey(com.aspose.slides.internal.drawing.Image src) {
        this.baseKey = hashImage(src);
    }

    private ImageCacheKey(byte[] src) {
        if (src == null) {
            throw new ArgumentNullException("bytes");
        }
        this.baseKey = hashBytes(src);
    }

    public static ImageCacheKey derive(ImageCacheKey parent, CacheKey derived) {
        return new ImageCacheKey(parent, derived);
    }

    public static ImageCacheKey fromSource(com.aspose.slides.internal.drawing.Image src) {
        return new ImageCacheKey(src);
    }

    public static ImageCacheKey fromBytes(byte[] src) {
        return new ImageCacheKey(src);
    }

    /**
     * A decoded image is hashed through its PNG encoding, so the key follows the PNG bytes rather
     * than any original encoded bytes. The same picture passed to fromBytes as bytes in another
     * format gets a different base.
     */
    private String hashImage(com.aspose.slides.internal.drawing.Image src) {
        MemoryStream stream = new MemoryStream();
        try {
            src.save(stream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
            return hashBytes(stream.toArray());
        } finally {
            // The stream is disposed in finally, also when save or hashing throws.
            stream.dispose();
        }
    }

    private String hashBytes(byte[] src) {
        // The key is the Base64 text of the bytes' SHA-256 digest (the JDK's MessageDigest).
        java.security.MessageDigest encoder;
        try {
            encoder = java.security.MessageDigest.getInstance("SHA-256");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return Convert.toBase64String(encoder.digest(src));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        ImageCacheKey other = TypeHelper.as(obj, ImageCacheKey.class);
        if (other == null) {
            return false;
        }

        boolean derivedEquals = (this.derivedKey == null && other.derivedKey == null)
                || (this.derivedKey != null && other.derivedKey != null && this.derivedKey.equals(other.derivedKey));
        return StringUtil.equals(this.baseKey, other.baseKey) && derivedEquals;
    }

    @Override
    public int hashCode() {
        int hash = -324743029;
        hash += this.baseKey.hashCode();
        hash *= 486187739;
        hash += this.derivedKey == null ? 0 : this.derivedKey.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        if (this.derivedKey == null) {
            return this.baseKey;
        }
        return StringUtil.format("base: {0} [derived: {1}]", this.baseKey, this.derivedKey);
    }
}
