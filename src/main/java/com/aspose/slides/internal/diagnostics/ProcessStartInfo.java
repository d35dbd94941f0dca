package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * What ProcessRunner starts: the program, its arguments (one command line, split at white space
 * outside quotes), the working folder, and the environment. The environment is a copy of this
 * process's, made on first use; once made it replaces the child's whole environment. A process
 * started from Java opens no window, so the window settings are only kept.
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
    private Encoding standardOutputEncoding;
    private Encoding standardErrorEncoding;
    private StringDictionary environmentVariables;

    public String getFileName() { return fileName; }
    public void setFileName(String value) { fileName = value; }
    public String getArguments() { return arguments; }
    public void setArguments(String value) { arguments = value; }
    public String getWorkingDirectory() { return workingDirectory; }
    public void setWorkingDirectory(String value) { workingDirectory = value; }
    public String getVerb() { return verb; }
    public void setVerb(String value) { verb = value; }
    public boolean getUseShellExecute() { return useShellExecute; }
    public void setUseShellExecute(boolean value) { useShellExecute = value; }
    public void setCreateNoWindow(boolean value) { createNoWindow = value; }
    public void setWindowStyle(WindowState value) { windowStyle = value; }
    public boolean getRedirectStandardOutput() { return redirectStandardOutput; }
    public void setRedirectStandardOutput(boolean value) { redirectStandardOutput = value; }
    public boolean getRedirectStandardError() { return redirectStandardError; }
    public void setRedirectStandardError(boolean value) { redirectStandardError = value; }
    public Encoding getStandardOutputEncoding() { return standardOutputEncoding; }
    public void setStandardOutputEncoding(Encoding value) { standardOutputEncoding = value; }
    public Encoding getStandardErrorEncoding() { return standardErrorEncoding; }
    public void setStandardErrorEncoding(Encoding value) { standardErrorEncoding = value; }

    public boolean hasEnvironmentVariables()
    {
        return environmentVariables != null;
    }

    public StringDictionary getEnvironmentVariables()
    {
        if (environmentVariables == null)
        {
            environmentVariables = new StringDictionary();
            for (java.util.Map.Entry<String, String> e : System.getenv().entrySet())
                environmentVariables.set_Item(e.getKey(), e.getValue());
        }
        return environmentVariables;
    }
}
