/*
 * Abstract delegate base that only classes in this package can construct.
 */
package com.aspose.slides;

public abstract class Transform2DProvider extends com.aspose.slides.ms.System.Delegate
{
    Transform2DProvider( )
    {
    }
}
