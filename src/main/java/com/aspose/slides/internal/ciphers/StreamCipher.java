package com.aspose.slides.internal.ciphers;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The RC4 stream cipher (the platform's "RC4"): setKey starts the key stream, each transform
 * XORs the next bytes of it into the output, so encrypting and decrypting are the same.
 */
public class StreamCipher
{
	private Cipher cipher;

	public void setKey(byte[] key)
	{
		try
		{
			cipher = Cipher.getInstance("RC4");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "RC4"));
		}
		catch (java.security.GeneralSecurityException e)
		{
			throw new IllegalStateException("RC4 is not available.", e);
		}
	}

	public void transform(byte[] input, byte[] output)
	{
		byte[] result = cipher.update(input);
		if (result != null)
			System.arraycopy(result, 0, output, 0, result.length);
	}
}
