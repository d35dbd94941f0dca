/*
 * Describes temp file placement: a root directory, a name prefix and the full working path.
 */
package com.aspose.slides.internal.blob;

public interface TempFileInfo {
    String getFullPath();
    String getPrefix();
    String getRootPath();
}
