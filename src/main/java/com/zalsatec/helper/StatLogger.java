/*
 * Wraps AnalyticsTracker so that screens send usage events with a single static call.
 * sendLogLinkToApp and all the sendLogforOnclick methods go through sendLog with a fixed event
 * name and the caller's target. Login and guest login are sent as events without a target. Every
 * event uses the application context from ContextBase.
 */
package com.zalsatec.helper;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.stats.tracker.AnalyticsTracker;

/**
 * Usage events of the app's screens, sent through AnalyticsTracker: one event name per kind of
 * click, the thing clicked as its target.
 */
public class StatLogger {

    /**
     * Only static methods, so no instances.
     */
    private StatLogger() {
    }

    /**
     * The event name and target are passed to the tracker unchanged; the other methods supply
     * fixed event names.
     */
    public static void sendLog(String event, String target) {
        AnalyticsTracker.getInstance().trackEventWithTarget(ContextBase.getInstance(), event, target);
    }

    /**
     * The app was started by a signed-in user.
     */
    public static void sendLogforLogin() {
        AnalyticsTracker.getInstance().trackEvent(ContextBase.getInstance(), "login");
    }

    /**
     * The guest counterpart of "login", also sent without a target.
     */
    public static void sendLogGuestLogin() {
        AnalyticsTracker.getInstance().trackEvent(ContextBase.getInstance(), "guest_login");
    }

    public static void sendLogLinkToApp(String target) {
        sendLog("link_to_app", target);
    }

    /**
     * Each wrapper below differs only in its event name, so a new kind of click needs one more
     * method of the same shape.
     */
    public static void sendLogforOnclickCommon(String target) {
        sendLog("onclick_common", target);
    }

    public static void sendLogforOnclickFileAction(String target) {
        sendLog("onclick_file_action", target);
    }

    public static void sendLogforOnclickFolderAction(String target) {
        sendLog("onclick_folder_action", target);
    }

    public static void sendLogforOnclickFileBrowser(String target) {
        sendLog("onclick_file_browser", target);
    }

    public static void sendLogforOnclickPicBrowser(String target) {
        sendLog("onclick_pic_browser", target);
    }

    public static void sendLogforOnclickFileList(String target) {
        sendLog("onclick_file_list", target);
    }

    public static void sendLogforOnclickAction(String target) {
        sendLog("onclick_action", target);
    }

    public static void sendLogforOnclickSpace(String target) {
        sendLog("onclick_space", target);
    }

    public static void sendLogforOnclickTransport(String target) {
        sendLog("onclick_transport", target);
    }
}
