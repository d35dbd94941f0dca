/*
 * Resolves an audio reference string to an IAudio from one of two sources fixed at construction.
 * With presentation resources, the string is a relationship id whose target part is loaded. With a
 * slide resource cache, the string is parsed as an integer key into the binary audio blobs. The
 * sorted component list is only stored and returned.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringExtensions;

public class AudioResolver {
    private final SortedList<String, ISlideComponent> components;
    private SlideResourceCache cache;
    private PresentationResources resources;

    public AudioResolver(SortedList<String, ISlideComponent> components) {
        this.components = components;
    }

    public AudioResolver(SlideResourceCache cache, SortedList<String, ISlideComponent> components) {
        this.components = components;
        this.cache = cache;
    }

    public AudioResolver(PresentationResources resources, SortedList<String, ISlideComponent> components) {
        this.components = components;
        this.resources = resources;
    }

    public final SortedList<String, ISlideComponent> getComponents() {
        return this.components;
    }

    /**
     * Resources are checked before the cache. With neither set, as after the one-argument
     * constructor, the call throws.
     */
    final IAudio getAudio(String rId) {
        if (this.resources != null) {
            if (StringExtensions.equals("NULL", this.resources.getRelationships().getRelationship(rId).getTarget())) {
                return null;
            } else {
                return this.resources.loadAudio(this.resources.getRelationships().getRelationship(rId).getTargetPart());
            }
        }

        if (this.cache == null) {
            throw new InvalidOperationException();
        }

        // The single-element array serves as the out parameter of tryParse. For example, "7" gives
        // key 7, while "rId7" fails to parse and returns null.
        int[] uId = {0};
        if (!Int32Helper.tryParse(rId, uId)) {
            return null;
        }

        AudioBlobEntry item = this.cache.getBinaryData().getAudioBlobs().getEntry(uId[0]);
        // An entry without data yields null instead of an audio object.
        if (item.getData() == null) {
            return null;
        }

        return this.cache.getOrCreateAudio(item);
    }

    public final SlideResourceCache getCache() {
        return this.cache;
    }

    public final PresentationResources getResources() {
        return this.resources;
    }
}
