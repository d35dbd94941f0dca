/*
 * Parses encryption parameters from an XML descriptor, derives keys from them and decrypts a
 * stream in 4096-byte segments. The constructor runs the whole setup once. readEncryptionInfo
 * fills keyDataInfo, spinCount and the Base64-decoded encrypted values, and iterateHash spins a
 * hash over the salts into iteratedHash. decryptVerifierHash and decryptKeyValue then use ciphers
 * keyed from iteratedHash. verifyPassword compares the recomputed verifier with the stored
 * encrypted hash value, and decryptStream decrypts each segment with decryptedKeyValue and an IV
 * built from the keyData salt and the segment index. Fields are written only during construction.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;

public class AgileEncryptionInfo
{
    /**
     * Block-key inputs to createDataCipher: emptySaltKey and emptyIvSeed serve the decrypt and
     * encrypt passes of decryptVerifierHash, and emptyValueBlock serves decryptKeyValue.
     */
    private static final byte[] emptySaltKey = new byte[] {};
    private static final byte[] emptyIvSeed = new byte[] {};
    private static final byte[] emptyValueBlock = new byte[] {};
    /**
     * Upper bound on spinCount; readSpinCount throws InvalidOperationException above it, which
     * caps the number of rounds in iterateHash's loop.
     */
    private static final int maxSpinCount = 10000000;
    /**
     * Positions 0 and 1 of these names select the cipher mode in createAlgorithm; any other
     * cipherChaining value throws.
     */
    private static final com.aspose.slides.internal.util.NameIndex chainingModeNames = new com.aspose.slides.internal.util.NameIndex("ChainingModeCFB", "ChainingModeCBC");
    /**
     * Result of iterateHash, and the base from which createDataCipher derives every key used on
     * the verifier and the key value.
     */
    private byte[] iteratedHash;
    private byte[] encryptedVerifierHashInput;
    private byte[] encryptedVerifierHashValue;
    private byte[] encryptedKeyValue;
    /**
     * Produced by decryptKeyValue and used as the key by createKeyCipher for every stream segment,
     * so decryptStream depends on the constructor having finished.
     */
    private byte[] decryptedKeyValue;
    private int spinCount;
    /**
     * Verifier after the decrypt, hash and re-encrypt steps of decryptVerifierHash; verifyPassword
     * compares it with encryptedVerifierHashValue.
     */
    private byte[] decryptedVerifierHashInput;
    /**
     * Parameters of the encryptedKey element: name holds the hash algorithm, kind the key bits,
     * count the block size in bits, data the salt, title the cipher name and comment the chaining
     * name.
     */
    private final BinaryRecord keyDataInfo = new BinaryRecord();
    private final com.aspose.slides.ms.System.Xml.XmlNode encryptionDataNode;
    private final byte[] salt;

    public AgileEncryptionInfo(String hashAlgorithm, com.aspose.slides.ms.System.Xml.XmlNode encryptionDataNode, byte[] salt)
    {
        if (encryptionDataNode == null)
            throw new ArgumentNullException("encryptionDataNode");

        this.encryptionDataNode = encryptionDataNode;
        // Set before anything else because createHash reads this name for every hash in the steps
        // that follow.
        keyDataInfo.setName(hashAlgorithm);
        this.salt = salt;
        // The order is fixed because each step reads what the one before set: iterateHash needs
        // the parsed salt and spin count, and both decrypt steps need iteratedHash.
        readEncryptionInfo();
        iterateHash();
        decryptVerifierHash();
        decryptKeyValue();
    }

    private com.aspose.slides.internal.cryptography.HashComputation createHash()
    {
        return createHashAlgorithm(keyDataInfo.getName());
    }

    /**
     * Rounds value up to the next multiple: value 20 and multiple 16 give (20 + 15) / 16 * 16 =
     * 32. A multiple of 0 returns 0 instead of dividing by zero.
     */
    private static int roundUp(int value, int multiple)
    {
        if (multiple == 0)
            return multiple;
        return (value + multiple - 1) / multiple * multiple;
    }

    /**
     * Decrypts the segment that holds pos. The segment index is pos divided by the buffer length,
     * so with a 4096-byte buffer pos 8192 is segment 2, read from the adjusted offset of 8192. The
     * index's bytes feed the IV through createKeyCipher, and the count of bytes read is returned
     * so decryptStream can advance.
     */
    private int transformSegment(com.aspose.slides.internal.io.MemoryStream source,
        com.aspose.slides.internal.io.MemoryStream target, byte[] buffer, long pos)
    {
        int bytesRead;
        long segmentIndex = pos / buffer.length;
        source.setPosition(adjustOffset(segmentIndex * buffer.length));
        bytesRead = source.read(buffer, 0, buffer.length);
        com.aspose.slides.internal.cryptography.CipherTransform cipher = createKeyCipher(readKeyData(), com.aspose.slides.ms.System.ByteConverter.intToBytes((int)segmentIndex), false);

        try
        {
            // Decrypts only the bytes actually read; checkedTransform returns at once on a
            // zero-length read.
            checkedTransform(cipher, buffer, 0, bytesRead);
            target.write(buffer, 0, buffer.length);
        }
        finally
        {
            if (cipher != null) cipher.dispose();
        }

        return bytesRead;
    }

    /**
     * Adds the value TypeHelper.calculatePadding(11) returns, so every segment read starts that
     * many bytes further into the source.
     */
    private long adjustOffset(long position)
    {
        return position + com.aspose.slides.internal.runtime.TypeHelper.calculatePadding(11);
    }

    /**
     * Looks the cipher up by the record's title and falls back to AesAlgorithm when the title is
     * AES in any letter case. It then applies the block size (count) and key size (kind) in bits.
     * An unknown algorithm throws NullReferenceException, and an unknown chaining name throws
     * InvalidOperationException.
     */
    private com.aspose.slides.internal.cryptography.CipherAlgorithm createAlgorithm(BinaryRecord info)
    {
        com.aspose.slides.internal.cryptography.CipherAlgorithm result = getAlgorithmByName(info.getTitle());
        if (result == null && com.aspose.slides.ms.System.StringUtil.equalsIgnoreCase(com.aspose.slides.ms.System.StringUtil.toUpperCase(info.getTitle()), "AES"))
        {
            result = new com.aspose.slides.internal.crypto.AesAlgorithm();
        }

        if (result == null)
            throw new NullReferenceException("Algorithm couldn't be empty.");

        result.setBlockSize(info.getCount());
        result.setKeySize(info.getKind());
        result.setPaddingMode(1);
        switch (chainingModeNames.indexOf(info.getComment()))
        {
            case 0:
                result.setCipherMode(4);
                break;
            case 1:
                result.setCipherMode(1);
                break;
            default:
                throw new InvalidOperationException();
        }

        return result;
    }

    private com.aspose.slides.internal.cryptography.HashComputation createHashAlgorithm(String hashName)
    {
        return com.aspose.slides.internal.cryptography.HashComputation.create(hashName);
    }

    /**
     * The IV is the hash of the record's salt followed by blockKey, cut down or padded with 0x36
     * to the block size in bytes. The key is decryptedKeyValue, which must already be set.
     */
    private com.aspose.slides.internal.cryptography.CipherTransform createKeyCipher(BinaryRecord info, byte[] blockKey,
        boolean forEncryption)
    {
        com.aspose.slides.internal.cryptography.HashComputation createHash = createHash();
        createHash.transformBlock(info.getData(), 0, info.getData().length, null, 0);
        createHash.appendData(blockKey, 0, blockKey.length);
        byte[] iv = expandKey(createHash.computeHash(), info.getCount() / 8, ((byte)(0x36)));
        com.aspose.slides.internal.cryptography.CipherAlgorithm algorithm = createAlgorithm(info);
        return forEncryption
            ? algorithm.createEncryptor(decryptedKeyValue, iv)
            : algorithm.createDecryptor(decryptedKeyValue, iv);
    }

    /**
     * The key is the hash of iteratedHash followed by blockKey, sized to keyBits / 8 bytes. The IV
     * is the encryptedKey salt sized to the block size in bytes, and both are padded with 0x36
     * when short. The algorithm and hash are disposed here once the transform exists, and the
     * caller disposes the transform.
     */
    private com.aspose.slides.internal.cryptography.CipherTransform createDataCipher(byte[] blockKey, boolean encrypt)
    {
        com.aspose.slides.internal.cryptography.CipherTransform result;
        com.aspose.slides.internal.cryptography.HashComputation hashGenerator = createHash();
        try
        {
            hashGenerator.transformBlock(iteratedHash, 0, iteratedHash.length, null, 0);
            hashGenerator.appendData(blockKey, 0, blockKey.length);
            byte[] key = expandKey(hashGenerator.computeHash(), keyDataInfo.getKind() / 8,
                ((byte)(0x36)));
            byte[] iv = expandKey(keyDataInfo.getData(), keyDataInfo.getCount() / 8,
                ((byte)(0x36)));
            com.aspose.slides.internal.cryptography.CipherAlgorithm algorithm = createAlgorithm(keyDataInfo);

            try
            {
                result = encrypt
                    ? algorithm.createEncryptor(key, iv)
                    : algorithm.createDecryptor(key, iv);
            }
            finally
            {
                if (algorithm != null) algorithm.dispose();
            }
        }
        finally
        {
            if (hashGenerator != null) hashGenerator.dispose();
        }

        return result;
    }

    /**
     * Transforms count bytes in place and throws InvalidOperationException if the transform
     * reports a different count; a count of 0 returns without calling it.
     */
    private static void checkedTransform(com.aspose.slides.internal.cryptography.CipherTransform transform, byte[] buffer,
        int startOffset, int count)
    {
        if (count == 0)
            return;
        if (count != transform.transformBlock(buffer, startOffset, count, buffer, startOffset))
            throw new InvalidOperationException();
    }

    /**
     * A parsed value above maxSpinCount throws, and unparseable text falls back to 100000. A zero
     * or negative value is stored as is, so iterateHash runs no rounds.
     */
    private void readSpinCount(com.aspose.slides.ms.System.Xml.XmlNode node)
    {
        int[] newSpinCount = {0};
        if (com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("spinCount").getValue(), newSpinCount))
        {
            if (newSpinCount[0] > maxSpinCount)
                throw new InvalidOperationException();
            spinCount = newSpinCount[0];
        }
        else
            spinCount = 100000;
    }

    /**
     * Returns a newLen array holding the first min(input.length, newLen) bytes of input, with the
     * rest set to filler. A 20-byte hash expanded to 32 gets 12 filler bytes; expanded to 16 it is
     * only truncated, since the fill loop starts at input.length.
     */
    private static byte[] expandKey(byte[] input, int newLen, byte filler)
    {
        byte[] buffer = new byte[newLen];
        com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrapArray(input), 0, com.aspose.slides.ms.System.ArrayBase.wrapArray(buffer), 0, com.aspose.slides.ms.System.MathUtil.min(input.length, newLen));
        for (int i = input.length; i < newLen; i++)
        {
            buffer[i] = filler;
        }

        return buffer;
    }

    /**
     * The attribute is read in bytes and returned in bits, so 16 becomes 128; unparseable text
     * also gives 128.
     */
    private int readBlockSize(com.aspose.slides.ms.System.Xml.XmlNode node)
    {
        int[] blockSize = {0};
        if (com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("blockSize").getValue(), blockSize))
            return blockSize[0] * 8;
        return 128;
    }

    /**
     * Missing keyEncryptors or keyEncryptor nodes throw InvalidOperationException. The
     * p:encryptedKey attributes then fill keyDataInfo, spinCount and the three encrypted values
     * decoded from Base64.
     */
    private void readEncryptionInfo()
    {
        com.aspose.slides.ms.System.Xml.XmlNode keysList = encryptionDataNode.get_Item("keyEncryptors");
        if (keysList == null)
            throw new InvalidOperationException();

        com.aspose.slides.ms.System.Xml.XmlNode agileKeyNode = keysList.get_Item("keyEncryptor");
        if (agileKeyNode == null)
            throw new InvalidOperationException();

        com.aspose.slides.ms.System.Xml.XmlElement keyData = agileKeyNode.get_Item("p:encryptedKey");
        readSpinCount(keyData);
        keyDataInfo.setKind(readKeyBits(keyData));
        keyDataInfo.setCount(readBlockSize(keyData));
        keyDataInfo.setData(com.aspose.slides.ms.System.Convert.fromBase64String(keyData.getAttributes().getNamedItem("saltValue").getValue()));
        keyDataInfo.setTitle(keyData.getAttributes().getNamedItem("cipherAlgorithm").getValue());
        keyDataInfo.setComment(keyData.getAttributes().getNamedItem("cipherChaining").getValue());
        encryptedVerifierHashInput = com.aspose.slides.ms.System.Convert.fromBase64String(keyData.getAttributes().getNamedItem("encryptedVerifierHashInput").getValue());
        encryptedVerifierHashValue = com.aspose.slides.ms.System.Convert.fromBase64String(keyData.getAttributes().getNamedItem("encryptedVerifierHashValue").getValue());
        encryptedKeyValue = com.aspose.slides.ms.System.Convert.fromBase64String(keyData.getAttributes().getNamedItem("encryptedKeyValue").getValue());
    }

    /**
     * Returns keyBits as written, in bits, or 128 when the text does not parse.
     */
    private int readKeyBits(com.aspose.slides.ms.System.Xml.XmlNode node)
    {
        int[] keyBits = new int[] {0};
        if (com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("keyBits").getValue(), keyBits))
            return keyBits[0];
        return 128;
    }

    private static com.aspose.slides.internal.cryptography.CipherAlgorithm getAlgorithmByName(String name)
    {
        return com.aspose.slides.internal.cryptography.CipherAlgorithm.getByName(name);
    }

    /**
     * Builds a fresh record from the keyData element on each call, with its salt, cipher name,
     * chaining, key bits and block size for the segment cipher.
     */
    private BinaryRecord readKeyData()
    {
        BinaryRecord record = new BinaryRecord();
        com.aspose.slides.ms.System.Xml.XmlElement item = encryptionDataNode.get_Item("keyData");
        record.setData(com.aspose.slides.ms.System.Convert.fromBase64String(item.getAttributes().getNamedItem("saltValue").getValue()));
        record.setTitle(item.getAttributes().getNamedItem("cipherAlgorithm").getValue());
        record.setComment(item.getAttributes().getNamedItem("cipherChaining").getValue());
        record.setName(item.getAttributes().getNamedItem("cipherChaining").getValue());
        record.setKind(readKeyBits(item));
        record.setCount(readBlockSize(item));
        return record;
    }

    /**
     * Hashes the encryptedKey salt followed by the salt argument. Each of spinCount rounds then
     * hashes the round counter's bytes followed by the previous hash, so round 0 hashes the bytes
     * of 0 and then the initial hash.
     */
    private void iterateHash()
    {
        final com.aspose.slides.internal.cryptography.HashComputation hashGenerator = createHash();

        try
        {
            hashGenerator.transformBlock(keyDataInfo.getData(), 0, keyDataInfo.getData().length, null, 0);
            hashGenerator.appendData(salt, 0, salt.length);
            byte[] hash = hashGenerator.computeHash();

            for (int spinIdx = 0; spinIdx < spinCount; spinIdx++)
            {
                byte[] counter = com.aspose.slides.ms.System.ByteConverter.intToBytes(spinIdx);
                // Reset so each round hashes only the counter and the previous result.
                hashGenerator.reset();
                hashGenerator.transformBlock(counter, 0, counter.length, null, 0);
                hashGenerator.appendData(hash, 0, hash.length);
                hash = hashGenerator.computeHash();
            }

            iteratedHash = hash;
        }
        finally
        {
            if (hashGenerator != null) hashGenerator.dispose();
        }
    }

    /**
     * Decrypts the stored verifier input and hashes it. The hash is copied into a zero-filled
     * buffer rounded up to whole cipher blocks, and that buffer is encrypted in place. The result
     * is what verifyPassword matches against the stored encrypted hash value.
     */
    private void decryptVerifierHash()
    {
        int hashSize;
        int blocksNum;
        // Cloned so the in-place transform leaves encryptedVerifierHashInput intact.
        byte[] temp = encryptedVerifierHashInput.clone();
        final com.aspose.slides.internal.cryptography.CipherTransform vector = createDataCipher(emptySaltKey, false);

        try
        {
            checkedTransform(vector, temp, 0, temp.length);
        }
        finally
        {
            if (vector != null) vector.dispose();
        }

        final com.aspose.slides.internal.cryptography.HashComputation hasher = createHash();

        try
        {
            hashSize = hasher.getHashSize() / 8;
            // A 20-byte hash with a 128-bit block gives roundUp(20, 16) = 32, so 12 zero bytes
            // follow the hash and the cipher sees whole blocks.
            blocksNum = roundUp(hashSize, (keyDataInfo.getCount() / 8));
            byte[] processedInput = new byte[blocksNum];
            hasher.appendData(temp, 0, temp.length);
            com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrapArray(hasher.computeHash()), 0,com.aspose.slides.ms.System.ArrayBase.wrapArray(processedInput), 0, hashSize);
            temp = processedInput;
        }
        finally
        {
            if (hasher != null) hasher.dispose();
        }

        final com.aspose.slides.internal.cryptography.CipherTransform cipher = createDataCipher(emptyIvSeed, true);

        try
        {
            // Encrypts blocksNum bytes, the full padded buffer and not just the hash.
            checkedTransform(cipher, temp, 0, blocksNum);
        }
        finally
        {
            if (cipher != null) cipher.dispose();
        }

        decryptedVerifierHashInput = temp;
    }

    private void decryptKeyValue()
    {
        // Decrypts a copy of encryptedKeyValue in place with the cipher derived from iteratedHash;
        // the result becomes the key for every stream segment.
        byte[] temp = encryptedKeyValue.clone();
        final com.aspose.slides.internal.cryptography.CipherTransform cipher = createDataCipher(emptyValueBlock, false);

        try
        {
            checkedTransform(cipher, temp, 0, temp.length);
        }
        finally
        {
            if (cipher != null) cipher.dispose();
        }

        decryptedKeyValue = temp;
    }

    /**
     * Decrypts input in 4096-byte segments into a new stream. The first segment is processed even
     * for empty input. After that, segments continue while position is below the input length and
     * the last read returned bytes, and position advances by each read count.
     */
    public final com.aspose.slides.internal.io.MemoryStream decryptStream(com.aspose.slides.internal.io.MemoryStream input)
    {
        int temp;
        int blockSize = 4096;
        byte[] block = new byte[blockSize];
        com.aspose.slides.internal.io.MemoryStream result = new com.aspose.slides.internal.io.MemoryStream();
        temp = transformSegment(input, result, block, 0);

        long position = temp;

        while (position < input.getLength() && (temp = transformSegment(input, result, block, position)) != 0)
        {
            position = position + temp;
        }

        return result;
    }

    /**
     * The same reference counts as a match and a single null as a mismatch. Otherwise the arrays
     * must have equal lengths and equal bytes at every index.
     */
    public final boolean verifyPassword()
    {
        if (decryptedVerifierHashInput == encryptedVerifierHashValue)
            return true;

        if (decryptedVerifierHashInput == null || encryptedVerifierHashValue == null)
            return false;

        if (decryptedVerifierHashInput.length != encryptedVerifierHashValue.length)
            return false;
        for (int i = 0; i < decryptedVerifierHashInput.length; i++)
        {
            if ((decryptedVerifierHashInput[i] & 0xff) != (encryptedVerifierHashValue[i] & 0xff))
                return false;
        }
        return true;
    }
}
