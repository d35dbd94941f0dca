/*
 * One relationship from a source to a target, holding an id, a type URI, a target string and a
 * target-mode byte (-1 not defined, 0 internal, 1 external, as registered in TargetMode). A used
 * flag, set by markUsed or getTargetPart, lets the collection report relationships that nobody
 * followed.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.StringExtensions;

public class Relationship {
    private boolean used;
    private OpcPackage owner;
    private String id;
    private String type;
    private String target;
    private byte targetMode;


    public Relationship(OpcPackage owner, String id, String type, String target, byte targetMode) {
        this.owner = owner;
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
    }


    public final byte getTargetMode() {
        return this.targetMode;
    }


    public final boolean isUsed() {
        return this.used;
    }


    public final void markUsed() {
        this.used = true;
    }


    public final String getTarget() {
        return this.target;
    }


    /**
     * Looks the target up in the owning package by its target string; mode 1 yields null without a
     * lookup. This does not set the used flag.
     */
    final PackagePart2 resolveTargetPart() {
        return this.targetMode != 1 ? this.owner.getPart(this.target) : null;
    }


    public final PackagePart2 getTargetPart() {
        this.markUsed();
        return this.resolveTargetPart();
    }

    /**
     * Returns the last '/' segment of the type URI, not of the target. For "a/b/slide", the last
     * '/' is at 3, so the 5 characters from index 4 give "slide".
     */
    final String getTargetFileName() {
        String fullPath = this.type;
        int pathNameIndex = StringExtensions.lastIndexOf(fullPath, '/');
        return pathNameIndex < 0 ? fullPath : StringExtensions.substring(fullPath, pathNameIndex + 1, fullPath.length() - pathNameIndex - 1);
    }


    public final String getId() {
        return this.id;
    }


    @Override
    public String toString() {
        return StringExtensions.concat("used==", BooleanHelper.toString(this.used), "; relId==", this.id, "; target==", this.target);
    }


    public final String getType() {
        return this.type;
    }
}
