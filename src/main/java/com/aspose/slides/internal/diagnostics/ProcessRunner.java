/*
 * Runs an external program through Runtime.exec from a ProcessStartInfo and exposes its streams,
 * exit code and name. The static start method creates a runner, stores the start info and calls
 * startProcess, which validates the settings, resolves the executable and working directory,
 * builds the environment and wraps the child's three streams. Later calls such as
 * waitForExitMillis, getExitCode and getProcessName need isStarted to hold and throw
 * InvalidOperationException otherwise.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.Directory;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NativeHandle;
import com.aspose.slides.ms.System.TypedDelegate;

import java.util.Iterator;

public class ProcessRunner implements IDisposable
{
	/**
	 * Besides its initial value it acts as a marker for isStarted: the runner counts as started
	 * only while this differs from NativeHandle.Zero.
	 */
	private NativeHandle exitCode = new NativeHandle(-1L);

	private int lastPollCount = 0;

	private boolean asyncReadStarted = false;

	private boolean exited = false;
	private ProcessOutputStream standardInputStream = null;
	private TypedDelegate encoding = null;

	private NativeHandle processId = (NativeHandle.Zero);
	private NativeHandle pendingExitCode = processId;

	private String fileNameCache = null;

	private ProcessStreamFlags syncFlags = ProcessStreamFlags.fromCode(0);

	private int syncFlagBits = syncFlags.getCode();

	/**
	 * Bit flags recording how each stream is read; the codes are powers of two so they combine
	 * with bitwise OR in syncFlagBits.
	 */
	public static enum ProcessStreamFlags
	{
		NoneYet(0x0),
		SyncOutput(0x1),
		SyncError(0x2),
		AsyncOutput(0x4),
		AsyncError(0x8);

		private static java.util.HashMap<Integer, ProcessStreamFlags> valuesByCode;

		public static ProcessStreamFlags fromCode(int code)
		{
			return getValuesByCode().get(code);
		}

		/**
		 * Built on first use because the constants register themselves from their constructor,
		 * which runs before static field initializers would; fromCode returns null for codes with
		 * no constant, including combined bits such as 3.
		 */
		private static synchronized java.util.HashMap<Integer, ProcessStreamFlags> getValuesByCode()
		{
			if (valuesByCode == null)
			{
				valuesByCode = new java.util.HashMap<Integer, ProcessStreamFlags>();
			}
			return valuesByCode;
		}

		public int getCode()
		{
			return code;
		}

		private int code;

		ProcessStreamFlags(int code)
		{
			this.code = code;
			getValuesByCode().put(code, this);
		}
	}

	private boolean isStarted()
	{
		return process != null && !exitCode.equals(NativeHandle.Zero);
	}

	private int queryExitCode(NativeHandle threadId)
	{
		ensureStarted();

		int falseExitCode;

		// 259 is kept when exitValue throws IllegalThreadStateException, that is while the child
		// is still running; getExitCode relies on this marker.
		int now = 259;
		try
		{
			now = process.exitValue();
		}
		catch (IllegalThreadStateException ex)
		{
		}

		falseExitCode = now;

		return falseExitCode;
	}

	/**
	 * Validates startInfo, then fills processResult's process and stream fields; returns false
	 * only when exec throws IOException, and throws for null info, a missing file name or an
	 * encoding set without the matching redirect.
	 */
	private static boolean startProcess(ProcessStartInfo startInfo, ProcessRunner processResult)
	{
		if (startInfo == null)
		{
			throw new ArgumentNullException("startInfo");
		}

		if ((startInfo.getFileName() == null) || (startInfo.getFileName().length() == 0))
		{
			throw new InvalidOperationException("File name has not been set");
		}

		if (((startInfo.getStandardErrorEncoding() != null) && !startInfo.getRedirectStandardError()))
		{
			throw new InvalidOperationException(
					"StandardErrorEncoding is only supported when standard error is redirected");
		}

		if (((startInfo.getStandardOutputEncoding() != null) && !startInfo.getRedirectStandardOutput()))
		{
			throw new InvalidOperationException(
					"StandardOutputEncoding is only supported when standard output is redirected");
		}

		if (startInfo.getUseShellExecute())
		{
			String arguments = null;
			if (startInfo.getVerb() != null && !(arguments = startInfo.getVerb()).isEmpty())
			{

			}
		}

		java.io.File workingDir = null;

		// A working directory that does not exist is ignored, leaving workingDir null so exec
		// starts the child in this process's directory.
		if (startInfo.getWorkingDirectory() != null && startInfo.getWorkingDirectory().length() > 0)
		{
			// working directory
			if (Directory.exists(startInfo.getWorkingDirectory()))
			{
				workingDir = new java.io.File(startInfo.getWorkingDirectory());
			}
		}

		String arguments = startInfo.getFileName();

		// With shell execution the file name is tried under the working directory; without it,
		// under the current directory, which then also becomes the working directory if none was
		// set. If the combined path does not exist the bare name is kept.
		if (startInfo.getUseShellExecute())
		{
			// executable name
			if (workingDir != null)
			{
				String path = PathNormalizer.combine(startInfo.getWorkingDirectory(), startInfo.getFileName());
				if (PathUtil.exists(path))
				{
					arguments = path;
				}
			}
		}
		else
		{
			String path = PathNormalizer.combine(Directory.getCurrentDirectory(), startInfo.getFileName());
			if (PathUtil.exists(path))
			{
				arguments = path;

				if (workingDir == null)
				{
					workingDir = new java.io.File(Directory.getCurrentDirectory());
				}
			}
		}

		// Name and arguments are joined into one string and split again by splitArguments, so
		// whitespace in an unquoted path or argument separates tokens.
		if (startInfo.getArguments() != null && startInfo.getArguments().trim().length() > 0)
		{
			arguments += " " + startInfo.getArguments();
		}

		String[] envVar;

		// Entries become key=value strings; a null array makes exec pass on this process's
		// environment instead.
		if (startInfo.hasEnvironmentVariables())
		{
			StringDictionary dict = startInfo.getEnvironmentVariables();
			envVar = new String[dict.getCount()];
			Iterator keys = dict.getKeys().iterator();
			int i = 0;
			while (keys.hasNext())
			{
				String keyStr = keys.next().toString();
				String value = dict.get_Item(keyStr).toString();

				envVar[i++] = keyStr + "=" + value;
			}
		}
		else
		{
			envVar = null;
		}

		try
		{
			processResult.process = Runtime.getRuntime().exec(splitArguments(arguments),
					envVar, workingDir);

			// All three streams are wrapped whatever the redirect flags say, so the stream getters
			// find non-null readers after any successful start.
			processResult.standardErrorStream = new CharReader(new ProcessInputStream(processResult.process.getErrorStream()));
			processResult.standardOutputStream = new CharReader(new ProcessInputStream(processResult.process.getInputStream()));
			processResult.standardInputWriter = new StreamWriter(new ProcessOutputStream(processResult.process.getOutputStream()));
			
			return true;

		}
		catch (java.io.IOException e)
		{
			// Start failures are reported through the boolean, not an exception; start then
			// returns null.
			return false;
		}
	}

	/**
	 * Splits a command line at whitespace outside quotes. Quote characters
	 * are kept in the resulting arguments.
	 */
	private static String[] splitArguments(String exec)
	{
		List<String> argList = new List<String>();
		// begin and length hold the start and end index of the current token; both being 0 means
		// no token is open, and the next token character then sets both to its index.
		int begin = 0;
		int length = 0;
		int quoted = 0;
		for (int i = 0; i < exec.length(); ++i)
		{
			final char c = exec.charAt(i);
			if ((c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' '))
			{
				if (quoted == 0)
				{
					if (length > begin)
						argList.add(exec.substring(begin, length));
					begin = length = 0;
					continue;
				}
			}
			else if (c == '\"' || c == '\'')
			{
				// A quote opens a token when none is open, and each quote toggles quoted so
				// whitespace between quotes stays inside the token.
				if (quoted == 0 && begin == 0)
				{
					begin = i;
					length = i;
				}
				++length;
				quoted ^= 1;
				continue;
			}

			if (begin == 0 && length == 0)
			{
				begin = i;
				length = i;
			}
			++length;
		}

		// Flushes the last token. For run "a b" c the loop yields run, then "a b" with its quotes,
		// and c is added here.
		if (begin >= 0 && length > begin)
			argList.add(exec.substring(begin, length));

		return argList.toArray(new String[] {});
	}

	private void ensureStarted()
	{
		if (!isStarted())
		{
			throw new InvalidOperationException("Process has not been started.");
		}
	}

	/**
	 * Returns null, not an exception, when exec fails; the start info must be non-null.
	 */
	public static ProcessRunner start(ProcessStartInfo startInfo)
	{
		@SuppressWarnings("resource")
		ProcessRunner runner = new ProcessRunner();
		if (startInfo == null)
		{
			throw new ArgumentNullException("startInfo");
		}
		runner.setStartInfo(startInfo);
		return startProcess(startInfo, runner) ? runner : null;
	}

	private void clearProcess(NativeHandle pid)
	{
		process = null;
	}

	/**
	 * A started runner drops its Process reference and resets exitCode before the same start info
	 * is executed again; the previous child is neither waited on nor destroyed here.
	 */
	public boolean restart()
	{
		if (this.isStarted())
		{
			clearProcess(this.exitCode);
			exitCode = new NativeHandle(-1L);
		}

		return startProcess(getStartInfo(), this);
	}

	public void waitForExit()
	{
		waitForExitMillis(-1);
	}

	private boolean disposed = false;

	/**
	 * Closes the child's error, output and input streams once; the disposed flag turns later calls
	 * into no-ops, close failures are only printed, and the child is not destroyed.
	 */
	@Override
	public void dispose()
	{
		if (process != null && !disposed)
		{
			disposed = true;
			try
			{
				if (process.getErrorStream() != null)
				{
					process.getErrorStream().close();
				}
				if (process.getInputStream() != null)
				{
					process.getInputStream().close();
				}
				if (process.getOutputStream() != null)
				{
					process.getOutputStream().close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void finalize() throws Throwable
	{
        dispose();
        super.finalize();
	}

	private CharReader standardErrorStream = null;
	private StreamWriter standardInputWriter = null;
	private CharReader standardOutputStream = null;

	Process process = null;

	private ProcessStartInfo startInfo = null;

	public ProcessRunner()
	{
	}

	/**
	 * Treats 259 from queryExitCode as the still-running marker and throws until the child has
	 * exited; call waitForExit first to obtain a value.
	 */
	public int getExitCode()
	{
		int falseExitCode;
		int now = queryExitCode(exitCode);
		if (now == 259)
		{
			throw new InvalidOperationException("The process must exit before getting the requested information.");
		}
		else
		{
			falseExitCode = now;
		}

		return falseExitCode;
	}

	/**
	 * Sets the program to execute
	 * 
	 * @param startInfo
	 *            task definition
	 */
	public void setStartInfo(ProcessStartInfo startInfo)
	{
		if (startInfo == null)
			throw new ArgumentNullException("value");

		this.startInfo = startInfo;
	}

    /**
     * Integer.MAX_VALUE and -1 both mean waiting without limit. Otherwise the child is polled
     * every 10 ms until exitValue succeeds or the deadline passes, when it is destroyed and false
     * is returned; with 25 ms it is checked after about 10, 20 and 30 ms. Sleeping before the
     * first check means even 0 costs one pause. Interruption returns false in both modes.
     */
    public boolean waitForExitMillis(int milliseconds)
    {
        ensureStarted();
		if (milliseconds == Integer.MAX_VALUE)
			milliseconds = -1;
		
        if (milliseconds == -1)
        {
            try
            {
                process.waitFor();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                return false;
            }
        }
        else
        {
            long limit = System.currentTimeMillis() + milliseconds; 
            try
            {
                while (true)
                {
                    Thread.sleep(10);
                    try
                    {
                        process.exitValue();
                        break;
                    }
                    catch(IllegalThreadStateException e)
                    {
                        if (System.currentTimeMillis() < limit)
                            continue;
                        
                        // Time is out.
                        process.destroy();
                        return false;
                    }
                }
            }
            catch (InterruptedException e)
            {
                Debug.logMessage(e.getMessage());
                return false;
            }
        
        }
        
        return true;	
    }

	public TypedDelegate standardOutputEncoding = null;
	public TypedDelegate standardErrorEncoding = null;

	public CharReader getStandardError()
	{
		if (standardErrorStream == null)
		{
			throw new InvalidOperationException("Standard error has not been redirected");
		}
		// Taking the reader marks SyncError; a stream already marked AsyncError cannot be read
		// synchronously.
		if ((syncFlagBits & ProcessStreamFlags.AsyncError.getCode()) != 0)
		{
			throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");

		}
		syncFlagBits |= ProcessStreamFlags.SyncError.getCode();
		return standardErrorStream;

	}

	/**
	 * Computed once from the start info's file name and cached, so later changes to the start info
	 * are not reflected. A trailing .exe, .bat or .com is cut, then everything up to the last
	 * slash or backslash, so C:\tools\conv.exe gives conv.
	 */
	public String getProcessName()
	{
		if (fileNameCache == null)
		{
			String name;
			ensureStarted();
			fileNameCache = name = getStartInfo().getFileName();
			if (name == null)
				throw new InvalidOperationException("Process has exited, so the requested information is not available.");

			if (fileNameCache.endsWith(".exe") || fileNameCache.endsWith(".bat")
					|| fileNameCache.endsWith(".com"))
			{
				fileNameCache = fileNameCache.substring(0, fileNameCache.length() - 4);

			}

			int i = Math.max(fileNameCache.lastIndexOf('\\'), fileNameCache.lastIndexOf('/'));

			if (i != -1)
			{
				fileNameCache = fileNameCache.substring(i + 1);
			}

		}

		return fileNameCache;
	}

	public CharReader getStandardOutput()
	{
		if (standardOutputStream == null)
		{
			throw new InvalidOperationException("Standard output has not been redirected");
		}
		if ((syncFlagBits & ProcessStreamFlags.AsyncOutput.getCode()) != 0)
		{
			throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");

		}
		syncFlagBits |= ProcessStreamFlags.SyncOutput.getCode();
		return standardOutputStream;

	}

	public ProcessStartInfo getStartInfo()
	{
		if (startInfo == null)
		{
			startInfo = (new ProcessStartInfo());
		}
		return startInfo;
	}

	/**
	 * Read-only, non-seekable ByteSource over one of the child's output streams; length and
	 * position always report 0, and I/O errors are rethrown as unchecked RuntimeException.
	 */
	public static class ProcessInputStream extends ByteSource
	{
		private ProcessInputStream(java.io.InputStream is)
		{
			stream = is;
		}

		private java.io.InputStream stream;

		@Override
		public boolean canRead()
		{
			return true;
		}

		@Override
		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return false;
		}

		@Override
		public void flush()
		{
			throw new NotSupportedException();
		}

		@Override
		public long getLength()
		{
			return 0;
		}

		@Override
		public long getPosition()
		{
			return 0;
		}

		@Override
		public int read(byte[] buffer, int offset, int count)
		{
			try
			{
				return stream.read(buffer, offset, count);
			}
			catch (java.io.IOException e)
			{
				throw new RuntimeException(e);
			}
		}

		@Override
		public long seek(long offset, int origin)
		{
			throw new NotSupportedException();
		}

		@Override
		public void setLength(long length)
		{
			throw new NotSupportedException();
		}

		@Override
		public void setPosition(long position)
		{
			throw new NotSupportedException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * Write-only ByteSource over the child's standard input; flush and write rethrow I/O errors as
	 * the library's IOException, while read, seek and the setters throw NotSupportedException.
	 */
	public static class ProcessOutputStream extends ByteSource
	{
		private ProcessOutputStream(java.io.OutputStream os)
		{
			stream = os;
		}

		private java.io.OutputStream stream;

		@Override
		public boolean canRead()
		{
			return false;
		}

		@Override
		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return true;
		}

		@Override
		public void flush()
		{
			try
			{
				stream.flush();
			}
			catch (java.io.IOException e)
			{
				throw new com.aspose.slides.exceptions.IOException("", e);
			}
		}

		@Override
		public long getLength()
		{
			return 0;
		}

		@Override
		public long getPosition()
		{
			return 0;
		}

		@Override
		public int read(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException();
		}

		@Override
		public long seek(long offset, int origin)
		{
			throw new NotSupportedException();
		}

		@Override
		public void setLength(long length)
		{
			throw new NotSupportedException();
		}

		@Override
		public void setPosition(long position)
		{
			throw new NotSupportedException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			try
			{
				stream.write(buffer, offset, count);
			}
			catch (java.io.IOException e)
			{
				throw new com.aspose.slides.exceptions.IOException("", e);
			}
		}
	}

	@Override
	public String toString()
	{
		// Calls getProcessName, so it throws InvalidOperationException on a runner that has not
		// started.
		return super.toString() + " (" + getProcessName() + ")";
	}

	public void close2()
	{
		dispose();
	}

}
