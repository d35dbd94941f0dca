package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.ciphers.StreamCipher;

public class RC4Decryptor
{

	private StreamCipher cipher = new StreamCipher();

	/**
	 * Creates an instance of decryptor.
	 * @param passwordBytes Key bytes.
	 */
	public RC4Decryptor(byte[] passwordBytes)
	{
		cipher.setKey(passwordBytes);
	}

	/**
	 * Decrypts a message.
	 * @param dataToDecrypt Data to decrypt.
	 * @return Decrypted data.
	 */
	public byte[] decrypt(byte[] dataToDecrypt)
	{
		return transform(dataToDecrypt);
	}

	/**
	 * Encrypts a message; the stream cipher makes this the same transform as decrypt.
	 */
	public byte[] encrypt(byte[] dataToEncrypt)
	{
		return transform(dataToEncrypt);
	}

	public byte[] transform(byte[] input)
	{
		byte[] output = new byte[input.length];
		cipher.transform(input, output);

		return output;
	}
}
