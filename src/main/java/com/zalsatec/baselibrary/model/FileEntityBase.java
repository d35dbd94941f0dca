/*
 * Empty Serializable type that declares only a fixed serialVersionUID.
 */
package com.zalsatec.baselibrary.model;

import java.io.Serializable;

public class FileEntityBase implements Serializable {
    private static final long serialVersionUID = -8269622355729227176L;
}
