package com.aspose.slides.internal.buildenv;

/**
 * Settings of this build. useLocalTools: external tools run as local programs rather than through
 * the tools proxy service.
 */
public final class BuildSettings
{
    public static final boolean useLocalTools = true;

    private BuildSettings()
    {
    }
}
