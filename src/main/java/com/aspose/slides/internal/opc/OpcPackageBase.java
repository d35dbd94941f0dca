package com.aspose.slides.internal.opc;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.zip.ZipArchive;

/**
 * A package stored as a zip archive. open reads the archive from a stream and hands its items to
 * loadParts; interruption, when given, is run before each part is taken, so a long load can be
 * stopped.
 */
public abstract class OpcPackageBase extends PackageBase {
    private ZipArchive archive;
    private ActionBase interruption;
    private boolean dirty;

    /**
     * Starts an empty package with no archive behind it.
     */
    protected void initialize() {
        archive = null;
        interruption = null;
        dirty = true;
    }

    /**
     * Reads the package. With keepOpened the archive stays with the package after loading, so
     * getItems still lists it; otherwise it is let go once the parts are loaded.
     */
    protected void open(ByteSource source, boolean keepOpened, ActionBase interruption) {
        this.interruption = interruption;
        archive = ZipArchive.open(source);
        try {
            loadParts();
        } finally {
            if (!keepOpened) {
                archive.dispose();
                archive = null;
            }
        }
        dirty = false;
    }

    /**
     * Builds the parts from the items of the archive being opened.
     */
    protected abstract void loadParts();

    /**
     * The items of the opened archive.
     */
    protected ZipArchive getItems() {
        ensureOpen();
        return archive;
    }

    /**
     * Throws when no archive is open; runs the interruption check given to open.
     */
    protected void ensureOpen() {
        if (archive == null) {
            throw new InvalidOperationException("The package is not opened.");
        }
        if (interruption != null) {
            interruption.execute();
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean value) {
        dirty = value;
    }
}
