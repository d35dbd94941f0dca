/*
 * Mutable pair of a label and its detail text, both null until assigned.
 */
package com.zalsatec.baselibrary.model.impower;

public class LabelPair {

    public String label;
    public String detail;

}
