/*
 * Names TIFF compression schemes as constants registered through EnumBase in a static initializer,
 * each backed by an Integer value, while the private constructor stops instantiation.
 */
package com.aspose.slides.internal.tiff2;

import com.aspose.slides.ms.System.EnumBase;

/** 
 <p>An enumeration representing TIFF compression.</p>
*/
public final class TiffCompression extends EnumBase
{
    private TiffCompression() {}
    
static { 
register(
new EnumDefinition(TiffCompression.class, Integer.class) { 
{
addConstant("None", 1L); 
addConstant("CcittRle", 2L); 
addConstant("CcittFax3", 3L); 
addConstant("CcittFax4", 4L); 
addConstant("Lzw", 5L); 
addConstant("Ojpeg", 6L); 
addConstant("Jpeg", 7L); 
addConstant("Next", 32766L); 
addConstant("CcittRleW", 32771L); 
addConstant("Packbits", 32773L); 
addConstant("Thunderscan", 32809L); 
addConstant("It8Ctpad", 32895L); 
addConstant("It8Lw", 32896L); 
addConstant("It8Mp", 32897L); 
addConstant("It8Bl", 32898L); 
addConstant("PixarFilm", 32908L); 
addConstant("PixarLog", 32909L); 
addConstant("Deflate", 32946L); 
// AdobeDeflate has value 8 yet is registered after Deflate and the 32xxx values, so registration
// order does not follow numeric value and nothing may assume the list is sorted.
addConstant("AdobeDeflate", 8L); 
addConstant("Dcs", 32947L); 
addConstant("Jbig", 34661L); 
addConstant("Sgilog", 34676L); 
addConstant("Sgilog24", 34677L); 
addConstant("Jp2000", 34712L); 

} 
} 
);
}
}
