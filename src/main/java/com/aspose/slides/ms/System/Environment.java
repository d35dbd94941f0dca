/*
 * Answers questions about the host: environment variables, special folder paths, OS version,
 * machine name and root path. Environment variables are read once by running the platform's shell
 * listing command and parsed into a lowercase-keyed table that all later lookups share. Folder
 * paths branch on isWindows: Windows reads registry values through reg query, and other systems
 * read XDG settings or fixed home-relative names. The OS version is built from PlatformInfo flags,
 * and when no fixed number applies the version text is parsed into at most four numeric parts.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.io.UserProfile;
import com.aspose.slides.internal.platform.PlatformInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Environment
{
	private static int cachedFlag;
	private static Hashtable environmentCache;
	private static Hashtable envVariablesMap = new Hashtable();

	public static String getPlatformName()
	{
		return PlatformInfo.platformName;
	}

	public static IDictionary getEnvironmentVariables()
	{
		return loadEnvironmentVariables();
	}

	/**
	 * Synchronized so one thread fills the cache. The table is built locally and published only
	 * after the whole output is read, so an IOException leaves the cache null and the next call
	 * tries again. Windows 9x names run command.com, other names containing nt or windows run
	 * cmd.exe, and everything else runs env.
	 */
	private static synchronized Hashtable loadEnvironmentVariables()
	{
		if (environmentCache == null)
		{
			Process p = null;
			Runtime r = Runtime.getRuntime();
			String OS = System.getProperty("os.name").toLowerCase();
			Hashtable cache = new Hashtable();
			try
			{
				if (OS.contains("windows 9"))
				{
					p = r.exec("command.com /c set");
				}
				else if (OS.contains("nt") || OS.contains("windows"))
				{
					p = r.exec("cmd.exe /c set");
				}
				else
				{
					p = r.exec("env");
				}
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line;
				int realLen;
				while ((line = br.readLine()) != null)
				{
					// Splits at the first '=', so a value may itself contain '=': the line A=b=c
					// stores key a with value b=c.
					realLen = line.indexOf('=');
					// continuation lines of multi-line values carry no '='
					if (realLen < 0)
					{
						continue;
					}
					String key = line.substring(0, realLen);
					String value = line.substring(realLen + 1);
					// Lowercasing makes lookups case-insensitive; names differing only in case
					// collapse into one entry.
					cache.set_Item(key.toLowerCase(), value);
				}
				environmentCache = cache;
			}
			catch (IOException exception)
			{
				throw new com.aspose.slides.exceptions.IOException(exception.getMessage(), exception);
			}
		}
		return environmentCache;

	}

	private static OSVersion createOSVersion(int platformId, int major, int minor, String servicePack)
	{
		Version version = new Version(major, minor);
		return new OSVersion(platformId, version, servicePack);
	}

	private static OSVersion createOSVersion(int platformId, Version version, String servicePack)
	{
		return new OSVersion(platformId, version, servicePack);
	}

	/**
	 * Returns the fully qualified path of the current user's profile directory.
	 * 
	 * @return {string} A path to the current user's profile directory.
	 */
	public static String getUserProfile()
	{
		return UserProfile.getPath();
	}

	/**
	 * folderId picks an entry per platform; for example, 0 and 16 both give the desktop path, and
	 * unknown ids give an empty string.
	 */
	public static String getFolderPath(int folderId)
	{
		return isWindows ? getWindowsFolderPath(folderId) : getUnixFolderPath(folderId);
	}

	/**
	 * Returns a string containing the value of an environment variable.
	 * 
	 * @param variable
	 *            {string} The name of the environment variable to resolve.
	 * @return {string} The value of <c>variable</c> that is inherited by the
	 *         current process, or a null reference if the environment variable does
	 *         not exist in the calling process.
	 */
	public static String getEnvironmentVariable(String variable)
	{
		// Lowercases the requested name to match the keys stored by loadEnvironmentVariables; the
		// first call may start a shell process.
		Hashtable tab = loadEnvironmentVariables();
		return (String) tab.get_Item(variable.toLowerCase());
	}

	private static String getXdgDirectory(String configDir, String homeDir, String xdgVariable, String defaultDirName)
	{
		// A non-empty XDG variable in the environment wins over the user-dirs.dirs file; an empty
		// one is ignored.
		String result = getEnvironmentVariable(xdgVariable);
		if (result != null && !StringUtil.equals(result, StringUtil.EMPTY))
		{
			return result;
		}

		String userDirs = PathNormalizer.combine(configDir, "user-dirs.dirs");

		if (!PathUtil.fileExists(userDirs))
		{
			return PathNormalizer.combine(homeDir, defaultDirName);
		}

		// Entries look like XDG_DESKTOP_DIR="$HOME/Desktop"; the value is
		// everything after the first '=', without quotation marks.

		try
		{
			CharReader reader = new CharReader(userDirs);
			try
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					line = StringUtil.trim(line);
					int i = StringUtil.indexOf(line, '=');
					// The key before '=' must be longer than eight characters, which names like
					// XDG_MUSIC_DIR satisfy; shorter keys and lines without '=' are skipped.
					if (i > 8)
					{
						if (StringUtil.equals(StringUtil.substring(line, 0, i), xdgVariable))
						{
							line = StringUtil.substring(line, i + 1);
							line = StringUtil.trimChar(line, '"');
							// For example, "$HOME/Music" becomes home combined with Music,
							// "/data/music" is returned as is, and a bare relative value is also
							// combined with home.
							boolean needsHomeDir = true;
							if (StringUtil.startsWith(line, "$HOME/"))
							{
								line = StringUtil.substring(line, 6);
							}
							else if (StringUtil.startsWith(line, "/"))
							{
								needsHomeDir = false;
							}

							if (needsHomeDir)
							{
								return PathNormalizer.combine(homeDir, line);
							}
							else
							{
								return line;
							}
						}
					}
				}
			}
			finally
			{
				reader.dispose();
			}
		}
		catch (FileNotFoundException ignored)
		{
			// Fall back to the default directory below.
		}

		// Reached when the file can't be opened or holds no entry for the requested variable.
		return PathNormalizer.combine(homeDir, defaultDirName);
	}

	private static int parseVersionPart(String str)
	{
		// Pre-set to 0 so the part has a defined value before tryParseInt runs.
		int[] result = {0};
		Int32Helper.tryParseInt(str, result);
		return result[0];
	}

	/**
	 * Returns a string containing the root path
	 * 
	 * @return {string} The root path
	 */
	public static String getRootPath()
	{
		return rootPath;
	}

	/**
	 * Most ids run reg query against the user's Shell Folders key and keep the last field of its
	 * output; 37, 38 and 43 read environment variables instead.
	 */
	private static String getWindowsFolderPath(int folderId)
	{
		switch (folderId)
		{
		case 0:
		case 16:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Desktop");
		}
		case 2:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Programs");
		}
		case 5:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Personal");
		}
		case 6:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Favorites");
		}
		case 7:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Startup");
		}
		case 8:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Recent");
		}
		case 9:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v SendTo");
		}
		case 11:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Start Menu\"");
		}
		case 13:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Music\"");
		}
		case 21:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Templates");
		}
		case 26:
		case 35:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v AppData");
		}
		case 28:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Local AppData\"");
		}
		case 32:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Cache");
		}
		case 33:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Cookies");
		}
		case 34:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v History");
		}
		case 37:
		{
			return getEnvironmentVariable("SystemRoot");
		}
		case 38:
		{
			return getEnvironmentVariable("ProgramFiles");
		}
		case 39:
		{
			return runCommandOutput("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Pictures\"");
		}
		case 43:
		{
			return getEnvironmentVariable("CommonProgramFiles");
		}
		default:
			return "";
		}

	}

	private static Version parseVersion(String version)
	{
		// The appended '.' flushes the last part when no space comes first; reading stops at the
		// first space.
		version = version.trim() + ".";
		List li = new List();

		String tmp = StringUtil.EMPTY;
		for (char c : version.toCharArray())
		{
			if (c == ' ')
				break;
			// Until a part is stored, non-digit characters are dropped, so a leading v in v2 is
			// skipped. After that, a separator arriving with nothing collected is added to the
			// part instead of ending it.
			if (c != '.' && c != '-' || StringUtil.isEmpty(tmp))
			{
				if (li.size() != 0 || Character.isDigit(c))
					tmp += c;
			}
			else
			{
				li.add(tmp);
				tmp = StringUtil.EMPTY;
			}
		}

		// For example, "5.15.0-91-generic" gives parts 5, 15, 0, 91 and generic, and only the
		// first four are used, giving 5.15.0.91. Zero to two parts give a two-part version, with
		// missing numbers as 0.
		int[] items = new int[] { 0, 0, 0, 0 };
		int i = li.size();
		if (i > 4)
			i = 4;
		for (int k = 0; k < i; ++k)
			items[k] = parseVersionPart((String) li.get(k));

		switch (i)
		{
		case 0:
		case 1:
		case 2:
			return new Version(items[0], items[1]);
		case 3:
			return new Version(items[0], items[1], items[2]);
		case 4:
			return new Version(items[0], items[1], items[2], items[3]);
		}
		return new Version(0, 0);
	}

	/**
	 * Gets the host name
	 * 
	 * @return {string} A string containing the host name.
	 */
	public static String getHostName2()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
		}
	}

	/**
	 * Paths are built from PlatformInfo.homeDirectory: id 26 gives ~/.config, 28 gives
	 * ~/.local/share and 5 the home directory itself, while the grouped ids return an empty
	 * string.
	 */
	private static String getUnixFolderPath(int folderId)
	{
		String path = PlatformInfo.homeDirectory;

		String home = PathNormalizer.combine(path, ".local");
		home = PathNormalizer.combine(home, "share");
		String xdgConfigDir = PathNormalizer.combine(path, ".config");

		boolean isMohHomeDir = false;

		// macOS and BSD use fixed folder names under the home directory
		if (PlatformInfo.isMacOs || PlatformInfo.isBsd)
		{
			isMohHomeDir = true;
		}

		switch (folderId)
		{
		case 0:
		case 16:
		{
			return getXdgDirectory(xdgConfigDir, path, "XDG_DESKTOP_DIR", "Desktop");
		}
		case 2:
		case 7:
		case 8:
		case 9:
		case 11:
		case 17:
		case 33:
		case 34:
		case 37:
		case 43:
		{
			return StringUtil.EMPTY;
		}
		case 5:
		{
			return path;
		}
		case 6:
		{
			if (isMohHomeDir)
			{
				return PathNormalizer.combine(PathNormalizer.combine(path, "Library"), "Favorites");
			}
			else
			{
				return StringUtil.EMPTY;
			}
		}
		case 13:
		{
			if (isMohHomeDir)
			{
				return PathNormalizer.combine(path, "Music");
			}
			else
			{
				return getXdgDirectory(xdgConfigDir, path, "XDG_MUSIC_DIR", "Music");
			}
		}
		case 21:
		{
			return getXdgDirectory(xdgConfigDir, path, "XDG_TEMPLATES_DIR", "Templates");
		}
		case 26:
		{
			return xdgConfigDir;
		}
		case 28:
		{
			return home;
		}
		case 32:
		{
			if (isMohHomeDir)
			{
				return PathNormalizer.combine(PathNormalizer.combine(path, "Library"), "Caches");
			}
			else
			{
				return StringUtil.EMPTY;
			}
		}
		case 35:
		{
			return "/usr/share";
		}
		case 38:
		{
			if (isMohHomeDir)
			{
				return "/Applications";
			}
			else
			{
				return StringUtil.EMPTY;
			}
		}
		case 39:
		{
			if (isMohHomeDir)
			{
				return PathNormalizer.combine(path, "Pictures");
			}
			else
			{
				return getXdgDirectory(xdgConfigDir, path, "XDG_PICTURES_DIR", "Pictures");
			}
		}
		default:
			return "";
		}
	}

	/**
	 * Creates a <see cref="OperatingSystem"/> object that represents the operating
	 * system, platform, and version number of the system on which the assembly is
	 * running.
	 * 
	 * @return An object that contains detailed information about the current
	 *         operating system.
	 */
	public static OSVersion getOSVersion()
	{

		String osName = PlatformInfo.osName;
		String osVersion = PlatformInfo.osVersion;
		String archName = PlatformInfo.osDetail;

		// the first argument of createOSVersion is the platform id
		if (PlatformInfo.isWindows)
		{
			if (PlatformInfo.isWin95)
			{
				return createOSVersion(1, 4, 0, archName);
			}
			else if (PlatformInfo.isWin98)
			{
				return createOSVersion(1, 4, 10, archName);
			}
			else if (PlatformInfo.isWinMe)
			{
				return createOSVersion(1, 4, 90, archName);
			}
			else if (PlatformInfo.isWin32)
			{
				return createOSVersion(3, 3, 0, archName);
			}
			else if (PlatformInfo.isWinNT4)
			{
				// Reports 4.0 only when the version text is exactly "4.0"; anything else becomes
				// 3.51.
				return osVersion.equals("4.0") ? createOSVersion(2, 4, 0, archName)
						: createOSVersion(2, 3, 51, archName);
			}
			else if (PlatformInfo.isWinXP)
			{
				return createOSVersion(2, 5, 1, archName);
			}
			else if (PlatformInfo.isWinVistaSp)
			{
				return createOSVersion(2, 6, 0, archName);
			}
			else if (PlatformInfo.isWin7Sp)
			{
				return createOSVersion(2, 6, 1, archName);
			}
			else if (PlatformInfo.isWin8Sp)
			{
				return createOSVersion(2, 6, 2, archName);
			}
			else if (PlatformInfo.isWin81)
			{
				return createOSVersion(2, 6, 3, archName);
			}
			else if (PlatformInfo.isWin2000)
			{
				return createOSVersion(2, 5, 0, archName);
			}
			else if (PlatformInfo.isWin2003)
			{
				return createOSVersion(2, 5, 2, archName);
			}
			else if (PlatformInfo.isWinVista)
			{
				return createOSVersion(2, 6, 0, archName);
			}
			else if (PlatformInfo.isWin7)
			{
				return createOSVersion(2, 6, 1, archName);
			}
			else if (PlatformInfo.isWin8)
			{
				return createOSVersion(2, 6, 2, archName);
			}
			else if (PlatformInfo.isWin10)
			{
				return createOSVersion(2, 10, 0, archName);
			}
			else
			{
				Version version = parseVersion(osVersion);
				return createOSVersion(2, version, archName);
			}

		}
		else if (PlatformInfo.isBsd)
		{
			return createOSVersion(6, parseVersion(osVersion), archName);
		}
		else if (PlatformInfo.isSolaris)
		{
			return createOSVersion(4, parseVersion(osVersion), archName);
		}
		else if (PlatformInfo.isMacOs)
		{
			return createOSVersion(7, parseVersion(osVersion), archName);
		}
		else if (PlatformInfo.isOtherUnix)
		{
			return createOSVersion(8, parseVersion(osVersion), archName);
		}

		// Reached only when no PlatformInfo family flag is set.
		throw new InvalidOperationException(
				StringUtil.format("Unrecognized OS: {0}, {1}, {2}", osName, osVersion, archName));
	}

	private static String runCommandOutput(String foo)
	{
		try
		{
			// Waits for the process to end, then reads only the bytes available at that moment.
			Process result = Runtime.getRuntime().exec(foo);
			result.waitFor();
			InputStream is = result.getInputStream();
			byte[] buff = new byte[is.available()];
			is.read(buff);
			is.close();
			// Example: output ending in "Desktop    REG_SZ    C:\Data\Desktop" plus line breaks
			// splits on runs of two or more whitespace characters. Trailing empty pieces are
			// dropped, so the last piece, the path, is returned.
			String[] split = new String(buff).split("\\s\\s+");
			if (split.length == 0)
			{
				return "";
			}

			String[] row = split[split.length - 1].split("\\t");
			if (row.length == 0)
			{
				return "";
			}

			return row[row.length - 1];
		}
		catch (Exception e)
		{
			// Any failure returns the exception's message in place of a path.
			return e.getMessage();
		}
	}

	/**
	 * Returns zero.
	 * 
	 * @return {int} always zero
	 */
	public static int getDefaultValue()
	{
		return 0;
	}

	/**
	 * Gets the name of the machine this process runs on.
	 * 
	 * @return the host name
	 */
	public static String getMachineName()
	{
		// Throws the library's Exception when the local host name can't be resolved.
		return getHostName2();
	}

	/**
	 * Set from PlatformInfo when the class loads; getFolderPath reads isWindows to choose the
	 * Windows or Unix lookup.
	 */
	public static String rootPath = PlatformInfo.rootDirectory;

	public static boolean isWindows = PlatformInfo.isWindows;

}
