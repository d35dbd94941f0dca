/*
 * Checks that a SeqAnimationElement of node type 6 holds only par children, then passes each child
 * with the shared timing context to AnimationChildNode.addToSequence so its nodes join the
 * sequence.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.ParElement;
import com.aspose.slides.internal.odf.SeqAnimationElement;

public class GeometryContainer {


    /**
      Opens par container and adds all its nodes.

    */
    public static void addParNodes(Sequence sequence, SeqAnimationElement seqElement, TimingContext timingContext )
    {
        if (sequence == null)
            throw new ArgumentNullException("sequence");
        if (seqElement == null)
            throw new ArgumentNullException("seqElement");
        if (seqElement.getNodeType()!= 6 )
            throw new InvalidOperationException();
        for( AnimationChildNode i : seqElement.getChildren())
        {
            // The check is made per child, so a non-par child throws after the children before it
            // were already added.
            if (!"par".equals(i.getName()))
                throw new InvalidOperationException("par node container expected");
           //This container should be opened and its nodes should be added to the sequence.
           AnimationChildNode.addToSequence(sequence, (ParElement)i.getValueAsExtends(), timingContext);
        }
    }
}
