/*
 * Builds an RSA public key spec from one of two modulus and exponent sources chosen by the oaep
 * flag; BigInteger with signum 1 reads the bytes as a positive big-endian magnitude.
 */
package com.aspose.slides.internal.markup;

import java.math.BigInteger;
import java.security.spec.RSAPublicKeySpec;

public class RsaKeyFactory
{
	static RSAPublicKeySpec buildRsaKeySpec(boolean oaep, byte[] keyData)
	{
		if (oaep)
		{
			return new RSAPublicKeySpec(
				new BigInteger(1, UnsignedBytes.toByteArray(KeyDataSource.modulus(keyData))),
				new BigInteger(1, UnsignedBytes.toByteArray(KeyDataSource.exponent)));
		}
		return new RSAPublicKeySpec(
			new BigInteger(1, UnsignedBytes.toByteArray(KeyDataSource.alternateModulus(keyData))),
			new BigInteger(1, UnsignedBytes.toByteArray(KeyDataSource.alternateExponent)));
	}
}
