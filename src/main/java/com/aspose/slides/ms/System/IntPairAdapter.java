/*
 * Adapts an ArrayBase to the Swapper callback by forwarding every index-pair swap to the wrapped
 * array's swapItems.
 */
package com.aspose.slides.ms.System;

public final class IntPairAdapter implements ArrayBase.Swapper
{
    final ArrayBase target;

    IntPairAdapter(ArrayBase target)
    {
        this.target = target;
    }

    @Override
    public void swap(int index1, int index2)
    {
        target.swapItems(index1, index2);
    }
}
