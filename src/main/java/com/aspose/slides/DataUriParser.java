package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DataUriParser {
    static final DataUriParser INSTANCE;

    DataUriParser() {
    }

    /**
     * Returns the payload bytes of a data URI, or null if no ',' follows the media type and
     * parameters. The scan starts at index 5, past "data:", so a string of five characters or
     * fewer returns null.
     */
    public final ByteSource parseDataUri(String dataUri) {
        int pos = 5;
        while (pos < dataUri.length() && dataUri.charAt(pos) != ',' && dataUri.charAt(pos) != ';') pos++;
        boolean base64 = false;
        // Each ';' starts a parameter. Characters <= 32 around it are trimmed and the name is
        // compared case-insensitively, so "; Base64 ," counts.
        while (pos < dataUri.length() && dataUri.charAt(pos) == ';') {
            do {
                pos++;
            } while (pos < dataUri.length() && dataUri.charAt(pos) <= 32);
            int end = pos;
            while (end < dataUri.length() && dataUri.charAt(end) != ',' && dataUri.charAt(end) != ';') end++;
            int trimmedEnd = end;
            while (trimmedEnd > pos && dataUri.charAt(trimmedEnd - 1) <= 32) trimmedEnd--;
            if ("base64".equals(StringUtil.toLowerInvariant(StringUtil.substring(dataUri, pos, trimmedEnd - pos))))
                base64 = true;
            pos = end;
        }
        if (pos < dataUri.length() && dataUri.charAt(pos) == ',') {
            pos++;
            if (base64) {
                // Base64 payloads are decoded as they stand, with no percent-decoding.
                return new MemoryStream(Convert.fromBase64String(StringUtil.substring(dataUri, pos)));
            } else {
                try {
                    // Other payloads are percent-decoded as UTF-8, which also turns '+' into a
                    // space. getBytes() then encodes with the platform default charset.
                    return new MemoryStream(URLDecoder.decode(StringUtil.substring(dataUri, pos), "UTF-8").getBytes());
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    /**
     * Returns uri unchanged only when its trimmed form begins with "data:". Otherwise, or if the
     * check throws UnsupportedOperationException, returns null. baseUri is not used.
     */
    public final String validateDataUri(String baseUri, String uri) {
        try {
            if (!StringUtil.startsWith(StringUtil.trim(uri), "data:", (short) 3))
                return null;
            return uri;
        } catch (UnsupportedOperationException ex) {
            return null;
        }
    }

    static {
        INSTANCE = new DataUriParser();
    }
}
