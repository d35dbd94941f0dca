package com.aspose.slides.internal.io;

/**
 * The current user's home folder.
 */
public final class UserProfile
{
    private UserProfile()
    {
    }

    public static String getPath()
    {
        return System.getProperty("user.home", "");
    }
}
