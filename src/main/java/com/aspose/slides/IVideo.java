/*
 * A video whose content is exposed as raw bytes through one getter.
 */
package com.aspose.slides;

public interface IVideo
{
	byte[] getBinaryData();
}
