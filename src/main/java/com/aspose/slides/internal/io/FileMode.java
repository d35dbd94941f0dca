/*
 * Enum-style type registered with EnumBase through a FileModeInfo descriptor when the class first
 * loads.
 */
package com.aspose.slides.internal.io;

public final class FileMode extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new FileModeInfo(FileMode.class, Integer.class));
    }

}
