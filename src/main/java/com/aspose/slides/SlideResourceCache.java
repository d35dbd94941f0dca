/*
 * Keeps lookup tables for a presentation and its binary document: slide holders by persist id,
 * per-slide shape groups keyed by slide id and shape index, slide records, audio objects per blob
 * entry, font data and a running id counter. putShape and getSlide work on the persist-id table,
 * registerShape on the groups, and takeNextId on the counter. Every table is created at
 * construction except the font data, which is built on first request.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.binaryrecords.AudioBlobEntry;
import com.aspose.slides.internal.binaryrecords.ColorSchemeRecord;
import com.aspose.slides.internal.binaryrecords.PptDocumentWriter;
import com.aspose.slides.internal.warnings.Warning;
import com.aspose.slides.ms.System.PackageEntry;

public final class SlideResourceCache extends SlideBase
{
	private Dictionary<Long, SlideHolder> shapesById;

	private SortedList<Long, ShapeGroup> groupsByKey =
		new SortedList<Long, ShapeGroup>();

	private List<Hyperlink> hyperlinks = new List<Hyperlink>();
	private Dictionary<Long, SlideRecord> slideRecords;
	/**
	 * Holds one Audio per blob entry; getOrCreateAudio fills it, so repeated entries reuse the
	 * same presentation audio.
	 */
	private final Dictionary<AudioBlobEntry, Audio> audioCache =
		new Dictionary<AudioBlobEntry, Audio>();

	private Dictionary<ISlide, ColorSchemeRecord> slideStates;
	private Dictionary<Integer, StyleNode> shapeEntries;

   	private List<Long> pendingIds = new List<Long>();
	int nodeCount = 0;
	int counter = 0;
	int pageIndex = 0;
	boolean isLoaded = false;
	private PresentationResources loader;

	/** Initializes a new instance of the
	 * {@link SlideResourceCache} record. */
	SlideResourceCache(PptDocumentWriter doc, Presentation pres,
					   InterruptionToken token)
	{
		super(doc, pres, token);
		shapesById = new Dictionary<Long, SlideHolder>();
		slideRecords = new Dictionary<Long, SlideRecord>();
		slideStates = new Dictionary<ISlide, ColorSchemeRecord>();
		shapeEntries = new Dictionary<Integer, StyleNode>();
		loader = new PresentationResources(getPresentation(), token);
	}

	final PresentationResources getLoader()
	{
		return loader;
	}

	private PresentationDocumentProperties loadState;

	final PresentationDocumentProperties getLoadState()
	{
		return loadState;
	}

	private PackageEntry[] packages;
	public final PackageEntry[] getPackages()
	{
		return packages;
	}

        public final List<Hyperlink> getHyperlinks() {
            return hyperlinks;
        }

        final IAudio getOrCreateAudio(AudioBlobEntry audioEntry)
	{
		// The first time an entry is seen, its data is added to the presentation, tagged with the
		// entry's media type and cached. Later calls return the cached object, so the presentation
		// gets one audio per distinct entry.
		if (!audioCache.containsKey(audioEntry))
		{
			Audio audio = (Audio)getPresentation().getAudios().addAudio(
				audioEntry.getDataRecord().getValue());
			audio.getExtraData().setMediaType(
				audioEntry.getTypeRecord().getValue());
			audioCache.addItem(audioEntry, audio);
			return audio;
		}
		return audioCache.get_Item(audioEntry);
	}

	public final IBaseSlide getSlide(long slideId)
	{
		// tryGetValue writes into a one-element array; an unknown id leaves it null, and the
		// method then returns null rather than throwing.
		SlideHolder[] holderRef = { null };
		shapesById.tryGetValue(slideId, holderRef);
		SlideHolder sh = holderRef[0];
		return sh != null ? sh.getSlideObject() : null;
	}

	final void setLoadState(PresentationDocumentProperties value)
	{
		loadState = value;
	}

	final void logMessage(String message)
	{
		return;
	}

	final void sendWarning3(String msg, int warningType)
	{
		// Warnings are sent only when both the load options and a warning callback are set;
		// otherwise they are dropped.
		if (getPresentation().getLoadOptions() != null && getPresentation().getLoadOptions()
			.getWarningCallback() != null)
		{
			new Warning(msg, warningType)
				.sendWarning(getPresentation().getLoadOptions().getWarningCallback());
		}
	}


	private byte[] rawData;
	final void setRawData(byte[] value)
	{
		rawData = value;
	}

	public final void setPackages(PackageEntry[] value)
	{
		packages = value;
	}

	final void registerShape(long slideId, int shapeId,
							 SlideHolder sh)
	{
		ShapeGroup shapeGroup;
		// A slide's group is created on first use. A shape index already present keeps its first
		// holder, so later registrations for the same slide and index are ignored.
		if (groupsByKey.containsKey(slideId))
		{
			shapeGroup = groupsByKey.get_Item(slideId);
		}
		else
		{
			shapeGroup = new ShapeGroup();
			groupsByKey.addItem(slideId, shapeGroup);
		}


		if (!shapeGroup.getShapesByIndex().containsKey(shapeId))
		{
			shapeGroup.getShapesByIndex().addItem(shapeId, sh);
		}
	}

	private SlideHolder lastShape;
	final SlideHolder getLastShape()
	{
		return lastShape;
	}

	final void setLastShape(SlideHolder value)
	{
		// A null value is ignored and the previous last shape is kept; a stored shape also gets
		// its placeholder check enabled.
		if (value == null)
		{
			return;
		}

		lastShape = value;
		value.setCheckPlaceholders(true);
	}

	private long nextId;

	public final Dictionary<Long, SlideRecord> getSlideRecords()
	{
		return slideRecords;
	}


	public final Dictionary<Long, SlideHolder> getShapesById() {
            return shapesById;
        }

    public final void putShape(SlideHolder shape)
	{
		// Holders without a persist atom are skipped. An existing persist id is overwritten, so
		// the last holder put under an id wins, unlike registerShape.
		if (shape.getSlidePersistAtom() == null)
		{
			return;
		}
		long shapeId = shape.getSlidePersistAtom().getPersistId();

		if (shapesById.containsKey(shapeId))
		{
			shapesById.set_Item(shapeId, shape);
		}
		else
		{
			shapesById.addItem(shapeId, shape);
		}
	}

        /** Gets the next available ID. */
	final long getNextId()
	{
		return nextId;
	}

	final void setNextId(long value)
	{
		nextId = value;
	}

	final byte[] getRawData()
	{
		return rawData;
	}

	public static class ShapeGroup
	{
		private SortedList<Integer, SlideHolder> shapesByIndex =
			new SortedList<Integer, SlideHolder>();

		ShapeGroup()
		{
		}

		public final SortedList<Integer, SlideHolder> getShapesByIndex()
		{
			return shapesByIndex;
		}
	}

	/**
	 * Returns the current id and advances the counter, so with nextId 7 the call yields 7 and
	 * leaves 8.
	 */
	final long takeNextId()
	{
		long currentId = getNextId();
		setNextId(currentId + 1);
		return currentId;
	}

	private IGenericList<IFontData> fontData;
	final IGenericList<IFontData> getFontData()
	{
		// Built once from the font cache entries with ids 0 up to the marked count minus one;
		// later calls return the same list without rereading the cache.
		if (fontData == null)
		{
			fontData = new List<IFontData>();

			FontCache2 fontCache = FontCacheHelper.fontCacheOf(this);

			int size = fontCache.countMarked();
			for (int i = 0; i < size; ++i)
			{
				fontData.addItem(fontCache.getEntryByFontId(i).toFontData());
			}
		}
		return fontData;
	}

	final SortedList<Long, ShapeGroup> getGroupsByKey()
	{
		return groupsByKey;
	}

	public final Dictionary<Integer, StyleNode> getShapeEntries()
	{
		return shapeEntries;
	}

	/**
	 * Returns constant answers: the cache always reports itself writable and editable.
	 */
	final boolean isReadOnly()
	{
		return false;
	}

	final boolean isEditable()
	{
		return true;
	}
}
