package com.zalsatec.approval.entry;

import java.io.Serializable;

/**
 * One approver of an approval level: the user's id, name, slug and email as the approval resource
 * reply sends them; status is the approver's state in the flow (1 for the initiator row).
 */
public class Approver implements Serializable {
    public int status;
    private long id;
    private String name;
    private String slug;
    private String email;

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
