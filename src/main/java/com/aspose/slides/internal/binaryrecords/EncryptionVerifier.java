package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.hashing.DefaultHashAlgorithm;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.markup.BinaryUtil;

/**
 * The password verifier of RC4 CryptoAPI encryption: the salt size, the salt the keys are derived
 * with (keyData), the encrypted verifier (salt), the hash size and the encrypted SHA-1 hash of the
 * verifier (verifierHash). Verifier and hash are encrypted with the block-0 key as one RC4 stream.
 */
public class EncryptionVerifier
{
	private static final int SALT_SIZE = 16;

	public byte[] keyData;
	public byte[] salt;
	public byte[] verifierHash;

	private EncryptionVerifier()
	{
	}

	/**
	 * A new verifier for the password: random salt and verifier, encrypted with the key the
	 * password and salt give.
	 */
	public EncryptionVerifier(String password, long keyLength)
	{
		java.security.SecureRandom random = new java.security.SecureRandom();
		keyData = new byte[SALT_SIZE];
		random.nextBytes(keyData);
		byte[] verifier = new byte[SALT_SIZE];
		random.nextBytes(verifier);

		DefaultHashAlgorithm sha1 = new DefaultHashAlgorithm();
		byte[] hash = sha1.computeHash(verifier);
		sha1.dispose();

		byte[] plain = new byte[verifier.length + hash.length];
		System.arraycopy(verifier, 0, plain, 0, verifier.length);
		System.arraycopy(hash, 0, plain, verifier.length, hash.length);
		EncryptedBlock block = new EncryptedBlock(password, keyData, keyLength);
		byte[] encrypted = block.getDecryptor(0L).transform(plain);
		block.dispose();

		salt = new byte[verifier.length];
		verifierHash = new byte[hash.length];
		System.arraycopy(encrypted, 0, salt, 0, salt.length);
		System.arraycopy(encrypted, salt.length, verifierHash, 0, verifierHash.length);
	}

	/**
	 * Reads a verifier whose encrypted hash is hashLength bytes (20 for SHA-1); the stored hash
	 * size is read past.
	 */
	public static EncryptionVerifier read(ByteSource stream, int hashLength)
	{
		EncryptionVerifier verifier = new EncryptionVerifier();
		int saltSize = BinaryUtil.readInt(stream);
		verifier.keyData = BinaryUtil.readBytes(stream, saltSize);
		verifier.salt = BinaryUtil.readBytes(stream, saltSize);
		BinaryUtil.readInt(stream);
		verifier.verifierHash = BinaryUtil.readBytes(stream, hashLength);
		return verifier;
	}

	public final void write(WriteStream writer)
	{
		writer.writeInt32(keyData.length);
		writer.writeBytes(keyData);
		writer.writeBytes(salt);
		writer.writeInt32(verifierHash.length);
		writer.writeBytes(verifierHash);
	}

	public final int getSize()
	{
		return 4 + keyData.length + salt.length + 4 + verifierHash.length;
	}
}
