/*
 * Models the encryption header of a password-protected file: version, header, header size and
 * verifier. read parses them from a stream, and writeTo writes them back in the same order, taking
 * the flags from the header. createEncryptedBlock turns a password into key material, and
 * verifyPassword checks that material against the stored verifier.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.hashing.DefaultHashAlgorithm;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.markup.BinaryUtil;

public class EncryptionInfo
{
	public EncryptionVersion version = new EncryptionVersion();
	public EncryptionHeader header;
	public long headerSize;
	public EncryptionVerifier verifier;

	EncryptionInfo()
	{
	
	}

	/**
	 * Setup for a new file: version 2.2, a default header, and a verifier built from the password
	 * and the header's key length.
	 */
	EncryptionInfo(String pass)
	{
		version = new EncryptionVersion();
		version.versionMajor = 2;
		version.versionMinor = 2;

		header = new EncryptionHeader();
		headerSize = header.getReserved();
		verifier = new EncryptionVerifier(pass, header.getKeyLengthValue());
	}

	public final long getFlags()
	{
		return header.getProvider().getFlags();
	}

	public static EncryptionInfo read(ByteSource aStream)
	{
		EncryptionInfo encInfo = new EncryptionInfo();

		EncryptionVersion tempVar = EncryptionVersion.read(aStream);
		tempVar.copyInto(encInfo.version);
		// The flags word is read only to move the stream on and is then discarded; writeTo writes
		// header.getProvider().getFlags() in its place.
		BinaryUtil.readInt(aStream); // flag

		// Masked so a value with the top bit set stays positive.
		encInfo.headerSize = BinaryUtil.readInt(aStream) & 0xFFFFFFFFL;

		encInfo.header = EncryptionHeader.read(aStream, encInfo.headerSize);
		encInfo.verifier = EncryptionVerifier.read(aStream, 20);
		return encInfo;
	}

	/**
	 * Creates encrypted block object using supplied password as seed.
	 * @param password The seed for encyption key generation.
	 * @return Encrypted block streaming object.
	 */
	public final EncryptedBlock createEncryptedBlock(String password)
	{
		// Longer passwords are refused before any key work is done.
		if (password.length() > 255)
		{
			throw new InvalidPasswordException("The password is too long.");
		}
		if (!header.isCryptoApiEnabled())
		{
			throw new PptReadException("Unsupported cryptographic hash algorytm.");
		}

		// The header's key length becomes the block's versionMinor, which sets the key size.
		return new EncryptedBlock(password, verifier.keyData, header.getKeyLengthValue());
	}

	public final void writeTo(WriteStream writer)
	{
		version.write(writer);
		writer.writeInt32((int)getFlags());
		writer.writeInt32((int)headerSize);
		header.write(writer);
		verifier.write(writer);
	}

	/**
	 * Verifies the password
	 */
	public final boolean verifyPassword(EncryptedBlock fileDecryptor)
	{
		// verify that specified passowrd is correct by decrypting encrypted
		// password and comparing hashes
		RC4Decryptor decryptor = fileDecryptor.getDecryptor(0L);


		// Salt and hash go through a single decrypt call with block 0's key, so the hash is
		// transformed at the positions that follow the salt.
		byte[] toDecrypt=new byte[verifier.salt.length+verifier.verifierHash.length];
		System.arraycopy(verifier.salt, 0, toDecrypt,0, verifier.salt.length);
		System.arraycopy(verifier.verifierHash, 0, toDecrypt,verifier.salt.length, verifier.verifierHash.length);
		
		byte[] decrypted = decryptor.decrypt(toDecrypt);

		byte[] decryptedSalt = new byte[verifier.salt.length];
		System.arraycopy(decrypted, 0, decryptedSalt,0, decryptedSalt.length);

		DefaultHashAlgorithm cryptObj = new DefaultHashAlgorithm();
		try
		{
			// The password is correct only when the hash of the decrypted salt matches, byte for
			// byte, the decrypted bytes that follow the salt; bytes past generatedKey.length are
			// not compared.
			byte[] generatedKey = cryptObj.computeHash(decryptedSalt);

			for (int i = 0; i < generatedKey.length; i++)
			{
				if ((generatedKey[i] & 0xFF) != ((decrypted[verifier.salt.length + i]) & 0xFF))
					return false;

			}
			return true;
		}
		finally
		{
			// The hash object is disposed on both return paths.
			cryptObj.dispose();
		}
	}

	final int getHeaderSize()
	{
		return 12 + header.getSerializedSize() + verifier.getSize();
	}
}
