package com.aspose.slides.internal.externaltools.impl;

import com.aspose.slides.internal.diagnostics.ProcessRunner;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Base class for command line external tool callers.
 */
public class CommandLineBase {

    /**
     * Run external tool to convert PDF to image.
     *
     * @param exePath    Executable file path.
     * @param filePath   The pdf file path.
     * @param pageIndex  The page index.
     * @param outputPath The output file path.
     * @param xres       The horizontal resolution.
     * @param yres       The vertical resolution.
     * @param fixOpaque  The fix opaque.
     */
    protected final void runPdf2Bmp(String exePath, String filePath, String outputPath, int pageIndex, int xres, int yres, boolean fixOpaque) {
        // The output directory and the file name prefix are given separately, so the tool names
        // the image from outputPath without its extension. Every option ends with a space so the
        // pieces join directly.
        TextBuilder sb = new TextBuilder();
        sb.append("--format bmp ");
        sb.append(StringUtil.format("--pages {0} ", pageIndex));
        sb.append(StringUtil.format("--output \"{0}\" ", PathNormalizer.getDirectory(outputPath)));
        sb.append(StringUtil.format("--prefix \"{0}\" ", PathNormalizer.getFileNameWithoutExtension(outputPath)));
        sb.append(StringUtil.format("--hres {0} ", xres));
        sb.append(StringUtil.format("--vres {0} ", yres));
        sb.append("--quality 100 ");
        // Smoothing is turned off only when fixOpaque is false.
        if (!fixOpaque) {
            sb.append("--nosmooth ");
        }
        sb.append("--noprompt ");
        sb.append(StringUtil.format("\"{0}\" ", filePath));

        ProcessRunner process = new ProcessRunner();
        try {
            process.getStartInfo().setUseShellExecute(false);
            process.getStartInfo().setFileName(exePath);
            process.getStartInfo().setCreateNoWindow(true);
            process.getStartInfo().setArguments(sb.toString());
            process.restart();
            process.waitForExit();
            // A nonzero exit code throws with the full command line. The finally block disposes
            // the process whether or not the tool failed.
            if (process.getExitCode() != 0) {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.format("Command line: \"{0} {1}\". Tool exit with code {2}", exePath, sb, process.getExitCode()));
            }
        } finally {
            process.dispose();
        }
    }
}
