/*
 * Holds a theme's color, font and format schemes and merges their change events into one
 * notification. A change in any scheme clears the cached combined hash and fires the aggregate
 * listener when this object's own notifier has subscribers. computeHash rebuilds the hash lazily
 * from the scheme version and hash codes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.DelegateList;

/**
 * Base styles.
 */
public class ThemeStyles implements IPresentationComponent, ParentContainer {
    /**
     * Zero means not computed; onBaseStylesChanged resets it to zero.
     */
    private long hashCache;

    private ChangeListener2 changeListener;
    /**
     * The initializer creates the outer changeListener, which calls each non-null handler in this
     * list in turn.
     */
    final DelegateList<ChangeListener2> changeNotifier = new DelegateList<ChangeListener2>() {
        {
            changeListener = new ChangeListener2() {
                public void invoke() {
                    for (final ChangeListener2 handler : handlers) {
                        if (handler != null)
                            handler.invoke();
                    }
                }
            };
        }
    };

    private MasterTheme theme;

    ColorScheme colorScheme;
    FontScheme fontScheme;
    FormatScheme formatScheme;

    /**
     * Creates base styles.
     */
    ThemeStyles(MasterTheme theme) {
        this.theme = theme;

        colorScheme = new ColorScheme(this);
        fontScheme = new FontScheme(this);
        formatScheme = new FormatScheme(this);

        // The color handler goes on the color scheme instance's notifier; the font and format
        // handlers go on lists reached through the class names FontScheme and FormatScheme.
        colorScheme.changeNotifier.add(new ChangeHandler() {
            public void invoke() {
                onBaseStylesChanged();
            }

            public String getDelegateId() {
                return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
            }
        });
        FontScheme.initializer.add(new FontSchemeChangedHandler() {
            public void invoke() {
                onBaseStylesChanged();
            }

            public String getDelegateId() {
                return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
            }
        });
        FormatScheme.changeNotifier.add(new FormatSchemeChangedHandler() {
            public void invoke() {
                onBaseStylesChanged();
            }

            public String getDelegateId() {
                return "Aspose.Slides.Theme.BaseStyles.OnBaseStylesChanged()";
            }
        });
    }

    /**
     * The hash is cleared before subscribers run, so a handler that calls computeHash gets a fresh
     * value.
     */
    private void onBaseStylesChanged() {
        hashCache = 0;
        final ChangeListener2 handler = changeListener;
        if (handler != null && !changeNotifier.isEmpty())
            handler.invoke();
    }

    /**
     * Unsigned 32-bit sum: version 5 plus hashes 0xFFFFFFFF and 2 gives 6; a sum of 0 is
     * recomputed on every call.
     */
    final long computeHash() {
        if ((hashCache & 0xFFFFFFFFL) == 0)
            hashCache = ((colorScheme.getVersion() & 0xFFFFFFFFL)
                    + (fontScheme.computeHashCode() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                    + (formatScheme.computeHashCode() & 0xFFFFFFFFL) & 0xFFFFFFFFL;

        return hashCache;
    }

    public final ParentContainer getParent_Immediate() {
        return theme;
    }

    /**
     * The presentation is taken from the owning theme, so the theme passed to the constructor must
     * not be null.
     */
    public final IPresentation getPresentation() {
        return theme.getPresentation();
    }
}
