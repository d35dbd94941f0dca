/*
 * Static analytics settings, an app key and an environment name, both reassignable.
 */
package com.zalsatec.stats.tracker;

public class AnalyticsConfig {
	public static String appKey = "YOUR_UMENG_APP_KEY";
	public static String environment = "production";
}
