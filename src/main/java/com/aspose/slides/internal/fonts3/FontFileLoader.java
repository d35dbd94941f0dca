/*
 * Loads fonts from files or from byte arrays and registers, with the inherited font manager, each
 * variant that the graphics font catalog reports for them. Each source is hashed, by resolved file
 * name or by content. A hash is recorded only after loading succeeds, so a repeat of a loaded
 * source is skipped while a failed one can be tried again. Registration runs under the base class
 * lock.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.fontio.FontPaths;
import com.aspose.slides.internal.fontio.FontResource;
import com.aspose.slides.internal.cff.FontVariantMap;
import com.aspose.slides.internal.fontmanager.FontFileMapFactory;
import com.aspose.slides.internal.cff.FontFileSource;
import com.aspose.slides.internal.cff.TableData;
import com.aspose.slides.internal.cff.RawTableData;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SegmentHandle;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsEnv;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public final class FontFileLoader extends FontLoaderBase {
    /**
     * Hashes of sources already registered; set to null on disposal.
     */
    private HashSet<Integer> loadedHashes = new HashSet<Integer>();

    public FontFileLoader() {
        super(FontFileMapFactory.create());
    }

    private int hashBytes(byte[] binary) {
        return Arrays.hashCode(binary);
    }

    private void loadFont(TableData tableMap) {
        // The resource from open() stays open while the catalog reads the same table data, and it
        // is disposed whether or not registration succeeds.
        try {
            FontResource tableHost = null;
            try {
                tableHost = tableMap.open();
                this.registerFonts(tableMap);
            } finally {
                if (tableHost != null) {
                    tableHost.dispose();
                }
            }
        } catch (ArgumentException e) {
            // Argument errors pass through unchanged; any other failure becomes a
            // FileNotFoundException that names the file when the source is a file.
            throw e;
        } catch (Exception e) {
            String message = tableMap instanceof FontFileSource ? StringUtil.format("The specified font '{0}' is not supported or the font file cannot be found", ((FontFileSource) tableMap).getFileName()) : "File not found";
            throw new FileNotFoundException(message, e);
        }
    }

    public static boolean isEqual(FontFileLoader x, FontFileLoader y) {
        // Returns false for every pair, the same instance included.
        return false;
    }

    private void registerFonts(TableData decodeMap) {
        Collection<FontVariantMap> fonts = GraphicsEnv.getFontCatalog().getFontsFor(decodeMap);
        // Adds are serialized with getFontSources, which takes the same lock.
        synchronized (this.lock) {
            for (FontVariantMap font : fonts) {
                this.fontManager.addFont(font);
            }
        }
    }

    private int hashName(String fontFileName) {
        return fontFileName.hashCode();
    }

    public void loadFromPointer(SegmentHandle ptr, int byteLength) {
        if (ptr == null) {
            throw new ArgumentException("Pointer can't be null");
        } else {
            try {
                // The segment's backing array is used as is; Arrays.copyOfRange trims it to
                // byteLength, or pads it with zeros when byteLength is larger.
                byte[] data = (byte[]) ptr.getSegment().getArray();
                if (data.length != byteLength) {
                    data = Arrays.copyOfRange(data, 0, byteLength);
                }

                int hash = this.hashBytes(data);
                if (!this.loadedHashes.contains(hash)) {
                    this.loadFont(new RawTableData(data));
                    this.loadedHashes.add(hash);
                }

            } catch (Exception e) {
                // Any failure here, argument errors from loadFont included, is reported as a
                // FileNotFoundException.
                throw new FileNotFoundException("File not found", e);
            }
        }
    }

    @Override
    protected void disposeResources(boolean disposing) {
        // After this, later loads and lookups meet null fields, so the loader must not be used
        // after disposal.
        this.fontManager = null;
        this.loadedHashes = null;
        super.disposeResources(disposing);
    }

    public void loadFromFile(String fontFileName) throws FileNotFoundException {
        if (fontFileName == null)
            throw new ArgumentNullException("filename");

        // The hash is taken from the resolved path, not from the caller's string.
        fontFileName = FontPaths.resolvePath(fontFileName);
        int hash = this.hashName(fontFileName);
        if (!this.loadedHashes.contains(hash)) {
            this.loadFont(new FontFileSource(fontFileName));
            this.loadedHashes.add(hash);
        }
    }
}
