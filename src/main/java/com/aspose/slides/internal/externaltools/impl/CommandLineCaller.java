/*
 * Runs local executables that validate and render XPS, SWF, PDF and presentation files, one tool
 * per operation, each found at a path under a tools directory. The tool paths are public static
 * fields built from the application base directory. setBasePath rebuilds most of them, so a call
 * to it changes the paths every later call uses. Most methods build a command line and run the
 * tool through ToolRunner or ProcessRunner. A non-zero exit code becomes an exception, except in
 * convertXps2Image, which does not read the exit code. PDF validation also appends a license key,
 * which is read once from a file beside the validator and then cached.
 */
package com.aspose.slides.internal.externaltools.impl;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.buildenv.AppPaths;
import com.aspose.slides.internal.buildenv.ToolRunner;
import com.aspose.slides.internal.diagnostics.ProcessRunner;
import com.aspose.slides.internal.diagnostics.WindowState;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.externaltools.ExternalToolsCaller;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.ms.System.Console;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Class CommandLineCaller.
 */
public class CommandLineCaller extends CommandLineBase implements ExternalToolsCaller {

    /**
     * Root for every tool path below, e.g. base + "external/buildtools/". Field initializers run
     * in order, so this must stay above the paths that read it.
     */
    public static String externalDir =
            PathNormalizer.normalize(
                    PathNormalizer.combine(
                            AppPaths.baseDirectory
                            , StringUtil.format("external{0}buildtools{0}", PathNormalizer.separator)
                    )
            );

    /**
     * Cached after the first read by getLicenseArguments. setBasePath does not clear it, so a key
     * read earlier is still used after the validator path changes.
     */
    private static String licenseKey;

    /**
     * Appends the license option to the given validator arguments. It reads license-key.txt from
     * pdfValidatorPath's directory, so that field must be set before the first call.
     */
    public static String getLicenseArguments(String arguments) {
        // The file is read only on the first call. Each later call reuses the stored text.
        if (licenseKey == null) {
            FileStream stream = PathUtil.openFileStream(PathNormalizer.combine(PathNormalizer.getDirectory(pdfValidatorPath), "license-key.txt"));
            try {
                CharReader reader = new CharReader(stream);
                try {
                    licenseKey = reader.readToEnd();
                } finally {
                    reader.dispose();
                }
            } finally {
                // The stream is disposed even if reading fails. When that happens, licenseKey
                // stays null and the next call tries the read again.
                if (stream != null)
                    stream.dispose();
            }
        }
        // E.g. "-cl X -v -rd \"a.pdf\"" becomes that text followed by -lk and the key in quotes.
        return StringUtil.format("{0} -lk \"{1}\"", arguments, licenseKey);
    }

    /**
     * Path to Pdf validator executive file.
     */
    public static String pdfValidatorPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("pdf-tools{0}pdfvalidator.exe", PathNormalizer.separator)));

    /**
     * Path to Pdf convertor executive file.
     */
    public static String pdfaPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("pdf-tools{0}pdfa.exe", PathNormalizer.separator)));

    /**
     * The pdf2image path.
     */
	 public static String pdf2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("pdf2image{0}pdf2image.exe", PathNormalizer.separator)));

	/**
	 * Used by convertSwf2Image, which also prints this path to the console.
	 */
	public static String swf2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("swf2image{0}Swf2Image.exe", PathNormalizer.separator)));	

    /**
     * The xps2image path.
     */
	public static String xps2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps2image{0}XPS2Image.exe", PathNormalizer.separator)));

    /**
     * There are two builds of the XPS checker. verifyXpsConformance picks one from the
     * environment.
     */
    public static String isXpsAmd64Path = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps-tools{0}amd64{0}isXps.exe", PathNormalizer.separator)));
    public static String isXpsX86Path = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps-tools{0}x86{0}isXps.exe", PathNormalizer.separator)));

    /**
     * Rebuilt by setBasePath but not read anywhere in this class.
     */
    public static String imageComparerPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("imagecomparer{0}ImageComparer.exe", PathNormalizer.separator)));

    /**
     * Executable that checkPptPresentation runs.
     */
    public static String bffValidatorPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("bff_validator{0}BFFValidator.exe", PathNormalizer.separator)));

    /**
     * Unlike the other paths, this one is not normalized and is not rebuilt by setBasePath.
     */
    public static String sampleIccRunnerPath = PathNormalizer.combine(AppPaths.baseDirectory, "testdata/iccprofile/SampleIccCmmTestRunner.exe");

    /**
     * Verify Xps Conformance
     *
     * @param filePath The XPS file path.
     */
    @Override
    public final void verifyXpsConformance(String filePath) {

        String fileName;
        // The amd64 build is chosen when the ProgramFiles(x86) variable exists. Otherwise the x86
        // build is used.
        if (Environment.getEnvironmentVariable("ProgramFiles(x86)") != null) {
            fileName = isXpsAmd64Path;
        } else {
            fileName = isXpsX86Path;
        }

        // A one-element array that ToolRunner.runTool fills with the tool's output text.
        String[] output = {null};

        // The first run wraps the whole -f= argument in quotes, while retries quote only the path.
        int exitCode = ToolRunner.runTool(fileName, StringUtil.format("\"-f={0}\"", filePath), output);
        String data = output[0];
        // retry up to four times while the file is locked
        for (int i = 1;
             (StringUtil.indexOf(data, "EXCEPTION System.UnauthorizedAccessException during test. Message: Access to the path") != -1 ||
                     StringUtil.indexOf(data, "EXCEPTION System.IO.IOException during test. Message: The process cannot access the file") != -1) && i <= 4; i++) {
            // Before each retry, the slot is set back to the previous run's output.
            output[0] = data;
            exitCode = ToolRunner.runTool(fileName, StringUtil.format("-f=\"{0}\"", filePath), output);
            data = output[0];
        }

        // Exit code and output are logged even when the check passes.
        Log.out.println(StringUtil.format("Result: {0}\n{1}", exitCode, data));
        ManagedThread.sleep(30);

        // Only the exit code of the last run decides the result. In the message, {1} is the path
        // and {0} is the tool output.
        if (exitCode != 0) {
            throw new InvalidOperationException(StringUtil.format("XPS file {1} does not conform: \n{0}", data, filePath));
        }
    }

    /**
     * Converts Xps to image
     *
     * @param filePath       The XPS file path.
     * @param pageIndex      The page index.
     * @param outputFileName The output image file name (only png).
     * @param resH           The horizontal resolution.
     * @param fixOpaque      The fix opaque.
     */
    @Override
    public final void convertXps2Image(String filePath, int pageIndex, String outputFileName, int resH, boolean fixOpaque) {
        // Unlike the other methods here, this one does not read the exit code. It returns once the
        // process exits, and only a start failure surfaces.
        ProcessRunner p = new ProcessRunner();
        try {
            String command = PathNormalizer.normalize(xps2imagePath);
            // The tool starts from its own directory and is named by its bare file name.
            p.getStartInfo().setWorkingDirectory(PathNormalizer.getDirectory(command));
            p.getStartInfo().setFileName(PathNormalizer.getFileName(command));
            // Arguments in order are format, resolution, input path, page, flag, output path. E.g.
            // resH 96 on page 0 gives png 96 "in.xps" 0, then the flag and "out.png".
            p.getStartInfo().setArguments(StringUtil.format("png {0} \"{1}\" {2} {3} \"{4}\"",
                    resH,
                    PathNormalizer.normalize(filePath),
                    pageIndex,
                    fixOpaque,
                    PathNormalizer.normalize(outputFileName)
            ));
            p.getStartInfo().setCreateNoWindow(true);
            p.getStartInfo().setUseShellExecute(true);
            p.getStartInfo().setWindowStyle(WindowState.Hidden);
            p.restart();
            p.waitForExit();
        } finally {
            p.dispose();
        }
    }

    /**
     * Converts Swf to image.
     *
     * @param filePath       The SWF file path.
     * @param pageIndex      The page index.
     * @param outputFileName The output image file name (only png).
     * @param width           The image Width.
     * @param height          The image Height.
     */
    @Override
    public final void convertSwf2Image(String filePath, String outputFileName,
                                       int pageIndex, int width, int height) {
        // The console echo shows the un-normalized input path and omits the trailing 96 that the
        // real command carries.
        Console.writeText(swf2imagePath);
        Console.writeLineFormat(" \"{0}\" \"{1}\" {2} {3} {4}",filePath, outputFileName, pageIndex, width, height);

        String[] output = {null};
        // A fixed 96 is appended after width and height. Only the input path is normalized.
        int exitCode = ToolRunner.runTool(swf2imagePath, StringUtil.format(" \"{0}\" \"{1}\" {2} {3} {4} 96",
                PathNormalizer.normalize(filePath), outputFileName, pageIndex, width, height)
                , output);
        String data = output[0];
        Console.writeLineWith2("Result: {0}\n{1}", exitCode, data);
        // The tool's output is printed above but is not part of the exception.
        if (exitCode != 0) {
            throw new InvalidOperationException("Swf2Image execution failed.");
        }
    }

    /**
     * Converts Pdf to image.
     *
     * @param filePath       The pdf file path.
     * @param pageIndex      The page index.
     * @param outputFileName The image file name (bitmap)
     * @param height          The image Height.
     * @param width           The image Width.
     * @param fixOpaque      The fix opaque.
     */
    @Override
    public final void convertPdf2Bmp(String filePath, String outputFileName,
                                     int pageIndex, int width, int height,
                                     boolean fixOpaque) {
        // Width and height arrive as the base method's xres and yres, so they become --hres and
        // --vres.
        super.runPdf2Bmp(pdf2imagePath, filePath, outputFileName, pageIndex, width, height, fixOpaque);
    }

    /**
     * Compare a PDF file to a PDF standard.
     *
     * @param filePath         The pdf file path.
     * @param conformanceLevel The conformance level.
     * @param password         The password.
     */
    @Override
    public final void verifyPdfCompliance(String filePath, String conformanceLevel, String password) {

        String arguments;
        // A null or empty password omits -pw entirely.
        if (StringUtil.isNullOrEmpty(password)) {
            arguments = StringUtil.format("-cl {0} -v -rd \"{1}\"", conformanceLevel, filePath);
        } else {
            // The {2} placeholder puts the password before the quoted file path, e.g. -cl L -v -rd
            // -pw secret "a.pdf".
            arguments = StringUtil.format("-cl {0} -v -rd -pw {2} \"{1}\"", conformanceLevel, filePath, password);
        }

        Console.writeText(pdfValidatorPath);
        // the password is masked in the console output
        Console.writeText(StringUtil.isNullOrEmpty(password) ? arguments
                : StringUtil.format("-cl {0} -v -rd -pw *** \"{1}\"", conformanceLevel, filePath));

        // The license option is added after the console echo, so the key is not printed.
        arguments = getLicenseArguments(arguments);
		
        // Starts as an empty string, unlike the null used in the other ToolRunner calls.
        String[] output = {StringUtil.empty};
        int exitCode = ToolRunner.runTool(pdfValidatorPath, arguments, output);
        String data = output[0];

        Console.writeLineWith2("Result: {0}\n{1}", exitCode, data);

        // The message carries the level, file, exit code and full validator output.
        if (exitCode != 0) {
            throw new InvalidOperationException(StringUtil.format("PDF file does not conform to {0}. \r\nFile: {1} \r\nValidator exit code: {2}. \r\nValidator message: {3}", conformanceLevel, filePath, exitCode, data));
        }
    }

    /**
     * Sets the base path.
     *
     * @param value The base path.
     */
    public void setBasePath(String value) {

        // Every path except sampleIccRunnerPath is rebuilt under value + "external/" rather than
        // "external/buildtools/". The fields are static, so the change applies to all instances.
        // Some folder names differ from the initial values, e.g. Pdf2image, ImageComparer and
        // BFFValidator.
        externalDir = PathNormalizer.normalize(PathNormalizer.combine(value, StringUtil.format("external{0}", PathNormalizer.separator)));

        pdfValidatorPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("pdf-tools{0}pdfvalidator.exe", PathNormalizer.separator)));
        pdfaPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("pdf-tools{0}pdfa.exe", PathNormalizer.separator)));
        pdf2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("Pdf2image{0}pdf2image.exe", PathNormalizer.separator)));
        swf2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("swf2image{0}Swf2Image.exe", PathNormalizer.separator)));
        xps2imagePath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps2image{0}XPS2Image.exe", PathNormalizer.separator)));
        isXpsAmd64Path = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps-tools{0}amd64{0}isXps.exe", PathNormalizer.separator)));
        isXpsX86Path = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("xps-tools{0}x86{0}isXps.exe", PathNormalizer.separator)));
        imageComparerPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("ImageComparer{0}ImageComparer.exe", PathNormalizer.separator)));
        bffValidatorPath = PathNormalizer.normalize(PathNormalizer.combine(externalDir, StringUtil.format("BFFValidator{0}BFFValidator.exe", PathNormalizer.separator)));
    }

    /**
     * Presentation verification. Method verifies given presentation through BFF validator
     *
     * @param filePath The input file path.
     * @return True if given file isn't defected, false in other cases.
     */
    @Override
    public final boolean checkPptPresentation(String filePath) {
        // The validator log goes next to the input with an .xml extension, e.g. /d/deck.pptx gives
        // /d/deck.xml.
        String pathToOutput = PathNormalizer.normalize(StringUtil.format("{0}/{1}.xml", PathNormalizer.getDirectory(filePath), PathNormalizer.getFileNameWithoutExtension(filePath)));
        boolean isPresentationCorrect = false;

        // The resulting arguments look like: -l "/d/deck.xml" "/d/deck.pptx".
        TextBuilder sb = new TextBuilder();
        sb.append(" -l ");
        sb.append(StringUtil.format("\"{0}\" ", pathToOutput));
        sb.append(StringUtil.concat("\"", filePath, "\""));

        ProcessRunner process = new ProcessRunner();
        try {
            process.getStartInfo().setUseShellExecute(false);
            process.getStartInfo().setFileName(bffValidatorPath);
            process.getStartInfo().setCreateNoWindow(true);
            process.getStartInfo().setArguments(sb.toString());
            process.restart();
            process.waitForExit();

            // Keeps the low 32 bits as a signed int, so the two special codes below compare as
            // negative values.
            int exitCode = (int) (process.getExitCode() & 0xFFFFFFFFL);
            // these two exit codes leave the result false
            if (exitCode != -2147024809 && exitCode != -536604048) {
                // Any other non-zero code throws. The message shows the code in decimal and again
                // in hex.
                if (exitCode != 0) {
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat(StringUtil.format("Command line: \"{0} {1}\". Tool exit with code {2} 0x", bffValidatorPath, sb, process.getExitCode()),
                            Int32Helper.format(process.getExitCode(), "X4")));
                }
                // On success the XML log is deleted. With the two special codes it is kept and
                // false is returned.
                if (PathUtil.exists(pathToOutput)) {
                    PathUtil.delete(pathToOutput);
                }
                isPresentationCorrect = true;
            }
        } finally {
            process.dispose();
        }

        return isPresentationCorrect;
    }
}
