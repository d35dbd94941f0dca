/*
 * Output that writes its own content into a given OutputStream.
 */
package com.aspose.slides;

import java.io.OutputStream;

public interface IOutputFile
{
	void write(OutputStream stream);
}
