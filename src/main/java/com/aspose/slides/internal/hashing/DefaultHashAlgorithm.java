package com.aspose.slides.internal.hashing;

/**
 * SHA-1, the hash the binary presentation encryption derives its keys and verifier with.
 */
public class DefaultHashAlgorithm extends HashAlgorithm
{
	public DefaultHashAlgorithm()
	{
		super("SHA-1");
	}
}
