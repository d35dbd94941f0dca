/*
 * Descriptor listing the FileAccess constants Read as 1 and Write as 2, with ReadWrite as 3, the
 * bitwise union of the two.
 */
package com.aspose.slides.internal.io;

public final class FileAccessInfo extends com.aspose.slides.ms.System.EnumBase.Descriptor {

    FileAccessInfo(Class type, Class etype) {
        super(type, etype);
        addConstant("Read", 1L);
        addConstant("Write", 2L);
        addConstant("ReadWrite", 3L);
    }

}
