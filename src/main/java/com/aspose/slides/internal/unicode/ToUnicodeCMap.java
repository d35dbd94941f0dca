package com.aspose.slides.internal.unicode;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A ToUnicode CMap (ISO 32000-1, 9.10.3): bfchar and bfrange entries of the stream text map source
 * codes of the codespace's byte length to UTF-16BE strings.
 */
public class ToUnicodeCMap {
    private final Dictionary<Integer, Integer> mappings = new Dictionary<Integer, Integer>();
    private final java.util.HashMap<Long, String> strings = new java.util.HashMap<Long, String>();

    public ToUnicodeCMap(byte[] data) {
        String[] t = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1)
                .replaceAll("%[^\r\n]*", "").replace("<", " <").replace(">", "> ").replace("[", " [ ")
                .replace("]", " ] ").trim().split("\\s+");
        for (int i = 0; i < t.length; i++) {
            if (t[i].equals("beginbfchar")) {
                for (i++; i + 1 < t.length && !t[i].equals("endbfchar"); i += 2) {
                    add(t[i], hex(t[i]), text(t[i + 1]));
                }
            } else if (t[i].equals("beginbfrange")) {
                for (i++; i + 2 < t.length && !t[i].equals("endbfrange"); i += 3) {
                    long lo = hex(t[i]), hi = hex(t[i + 1]);
                    if (t[i + 2].equals("[")) {
                        // [ dst1 dst2 ... ]: one string per code
                        int j = i + 3;
                        for (long c = lo; !t[j].equals("]"); c++, j++) {
                            add(t[i], c, text(t[j]));
                        }
                        i = j - 2;
                    } else {
                        // one string whose last character counts up with the code
                        String dst = text(t[i + 2]);
                        for (long c = lo; c <= hi && c - lo < 0x10000; c++) {
                            add(t[i], c, dst.substring(0, dst.length() - 1)
                                    + (char) (dst.charAt(dst.length() - 1) + (c - lo)));
                        }
                    }
                }
            }
        }
    }

    private static long hex(String token) {
        return Long.parseLong(token.substring(1, token.length() - 1), 16);
    }

    private static String text(String token) {
        String h = token.substring(1, token.length() - 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 4 <= h.length(); i += 4) {
            sb.append((char) Integer.parseInt(h.substring(i, i + 4), 16));
        }
        return sb.toString();
    }

    private void add(String source, long code, String value) {
        // the key holds the code's byte length, so <20> and <0020> stay apart
        strings.put(((long) (source.length() - 2) / 2 << 32) | code, value);
        if (!mappings.containsKey((int) code) && value.length() > 0) {
            mappings.addItem((int) code, (int) value.charAt(0));
        }
    }

    /**
     * Source code to the first UTF-16 unit of its string.
     */
    public final Dictionary<Integer, Integer> getMappings() {
        return mappings;
    }

    public final Dictionary<Integer, Integer> getEntries() {
        return mappings;
    }

    /**
     * The code that maps to a single space, or -1.
     */
    public final int getSpaceCode() {
        for (java.util.Map.Entry<Long, String> e : strings.entrySet()) {
            if (e.getValue().equals(" ")) {
                return (int) (e.getKey() & 0xFFFFFFFFL);
            }
        }
        return -1;
    }

    /**
     * The text of the length-byte code at offset, or null when no entry of that length maps it.
     */
    public final String decodeToUnicode(byte[] buffer, int offset, int length) {
        long code = 0;
        for (int i = 0; i < length; i++) {
            code = (code << 8) | (buffer[offset + i] & 0xFF);
        }
        return strings.get(((long) length << 32) | code);
    }
}
