/*
 * Serializable record of one approval user: id, name, slug, colour, and an approval_system int
 * that starts at 0.
 */
package com.zalsatec.baselibrary.model.link;

import java.io.Serializable;

public class ApprovalUser implements Serializable {
    private static final long serialVersionUID = 6135632109421224650L;
    public int approval_system = 0;
    public String color;
    public String name;
    public String slug;
    public int userid;
}
