/*
 * Derives per-block cipher keys from a password. The constructor hashes the verifier bytes
 * followed by the UTF-16LE password once. getBlockKey hashes that digest together with a block
 * number and trims the result to the key length, and getDecryptor wraps that key in an
 * RC4Decryptor. Every call shares one hash object, which dispose releases, so keys must be taken
 * before dispose.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.hashing.DefaultHashAlgorithm;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;
import java.nio.charset.StandardCharsets;

public class EncryptedBlock implements IDisposable
{
    private boolean disposed;

    /**
     * Password in UTF-16LE, two bytes per char.
     */
    private final byte[] passwordBytes;

    /**
     * Key length in bytes.
     */
    private final long blockSize;

    /**
     * Holds the raw versionMinor value; getBlockKey checks it against 40.
     */
    private final long headerSize;

    private HashAlgorithm cipher;
    /**
     * Digest of verifier plus password, the base of every block key.
     */
    private final byte[] data1;

    public EncryptedBlock(String password, byte[] verifier, long versionMinor)
    {
        //--------------------------------------------------------------------------------
        // Create non-volatile key representation from password and salt

        passwordBytes = password.getBytes(StandardCharsets.UTF_16LE);
        // Verifier bytes come first, followed by the password bytes.
        byte[] TotalPass = new byte[verifier.length + passwordBytes.length];

        ArrayBase.copyRange(ArrayBase.wrap(verifier), ArrayBase.wrap(TotalPass), verifier.length);
        ArrayBase.copyRange(ArrayBase.wrap(passwordBytes), 0, ArrayBase.wrap(TotalPass), verifier.length, passwordBytes.length);

        long blockSizeTmp = (versionMinor & 0xFFFFFFFFL) / 8L;
        // The value is divided by 8 to get bytes, except for 40, which gives 16 bytes of which
        // getBlockKey keeps 5; for example 128 gives 16.
        blockSize = (versionMinor & 0xFFFFFFFFL) == 40L ? 0x10 : blockSizeTmp;
        headerSize = versionMinor;

        //--------------------------------------------------------------------------------
        // Initialize crypto engine
        cipher = new DefaultHashAlgorithm();
        data1 = cipher.computeHash(TotalPass);
    }

    @Override
    public final void dispose()
    {
        release(true);
        AnimationElementBase.suppressFinalize(this);
    }

    public final RC4Decryptor getDecryptor(long blockNo)
    {
        byte[] blockKey = getBlockKey(blockNo);
        return new RC4Decryptor(blockKey);
    }

    protected void release(boolean disposing)
    {
        // Repeat calls do nothing.
        if (disposed)
            return;

        if (disposing)
        {
            //------------------------------
            // Dispose cipher object
            TypeHelper.asType(cipher, IDisposable.class).dispose();
            // Only the disposing path releases the hash object, and the field is cleared
            // afterwards.
            cipher = null;
        }

        disposed = true;
    }

    public final byte[] getBlockKey(long blockNo)
    {
        //---------------------------------------------------------------------------------------
        // Calculate keys unique for current block according to initial key and block number
        byte[] intZerosConverted = ByteConverter.uintToBytes(blockNo);
        // The block number fills the 4 extra bytes after the base digest, so each block number
        // gives a different key.
        byte[] Input = new byte[data1.length + 4];
        ArrayBase.copyRange(ArrayBase.wrap(data1), ArrayBase.wrap(Input), data1.length);
        ArrayBase.copyRange(ArrayBase.wrap(intZerosConverted), 0, ArrayBase.wrap(Input), data1.length, intZerosConverted.length);
        byte[] aOutput2 = cipher.computeHash(Input);

        //-----------------------------------------------------------
        // truncate the result to the length of the original key size
        byte[] aOutput = new byte[(int) (blockSize & 0xFFFFFFFFL)];
        // The digest must be at least blockSize bytes long for this copy.
        ArrayBase.copyRange(ArrayBase.wrap(aOutput2), ArrayBase.wrap(aOutput), blockSize & 0xFFFFFFFFL);

        //-------------------------------------------------------------
        // "1st object uses 40 bits of the generated key"
        // i.e. 5 bytes, so zero out the upper 11 bytes
        if ((headerSize & 0xFFFFFFFFL) == 40)
        {
            // For a 40-bit key only bytes 0 to 4 keep digest data, and bytes 5 to 15 of the
            // 16-byte key are zero.
            for (int i = 5; i < aOutput.length; i++)
                aOutput[i] = 0;
        }
        return aOutput;
    }
}
