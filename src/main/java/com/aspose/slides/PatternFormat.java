/*
 * Renders preset fill patterns as small raster tiles and keeps the state behind them: a foreground
 * color, a background color and a style id held in the PVI container's PatternFormatData. Every
 * pattern's intensity grid is read once, at class load, from the entry patterns.bin inside the
 * bundled templates.zip into the static patterns dictionary, keyed by id. To render, the style id
 * selects a grid and each pixel is blended between the two colors by its intensity. Changes to the
 * style or to either color go through notifyChanged to one static event shared by all instances.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.BitArray;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.EndOfStreamException;

public class PatternFormat extends PVIObject implements IPatternFormat
{
    /**
     * Holds one decoded pattern record from the resource.
     */
    public static class PatternData
    {
        /**
         * Indexed [row][column]; each byte is an intensity read as unsigned, from 0 (all
         * background) to 255 (all foreground).
         */
        byte[][] pixels;
        /**
         * Number of distinct intensity values in pixels, so a grid using only 0 and 255 has 2.
         */
        int colorCount;

        PatternData() {}
    }

    /**
     * Assigned by changeNotifier's instance initializer, so it is set once changeNotifier is
     * built.
     */
    private static com.aspose.slides.CommandBase patternsChanged;
    static final com.aspose.slides.internal.runtime.Event<com.aspose.slides.CommandBase> changeNotifier = new com.aspose.slides.internal.runtime.Event<com.aspose.slides.CommandBase>()
    {
        {
            PatternFormat.patternsChanged = new com.aspose.slides.CommandBase()
            {
                @Override
                public void execute()
                {
                    // invocationList belongs to the event whose initializer created this command,
                    // so running it runs that event's subscribers in order and skips null entries.
                    for (com.aspose.slides.CommandBase command : invocationList)
                    {
                        if (command != null)
                        {
                            command.execute();
                        }
                    }
                }
            };
        }
    };
    /**
     * Declared after changeNotifier, so static initialization builds that event first; an
     * exception from loadPatterns here fails class initialization.
     */
    static final Dictionary<Integer, PatternData> patterns = loadPatterns("patterns.bin");
    /**
     * Both colors are created in initialize and also handed to the effective data by
     * createEffectiveData.
     */
    private ColorFormat foreColor;
    private ColorFormat backColor;

    PatternFormat(ParentContainer parent)
    {
        super(parent);
    }

    private static Dictionary<Integer, PatternData> loadPatterns(String path) {
        Dictionary<Integer, PatternData> d = new Dictionary<Integer, PatternData>();

        // The nested try/finally blocks dispose the reader, entry stream, archive and resource in
        // reverse order of opening, even when parsing throws.
        com.aspose.slides.internal.io.ByteSource source = com.aspose.slides.internal.resources.ResourceLoader.loadResource("templates.zip");
        try {
            com.aspose.slides.internal.zip.ZipArchive archive = com.aspose.slides.internal.zip.ZipArchive.fromStream(source);
            try {
                com.aspose.slides.internal.zip.ZipEntryStream s = archive.getEntry(path).openStream();
                try {
                    com.aspose.slides.internal.io.BinaryReader reader = new com.aspose.slides.internal.io.BinaryReader(s);
                    try {
                        // Each record: int16 id, width byte, height byte, then height rows of width pixel intensities.
                        boolean isFirst = true;
                        // Reads records until the stream is nearly exhausted or a read hits its
                        // end.
                        while (true) {
                            // Whether running out of data at the current step means the pattern data is broken.
                            boolean error = !isFirst;
                            try {
                                // One flag per possible intensity value, used to count distinct
                                // values.
                                BitArray colors = new BitArray(256, false);
                                error = false;

                                // Stops when two or fewer bytes remain: with length 50, position
                                // 48 breaks and position 47 reads another record.
                                if (s.getPosition() >= (s.getLength() - 2)) {
                                    break;
                                }

                                int id = reader.readInt16();
                                // From here on, end of stream means a truncated record, so the
                                // catch throws instead of stopping.
                                error = true;
                                // Masking reads width and height as 0 to 255; an 8 by 8 record is
                                // followed by 64 pixel bytes.
                                int sx = reader.readByte() & 0xFF;
                                int sy = reader.readByte() & 0xFF;
                                // Rows come first, so the grid is addressed as pixels[y][x].
                                byte[][] pixels = new byte[sy][sx];

                                for (int y = 0; y < sy; y++) {
                                    for (int x = 0; x < sx; x++) {
                                        pixels[y][x] = reader.readByte();
                                        colors.set_Item(pixels[y][x] & 0xFF, true);
                                    }
                                }

                                PatternData data = new PatternData();

                                data.pixels = pixels;
                                data.colorCount = 0;

                                for (int i = 0; i < colors.size(); i++) {
                                    if (colors.get_Item(i)) {
                                        data.colorCount++;
                                    }
                                }

                                // The key is the signed 16-bit id widened to int.
                                d.set_Item(id, data);

                                isFirst = false;
                            } catch (EndOfStreamException e) {
                                // The exception is passed to the handler first; then a flag set
                                // after reading the id turns it into a PptxException, while an end
                                // reached before that just ends the loop.
                                com.aspose.slides.internal.markup.ExceptionHandler.handle(e);

                                if (error) {
                                    throw new PptxException("Internal error: can't initialize pattern data.");
                                }
                                break;
                            }
                        }
                    } finally {
                        reader.dispose();
                    }
                } finally {
                    if (s != null) {
                        s.dispose();
                    }
                }
            } finally {
                if (archive != null) {
                    archive.dispose();
                }
            }
        } finally {
            if (source != null) {
                source.dispose();
            }
        }

        return d;
    }

  /**
   * The tile is as wide as the grid has columns and as tall as it has rows. Each channel, alpha
   * included, is round(fore * w + back * (1 - w)) with w = intensity / 255. Example: intensity
   * 128, foreground red 200, background red 0 gives w about 0.502 and red round(100.4) = 100;
   * intensity 255 gives pure foreground, 0 pure background.
   */
  static com.aspose.slides.internal.drawing.RasterImage renderPattern (boolean animation, byte patternId, 
		  com.aspose.slides.internal.drawing.Color backColor, com.aspose.slides.internal.drawing.Color foreColor)
    {
        // A one-element array serves as the out parameter of tryGetValue.
        PatternData[] found = { null };
        // The byte id is widened with its sign, so -1 looks up key -1.
        boolean missing = !patterns.tryGetValue(((int)patternId), found);
        PatternData pattern = found[0];
        if (missing) {
            // An id absent from the table falls back to the pattern with id 1.
            pattern = patterns.get_Item(1);
        }

        // Alpha is masked to 0..255; only when both alphas are 255 is the image created without an
        // alpha channel.
        boolean opaque = ((backColor.getA() & 0xff) >= 255) && ((foreColor.getA() & 0xff) >= 255);

        // 24-bit RGB when both colors are opaque, otherwise 32-bit ARGB
        com.aspose.slides.internal.drawing.RasterImage buffer = new com.aspose.slides.internal.drawing.RasterImage(
                                         com.aspose.slides.ms.System.ArrayBase.wrapArray(pattern.pixels,2).getUpperBound(1) + 1,
                                         com.aspose.slides.ms.System.ArrayBase.wrapArray(pattern.pixels,2).getUpperBound(0) + 1,
                                        opaque ? 137224 : 2498570);

        // Bounds are inclusive upper bounds, so every row and column of the grid is visited.
        for (int y = 0; y <= com.aspose.slides.ms.System.ArrayBase.wrapArray(pattern.pixels,2).getUpperBound(0); y++)
        {
            for (int x = 0; x <= com.aspose.slides.ms.System.ArrayBase.wrapArray(pattern.pixels,2).getUpperBound(1); x++)
            {
                float wf = ((pattern.pixels[y][x] & 0xff) / 255f);
                float wb = 1 - wf;

                buffer.setPixel(x, y, com.aspose.slides.internal.drawing.Color.fromArgb(
                	com.aspose.slides.internal.runtime.Operators.convert(com.aspose.slides.ms.System.Math.round((foreColor.getA() & 0xff) * wf + (backColor.getA() & 0xff) * wb), 14), 
									com.aspose.slides.internal.runtime.Operators.convert(com.aspose.slides.ms.System.Math.round((foreColor.getR() & 0xff) * wf + (backColor.getR() & 0xff) * wb), 14), 
									com.aspose.slides.internal.runtime.Operators.convert(com.aspose.slides.ms.System.Math.round((foreColor.getG() & 0xff) * wf + (backColor.getG() & 0xff) * wb), 14), 
									com.aspose.slides.internal.runtime.Operators.convert(com.aspose.slides.ms.System.Math.round((foreColor.getB() & 0xff) * wf + (backColor.getB() & 0xff) * wb), 14)).copy());

            }
        }
        // Sets 72 dpi on both axes.
        buffer.setResolution(72,72);
        return buffer;
    }

	/**
	 * Without stored data, renders the default style from this object's own colors, resolved
	 * against the owning slide with a ColorScope built from the given color; ensureInitialized
	 * runs first, as in the color getters, before those fields are read. With data, the effective
	 * PatternFormatData renders instead.
	 */
	com.aspose.slides.internal.drawing.RasterImage renderTile(com.aspose.slides.internal.drawing.Color color)
    {

        if (!this.getPVIContainer().hasData())
        {
            this.getPVIContainer().ensureInitialized();

            IBaseSlide slide = this.getSlide();
            com.aspose.slides.ColorScope scope = new com.aspose.slides.ColorScope(color.copy());
            return renderPattern(
                    false,
                    PatternFormatData.DEFAULT.getPatternStyle(),
                    backColor.resolveColor(slide, scope).copy(),
                    foreColor.resolveColor(slide, scope).copy());
        }
        else
        {
            return this.getEffectiveFormat().renderTile(color.copy());
        }
    }

	/**
	 * Same split as renderTile, but the caller's colors are used as given, with no slide
	 * resolution.
	 */
	com.aspose.slides.internal.drawing.RasterImage renderTileWithColors(com.aspose.slides.internal.drawing.Color backColor, com.aspose.slides.internal.drawing.Color foreColor)
    {
        if (!this.getPVIContainer().hasData())
        {
            return renderPattern(false, PatternFormatData.DEFAULT.getPatternStyle(), backColor.copy(), foreColor.copy());
        }
        else
        {
            return this.getEffectiveFormat().renderTileWithColors(backColor.copy(), foreColor.copy());
        }
    }

    /**
     * A change to either color raises this format's change notification.
     */
    @Override
    void initialize()
    {
        this.foreColor = new ColorFormat(this, 7);
        this.backColor = new ColorFormat(this, 7);
        this.foreColor.changed.add(new com.aspose.slides.AbstractStep()
        {
            @Override
            public void execute()
            {
                PatternFormat.this.notifyChanged();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PatternFormat.OnPatternFormatChanged()";
            }
        });

        this.backColor.changed.add(new com.aspose.slides.AbstractStep() {
            @Override
            public void execute()
            {
                PatternFormat.this.notifyChanged();
            };

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PatternFormat.OnPatternFormatChanged()";
            }
        });
    }

    /**
     * Does nothing when neither side holds data. A PatternFormat source without data clears this
     * object's data; a PatternFormatData source is assigned directly. Once the first condition
     * holds, notifyChanged runs in every branch.
     */
    final void assignFormat(IPatternFormat srcPatternFormat)
    {
        if (getPVIContainer().hasData() || ((PVIObject)srcPatternFormat).getPVIContainer().hasData())
        {
            this.getPVIContainer().ensureData();
            PatternFormat srcFormat = com.aspose.slides.internal.runtime.Operators.as(srcPatternFormat,  PatternFormat.class);
            if (srcFormat != null)
            {
                if (srcFormat.getPVIContainer().hasData())
                {
                    this.getEffectiveFormat().assign(srcFormat.getEffectiveFormat());
                }
                else
                {
                    this.getPVIContainer().setData(null);
                }
            }
            else if ((com.aspose.slides.internal.runtime.Operators.is(srcPatternFormat, PatternFormatData.class)))
            {

                this.getEffectiveFormat().assign(srcPatternFormat);
            }
            this.notifyChanged();
        }
    }

    /**
     * ensureData runs first so there is an effective format to apply the data to.
     */
    final void applyEffectiveData(IPatternFormatEffectiveData data)
    {
        this.getPVIContainer().ensureData();
        this.getEffectiveFormat().applyEffectiveData(data);
    }

    /**
     * Callers in this class call it only after hasData is true or after ensureData.
     */
    final PatternFormatData getEffectiveFormat()
    {
        return (PatternFormatData)this.getPVIContainer().getData();
    }

    @Override
    public final IColorFormat getBackColor()
    {
        this.getPVIContainer().ensureInitialized();
        return this.backColor;
    }

    @Override
    public final IColorFormat getForeColor()
    {
        this.getPVIContainer().ensureInitialized();
        return this.foreColor;
    }

    /**
     * Falls back to the default data's style when nothing is stored.
     */
    @Override
    public final byte getPatternStyle()
    {
        return (this.getPVIContainer().hasData() ? this.getEffectiveFormat() : PatternFormatData.DEFAULT).getPatternStyle();
    }

    /**
     * The color is converted with Color.fromInteger, rendered by renderTile, then turned into a
     * native Bitmap.
     */
    @Override
    public final Bitmap getTileImage(Integer styleColor)
    {
        return (Bitmap)com.aspose.slides.internal.drawing.RasterImage.toNativeImage(renderTile(com.aspose.slides.internal.drawing.Color.fromInteger(styleColor)));
    }

    @Override
    public final Bitmap getTileImage(Integer backColor, Integer foreColor)
    {
        return (Bitmap)com.aspose.slides.internal.drawing.RasterImage.toNativeImage(renderTileWithColors(com.aspose.slides.internal.drawing.Color.fromInteger(backColor), com.aspose.slides.internal.drawing.Color.fromInteger(foreColor)));
    }

    /**
     * The new data shares this object's foreColor and backColor instances.
     */
    @Override
    Object createEffectiveData()
    {
        return new PatternFormatData(getParent_Immediate(), foreColor, backColor);
    }

    /**
     * Same branching as assignFormat, but uses copyFrom and raises no change notification.
     */
    final void copyFormat(IPatternFormat srcPatternFormat)
    {
        if (getPVIContainer().hasData() || ((PVIObject)srcPatternFormat).getPVIContainer().hasData())
        {
            this.getPVIContainer().ensureData();
            PatternFormat srcFormat = com.aspose.slides.internal.runtime.Operators.as(srcPatternFormat,  PatternFormat.class);
            if (srcFormat != null)
            {
                if (srcFormat.getPVIContainer().hasData())
                {
                    this.getEffectiveFormat().copyFrom(srcFormat.getEffectiveFormat());
                }
                else
                {
                    this.getPVIContainer().setData(null);
                }
            }
            else if ((com.aspose.slides.internal.runtime.Operators.is(srcPatternFormat, PatternFormatData.class)))
            {
                this.getEffectiveFormat().copyFrom(srcPatternFormat);
            }
        }
    }

    /**
     * Reads the static handler into a local and runs it only when it is set and the event has
     * subscribers; being static, a change on any instance reaches every subscriber.
     */
    final void notifyChanged()
    {
        com.aspose.slides.CommandBase handler = patternsChanged;
        if(handler != null && !changeNotifier.isEmpty()) {
            handler.execute();
        }
    }

    /**
     * prepareSet gets the default style and the new value; the style is written and a change
     * raised only if data exists afterwards.
     */
    @Override
    public final void setPatternStyle(byte value)
    {
        this.getPVIContainer().prepareSet(PatternFormatData.DEFAULT.getPatternStyle(), value);
        if (this.getPVIContainer().hasData())
        {
            this.getEffectiveFormat().setPatternStyle(value);
            this.notifyChanged();
        }
    }
}
