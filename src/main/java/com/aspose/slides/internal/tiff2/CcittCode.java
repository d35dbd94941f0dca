/*
 * Defines the CCITT code kinds as named constants with values 0 through 12, registered in a static
 * initializer with Byte as the backing type; the private constructor stops instantiation.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.ms.System.EnumBase;

/** 
 <p>An enumeration representing CCITT code.</p>
*/
public final class CcittCode extends EnumBase
{
    private CcittCode() {}
    
static { 
register(
new EnumDefinition(CcittCode.class, Byte.class) { 
{
addConstant("Null", 0L); 
addConstant("Pass", 1L); 
addConstant("Horiz", 2L); 
addConstant("V0", 3L); 
addConstant("VR", 4L); 
addConstant("VL", 5L); 
addConstant("Ext", 6L); 
addConstant("TermW", 7L); 
addConstant("TermB", 8L); 
addConstant("MakeUpW", 9L); 
addConstant("MakeUpB", 10L); 
addConstant("MakeUp", 11L); 
addConstant("EOL", 12L); 

} 
} 
);
}
}
