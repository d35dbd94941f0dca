/*
 * Opens classpath resources relative to a given class. It removes a fixed path prefix from the
 * requested name first and wraps the resulting stream in a ByteSource.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.StringUtil;

import java.io.InputStream;

public class ResourceLoader {
    public static InputStream openResource(Class type, String name) {
        return type.getResourceAsStream(name);
    }

    public static ByteSource loadResource(Class type, String str) {
        // Removes every occurrence of the prefix, not only a leading one.
        // "/Aspose/Foundation/Resources/x.bin" becomes "x.bin", which is then resolved relative to
        // type's package.
        String replace = str.replace("/Aspose/Foundation/Resources/", "");
        InputStream openResource = openResource(type, replace);
        if (openResource != null) {
            return ByteSource.fromJava(openResource);
        }
        // A missing resource fails here with the stripped name, instead of returning null to the
        // caller.
        throw new IllegalStateException(StringUtil.format("Cannot find resource '{0}'.", replace));
    }
}
