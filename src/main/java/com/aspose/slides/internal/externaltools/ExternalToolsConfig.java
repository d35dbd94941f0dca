package com.aspose.slides.internal.externaltools;

import com.aspose.slides.internal.buildenv.BuildSettings;

/**
 * External Tools Configuration class.
 */
public class ExternalToolsConfig {

    private static String serviceUrl = "http://203.0.113.10/ExternaltoolsProxy/ExternalToolsProxyService.asmx";
    // 0 selects the command line caller, 2 the SOAP proxy caller
    private static int callerType = BuildSettings.useLocalTools ? 0 : 2;

    /**
     * Returns the caller type.
     * @retrun Caller type.
     */
    public static int getCallerType() {
        // Fixed from the build settings when the class loads; there is no setter. The caller reads
        // it only once, when it is first built.
        return callerType;
    }

    /**
     * Returnts service url.
     * @retrun Service url.
     */
    public static String getServiceUrl() {
        return serviceUrl;
    }
}
