/* Stand-in for the CAD SDK's touch message kinds (com.enumcmd.cn.OCS_MSG), not served by any registry. */
package com.enumcmd.cn;

/**
 * The touch messages the view passes to the engine, one- and two-finger; toInt() is the number
 * sent with each.
 */
public enum OCS_MSG {
    OM_TOUCH_DOWN,
    OM_TOUCH_MOVE,
    OM_TOUCH_UP,
    OM_TOUCH2DOWN,
    OM_TOUCH2MOVE,
    OM_TOUCH2UP;

    public int toInt() {
        return ordinal();
    }
}
