/*
 * Registers the byte enumeration for relationship target modes: -1 NotDefined, 0 Internal, 1
 * External. Relationship and RelationshipCollection test these raw values directly.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.ms.System.EnumBase;

public final class TargetMode extends EnumBase {
    private TargetMode() {
    }


    static {
        EnumBase.register(new EnumBase.Definition(TargetMode.class, Byte.class) {
            {
                this.addConstant("NotDefined", (long) (byte) -1);
                this.addConstant("Internal", (long) (byte) 0);
                this.addConstant("External", (long) (byte) 1);
            }
        });
    }
}
