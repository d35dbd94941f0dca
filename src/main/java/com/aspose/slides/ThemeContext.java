/*
 * Wraps the theme manager of one slide. Master, master notes and master handout slides supply a
 * master theme manager, and all other supported kinds supply an override theme manager. The
 * isMaster flag set by the constructor decides which of the two fields every accessor reads, and
 * the other field stays null. forSlide chooses the constructor from the runtime class of the
 * slide.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 *
 * This structure incapsulates link to local theme data.
 */
public final class ThemeContext
{

    private IOverrideThemeManager overrideManager;
    private IMasterThemeManager masterManager;
    /**
     * Selects masterManager when true and overrideManager when false. Each constructor sets
     * exactly one of the two managers.
     */
    private boolean isMaster = false;
    public ThemeContext(LayoutSlide source)
    {
        overrideManager = source.getThemeManager();
        isMaster = false;
    }
    public ThemeContext(MasterHandoutSlide source)
    {
        masterManager = source.getThemeManager();
        isMaster = true;
    }
    public ThemeContext(MasterNotesSlide source)
    {
        masterManager = source.getThemeManager();
        isMaster = true;
    }
    public ThemeContext(MasterSlide source)
    {
        masterManager = source.getThemeManager();
        isMaster = true;
    }
    public ThemeContext(NotesSlide source)
    {
        overrideManager = source.getThemeManager();
        isMaster = false;
    }
    public ThemeContext(Slide source)
    {
        overrideManager = source.getThemeManager();
        isMaster = false;
    }
    /**
     * Checks the classes in a fixed order and uses the first match. Any other slide class throws
     * NotImplementedException with the class name in its message.
     */
    static ThemeContext forSlide(BaseSlide source)
    {
        if (TypeHelper.tryCast(source, MasterNotesSlide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, MasterNotesSlide.class));
        }

        if (TypeHelper.tryCast(source, MasterHandoutSlide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, MasterHandoutSlide.class));
        }

        if (TypeHelper.tryCast(source, MasterSlide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, MasterSlide.class));
        }

        if (TypeHelper.tryCast(source, LayoutSlide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, LayoutSlide.class));
        }

        if (TypeHelper.tryCast(source, Slide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, Slide.class));
        }

        if (TypeHelper.tryCast(source, NotesSlide.class) != null)
        {
            return new ThemeContext(TypeHelper.tryCast(source, NotesSlide.class));
        }

        throw new NotImplementedException(StringUtil.concat("Unknown slide [", ObjectHelper.typeOf(source), "] for Theme Context!"));
    }
    final boolean isOverrideEnabled()
    {
        if (isMaster)
        {
            return masterManager.isOverrideThemeEnabled();
        }

        return overrideManager.isOverrideThemeEnabled();
    }
    final IThemeManager getThemeManager()
    {
        if (isMaster)
        {
            return masterManager;
        }

        return overrideManager;
    }
    /**
     * Only a master-kind context passes the value on; for other kinds the call changes nothing.
     */
    final void setOverrideEnabled(boolean value)
    {
        if (isMaster)
        {
            masterManager.setOverrideThemeEnabled(value);
        }
    }
    /**
     * Casts the interface to its concrete manager class to read the color mapping, so other
     * implementations of these interfaces would fail here.
     */
    final ColorMapping getColorScheme()
    {
        if (isMaster)
        {
            return ((MasterThemeManager) masterManager).getColorMapping();
        }

        return ((BaseOverrideThemeManager) overrideManager).getColorMapping();
    }
    final ITheme getOverrideTheme()
    {
        if (isMaster)
        {
            return masterManager.getOverrideTheme();
        }

        return overrideManager.getOverrideTheme();
    }
    /**
     * Both scheme getters go through getOverrideTheme and cast its result to the concrete scheme
     * class.
     */
    public final FormatScheme getFormatScheme2()
    {
        return (FormatScheme) getOverrideTheme().getFormatScheme();
    }
    public final FontScheme getFontScheme2()
    {
        return (FontScheme) getOverrideTheme().getFontScheme();
    }
    final boolean isMaster() { return isMaster; }
}
