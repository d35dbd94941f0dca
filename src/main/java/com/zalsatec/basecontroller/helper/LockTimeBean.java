/*
 * Serializable value pairing a name with a lock time string; both fields are public and mutable.
 */
package com.zalsatec.basecontroller.helper;

import java.io.Serializable;

/**
 * 加锁时间bean
 */

public class LockTimeBean implements Serializable {

    public String name;
    public String lockTime;
    public LockTimeBean(String name, String lockTime) {
        this.name = name;
        this.lockTime = lockTime;
    }

}
