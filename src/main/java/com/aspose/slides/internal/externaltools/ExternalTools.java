package com.aspose.slides.internal.externaltools;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.externaltools.impl.CommandLineCaller;
import com.aspose.slides.internal.externaltools.impl.SoapProxyCaller;

/**
 * External Tools interop class.
 */
public class ExternalTools {

    private static ExternalToolsCaller caller;
    private static Object callerLock = new Object();

    /**
     * Creates the shared caller on first use. The null check is repeated inside the lock so that
     * two threads racing here build only one caller. Caller type 0 gives the command line caller
     * and 2 the SOAP proxy caller. Any other value throws, and then no caller is stored.
     */
    private static ExternalToolsCaller getCaller() {
        if (caller == null) {
            synchronized (callerLock) {
                if (caller == null) {
                    switch (ExternalToolsConfig.getCallerType()) {
                        case 0: // command line caller
                            caller = new CommandLineCaller();
                            break;
                        case 2: // SOAP proxy caller
                            caller = new SoapProxyCaller(ExternalToolsConfig.getServiceUrl());
                            break;
                        default:
                            throw new ArgumentOutOfRangeException("Unsupported external tools caller type");
                    }
                }
            }
        }
        return caller;
    }

    /**
     * Verify Xps Conformance
     * @param filePath The XPS file path.
     */
    public static void verifyXpsConformance(String filePath)
    {
        getCaller().verifyXpsConformance(filePath);
    }

    /**
     * Converts Xps to image
     * @param filePath The XPS file path.
     * @param pageIndex   The page index.
     * @param outputFileName The output image file name (only png).
     * @param resolution The image resolution.
     * @param fixOpaque The fix opaque.
     */
    public static void convertXps2Image(String filePath, int pageIndex, String outputFileName, int resolution, boolean fixOpaque)
    {
        getCaller().convertXps2Image(filePath, pageIndex, outputFileName, resolution, fixOpaque);
    }

    /**
     * Converts Swf to image.
     * @param filePath The SWF file path.
     * @param pageIndex The page index.
     * @param outputFileName  The output image file name (only png).
     * @param width The image Width.
     * @param height The image height.
     */
    public static void convertSwf2Image(String filePath, String outputFileName, int pageIndex, int width, int height)
    {
        // The argument order differs from convertXps2Image: the output name comes before the page
        // index. Width and height go into the caller's two resolution slots.
        getCaller().convertSwf2Image(filePath, outputFileName, pageIndex, width, height);
    }

    /**
     * Converts Pdf to image.
     * @param filePath The pdf file path.
     * @param pageIndex The page index.
     * @param outputFileName The image file name (bitmap)
     * @param width The image Width.
     * @param height The image Height.
     * @param fixOpaque The fix opaque.
     */
    public static void convertPdf2Bmp(String filePath, String outputFileName,
            int pageIndex, int width, int height,
            boolean fixOpaque)
    {
        getCaller().convertPdf2Bmp(filePath, outputFileName, pageIndex, width, height, fixOpaque);
    }

    /**
     * Compare a PDF file to a PDF standard.
     * @param filePath The pdf file path.
     * @param conformanceLevel The conformance level.
     * @param password The password.

     */
    public static void verifyPdfCompliance(String filePath, String conformanceLevel, String password)
    {
        getCaller().verifyPdfCompliance(filePath, conformanceLevel, password);
    }

    /**
     * Sets the base path.
     * @param basePath The base path.
     */
    public static void setBasePath(String basePath)
    {
        // Forces the caller to be created so the base path reaches it before any tool call. With
        // the SOAP proxy caller the base path is ignored.
        if (caller == null) {
            getCaller();
        }
        if (caller instanceof CommandLineCaller) {
            ((CommandLineCaller)caller).setBasePath(basePath);
        }
    }

    /**
     * Presentation verification. Method verifies given presentation through BFF validator
     * @param filePath The input file path.

     * @return True if given file isn't defected, false in other cases.
     */
    public static boolean checkPptPresentation(String filePath)
    {
        return getCaller().checkPptPresentation(filePath);
    }

}
