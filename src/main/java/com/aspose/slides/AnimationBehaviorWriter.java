/*
 * Converts color animation behaviors between binary build records and ODF AnimateColorBehavior
 * objects, in both directions. On the ODF side, writeEffectAnimation and writeEffectAnimationSet
 * take the entry's ColorBehaviorContainer. They let BehaviorWriter fill the common behavior, then
 * writeColorProperties copies the from and to colors and the extended-timing properties with
 * instances 4, 5 and 6. On the binary side, writeColorEffect appends a new ColorBehaviorContainer
 * to the build list and fills it in two steps. writeColorBehavior adds a ColorBehaviorAtom and
 * sets its flags, then writeAnimationTiming adds the BehaviorContainer. The timing step checks the
 * atom's flags, so the two steps must run in that order.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory;
import com.aspose.slides.internal.odf.RgbColor2;
import com.aspose.slides.internal.odf.SchemeColor;
import com.aspose.slides.internal.records.AnimationColor;
import com.aspose.slides.internal.records.BehaviorContainer;
import com.aspose.slides.internal.records.BuildEntry;
import com.aspose.slides.internal.records.BuildListContainer;
import com.aspose.slides.internal.records.BuildSetEntry;
import com.aspose.slides.internal.records.ColorBehaviorAtom;
import com.aspose.slides.internal.records.ColorBehaviorContainer;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.records.ExtendedTimingContainer;
import com.aspose.slides.internal.records.IntPropertyAtom;
import com.aspose.slides.internal.binaryrecords.RecordBase;

/**
Contains methods for writing animation color effect parameters.
*/
public class AnimationBehaviorWriter
{
    /**
    Returns an RGB color value.

     @param rgbaValue An RGBA color representation.
     @return An RGB color value.
    */
    private static long toRgbValue(AnimationColor rgbaValue)
    {
        // Masking with 0x00FFFFFF keeps the low 24 bits and drops alpha, and the long mask keeps
        // the result non-negative; for example red 255, green 128, blue 0 yields 0xFF8000.
        return (Color.fromRgb(rgbaValue.getRed(), rgbaValue.getGreen(), rgbaValue.getBlue()).toArgb() & 0x00FFFFFF & 4294967295L);
    }

    /**
     Writing the animation color effect parameters

     @param container The container with tha animation parameters.
     @param buildEntry The animation effect data.
     @param slide The current stack frame.
     */
    public static void writeEffectAnimation(AnimateColorBehavior container, BuildEntry buildEntry, SlideHolder slide)
    {
        // An entry without a color behavior is rejected before any ODF data is written.
        if (buildEntry.getColorBehavior() == null)
            throw new InvalidOperationException();

        ColorBehaviorContainer build = buildEntry.getColorBehavior();

        // The common behavior is filled first; writeColorProperties then runs on the same
        // container and may set its override flag afterwards.
        BehaviorWriter.writeBehavior(container.getCommonBehavior(), buildEntry, build.getBehavior(), slide);
        writeColorProperties(container, build, slide);
    }

    /**
     Writing the animation color effect parameters

     @param container The container with tha animation parameters.
     @param buildEntry The animation effect data.
     @param slide The current stack frame.
     */
    public static void writeEffectAnimationSet(AnimateColorBehavior container, BuildSetEntry buildEntry, SlideHolder slide)
    {
        if (buildEntry.getColorBehavior() == null)
            throw new InvalidOperationException();

        ColorBehaviorContainer build = buildEntry.getColorBehavior();

        // Same sequence as writeEffectAnimation, but the common behavior is filled through the set
        // variant of BehaviorWriter.
        BehaviorWriter.writeBehaviorSet(container.getCommonBehavior(), buildEntry, build.getBehavior(), slide);
        writeColorProperties(container, build, slide);
    }

    /**
     Performs writing the animation effect. The same method is executed for effect animations and for effect animation sets.
     @param container The container with tha animation parameters.
     @param build The animation effect.
     @param slide The current stack frame.
     */
    private static void writeColorProperties(AnimateColorBehavior container, ColorBehaviorContainer build, SlideHolder slide)
    {
        if (build == null)
            throw new InvalidOperationException();

        // Each create() call adds a new from or to entry, so a color is added only when the atom's
        // flag says it is present.
        if (build.getColorAtom().hasFrom())
            writeColorValue(container.getFromAdder().create().getValueFactory(), build.getColorAtom().getFrom(), slide);

        if (build.getColorAtom().hasTo())
            writeColorValue(container.getToAdder().create().getValueFactory(), build.getColorAtom().getTo(), slide);

        // Without extended timing, color space, direction and override keep whatever values the
        // container already had.
        if (build.getBehavior().getExtendedTiming() != null)
        {
            IntPropertyAtom value;
            // Instance 4 carries the color space; a null result skips the property.
            value = TypeHelper.as(build.getBehavior().getExtendedTiming().findById((short)4), IntPropertyAtom.class);

            if (value != null)
            {
                // Only 0 and 1 pass through; any other value becomes -1, the marker that
                // writeColorBehavior and writeAnimationTiming read as "not set".
                switch (value.getValue())
                {
                    case 0:
                        container.setColorSpace((byte)0);
                        break;
                    case 1:
                        container.setColorSpace((byte)1);
                        break;
                    default:
                        container.setColorSpace((byte)-1);
                        break;
                }
            }

            // Instance 5 carries the direction and uses the same 0, 1, otherwise -1 mapping.
            value = TypeHelper.as(build.getBehavior().getExtendedTiming().findById((short)5), IntPropertyAtom.class);

            if (value != null)
            {
                switch (value.getValue())
                {
                    case 0:
                        container.setDirection((byte)0);
                        break;
                    case 1:
                        container.setDirection((byte)1);
                        break;
                    default:
                        container.setDirection((byte)-1);
                        break;
                }
            }

            // Instance 6 carries the override; only the value 1 changes the common behavior, and
            // any other value leaves it as it was.
            value = TypeHelper.as(build.getBehavior().getExtendedTiming().findById((short)6), IntPropertyAtom.class);

            if (value != null)
            {
                switch (value.getValue())
                {
                    case 1:
                        container.getCommonBehavior().setOverride((byte)1);
                        break;
                }
            }
        }
    }

    /**
     Writes the animation color effect parameters to binary file.
     @param container The container with tha animation parameters.
     @param buildElement The container that holds animation nodes.
     @param buildContext Context.
     */
    private static void writeColorBehavior(AnimateColorBehavior container, ColorBehaviorContainer buildElement,BuildContext buildContext)
    {
        if (container == null)
            throw new ArgumentNullException();
        if (buildElement == null)
            throw new ArgumentNullException();

        // The atom is appended before writeAnimationTiming adds the BehaviorContainer, so the
        // color atom comes first among the container's children.
        ColorBehaviorAtom node = new ColorBehaviorAtom();
        buildElement.getChildren().addItem(node);

        // hasBy is set before the color kind is checked, so for a non-rgb color it stays true
        // while only a warning is recorded.
        if (container.getBy() != null)
        {
            node.setHasBy(true);

            if (container.getBy().getColor() == null)
                throw new InvalidOperationException();

            if ("rgb".equals(container.getBy().getColor().getName()))
            {
                com.aspose.slides.internal.odf.RgbColorTransform value = (com.aspose.slides.internal.odf.RgbColorTransform)container.getBy().getColor().getValue();

                // Color model 0 is written, the same model that writeColorValue maps back to
                // srgbClr.
                node.setBy(new AnimationColor(0L, TimeNodeAtomConverter.toInt(value.getRed()), TimeNodeAtomConverter.toInt(value.getGreen()), TimeNodeAtomConverter.toInt(value.getBlue())));
            }
            else
            {
                buildContext.addWarning("Writing of the animation color behavior failed.", 1);
            }
        }
        else
        {
            node.setHasBy(false);
        }

        if (container.getFrom() != null)
        {
            node.setHasFrom(true);

            if (container.getFrom().getColor() == null)
                throw new InvalidOperationException();

            if ("srgbClr".equals(container.getFrom().getColor().getName()))
            {
                RgbColor2 value = (RgbColor2)container.getFrom().getColor().getValue();

                // Masking keeps the low 24 bits, so 0x80FF8000 becomes 0xFF8000; setValue stores
                // the result back into the ODF color object itself.
                value.setValue(value.getValue() & 0xFFFFFFFFL & 0xFFFFFFL & 0xFFFFFFFFL);

                // toOpaque gives the color full alpha, and & 0xFF keeps each channel in 0..255.
                Color rgbaColor = Color.fromArgb((int)value.getValue()).toOpaque();

                node.setFrom(new AnimationColor(0, rgbaColor.getR() & 0xFF, rgbaColor.getG() & 0xFF, rgbaColor.getB() & 0xFF));
            }
            else
            {
                buildContext.addWarning("Writing of the animation color behavior failed.", 1);
            }
        }
        else
        {
            node.setHasFrom(false);
        }

        if (container.getTo() != null)
        {
            node.setHasTo(true);

            if (container.getTo().getColor() == null)
                throw new InvalidOperationException();

            if ("srgbClr".equals(container.getTo().getColor().getName()))
            {
                RgbColor2 value = (RgbColor2)container.getTo().getColor().getValue();

                // Same 24-bit masking as the from color, also written back into the ODF object.
                value.setValue(value.getValue() & 0xFFFFFFFFL & 0xFFFFFFL & 0xFFFFFFFFL);

                Color rgbaColor = Color.fromArgb((int)value.getValue()).toOpaque();

                node.setTo(new AnimationColor(0L, rgbaColor.getR() & 0xFF, rgbaColor.getG() & 0xFF, rgbaColor.getB() & 0xFF));
            }
            else
            {
                buildContext.addWarning("Writing of the animation color behavior failed.", 1);
            }
        }
        else
        {
            node.setHasTo(false);
        }

        // These flags must agree with the -1 markers, because writeAnimationTiming throws when a
        // value is set but its flag is false.
        if (container.getColorSpace() != -1)
            node.setHasColorSpace(true);
        else
            node.setHasColorSpace(false);

        if (container.getDirection() != -1)
            node.setHasDirection(true);
        else
            node.setHasDirection(false);
    }

    /**
     Writes animation color effect parameters.

     @param container The container with tha animation parameters.
     @param usedObjectList Drawable objects list.
     @param buildContext Context.
     */
    public static void writeColorEffect(AnimateColorBehavior container, BuildListContainer usedObjectList, BuildContext buildContext)
    {
        // A missing behavior is silently skipped, whereas a missing build list is an error.
        if (container == null)
            return;

        if (usedObjectList == null)
            throw new InvalidOperationException();

        // The new container is appended before it is filled; writeColorBehavior must run first
        // because writeAnimationTiming reads the color atom it adds.
        ColorBehaviorContainer build = new ColorBehaviorContainer();
        usedObjectList.getChildren().addItem(build);

        writeColorBehavior(container, build, buildContext);
        writeAnimationTiming(container, build, buildContext);
    }

    /**
     Writes the animation color value.

     @param adder Color adder.
     @param colorValue Color value.
     @param controller Slide data context holder.
     */
    private static void writeColorValue(NamedValueFactory adder, AnimationColor colorValue, SlideHolder controller)
    {
        // Model 0 becomes an srgbClr holding the 24-bit RGB value, model 2 becomes a schemeClr
        // with value 0 plus a warning, and any other model throws NotImplementedException.
        switch ((int)colorValue.getColorModel())
        {
            case 0:
                ((RgbColor2)adder.create("srgbClr").getValue()).setValue(toRgbValue(colorValue));
                break;
            case 2:
                ((SchemeColor)adder.create("schemeClr").getValue()).setValue(0);

                controller.getContext().reportWarning("Color scheme is not parsed.", 1);
                break;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     Makes binary writing of additional animation color effect parameters and animation timing in the BIN file.

     @param container The container with tha animation parameters.
     @param buildElement Current animation build element.
     @param buildContext Context.
     */
    private static void writeAnimationTiming(AnimateColorBehavior container, ColorBehaviorContainer buildElement, BuildContext buildContext)
    {
        if (container == null)
            throw new ArgumentNullException();
        if (buildElement == null)
            throw new ArgumentNullException();

        CommonBehavior commmonBehavior = container.getCommonBehavior();

        // Appended after the ColorBehaviorAtom; it receives the behavior atom, the behavior
        // properties, the optional extended timing and the target, in that order.
        BehaviorContainer timing = new BehaviorContainer();
        buildElement.getChildren().addItem(timing);

        BehaviorWriter.writeBehaviorAtom(commmonBehavior, timing);
        BehaviorWriter.writeBehaviorProperties(commmonBehavior, timing);

        // Property atoms are collected here and attached only when there is at least one.
        ContainerBase exTiming = new ExtendedTimingContainer();

        if (container.getColorSpace() != (byte)-1)
        {
            if (!buildElement.getColorAtom().hasColorSpace())
                throw new InvalidOperationException();

            // Any color space other than 0 is written as 1, under instance 4, which is the
            // instance writeColorProperties reads back.
            RecordBase node = new IntPropertyAtom(container.getColorSpace() == (byte)0 ? 0 : 1);
            node.setInstance((short)4);

            exTiming.getChildren().addItem(node);
        }

        if (container.getDirection() != (byte)-1)
        {
            if (!buildElement.getColorAtom().hasDirection())
                throw new InvalidOperationException();

            // Direction uses the same 0-or-1 encoding under instance 5.
            RecordBase node = new IntPropertyAtom(container.getDirection() == (byte)0 ? 0 : 1);
            node.setInstance((short)5);

            exTiming.getChildren().addItem(node);
        }

        // Override is written only when it equals 1, matching the read side, which reacts only to
        // 1.
        if (commmonBehavior.getOverride() == 1)
        {
            RecordBase node = new IntPropertyAtom(1);
            node.setInstance((short)6);
            exTiming.getChildren().addItem(node);
        }

        // An empty extended timing container is never added to the timing.
        if (exTiming.getChildren().size() > 0)
            timing.getChildren().addItem(exTiming);

        // The target group is written last, after any extended timing.
        AnimationTargetWriter2.writeTargetGroup(commmonBehavior.getTargetElement(), timing, buildContext);
    }
}
