package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.markup.BinaryUtil;

/**
 * The flags word that opens an encryption header and tells how the document is encrypted: bit
 * 0x04 CryptoAPI encryption, 0x10 an external (extensible) provider.
 */
public class CryptoProvider
{
	private static final int CRYPTO_API = 0x04;
	private static final int EXTERNAL = 0x10;

	private int flags;

	public static CryptoProvider read(ByteSource stream)
	{
		CryptoProvider provider = new CryptoProvider();
		provider.flags = BinaryUtil.readInt(stream);
		return provider;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final boolean isExternal()
	{
		return (flags & EXTERNAL) != 0;
	}

	public final void setCryptoApi(boolean value)
	{
		flags = value ? flags | CRYPTO_API : flags & ~CRYPTO_API;
	}
}
