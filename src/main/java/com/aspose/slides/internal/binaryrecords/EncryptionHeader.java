/*
 * Holds the fields of an encryption header and converts them to and from bytes. read parses a
 * crypto provider, seven 32-bit values and a two-byte-per-character provider name with a two-byte
 * terminator from a ByteSource of known size. write emits the provider flags, the same seven
 * values, the name and a zero terminator in the same order, and getSerializedSize counts the bytes
 * write produces. The constructor fills in defaults, and read replaces a key length of 0 with the
 * same default of 40. The reserved field is neither read nor written.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.PptException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.UnicodeEncoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.ms.System.StringUtil;

public class EncryptionHeader
{
	private long providerType;
	private long hashAlgorithm;
	private String providerName;
	private CryptoProvider provider;
	private long reserved;
	private int algorithmId;

	public final int getAlgorithmIdValue()
	{
		return algorithmId;
	}

	public final void setAlgorithmId(int value)
	{
		algorithmId = value;
	}


	private long keySize;

	public final long getKeySizeValue()
	{
		return keySize;
	}

	public final void setKeySize(long value)
	{
		keySize = value;
	}

	private int cipherType;

	public final int getCipherTypeValue()
	{
		return cipherType;
	}

	public final void setCipherType(int value)
	{
		cipherType = value;
	}

	private long keyLength;

	public final long getKeyLengthValue()
	{
		return keyLength;
	}

	public final void setKeyLength(long value)
	{
		keyLength = value;
	}

	private long cryptoFlags;
	public final CryptoProvider getProvider()
	{
		return provider;
	}

	public final void setProvider(CryptoProvider value)
	{
		provider = value;
	}

	public final String getProviderNameValue()
	{
		return providerName;
	}

	public final void setProviderName(String value)
	{
		providerName = value;
	}

	public final long getCryptoFlags()
	{
		return cryptoFlags;
	}

	public final void setCryptoFlags(long value)
	{
		cryptoFlags = value;
	}

	public final long getProviderType()
	{
		return providerType;
	}

	public final void setProviderType(long value)
	{
		providerType = value;
	}

	public final long getHashAlgorithm()
	{
		return hashAlgorithm;
	}

	public final void setHashAlgorithm(long value)
	{
		hashAlgorithm = value;
	}

	public final long getReserved()
	{
		return reserved;
	}

	public final void setReserved(long value)
	{
		reserved = value;
	}

	/**
	 * An external provider always disables this; otherwise cipher type 0 or the constructor's
	 * default 32772 enables it.
	 */
	public final boolean isCryptoApiEnabled()
	{
		if (getProvider().isExternal())
		{
			return false;
		}
		int i = getCipherTypeValue();

		return i == 0 || i == 32772;
	}

	public static EncryptionHeader read(ByteSource stream, long size)
	{
		EncryptionHeader header = new EncryptionHeader();
		// The provider comes first, ahead of the seven fixed 32-bit fields, matching write, which
		// starts with the provider flags.
		CryptoProvider cryptoProvider = CryptoProvider.read(stream);
		header.setProvider(cryptoProvider);
		header.setKeySize(BinaryUtil.readInt(stream) & 0xffffffffL);
		header.setAlgorithmId(BinaryUtil.readInt(stream));
		header.setCipherType(BinaryUtil.readInt(stream));
		header.setKeyLength(BinaryUtil.readInt(stream) & 0xffffffffL);
		// A stored key length of 0 falls back to 40, the constructor default.
		if (((header.getKeyLengthValue() & 0xffffffffL) == 0))
		{
			header.setKeyLength(40);
		}
		header.setCryptoFlags(BinaryUtil.readInt(stream) & 0xffffffffL);
		header.setProviderType(BinaryUtil.readInt(stream) & 0xffffffffL);
		header.setHashAlgorithm(BinaryUtil.readInt(stream) & 0xffffffffL);

		// The provider name takes the rest of the header at two bytes per character,
		// followed by a two-byte terminator.
		long providerNameBytes = (size & 0xffffffffL) - 34L;
		// The size is treated as unsigned 32 bits; 34 is the 32 fixed bytes counted by
		// getSerializedSize plus the terminator. E.g. size 50 leaves 16 bytes, an 8-character
		// name, while a size under 34 throws PptException.
		if (providerNameBytes < 0 || providerNameBytes > Integer.MAX_VALUE)
		{
			throw new PptException("Invalid encryption header size.");
		}
		// An odd byte count is rounded down to whole characters, e.g. 17 bytes are read as 8
		// characters.
		int providerNameLen = (int)(providerNameBytes / 2);
		Encoding encoding = new UnicodeEncoding();
		int nLen = providerNameLen * 2;

		header.setProviderName(StringUtil.fromChars(encoding.getChars(BinaryUtil.readBytes(stream, nLen), 0, nLen)));

		// Consumes the two-byte terminator so the stream moves past it.
		BinaryUtil.readBytes(stream, 2);

		return header;
	}

	public final void write(WriteStream writer)
	{
		// The field order must match read, which expects the provider first and the name last.
		writer.writeUInt32(getProvider().getFlags() & 0xffffffffL);
		writer.writeUInt32(getKeySizeValue() & 0xffffffffL);
		writer.writeInt32(getAlgorithmIdValue());
		writer.writeInt32(getCipherTypeValue());
		writer.writeUInt32(getKeyLengthValue() & 0xffffffffL);
		writer.writeUInt32(getCryptoFlags() & 0xffffffffL);
		writer.writeUInt32(getProviderType() & 0xffffffffL);
		writer.writeUInt32(getHashAlgorithm() & 0xffffffffL);
		// No name length is written; read derives it from the total header size, and it consumes
		// the trailing two-byte terminator written next.
		writer.writeBytes(new UnicodeEncoding().getBytes(StringUtil.toCharArray(getProviderNameValue())));
		writer.writeInt16((short)0);
	}

	/**
	 * Defaults are a CryptoProvider with CryptoApi on, cipher type 32772 (which isCryptoApiEnabled
	 * accepts), key length 40, crypto flags 1 and a fixed provider name.
	 */
	public EncryptionHeader()
	{
		setProvider(new CryptoProvider());
		getProvider().setCryptoApi(true);
		setKeySize(0);
		setAlgorithmId(26625);
		setCipherType(32772);
		setKeyLength(40);
		setCryptoFlags(1);
		setProviderType(0L);
		setHashAlgorithm(0L);
		setProviderName("Microsoft Base Cryptographic Provider v1.0");
		setReserved(0x76);
	}

	final int getSerializedSize()
	{
		// Counts 32 bytes of fixed fields plus the encoded name plus the 2-byte terminator,
		// matching what write emits.
		return new UnicodeEncoding().getBytes(StringUtil.toCharArray(getProviderNameValue())).length + 2 + 32;
	}


}
