/*
 * Loads a named resource relative to the ResourceLoader class.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.common.ResourceLoader;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.ms.System.StringUtil;

public class ResourceLocator {
    private static final CultureHelper defaultFont = ManagedThread.currentThread().getCulture();
    private static final CultureHelper nzLocale = new CultureHelper("en-nz");

    /**
     * Never returns null: a resource that cannot be found raises InvalidOperationException, with
     * the requested id in the message.
     */
    public static ByteSource getResource(String resId) {
        ByteSource stream = ResourceLoader.loadResource(ResourceLoader.class, resId);
        if (stream == null) {
            throw new InvalidOperationException(StringUtil.format("Cannot find resource '{0}'.", resId));
        }
        return stream;
    }
}
