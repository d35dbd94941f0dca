/*
 * Runs small shell scripts through ProcessRunner and checks the exit code and that an environment
 * variable set on the start info reaches the child's output.
 */
package com.aspose.slides.internal.diagnostics;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ProcessRunnerTest
{
    /**
     * The script goes to a temporary file run by sh; waitForExit follows restart, so the exit code
     * and output are read after the process ends.
     */
    private static ProcessRunner runScript(String script, String var) throws Exception
    {
        File f = File.createTempFile("p1x", ".sh");
        f.deleteOnExit();
        Files.write(f.toPath(), script.getBytes("UTF-8"));
        ProcessRunner p = new ProcessRunner();
        p.getStartInfo().setFileName("sh");
        p.getStartInfo().setArguments(f.getPath());
        if (var != null)
            p.getStartInfo().getEnvironmentVariables().set_Item("P1X", var);
        p.restart();
        p.waitForExit();
        return p;
    }

    @Test
    public void exitCodeIsTheProgramsOnceItEnds() throws Exception
    {
        assertEquals(3, runScript("exit 3", null).getExitCode());
    }

    @Test
    public void environmentVariablesReachTheChildUnchanged() throws Exception
    {
        // printf %s adds no newline, so the output equals the value exactly.
        assertEquals("v", runScript("printf %s \"$P1X\"", "v").getStandardOutput().readToEnd());
    }
}
