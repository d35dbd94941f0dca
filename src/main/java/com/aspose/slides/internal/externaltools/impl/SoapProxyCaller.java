package com.aspose.slides.internal.externaltools.impl;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.externaltools.ExternalToolsCaller;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SOAP proxy caller.
 */
public class SoapProxyCaller implements ExternalToolsCaller {
    /**
     * Looked up by class name at run time, so this type compiles without the proxy class. It stays
     * null if loading fails.
     */
    private Object proxy;

    /**
     * Initializes a new instance of the SoapProxyCaller class.
     * @param serviceUrl The service URL.
     */
    public SoapProxyCaller(String serviceUrl) {
        try {
            // The service URL is not passed to the proxy. Load and instantiation failures are only
            // printed, which leaves proxy null, so a later call fails in invokeProxyMethod.
            proxy = Class.forName("com.aspose.slides.externaltools.ExternalToolsProxyServiceSoapProxy").newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Invokes a proxy method by reflection; throws an unchecked exception on failure.
    private Object invokeProxyMethod(String name, Class[] parameterTypes, Object... args) {
        try {
            // Finds only methods declared on the proxy class itself, with exactly these parameter
            // types. setAccessible lets non-public methods be called too.
            Method method = proxy.getClass().getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(proxy, args);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Verify Xps Conformance
     *
     * @param filePath The XPS file path.
     */
    @Override
    public final void verifyXpsConformance(String filePath) {
        // The whole file is read and sent as bytes. Any result the proxy returns is ignored, so
        // only a failure is visible, as the exception invokeProxyMethod throws.
        invokeProxyMethod("verifyXpsConformance", new Class[] {byte[].class}, PathUtil.readAllBytes(filePath));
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
        // Input and output travel as whole byte arrays. The output name is used only for the local
        // write, never sent to the proxy.
        PathUtil.writeAllBytes(outputFileName,
                (byte[]) invokeProxyMethod("convertXps2Image", new Class[] {byte[].class, int.class, int.class, boolean.class}, PathUtil.readAllBytes(filePath), pageIndex, resH, fixOpaque));
    }

    /**
     * Converts Swf to image.
     *
     * @param filePath       The SWF file path.
     * @param pageIndex      The page index.
     * @param outputFileName The output image file name (only png).
     * @param xres           The horizontal resolution.
     * @param yres           The vertical resolution.
     */
    @Override
    public final void convertSwf2Image(String filePath, String outputFileName, int pageIndex, int xres, int yres) {
        byte[] file = PathUtil.readAllBytes(filePath);

        PathUtil.writeAllBytes(outputFileName,
                (byte[]) invokeProxyMethod("convertSwf2Image", new Class[] {byte[].class, int.class, int.class, int.class},
                        file, pageIndex, xres, yres));
    }

    /**
     * Converts Pdf to image.
     *
     * @param filePath       The pdf file path.
     * @param pageIndex      The page index.
     * @param outputFileName The image file name (bitmap)
     * @param xres           The horizontal resolution.
     * @param yres           The vertical resolution.
     * @param fixOpaque      The fix opaque.
     */
    @Override
    public final void convertPdf2Bmp(String filePath, String outputFileName, int pageIndex, int xres, int yres, boolean fixOpaque) {
        PathUtil.writeAllBytes(outputFileName,
                (byte[]) invokeProxyMethod("convertPdf2Bmp", new Class[] {byte[].class, int.class, int.class, int.class,  boolean.class},
                        PathUtil.readAllBytes(filePath), pageIndex, xres, yres, fixOpaque));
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

        // Unboxing to int throws NullPointerException if the proxy returns null.
        int exitCode = (Integer) invokeProxyMethod("verifyPdfCompliance", new Class[] {byte[].class, String.class, String.class},
                PathUtil.readAllBytes(filePath), conformanceLevel, password);

        if (exitCode != 0) {
            // No validator message comes back through the proxy, so that field of the message is
            // left empty.
            throw new InvalidOperationException(StringUtil.format("PDF file does not conform to {0}. \r\nFile: {1} \r\nValidator exit code: {2}. \r\nValidator message: {3}", conformanceLevel, filePath, exitCode, StringUtil.empty));
        }
    }

    /**
     * Presentation verification. Method verifies given presentation through BFF validator
     *
     * @param filePath The input file path.
     * @return True if given file isn't defected, false in other cases.
     */
    @Override
    public final boolean checkPptPresentation(String filePath) {

        // The proxy method name differs from the interface method name.
        return (Boolean) invokeProxyMethod("checkPptPresentationByValidator", new Class[] {byte[].class},
                PathUtil.readAllBytes(filePath));
    }
}
