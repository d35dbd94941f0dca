/*
 * Turns a data address into a stream over its decoded bytes, held fully in memory; Base64 content
 * is decoded in one call, and any other content is decoded one character at a time.
 */
package com.aspose.slides.internal.svgrender;

import com.aspose.slides.internal.resources.ResourceStream;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.ms.System.Convert;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the data carried in a "data:[type][;base64],content" address itself; null when the
 * address has no comma.
 */
public class DataUriResolver implements ResourceResolver {
    @Override
    public ResourceStream resolve(SvgElement element, ResourceUri uri) {
        String value = uri.getValue();
        int comma = value.indexOf(',');
        if (comma < 0) {
            return null;
        }
        String content = value.substring(comma + 1);
        // Only the exact, case-sensitive suffix ";base64" on the header selects Base64, so
        // "data:text/plain,hi" takes the percent path.
        if (value.substring(0, comma).endsWith(";base64")) {
            return new ResourceStream(new ByteArrayInputStream(Convert.fromBase64String(content)));
        }
        // Otherwise the content is percent-encoded bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < content.length(); i++) {
            // A '%' needs two characters after it, so in "a%2" the '%' is written as itself.
            if (content.charAt(i) == '%' && i + 2 < content.length()) {
                out.write(Integer.parseInt(content.substring(i + 1, i + 3), 16));
                // Skips the two hex digits; "%20" gives the single byte 0x20.
                i += 2;
            } else {
                byte[] b = content.substring(i, i + 1).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new ResourceStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
