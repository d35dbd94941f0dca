package com.aspose.slides.internal.buildenv;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.ProcessRunner;

/**
 * Runs an external tool to its end.
 */
public final class ToolRunner
{
    private ToolRunner()
    {
    }

    /**
     * Runs fileName with the arguments; output[0] receives what the tool wrote, standard output
     * then standard error. Returns the exit code.
     */
    public static int runTool(String fileName, String arguments, String[] output)
    {
        ProcessRunner p = new ProcessRunner();
        try
        {
            p.getStartInfo().setFileName(fileName);
            p.getStartInfo().setArguments(arguments);
            p.getStartInfo().setUseShellExecute(false);
            p.getStartInfo().setCreateNoWindow(true);
            if (!p.restart())
                throw new InvalidOperationException("Cannot start " + fileName);
            output[0] = p.getStandardOutput().readToEnd() + p.getStandardError().readToEnd();
            p.waitForExit();
            return p.getExitCode();
        }
        finally
        {
            p.dispose();
        }
    }
}
