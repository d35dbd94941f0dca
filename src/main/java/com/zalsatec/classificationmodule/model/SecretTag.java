package com.zalsatec.classificationmodule.model;

/**
 * One security-classification tag from security-level/list-secret-tag: its id (what a file's
 * secret level is set to), its display name, and its weight (a higher weight is a higher level;
 * downgrading offers only tags below the file's current weight).
 */
public class SecretTag {
    private int id;
    private String name;
    private int weight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
