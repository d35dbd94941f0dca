/*
 * Plain holder pairing a public ok flag with a public name.
 */
package com.zalsatec.uploadmodule.model;

import java.util.ArrayList;

public class ItemState {

    public boolean ok;
    public String name;

    public ItemState() {
        new ArrayList<>();
    }
}
