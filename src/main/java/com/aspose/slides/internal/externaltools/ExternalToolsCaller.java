package com.aspose.slides.internal.externaltools;

/**
 * External Tools interop class.
 */
public interface ExternalToolsCaller {

    /**
     * Verify Xps Conformance
     * @param filePath The XPS file path.
     */
    void verifyXpsConformance(String filePath);

    /**
     * Converts Xps to image
     * @param filePath The XPS file path.
     * @param pageIndex   The page index.
     * @param outputFileName The output image file name (only png).
     * @param resH The horizontal resolution.
     * @param boolValue The fix opaque.
     */
    void convertXps2Image(String filePath, int pageIndex, String outputFileName, int resH, boolean boolValue);

    /**
     * Converts Swf to image.
     * @param filePath The SWF file path.
     * @param pageIndex The page index.
     * @param outputFileName  The output image file name (only png).
     * @param width The image Width.
     * @param height The image height.
     */
    void convertSwf2Image(String filePath, String outputFileName, int pageIndex, int width, int height);

    /**
     * Converts Pdf to image.
     * @param filePath The pdf file path.
     * @param pageIndex The page index.
     * @param outputFileName The image file name (bitmap)
     * @param xres The horizontal resolution.
     * @param yres The vertical resolution.
     * @param boolValue The fix opaque.
     */
    void convertPdf2Bmp(String filePath, String outputFileName, int pageIndex, int xres, int yres, boolean boolValue);

    /**
     * Compare a PDF file to a PDF standard.
     * @param filePath The pdf file path.
     * @param conformanceLevel The conformance level.
     * @param password The password.
     */
    void verifyPdfCompliance(String filePath, String conformanceLevel, String password);

    /**
     * Presentation verification. Method verifies given presentation through BFF validator
     * @param filePath The input file path.
     * @return True if given file isn't defected, false in other cases.
     */
    boolean checkPptPresentation(String filePath);
}
