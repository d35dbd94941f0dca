/*
 * Finds a font face for a typeface. getFace first registers the typeface's data source. A file
 * source is loaded into a collection keyed by its path in facesByName. A memory source is appended
 * to fallbackFace and recorded in indexByKey. The lookup then searches either the collection named
 * by the source key or all collections followed by fallbackFace. dispose releases every loaded
 * collection once.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.charstring2.FontCollection;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonttable.FileFontDataSource;
import com.aspose.slides.internal.fonttable.FontDataSource;
import com.aspose.slides.internal.fonttable.MemoryFontDataSource;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.internal.typeface.TypefaceInfo;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * facesByName, fallbackFace and indexByKey are per instance, so each FontCache looks fonts up in
 * its own collections.
 */
public class FontCache implements IDisposable {
    private boolean disposed = false;
    private Dictionary<String, FontCollection> facesByName;
    private FontCollection fallbackFace;
    private final Dictionary<FontDataSource, Integer> indexByKey;

    public FontCache() {
        facesByName = new Dictionary<String, FontCollection>();
        fallbackFace = new FontCollection();
        indexByKey = new Dictionary<FontDataSource, Integer>();
    }


    /**
     * Returns the first exact name match across the file collections, in dictionary enumeration
     * order, then in fallbackFace. Returns null if no collection has a match.
     */
    private FontSource findFace(String faceName) {
        Dictionary.ValueCollection.Enumerator<String, FontCollection> enumerator =
                facesByName.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                FontCollection face = enumerator.next();

                for (FontSource source : face.getFonts()) {
                    if (StringHelper.areEqual(source.getName(), faceName)) {
                        return source;
                    }
                }
            }
        } finally {
            // Disposes the enumerator only when it implements IDisposable, even if the search
            // returned early.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        for (FontSource source : fallbackFace.getFonts()) {
            if (StringHelper.areEqual(source.getName(), faceName)) {
                return source;
            }
        }

        return null;
    }

    /**
     * A non-empty, registered key limits the search to that one collection, and a miss there
     * returns null without falling back. For example, a face present only in fallbackFace is not
     * found under a known file key. An empty or unknown key searches everywhere.
     */
    private FontSource lookupFace(String faceName, String key) {
        if (!StringUtil.isNullOrEmpty(key) && facesByName.containsKey(key)) {
            for (FontSource source : facesByName.get_Item(key).getFonts()) {
                if (StringHelper.areEqual(source.getName(), faceName)) {
                    return source;
                }
            }
            return null;
        } else {
            return findFace(faceName);
        }
    }

    /**
     * indexByKey only ever receives memory sources, so each memory source is loaded once. File
     * sources are deduplicated by path through facesByName instead.
     */
    private void registerFont(FontDataSource key) {
        if (indexByKey.containsKey(key)) {
            return;
        }

        FileFontDataSource fontFace = TypeHelper.asType(key, FileFontDataSource.class);
        if (fontFace != null) {
            if (!facesByName.containsKey(fontFace.getPath())) {
                FontCollection entry = new FontCollection();
                try {
                    // If the file is missing, the exception is swallowed and no entry is added, so
                    // a later call for the same path tries to load it again. Sources that are
                    // neither file nor memory register nothing.
                    entry.addFontFile(fontFace.getPath());
                    facesByName.addItem(fontFace.getPath(), entry);
                } catch (FileNotFoundException e) {
                    // skip specified font
                }
            }
        } else {
            MemoryFontDataSource fontResource = TypeHelper.asType(key, MemoryFontDataSource.class);
            if (fontResource != null) {
                loadFontData(fontResource);
                indexByKey.addItem(key, 0);
            }
        }
    }

    private void loadFontData(MemoryFontDataSource resource) {
        byte[] data = resource.getData();
        // The bytes are wrapped in a segment, a synchronized view of it and the byte length are
        // given to fallbackFace, and the segment is then released.
        Segment segment = Segment.of(data);
        fallbackFace.addFontData(segment.toSynchronized(), data.length);
        segment.release();
    }


    @Override
    public final void dispose() {
        disposeResources(true);
        AnimationElementBase.suppressFinalize(this);
    }

    public final FontSource getFace(TypefaceInfo fontKey) {
        registerFont(fontKey.getFont().getDataSource());
        return lookupFace(fontKey.getFaceName(), fontKey.getFont().getSourceKey());
    }

    /**
     * fallbackFace is disposed only inside the facesByName null check. After the first call, later
     * calls return at once.
     */
    protected void disposeResources(boolean disposing) {
        if (disposed) {
            return;
        }

        if (facesByName != null) {
            Dictionary.ValueCollection.Enumerator<String, FontCollection> enumerator =
                    facesByName.getValues().iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().dispose();
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
            fallbackFace.dispose();
        }
        disposed = true;
    }
}
