package com.aspose.slides.internal.buildenv;

/**
 * Folders of the running application. baseDirectory is the folder it runs in.
 */
public final class AppPaths
{
    public static final String baseDirectory = System.getProperty("user.dir");

    private AppPaths()
    {
    }
}
