/*
 * Moves notes-slide data between NotesSlide objects and NotesContainer records. write loads the
 * slide through TypeHelperLoader and only then copies the container's colour scheme, fill style
 * and effect style data into the notes settings. writeSlideSettings fills the NotesAtom from the
 * master link and theme state before calling saveSlide.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.pptrecords.MasterContainer;
import com.aspose.slides.internal.pptrecords.NotesAtom;
import com.aspose.slides.internal.pptrecords.NotesContainer;
import com.aspose.slides.internal.pptrecords.RootRecord;
import com.aspose.slides.internal.runtime.Operators;

public class NotesSlideWriter {
    static void applySettings(MasterNotesSlideSettings settings, NotesContainer record) {
        settings.setColorSchemeData(record.getColorSchemeData());
        settings.setFillStyleData(record.getFillStyleData());
        settings.setEffectStyleData(record.getEffectStyleData());
    }

    public static void write(SlideHolder slideHolder) {
        NotesSlide slide = Operators.as(slideHolder.getSlideObject(), NotesSlide.class);
        // If the cast yields null, the exception is thrown before anything is loaded.
        if (slide == null) {
            throw new NullReferenceException("Can't create target DOM Slide!");
        }

        NotesContainer record = (NotesContainer) slideHolder.getSlideContainer();
        TypeHelperLoader.loadSlide(slideHolder);
        applySettings(slide.getNotesSettings(), record);
    }


    static void writeSlideSettings(SlideContext slideContext) {
        final NotesContainer record = (NotesContainer) slideContext.getBindingContext();
        final NotesSlide slide = (NotesSlide) slideContext.getSlide();
        final RootRecord rootRecord = slideContext.getCommandRoot();
        final NotesAtom notesAtom = slideContext.getSequenceNode();

        final IOverrideThemeManager overrideThemeManager = slide.getThemeManager();

        SlideContext masterSlide = slideContext.findSlideById(4);
        // master stays null when no context has id 4 or its binding context is not a
        // MasterContainer.
        final MasterContainer master;
        if (masterSlide != null)
            master = Operators.as(masterSlide.getBindingContext(), MasterContainer.class);
        else
            master = null;

        if (master != null) {
            master.getThrowRecord().setReference(rootRecord.getBindingContext());
        }

        // With a master the atom follows the master background only for background type -1, always
        // follows its objects, and follows its scheme unless override theme is enabled; without
        // one every follow flag is cleared and the reference is 0.
        if (master != null) {
            notesAtom.setMasterReference(master.getTimestamp());
            notesAtom.setFollowMasterBackground(slide.getBackground().getType() == -1);
            notesAtom.setFollowMasterObjects(true);
            notesAtom.setFollowMasterScheme(!overrideThemeManager.isOverrideThemeEnabled());
        } else {
            notesAtom.setMasterReference(0);
            notesAtom.setFollowMasterBackground(false);
            notesAtom.setFollowMasterObjects(false);
            notesAtom.setFollowMasterScheme(false);
        }

        TypeHelperLoader.saveSlide(slideContext);
    }
}
