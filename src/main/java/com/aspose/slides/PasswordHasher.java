/*
 * Derives and checks salted, iterated password hashes kept in CryptoSettings. setPassword builds
 * fresh settings from a random 16-byte salt and 100000 rounds, while verifyPassword recomputes the
 * hash from given settings and compares Base64 strings. Both hash the salt followed by the
 * password bytes, then repeatedly hash the previous digest followed by the round counter's bytes.
 * The instance field holds the current settings used by verifyAgainstSettings and writeSettings.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.cryptography.HashAlgorithm;
import com.aspose.slides.internal.cryptography.HashTransform;
import com.aspose.slides.internal.cryptography.RandomSource;
import com.aspose.slides.internal.odf.CryptoSettings;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class PasswordHasher
{
    /**
     * Maps the CryptoSettings algorithm id to the name passed to HashAlgorithm.create; ids absent
     * here, such as 8, are rejected during verification.
     */
    private static final Dictionary<Long, String> hashAlgorithmNames = new Dictionary<Long, String>();
    static
    {
        hashAlgorithmNames.addItem(1L, "MD2");
        hashAlgorithmNames.addItem(2L, "MD4");
        hashAlgorithmNames.addItem(3L, "MD5");
        hashAlgorithmNames.addItem(4L, "SHA1");
        hashAlgorithmNames.addItem(5L, "MAC");
        hashAlgorithmNames.addItem(6L, "RIPEMD");
        hashAlgorithmNames.addItem(7L, "RIPEMD160");
        hashAlgorithmNames.addItem(9L, "HMAC");
        hashAlgorithmNames.addItem(12L, "SHA256");
        hashAlgorithmNames.addItem(13L, "SHA384");
        hashAlgorithmNames.addItem(14L, "SHA512");
    }

    /**
     * Null until setPassword or setSettings assigns it; clearSettings resets it to null.
     */
    private CryptoSettings settings;

    PasswordHasher()
    {
    }

    public static boolean verifyPassword(String password, CryptoSettings data)
    {
        if (password == null)
            throw new ArgumentNullException("password");
        if (data == null)
            throw new ArgumentNullException("data");

        // Only class 1 and type 1 are accepted; anything else throws before any hashing happens.
        if (data.getCryptAlgorithmClass() != 1)
            throw new PptxException("An unknown cryptographic algorithm class is encountered for the password to modify.");

        if (data.getCryptAlgorithmType() != 1)
            throw new PptxException("An unknown cryptographic algorithm type is encountered for the password to modify.");

        if (!hashAlgorithmNames.containsKey(data.getCryptAlgorithmSid()))
            throw new PptxException("An unknown cryptographic hashing algorithm is encountered for the password to modify.");

        // The initial hash input is the decoded salt followed by the password's bytes from
        // Encoding.getUnicode().
        byte[] saltData = Convert.fromBase64String(data.getSaltData());
        byte[] passwordData = Encoding.getUnicode().getBytes(password);
        byte[] initialPasswordHash = new byte[saltData.length + passwordData.length];

        ArrayCopier.copy(ArrayBase.wrapArray(saltData), 0, ArrayBase.wrapArray(initialPasswordHash), 0, saltData.length);
        ArrayCopier.copy(ArrayBase.wrapArray(passwordData), 0, ArrayBase.wrapArray(initialPasswordHash), saltData.length, passwordData.length);

        // spin count is an unsigned 32-bit value
        long spinCount = data.getSpinCount() & 0xffffffffL;
        int curSpinCount = 0;

        HashAlgorithm transform = createHasher(hashAlgorithmNames.get_Item(data.getCryptAlgorithmSid()));
        try
        {
            byte[] hash = transform.computeHash(initialPasswordHash);
            // Each round hashes the previous digest followed by the counter bytes; with a spin
            // count of 3 the digest is computed four times in all.
            while (curSpinCount < spinCount)
            {
                hash = transform.computeHash(concat(ByteConverter.intToBytes(curSpinCount), hash));
                curSpinCount++;
            }

            String hashString = Convert.toBase64String(hash);
            // A wrong password just returns false; only unsupported settings throw.
            return StringUtil.equals(hashString, data.getHashData());
        }
        finally
        {
            if (transform != null)
                transform.dispose();
        }
    }

    /**
     * The result is hashData first and concatWith second, the reverse of the parameter order.
     */
    private static byte[] concat(byte[] concatWith, byte[] hashData)
    {
        byte[] data = new byte[hashData.length + concatWith.length];

        ArrayCopier.copy(ArrayBase.wrapArray(hashData), 0, ArrayBase.wrapArray(data), 0, hashData.length);
        ArrayCopier.copy(ArrayBase.wrapArray(concatWith), 0, ArrayBase.wrapArray(data), hashData.length, concatWith.length);

        return data;
    }

    private static HashAlgorithm createHasher(String algName)
    {
        // A null from HashAlgorithm.create becomes a PptxException naming the algorithm.
        HashAlgorithm alg = HashAlgorithm.create(algName);
        if (alg != null)
            return alg;
        throw new PptxException(StringUtil.format("The {0} hashing algorithm is not supported for encrypting and decrypting passwords to modify.", algName));
    }

    public final void writeSettings(CryptoSettings.CryptoSettingsApplier app)
    {
        // Passes the current settings, which may be null, to the applier.
        app.applyTo(settings);
    }

    public final void setSettings(CryptoSettings value)
    {
        settings = value;
    }

    public final void setPassword(String password)
    {
        // 0x186a0 is 100000 rounds; the 16-byte salt is random, so two calls with the same
        // password store different salt and hash values.
        long spinCount = 0x186a0L;
        byte[] saltData = new byte[0x10];

        RandomSource source = new RandomSource();
        source.nextBytes(saltData);

        byte[] passwordData = Encoding.getUnicode().getBytes(password);
        byte[] initialPasswordHash = new byte[saltData.length + passwordData.length];

        ArrayCopier.copy(ArrayBase.wrapArray(saltData), 0, ArrayBase.wrapArray(initialPasswordHash), 0, saltData.length);
        ArrayCopier.copy(ArrayBase.wrapArray(passwordData), 0, ArrayBase.wrapArray(initialPasswordHash), saltData.length, passwordData.length);

        int curSpinCount = 0;

        // The stored algorithm id 4 is what verifyPassword later maps to SHA1 when checking this
        // hash.
        HashTransform transform = new HashTransform();
        byte[] hash;
        try
        {
            hash = transform.computeHash(initialPasswordHash);
            while (curSpinCount < spinCount)
            {
                hash = transform.computeHash(concat(ByteConverter.intToBytes(curSpinCount), hash));
                curSpinCount++;
            }
        }
        finally
        {
            transform.dispose();
        }

        // Replaces any earlier settings; class 1, type 1 and id 4 are values that pass the checks
        // in verifyPassword.
        settings = new CryptoSettings();
        settings.setCryptProviderType(2);
        settings.setCryptAlgorithmClass(1);
        settings.setCryptAlgorithmType(1);
        settings.setCryptAlgorithmSid(4L);
        settings.setSpinCount(spinCount);
        settings.setSaltData(Convert.toBase64String(saltData));
        settings.setHashData(Convert.toBase64String(hash));
    }

    public final boolean hasSettings()
    {
        return settings != null;
    }

    public final void clearSettings()
    {
        settings = null;
    }

    public final boolean verifyAgainstSettings(String password)
    {
        // Null or empty passwords and missing settings give false without hashing, even if the
        // settings were built from an empty password; otherwise verifyPassword may still throw on
        // unsupported settings.
        if (!StringUtil.isNullOrEmpty(password))
        {
            CryptoSettings current = settings;
            if (current != null)
                return verifyPassword(password, current);
        }

        return false;
    }
}
