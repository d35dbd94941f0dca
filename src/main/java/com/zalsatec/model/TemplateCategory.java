package com.zalsatec.model;

import java.util.List;

/**
 * A group of file templates as the server's template list gives it (catagoryId, catagoryName,
 * templateList); the template screen adds an "all" group of its own.
 */
public class TemplateCategory {
    private String id;
    private String name;
    private List<FileTemplate> templates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FileTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<FileTemplate> templates) {
        this.templates = templates;
    }
}
