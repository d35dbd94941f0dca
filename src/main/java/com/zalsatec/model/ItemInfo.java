/*
 * Mutable holder for an item's text, value and enabled flag; position and size stay -1 unless the
 * five-argument constructor sets them.
 */
package com.zalsatec.model;

public class ItemInfo {
    public String text;
    public int position = -1;
    public int size = -1;
    public String value;
    public boolean enabled = false;

    public ItemInfo(String t, int p, int s, String v, boolean e) {
        text = t;
        position = p;
        size = s;
        value = v;
        enabled = e;
    }

    public ItemInfo() {

    }
}
