/*
 * Registers MidpointRounding constants, stored as short, through MidpointRoundingInfo.
 */
package com.aspose.slides.ms.System;

public final class MidpointRounding extends EnumBase {
    static
    {
        register(new MidpointRoundingInfo(MidpointRounding.class, Short.class));
    }
}
