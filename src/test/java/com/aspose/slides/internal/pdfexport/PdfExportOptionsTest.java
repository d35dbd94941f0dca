/*
 * Checks the rules PdfExportOptions.validate enforces between compliance level, encryption and
 * text compression. It also checks the flags each level sets and the range check in setQuality.
 */
package com.aspose.slides.internal.pdfexport;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.pdfcore.EncryptionSettings;
import org.junit.Test;

public class PdfExportOptionsTest {
    private static void assertRejected(PdfExportOptions o) {
        try {
            o.validate();
            // fail() throws an AssertionError, which the catch below does not take, so a validate
            // that returns normally fails the test.
            fail();
        } catch (ArgumentException expected) {
        }
    }

    private static PdfExportOptions withLevel(int level) {
        PdfExportOptions o = new PdfExportOptions();
        o.setComplianceLevel(level);
        return o;
    }

    @Test
    public void pdfAForbidsEncryptionAndLzw() {
        PdfExportOptions o = withLevel(2);
        o.setPasswords(new EncryptionSettings("u", "o"));
        assertRejected(o);
        // Level 1, which the last test shows is a PDF/A level, rejects text compression 2 as well.
        o = withLevel(1);
        o.setTextCompression(2);
        assertRejected(o);
        o = withLevel(1);
        o.setTextCompression(2);
        o.setComplianceLevel(3);
        // The same compression passes once the level is 3, which is not a PDF/A level.
        o.validate();
    }

    @Test
    public void encryptionNeedsOneDistinctPassword() {
        PdfExportOptions o = new PdfExportOptions();
        // Neither password is set, so there is nothing to encrypt with.
        o.setPasswords(new EncryptionSettings("", null));
        assertRejected(o);
        o.setPasswords(new EncryptionSettings("same", "same"));
        assertRejected(o);
        o.setPasswords(new EncryptionSettings("", "owner"));
        // An empty user password is accepted when the owner password is set and differs from it.
        o.validate();
    }

    @Test
    public void complianceLevels() {
        assertTrue(withLevel(1).isStrictCompliance() && withLevel(1).isPdfACompliant());
        assertTrue(withLevel(2).isPdfACompliant() && !withLevel(2).isStrictCompliance());
        assertTrue(withLevel(3).isStrictCompliance() && !withLevel(3).isPdfACompliant());
    }

    @Test(expected = ArgumentException.class)
    public void qualityAbove100Throws() {
        PdfExportOptions o = new PdfExportOptions();
        o.setQuality(100);
        // The check sits in the setter: 100 is accepted and 101 throws at once, before validate is
        // ever called.
        o.setQuality(101);
    }
}
