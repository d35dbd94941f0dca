package com.aspose.slides.internal.opentype;

/**
 * An encrypted section's place in the font bytes: where its binary data starts and how many bytes it has.
 */
public interface Decryptor
{
	int getOffset();

	void setOffset(int value);

	int getLength();

	void setLength(int value);
}
