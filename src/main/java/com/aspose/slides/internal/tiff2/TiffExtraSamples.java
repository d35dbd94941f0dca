/*
 * Names the three extra-sample kinds, Unspecified 0, Associated 1 and Unassociated 2, registered
 * with Integer backing in a static initializer; the private constructor stops instantiation.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.ms.System.EnumBase;

/** 
 <p>An enumeration representing extra TIFF sample types.</p>
*/
public final class TiffExtraSamples extends EnumBase
{
    private TiffExtraSamples() {}
    
static { 
register(
new EnumDefinition(TiffExtraSamples.class, Integer.class) { 
{
addConstant("Unspecified", 0L); 
addConstant("Associated", 1L); 
addConstant("Unassociated", 2L); 

} 
} 
);
}
}
