/*
 * Copies the "to" value of a set animation effect between the effect object and its ODF set
 * behavior, in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.schema.BehaviorContainer;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.SetBehavior;

public class SetEffectHelper
{
	public static void readSetTo(ISetEffect effect, SetBehavior setBehavior)
	{
		// With no "to" value in the behavior, the effect's own value is left as it was.
		if (setBehavior.getTo() != null)
		{
			effect.setTo(AnimationValueSerializer.readValue(setBehavior.getTo()));
		}
	}

	public static void writeSetTo(ISetEffect effect, BehaviorContainer.NamedValueFactory factory, CommonBehavior[] commonBehaviors)
	{
		// The set behavior is always created and its common behavior is returned through
		// commonBehaviors[0], even when the effect has no "to" value to write.
		SetBehavior setBehavior = (SetBehavior)factory.create("set").getValueAsExtends();
		commonBehaviors[0] = setBehavior.getCommonBehavior();
		if (effect.getTo() != null)
		{
			// The "to" provider is resolved before writeValue fills setBehavior.getTo().
			setBehavior.getToProvider().resolve();
			AnimationValueSerializer.writeValue(effect.getTo(), setBehavior.getTo());
		}
	}
}
