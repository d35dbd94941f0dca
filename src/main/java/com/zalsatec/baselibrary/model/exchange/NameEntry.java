package com.zalsatec.baselibrary.model.exchange;

import java.io.Serializable;

/**
 * The name of an exchange rule as the server sends it (read with fastjson).
 */
public class NameEntry implements Serializable {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
