/*
 * LayoutGroup is a Group that carries a Layout. When it is attached, it moves its own position by
 * offset and moves each child by the opposite amount, then takes its minimum size as its depth.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.model.Layout;
import com.aspose.slides.ms.System.IDisposable;

public class LayoutGroup extends Group
{
	

	private Layout layout;
    public final void setLayout(Layout value)
    {
		layout = value;
	}
    public final Layout getLayout()
    {
        return layout;
    }

    
    @Override
    public void attach(com.aspose.slides.internal.model.Node node)
    {
		super.attach(node);

		// With position 10 and offset -3, the group moves to 7, and a child at 2 moves to 5.
		this.setPosition(this.getPosition() + offset);

		List.Enumerator<LayoutNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				LayoutNode item = enumerator.next();
				item.setPosition(item.getPosition() - offset);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// This runs after the positions change, so any use of getPosition inside getMinSize sees
		// the new values.
		setDepth(getMinSize());
	}
	
}
