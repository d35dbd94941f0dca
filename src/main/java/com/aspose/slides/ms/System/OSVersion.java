/*
 * Immutable record of an operating system's platform code, Version and service-pack text, from
 * which toString builds a display string. The constructor rejects a null version and stores a null
 * service pack as empty, so toString can test the service pack's length without a null check.
 */
package com.aspose.slides.ms.System;

/**
 * An operating system: its platform (1 Windows 9x, 2 Windows NT, 4 Unix, 6 macOS), version and
 * service pack.
 */
public final class OSVersion
{
    private final int platform;
    private final Version version;
    private final String servicePack;

    public OSVersion(int platform, Version version, String servicePack)
    {
        if (version == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("version");
        this.platform = platform;
        this.version = version;
        this.servicePack = servicePack == null ? "" : servicePack;
    }

    /**
     * Platform name, version and service pack, as "Unix 6.1.0".
     */
    @Override
    public String toString()
    {
        String name;
        // Codes 1, 2 and 6 get their own names; 4 and every other code fall to the default and
        // read as Unix.
        switch (platform)
        {
            case 1:
                name = "Microsoft Windows";
                break;
            case 2:
                name = "Microsoft Windows NT";
                break;
            case 6:
                name = "Mac OS X";
                break;
            default:
                name = "Unix";
                break;
        }
        String text = name + " " + version;
        // The service pack is appended after a space only when it is not empty, so no trailing
        // space appears.
        return servicePack.length() == 0 ? text : text + " " + servicePack;
    }
}
