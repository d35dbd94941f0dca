/*
 * Encrypts and decrypts byte data with a block cipher whose key is derived from a password, and
 * computes SHA-1 or SHA-256 checksums over the leading bytes of a stream. The constructor stores
 * the encoded password bytes and default settings. The first encrypt or decrypt call hashes those
 * bytes into the key field, and each call then stretches that hash with the caller's salt and the
 * iteration count into a cipher key of derivedKeySize bytes. Encrypt and decrypt configure the
 * cipher identically and move data through it in 4096-byte chunks via a memory stream. Salts and
 * initialisation vectors must be 16 bytes, the size that generateSalt and generateInitVector
 * produce.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.crypto.BlockCipher;
import com.aspose.slides.internal.crypto.CryptoStream;
import com.aspose.slides.internal.crypto.CryptoTransform;
import com.aspose.slides.internal.crypto.HashAlgorithm;
import com.aspose.slides.internal.crypto.KeyDeriver;
import com.aspose.slides.internal.crypto.RandomGenerator;
import com.aspose.slides.internal.crypto.Sha1Hash;
import com.aspose.slides.internal.crypto.Sha256Hash;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;

public class PasswordEncryption {
    /**
     * Names are matched by position. Indices 0 to 2 are the checksum types accepted by
     * computeChecksum, index 3 selects SHA-256 as the start key hash, and 4 or 5 select SHA-1, so
     * reordering the list changes which branch each name takes.
     */
    private static final NameIndex checksumTypes = new NameIndex(
            "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k",
            "SHA1/1K",
            "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k",
            "http://www.w3.org/2000/09/xmldsig#sha256",
            "SHA1",
            "http://www.w3.org/2000/09/xmldsig#sha1");
    /**
     * Always positive once set through setIterationCount; the constructor sets 1024.
     */
    private int iterationCount;
    /**
     * Hash of the password bytes, null until the first deriveKey call and then reused by every
     * later call.
     */
    private byte[] key;
    private String hashAlgorithm;
    /**
     * Length in bytes of each derived cipher key, 32 by default.
     */
    private int derivedKeySize;
    /**
     * Despite its name, holds the encoded password bytes set by the constructor, not the per-call
     * salt passed to encrypt or decrypt.
     */
    private byte[] salt;

    // Hashes the password bytes with the configured start key algorithm.
    private void generateKey() {
        HashAlgorithm ch;
        // The default name "SHA1" has index 4 and selects SHA-1, while a checksum-only name such
        // as "SHA1/1K" (index 1) falls to the default and throws.
        switch (checksumTypes.indexOf(getHashAlgorithm())) {
            case 3:
                ch = Sha256Hash.create();
                break;
            case 4:
            case 5:
                ch = new Sha1Hash();
                break;
            default:
                throw new NotSupportedException(StringUtil.format("The start key generation name '{0}' is not supported.", getHashAlgorithm()));
        }

        key = ch.computeHash(salt);
        ch.dispose();
    }

    private byte[] deriveKey(byte[] salt) {
        // The start key is computed only once, so a hash algorithm set after the first encrypt or
        // decrypt no longer takes effect.
        if (key == null) {
            generateKey();
        }

        // Combines the cached password hash, the caller's salt and the iteration count; with the
        // defaults this yields 32 bytes after 1024 iterations.
        KeyDeriver df = new KeyDeriver(key, salt, getIterationCount());
        return df.getBytes(getDerivedKeySize());
    }

    // At most the first 1024 bytes of the stream take part in the checksum.
    private static int getChecksumLength(ByteSource stream, String checksumType) {
        // Capped for the checksum types: a 5000-byte stream gives 1024, a 600-byte stream gives
        // 600.
        int count = (int) stream.getLength();
        // Only indices 0 to 2 are checksum types, so start key names such as "SHA1" throw here.
        switch (checksumTypes.indexOf(checksumType)) {
            case 0:
            case 1:
            case 2:
                if (count > 1024) {
                    count = 1024;
                }

                break;
            default:
                throw new NotSupportedException(StringUtil.format("Checksum type '{0}' is not supported.", checksumType));
        }


        return count;
    }

    private void validateEncryptParams(ByteSource stream, byte[] salt, byte[] initVector) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        if (salt == null) {
            throw new ArgumentNullException("salt");
        }

        if (initVector == null) {
            throw new ArgumentNullException("initVector");
        }

        // Both lengths must be exactly 16 bytes, matching generateSalt, generateInitVector and the
        // 128-bit block size set on the cipher.
        if (salt.length != 16) {
            throw new InvalidDataException(
                    StringUtil.format("Salt has invalid length ({0} bytes) for encryption algorithm.", salt.length));
        }

        if (initVector.length != 16) {
            throw new InvalidDataException(
                    StringUtil.format("Initialisation vector has invalid length ({0} bytes) for encryption algorithm.", initVector.length));
        }
    }

    /**
     * Same checks as for encryption, in the same order, so a null argument is reported before any
     * length problem.
     */
    private void validateDecryptParams(byte[] data, byte[] salt, byte[] initVector) {
        if (data == null) {
            throw new ArgumentNullException("data");
        } else if (salt == null) {
            throw new ArgumentNullException("salt");
        } else if (initVector == null) {
            throw new ArgumentNullException("initVector");
        } else if (salt.length != 16) {
            throw new InvalidDataException(StringUtil.format("Salt has invalid length ({0} bytes) for decryption algorithm.", salt.length));
        } else if (initVector.length != 16) {
            throw new InvalidDataException(StringUtil.format("Initialisation vector has invalid length ({0} bytes) for decryption algorithm.", initVector.length));
        }
    }


    public final int getIterationCount() {
        return iterationCount;
    }

    /**
     * Returns a memory stream holding the plaintext, positioned at 0; it is left open for the
     * caller, while the input wrapper and cipher objects are disposed here.
     */
    public final ByteSource decrypt(byte[] data, byte[] salt, byte[] initVector) {
        validateDecryptParams(data, salt, initVector);
        byte[] key = deriveKey(salt);
        MemoryStream toPipe = new MemoryStream();
        MemoryStream fromPipe = new MemoryStream(data);

        try {
            BlockCipher dataTransform = new BlockCipher();

            try {
                // Mode, padding and block size must match encrypt exactly, or data it produced
                // cannot be decrypted.
                dataTransform.setMode(1);
                dataTransform.setPadding(5);
                dataTransform.setBlockSize(128);
                // Key size in bits follows the derived key length, for example 32 bytes gives 256.
                dataTransform.setKeySize(8 * key.length);
                dataTransform.setKey(key);
                dataTransform.setIV(initVector);
                CryptoTransform transform = dataTransform.createDecryptor();

                try {
                    CryptoStream pipe = new CryptoStream(fromPipe, transform, 0);

                    try {
                        int count = 4096;
                        byte[] buffer = new byte[count];
                        // Pulls decrypted bytes until the crypto stream reports no more data; a
                        // chunk may be shorter than 4096 bytes.
                        while (true) {
                            count = pipe.read(buffer, 0, buffer.length);
                            if (count <= 0) {
                                break;
                            }

                            toPipe.write(buffer, 0, count);
                        }
                    } finally {
                        pipe.dispose();
                    }
                } finally {
                    if (transform != null) {
                        transform.dispose();
                    }

                }
            } finally {
                dataTransform.dispose();
            }
        } finally {
            fromPipe.dispose();
        }

        // Rewinds so the caller reads from the first plaintext byte rather than from the end of
        // what was written.
        toPipe.seek(0L, 0);
        return toPipe;
    }

    public final void setIterationCount(int value) {
        if (value <= 0) {
            throw new ArgumentOutOfRangeException("value", "The value of iteration count must be a positive number.");
        } else {
            iterationCount = value;
        }
    }

    /**
     * Any non-empty name is accepted here; an unsupported one only fails with
     * NotSupportedException when the start key is first generated.
     */
    public final void setHashAlgorithm(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else if (StringUtil.areEqual(value, StringUtil.EMPTY)) {
            throw new ArgumentOutOfRangeException("value");
        } else {
            hashAlgorithm = value;
        }
    }

    public final byte[] computeChecksum(ByteSource stream, String checksumType) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        } else if (checksumType == null) {
            throw new ArgumentNullException("checksumType");
        } else if (StringUtil.areEqual(checksumType, StringUtil.EMPTY)) {
            throw new ArgumentException("The argument is empty.", "checksumType");
        } else {
            // With "SHA1/1K" and a 5000-byte stream, the first 1024 bytes from the current
            // position are hashed with SHA-1.
            int length = getChecksumLength(stream, checksumType);
            byte[] buffer = new byte[length];
            stream.read(buffer, 0, length);
            // Rewinds to position 0 so the same stream can be read again from the start.
            stream.seek(0L, 0);
            // Index 0 selects SHA-256; indices 1 and 2 select SHA-1.
            switch (checksumTypes.indexOf(checksumType)) {
                case 0:
                    HashAlgorithm hash = Sha256Hash.create();

                    try {
                        return hash.computeHash(buffer);
                    } finally {
                        if (hash != null) {
                            hash.dispose();
                        }
                    }
                case 1:
                case 2:
                    Sha1Hash ck = new Sha1Hash();

                    try {
                        return ck.computeHash(buffer);
                    } finally {

                        ck.dispose();
                    }
                default:
                    throw new NotSupportedException(StringUtil.format("Checksum type '{0}' is not supported.", checksumType));
            }
        }
    }

    /**
     * Returns the ciphertext as a byte array; the input stream is read from its current position
     * to its end and is neither rewound nor disposed here.
     */
    public final byte[] encrypt(ByteSource stream, byte[] salt, byte[] initVector) {
        validateEncryptParams(stream, salt, initVector);
        byte[] key = deriveKey(salt);
        MemoryStream toPipe = new MemoryStream();

        try {
            BlockCipher dataTransform = new BlockCipher();

            try {
                dataTransform.setMode(1);
                dataTransform.setPadding(5);
                dataTransform.setBlockSize(128);
                dataTransform.setKeySize(8 * key.length);
                dataTransform.setKey(key);
                dataTransform.setIV(initVector);
                CryptoTransform transform = dataTransform.createEncryptor();

                try {
                    // Plaintext written into the crypto stream comes out as ciphertext in toPipe.
                    CryptoStream pipe = new CryptoStream(toPipe, transform, 1);

                    try {
                        int count = 4096;
                        byte[] buffer = new byte[count];
                        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
                            pipe.write(buffer, 0, count);
                        }

                        // Writes the final padded block; without this call the last block would be
                        // missing from toPipe.
                        pipe.flushFinalBlock();
                        toPipe.seek(0L, 0);
                        return toPipe.toArray();
                    } finally {
                        pipe.dispose();
                    }
                } finally {
                    if (transform != null) {
                        transform.dispose();
                    }

                }
            } finally {
                dataTransform.dispose();
            }
        } finally {
            // Disposed only after toArray has produced the result.
            toPipe.dispose();
        }
    }

    public final String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public final int getDerivedKeySize() {
        return derivedKeySize;
    }

    public final void setDerivedKeySize(int value) {
        if (value <= 0) {
            throw new ArgumentOutOfRangeException("value", "The value of derived key size must be a positive number.");
        } else {
            derivedKeySize = value;
        }
    }

    /**
     * Valid only after encrypt or decrypt has generated the start key; it reports the length of
     * the password hash, 20 bytes for SHA-1 or 32 for SHA-256, not the derived key size.
     */
    public final int getKeyLength() {
        return key.length;
    }

    /**
     * Each call fills 16 bytes from a new generator, the only salt length encrypt and decrypt
     * accept.
     */
    public final byte[] generateSalt() {
        byte[] buffer = new byte[16];
        (new RandomGenerator()).nextBytes(buffer);
        return buffer;
    }

    /**
     * 16 bytes, the only initialisation vector length the cipher calls accept.
     */
    public final byte[] generateInitVector() {
        byte[] buffer = new byte[16];
        (new RandomGenerator()).nextBytes(buffer);
        return buffer;
    }

    /**
     * Rejects null or empty passwords. hashAlgorithm and derivedKeySize are assigned directly,
     * bypassing their setters' checks, and the password is kept as encoded bytes for later
     * hashing.
     */
    public PasswordEncryption(String password) {
        if (StringUtil.isNullOrEmpty(password)) {
            throw new ArgumentException("The argument is null or empty.", "password");
        } else {
            setIterationCount(1024);
            hashAlgorithm = "SHA1";
            derivedKeySize = 32;
            salt = Encoding.getInstance().getBytes(password);
        }
    }
}
