package com.zalsatec.powermodule.model;

/**
 * One row of the self-defined privilege editor: its label, the privilege bits it stands for, and
 * whether it is set (checked) as allowed or as denied.
 */
public class SelectionItem {
    public String name;
    public int privilege;
    public boolean checked;
    public boolean allowed;

    public SelectionItem(String name, int privilege) {
        this.name = name;
        this.privilege = privilege;
    }
}
