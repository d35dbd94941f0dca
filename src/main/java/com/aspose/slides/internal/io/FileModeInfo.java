/*
 * Registers the six FileMode names on the descriptor as it is built, valued 1 for CreateNew
 * through 6 for Append.
 */
package com.aspose.slides.internal.io;

/**
 * The constants of FileMode: how a file is opened.
 */
public final class FileModeInfo extends com.aspose.slides.ms.System.EnumBase.Descriptor
{
    FileModeInfo(Class<?> type, Class<?> underlyingType)
    {
        super(type, underlyingType);
        addConstant("CreateNew", 1L);
        addConstant("Create", 2L);
        addConstant("Open", 3L);
        addConstant("OpenOrCreate", 4L);
        addConstant("Truncate", 5L);
        addConstant("Append", 6L);
    }
}
