/*
 * Classifies a byte array as one of five audio formats by comparing its leading bytes with masked
 * signature patterns, and exposes the matching MIME type and file extension. The constructor does
 * all the work once: it checks the input length against the longest pattern, tries each signature
 * in table order, and copies the matching pair from the parallel name table. The results are final
 * fields that the getters only read back.
 */
package com.aspose.slides.internal.markup;

/**
 * Utility class that is used for
 * detecting audio signature sequences.
 */
public class AudioSignatureDetector {
    /**
     * Signature i maps to entries 2i (MIME type) and 2i+1 (extension), so this array must keep
     * exactly twice as many entries as signatures, in the same order.
     */
    private final static String[] mimeAndExtensions = new String[] { "audio/wav", "wav", "audio/x-ms-wma", "wma",
            "audio/unknown", "mp3", "audio/unknown", "mp3", "audio/unknown", "m4a" };

    private final static int[][] signatures = new int[][] {
            // wav
            new int[] { 0x52, 0x49, 0x46, 0x46, 0xFF00, 0xFF00, 0xFF00, 0xFF00, 0x57, 0x41, 0x56, 0x45, 0x66, 0x6D,
                    0x74, 0x20 },
            // wma
            new int[] { 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00, 0xAA, 0x00, 0x62, 0xCE,
                    0x6C },
            // mp3 ID3 tag
            new int[] { 0x49, 0x44, 0x33 },
            // mp3 file without a tag
            new int[] { 0xFF, 0x1FF0 },
            // m4a
            new int[] { 0x0000, 0x0000, 0x0000, 0xFF00, 0x66, 0x74, 0x79, 0x70, 0x4D, 0x34, 0x41, 0x20 }, };

    private static int maxSignatureLength = 0;

    /**
     * Detects signatures in the given data.
     *
     * @param data Byte array.
     */
    public AudioSignatureDetector(byte[] data) {
        this.data = data;

        int signatureIndex = -1;
        // Data must be strictly longer than the longest signature (16 entries here), so a 16-byte
        // input is never matched; this also lets matchSignature index data[j] for every pattern
        // without a bounds check.
        if (data != null && data.length > computeMaxSignatureLength()) {
            signatureIndex = matchSignature();
        }

        if (signatureIndex >= 0) {
            this.matched = true;
            mimeType = mimeAndExtensions[signatureIndex * 2];
            extension = mimeAndExtensions[signatureIndex * 2 + 1];
        } else {
            this.matched = false;
            mimeType = extension = null;
        }
    }

    /**
     * Returns index of matched signature or -1
     */
    private int matchSignature() {
        // Signatures are tried in table order and the first full match wins, so an earlier, looser
        // pattern would hide a later one.
        for (int i = 0; i < signatures.length; i++) {
            int[] signature = signatures[i];
            boolean match = true;
            for (int j = 0; j < signature.length; j++) {
                int mask = signature[j] & 0xFFFF;
                // bits set in the high byte of an entry are ignored when comparing
                if ((mask & ((byte) ~(mask >> 8) & 0xFF)) != (((byte) ~(mask >> 8) & 0xFF) & (data[j] & 0xFF))) {
                    match = false;
                    break;
                }
            }

            if (match) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Computes max signature length
     */
    private static int computeMaxSignatureLength() {
        // The result is cached in the static field, with zero meaning not yet computed.
        if (maxSignatureLength != 0) {
            return maxSignatureLength;
        }

        for (int[] signature : signatures) {
            if (signature.length > maxSignatureLength) {
                maxSignatureLength = signature.length;
            }
        }

        return maxSignatureLength;
    }

    /**
     * Original data
     */
    private final byte[] data;
    /**
     * Search results
     */
    private final boolean matched;
    private final String mimeType;
    private final String extension;

    public final String getMimeType() {
        return mimeType;
    }

    public final boolean isMatched() {
        return matched;
    }

    public final String getExtension() {
        return extension;
    }
}
