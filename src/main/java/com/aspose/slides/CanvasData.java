/*
 * Empty holder for canvas data that only code in this package can construct.
 */
package com.aspose.slides;

public class CanvasData
{
    CanvasData()
    {
    }
}
