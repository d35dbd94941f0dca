/*
 * Holds app, agent and mini program identifiers as public, non-final static strings that can be
 * reassigned at runtime.
 */
package com.zalsatec.sharelinkmodule;

public class ShareConfig {

	public static  String wwAuthAppId  = "YOUR_WW_AUTH_APP_ID";
	public static  String agentId  = "YOUR_AGENT_ID";
	public static  String wwAuthAgentAppId  = "YOUR_WW_AUTH_AGENT_APP_ID";
	public static String miniProgramId = "YOUR_MINI_PROGRAM_ID";

}
