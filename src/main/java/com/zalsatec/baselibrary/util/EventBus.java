package com.zalsatec.baselibrary.util;

/**
 * The app's one event bus: posts go to the default greenrobot EventBus, whose @Subscribe methods
 * receive them on the thread their annotation names.
 */
public class EventBus {

    private EventBus() {
    }

    /**
     * Registering the same subscriber twice is ignored rather than failing.
     */
    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
