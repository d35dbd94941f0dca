/*
 * Turns a "data:" URI into a readable byte stream. parseDataUri walks the URI by index: it skips
 * the media type, scans the ';' parameters for a base64 flag, and then decodes everything after
 * the first ',' either from Base64 or by percent-decoding. validateDataUri is a separate gate that
 * only checks the scheme prefix. The class has no instance state, so one shared INSTANCE serves
 * every caller.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DataUriParser {
    static final DataUriParser INSTANCE;

    DataUriParser() {
    }

    public final ByteSource parseDataUri(String dataUri) {
        // Starts just past the five characters of "data:" and skips the media type up to the first
        // ',' or ';'; the prefix itself is not checked here.
        int pos = 5;
        while (pos < dataUri.length() && dataUri.charAt(pos) != ',' && dataUri.charAt(pos) != ';') pos++;
        boolean base64 = false;
        // Each ';' starts a parameter whose leading and trailing characters with codes up to 32
        // are dropped before a case-insensitive compare, so "data:text/plain; BASE64 ,SGk=" sets
        // base64 to true; other parameters are skipped.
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
        // A URI with no ',' after its parameters has no payload, and the method returns null
        // rather than an empty stream.
        if (pos < dataUri.length() && dataUri.charAt(pos) == ',') {
            pos++;
            if (base64) {
                // The Base64 payload is everything after the comma, passed to the decoder as it
                // stands.
                return new MemoryStream(Convert.fromBase64String(StringUtil.substring(dataUri, pos)));
            } else {
                try {
                    // Other payloads are percent-decoded straight to bytes, which also turns '+'
                    // into a space. Unescaped characters are encoded as UTF-8.
                    return new MemoryStream(percentDecode(StringUtil.substring(dataUri, pos)));
                } catch (UnsupportedEncodingException e) {
                    // The checked exception is only declared because getBytes takes a charset
                    // name; UTF-8 is a charset every Java runtime must support.
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    /**
     * baseUri is not used. The scheme test runs on the trimmed uri, but the uri is returned
     * untrimmed, and any non-matching value yields null.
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

    /**
     * Builds the bytes in one pass: "%41+b" gives 0x41, then 0x20, then 0x62, and "%e9" gives the
     * single byte 14*16+9 = 233.
     */
    private static byte[] percentDecode(String s) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%') {
                // The escape needs two characters after the '%'. If they are missing or are not
                // hex digits, an IllegalArgumentException is thrown instead of copying the '%'
                // through.
                int hi = i + 2 < s.length() ? Character.digit(s.charAt(i + 1), 16) : -1;
                int lo = i + 2 < s.length() ? Character.digit(s.charAt(i + 2), 16) : -1;
                if (hi < 0 || lo < 0)
                    throw new IllegalArgumentException("Illegal hex characters in escape (%) pattern");
                out.write(hi * 16 + lo);
                i += 3;
            } else if (c == '+') {
                out.write(' ');
                i++;
            } else {
                // A run of plain characters is encoded as one UTF-8 block, so a character outside
                // ASCII turns into several bytes.
                int start = i;
                while (i < s.length() && s.charAt(i) != '%' && s.charAt(i) != '+') i++;
                byte[] b = s.substring(start, i).getBytes("UTF-8");
                out.write(b, 0, b.length);
            }
        }
        return out.toByteArray();
    }

    static {
        // The single shared parser is created when the class loads.
        INSTANCE = new DataUriParser();
    }
}
