package com.zalsatec.baselibrary.model;

import java.io.Serializable;

/**
 * One entry of a file operation menu: its label, icon and action code (400110 and the like).
 * Menu screens read the action code under the names actionId, type, operationCode or, as the
 * button id, id; all four hold the same code.
 */
public class MenuItem implements Serializable {
    public String title;
    public int iconRes;
    public int actionId;
    public int type;
    public int operationCode;
    public int id;

    public MenuItem(String title, int iconRes, int actionId) {
        this.title = title;
        this.iconRes = iconRes;
        this.actionId = actionId;
        this.type = actionId;
        this.operationCode = actionId;
        this.id = actionId;
    }
}
