/* Stand-in for the CAD SDK's key holder (com.brivato.android.mcKey), not served by any registry. */
package com.brivato.android;

/**
 * The SDK's key code comes with the SDK's licence, which this app does not have: there is no key
 * (null), and the engine's own check decides what that allows.
 */
public class mcKey {
    public static int[] getMcKey() {
        return null;
    }
}
