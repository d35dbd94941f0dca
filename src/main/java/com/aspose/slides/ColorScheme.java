/*
 * Holds a theme's twelve scheme colors as ColorFormat slots indexed by ColorSchemeIndex, plus a
 * name and a change list. Each slot's colorChanged event, and each name change or copy, goes
 * through onChanged, which clears the cached version and fires changeNotifier's handlers.
 * getVersion lazily sums the scheme's own counter with each slot's version, so a change anywhere
 * forces a recompute on the next read. The presentation component is resolved once through the
 * parent chain and then reused.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class ColorScheme implements IColorScheme, IHasParent {
    /**
     * Set by changeNotifier's initializer to a dispatcher over its handlers; this field has no
     * initializer of its own, so it keeps that value after field setup.
     */
    private ChangeHandler changeHandler;
    private IHasParent parent;
    private IPresentationComponent presentationComponent;
    /**
     * The anonymous subclass's instance block runs while this field is initialized, so
     * changeHandler is ready before the constructor body runs; null entries in the handler list
     * are skipped.
     */
    final com.aspose.slides.internal.lang.Event<ChangeHandler> changeNotifier = new com.aspose.slides.internal.lang.Event<ChangeHandler>() {
        {
            changeHandler = new ChangeHandler() {
                @Override
                public void invoke() {
                    for (ChangeHandler handler : handlers) {
                        if (handler != null)
                            handler.invoke();
                    }
                }
            };
        }
    };

    /**
     * version starts at 1 and goes up by one for each name change or copy; a cachedVersion of 0
     * means the summed value must be recomputed.
     */
    private long version = 1;
    private long cachedVersion = 0;

    ColorFormat []colors = new ColorFormat[12];
    private java.lang.String name = "";
    private ChangeEventList changeList = new ChangeEventList();

    ColorScheme(IHasParent parent) {
        this.parent = parent;

        for (int i = 0; i < colors.length; i++) {
            this.colors[i] = new ColorFormat(this);
            // A slot change clears the cached sum without bumping version; the slot's own version
            // is what getVersion adds in.
            this.colors[i].colorChanged.addHandler(new AbstractStep()
            {
                @Override
                public void execute() {
                    ColorScheme.this.onChanged();
                }

                @Override
                public java.lang.String getDelegateId() {

                        return "Aspose.Slides.Theme.ColorScheme.OnColorSchemeChanged()";

                }
            });
        }
    }

    private void incrementVersion() {
        version++;
        onChanged();
    }

    private void onChanged() {
        cachedVersion = 0;

        ChangeHandler handler = changeHandler;
        // Dispatch is skipped when no handler is subscribed.
        if (handler != null && !changeNotifier.isEmpty())
            handler.invoke();
    }

    final java.lang.String getName() {
        return name;
    }

    final void copyFrom(ColorScheme scheme) {
        // The array entries are kept and filled by copyColorFrom, so the ColorFormat objects and
        // their change subscriptions stay the same.
        for (int i = 0; i < scheme.colors.length; i++) {
            this.colors[i].copyColorFrom(scheme.colors[i]);
        }
        this.name = scheme.name;
        this.getChangeList().copyEntriesFrom(scheme.getChangeList());
        // The version bump comes last, so listeners see the copied name and change list.
        this.incrementVersion();
    }

    final void applyEffectiveData(IColorSchemeEffectiveData data) {
        for (int i = 0; i < colors.length; i++) {
            // Slot i takes the resolved color of data entry i, so data entries must follow
            // ColorSchemeIndex order.
            colors[i].applyColor(((ColorSchemeData)data).getColorData((byte)i).resolveColor());
        }

        {
            if (com.aspose.slides.internal.runtime.TypeHelper.isOfType(data, ColorSchemeData.class))
            {
                ColorSchemeData schemeData = (ColorSchemeData)data;
                // Name and change entries come from the data only for ColorSchemeData; this method
                // does not bump version itself.
                this.name = schemeData.getSchemeName();

                this.getChangeList().copyEntriesFrom(schemeData.changes);
            }
            else
            {
                throw new NotImplementedException();
            }
        }
    }

    final void setName(java.lang.String value) {
        name = value;
        incrementVersion();
    }

    final IPresentationComponent getPresentationComponent() {
        // ComponentResolver fills the one-element array as an out parameter; a null result is
        // retried on the next call.
        if (presentationComponent == null) {
            IPresentationComponent[] components = {presentationComponent};
            ComponentResolver.resolve(IPresentationComponent.class, parent, components);
            presentationComponent = components[0];
        }
        return presentationComponent;
    }

    @Override
    public final IColorFormat getAccent1() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent1);
    }


    @Override
    public final IColorFormat getAccent2() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent2);
    }


    @Override
    public final IColorFormat getAccent3() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent3);
    }


    @Override
    public final IColorFormat getAccent4() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent4);
    }


    @Override
    public final IColorFormat getAccent5() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent5);
    }


    @Override
    public final IColorFormat getAccent6() {
        return getByColorSchemeIndex(ColorSchemeIndex.Accent6);
    }


    @Override
    public final IColorFormat getByColorSchemeIndex(byte idx) {
        // The byte is widened to int, so a negative byte returns null, as does any index of 12 or
        // more; for example, Accent1 (4) returns colors[4].
        int i = (int)idx + 0;
        return (i < 0 || i >= colors.length) ? null : colors[i];
    }


    @Override
    public final IColorFormat getDark1() {
        return getByColorSchemeIndex(ColorSchemeIndex.Dark1);
    }


    @Override
    public final IColorFormat getDark2() {
        return getByColorSchemeIndex(ColorSchemeIndex.Dark2);
    }


    @Override
    public final IColorFormat getFollowedHyperlink() {
        return getByColorSchemeIndex(ColorSchemeIndex.FollowedHyperlink);
    }


    @Override
    public final IColorFormat getHyperlink() {
        return getByColorSchemeIndex(ColorSchemeIndex.Hyperlink);
    }


    @Override
    public final IColorFormat getLight1() {
        return getByColorSchemeIndex(ColorSchemeIndex.Light1);
    }


    @Override
    public final IColorFormat getLight2() {
        return getByColorSchemeIndex(ColorSchemeIndex.Light2);
    }


    @Override
    public final IHasParent getParent_Immediate() {
        return parent;
    }


    @Override
    public final IPresentation getPresentation() {
        return getPresentationComponent().getPresentation();
    }


    @Override
    public final IBaseSlide getSlide() {
        // Always null for a color scheme.
        return null;
    }

    final ChangeEventList getChangeList() {
        return changeList;
    }

    // Cached sum of the scheme's own version and the versions of all its colors, as unsigned 32-bit values.
    final long getVersion() {
        // Example: version 2 plus twelve slots at version 1 gives 2 + 12 = 14; sums wrap modulo
        // 2^32, so 0xFFFFFFFF + 1 becomes 0, which reads as stale and is recomputed on every call.
        if (((long)cachedVersion & 0xFFFFFFFFL) == 0) {
            cachedVersion = version;
            for (PVIObject object : colors) {
                cachedVersion = ((long)cachedVersion & 0xFFFFFFFFL)
                        + ((long)object.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            }
        }
        return cachedVersion;
    }
}
