/*
 * Checks that ToolRunner returns a tool's exit code and places its captured standard output in a
 * one-slot out array. It also checks that setting the external tools base path moves the validator
 * path held by CommandLineCaller.
 */
package com.aspose.slides.internal.externaltools;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.buildenv.ToolRunner;
import com.aspose.slides.internal.externaltools.impl.CommandLineCaller;
import com.aspose.slides.internal.io.PathNormalizer;
import org.junit.Test;

public class ExternalToolsTest {
    @Test
    public void toolRunGivesItsExitCodeAndOutput() {
        String[] output = new String[1];
        assertEquals(0, ToolRunner.runTool("echo", "tool says hi", output));
        assertEquals("tool says hi\n", output[0]);
        // "false" exits with 1 whatever its argument.
        assertEquals(1, ToolRunner.runTool("false", "", output));
    }

    @Test
    public void localToolsAreUsedAndTheBasePathMovesThem() {
        // This is a static setting, so it stays in effect for whatever runs after this test.
        ExternalTools.setBasePath("/opt/tools");
        assertEquals(PathNormalizer.normalize("/opt/tools/external/BFFValidator/BFFValidator.exe"), CommandLineCaller.bffValidatorPath);
    }
}
