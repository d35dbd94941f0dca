package com.aspose.slides.internal.hashing;

import com.aspose.slides.ms.System.IDisposable;

/**
 * A message digest of the platform: computeHash gives the digest of its input; dispose drops any
 * partial state.
 */
public abstract class HashAlgorithm implements IDisposable
{
	private final java.security.MessageDigest digest;

	protected HashAlgorithm(String algorithm)
	{
		try
		{
			digest = java.security.MessageDigest.getInstance(algorithm);
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(algorithm + " is not available.", e);
		}
	}

	public final byte[] computeHash(byte[] input)
	{
		return digest.digest(input);
	}

	@Override
	public void dispose()
	{
		digest.reset();
	}
}
