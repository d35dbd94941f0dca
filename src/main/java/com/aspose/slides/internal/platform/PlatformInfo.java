package com.aspose.slides.internal.platform;

import java.util.Locale;

/**
 * Facts about the operating system the process runs on, read once from the JVM's system
 * properties (os.name, os.version, os.arch, user.home).
 */
public final class PlatformInfo
{
    public static final String osName = System.getProperty("os.name", "");
    public static final String osVersion = System.getProperty("os.version", "");
    public static final String osDetail = System.getProperty("os.arch", "");
    public static final String homeDirectory = System.getProperty("user.home", "");
    public static final String platformName = osName;

    /**
     * What Environment.rootPath hands out: callers join lines and exception traces with it, and
     * trim it from the end of text, so it is the platform's line separator.
     */
    public static final String rootDirectory = System.lineSeparator();

    private static final String lowerName = osName.toLowerCase(Locale.ROOT);

    public static final boolean isWindows = lowerName.startsWith("windows");
    public static final boolean isMacOs = lowerName.startsWith("mac") || lowerName.contains("darwin");
    public static final boolean isBsd = lowerName.contains("bsd");
    public static final boolean isSolaris = lowerName.contains("sunos") || lowerName.contains("solaris");
    public static final boolean isLinux = lowerName.contains("linux");
    public static final boolean isOtherUnix = !isWindows && !isMacOs && !isBsd && !isSolaris && !isLinux;

    public static final boolean isWin95 = lowerName.equals("windows 95");
    public static final boolean isWin98 = lowerName.equals("windows 98");
    public static final boolean isWinMe = lowerName.equals("windows me");
    public static final boolean isWin32 = lowerName.equals("win32s") || lowerName.equals("windows 3.1");
    public static final boolean isWinNT4 = lowerName.equals("windows nt");
    public static final boolean isWin2000 = lowerName.equals("windows 2000");
    public static final boolean isWinXP = lowerName.equals("windows xp");
    public static final boolean isWin2003 = lowerName.equals("windows 2003") || lowerName.equals("windows server 2003");
    public static final boolean isWinVista = lowerName.equals("windows vista");
    public static final boolean isWin7 = lowerName.equals("windows 7");
    public static final boolean isWin8 = lowerName.equals("windows 8");
    public static final boolean isWin81 = lowerName.equals("windows 8.1");
    public static final boolean isWin10 = lowerName.equals("windows 10") || lowerName.equals("windows 11");
    // Server editions built on the Vista, 7 and 8 kernels.
    public static final boolean isWinVistaSp = lowerName.equals("windows server 2008");
    public static final boolean isWin7Sp = lowerName.equals("windows server 2008 r2");
    public static final boolean isWin8Sp = lowerName.equals("windows server 2012");

    private PlatformInfo()
    {
    }

    /**
     * 1 for the Windows 9x family, 2 for Windows NT, 4 for Unix-like systems, 6 for macOS.
     */
    public static int getPlatformId()
    {
        if (isWindows)
            return (isWin95 || isWin98 || isWinMe) ? 1 : 2;
        return isMacOs ? 6 : 4;
    }
}
