package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.Specialized.StringDictionary;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * What ProcessRunner starts: program, arguments, working folder and environment. Window settings
 * are kept for the callers; a Java child process has no window.
 */
public class ProcessStartInfo
{
    private String fileName;
    private String arguments;
    private String workingDirectory;
    private String verb;
    private boolean useShellExecute;
    private boolean createNoWindow;
    private WindowState windowStyle = WindowState.Normal;
    private boolean redirectStandardOutput;
    private boolean redirectStandardError;
    private Charset standardOutputEncoding;
    private Charset standardErrorEncoding;
    private StringDictionary environmentVariables;

    public String getFileName() { return fileName; }
    public void setFileName(String value) { fileName = value; }
    public String getArguments() { return arguments; }
    public void setArguments(String value) { arguments = value; }
    public String getWorkingDirectory() { return workingDirectory; }
    public void setWorkingDirectory(String value) { workingDirectory = value; }
    public String getVerb() { return verb; }
    public boolean getUseShellExecute() { return useShellExecute; }
    public void setUseShellExecute(boolean value) { useShellExecute = value; }
    public void setCreateNoWindow(boolean value) { createNoWindow = value; }
    public void setWindowStyle(WindowState value) { windowStyle = value; }
    public boolean getRedirectStandardOutput() { return redirectStandardOutput; }
    public boolean getRedirectStandardError() { return redirectStandardError; }
    public Charset getStandardOutputEncoding() { return standardOutputEncoding; }
    public Charset getStandardErrorEncoding() { return standardErrorEncoding; }

    /**
     * Whether getEnvironmentVariables was called, so the child gets that environment instead of
     * inheriting this process's.
     */
    public boolean hasEnvironmentVariables()
    {
        return environmentVariables != null;
    }

    /**
     * The child's environment, made on first call from this process's environment.
     */
    public StringDictionary getEnvironmentVariables()
    {
        if (environmentVariables == null)
        {
            environmentVariables = new StringDictionary();
            for (Map.Entry<String, String> e : System.getenv().entrySet())
                environmentVariables.set_Item(e.getKey(), e.getValue());
        }
        return environmentVariables;
    }
}
