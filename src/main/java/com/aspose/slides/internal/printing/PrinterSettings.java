/*
 * Holds printer options and prints them in toString. deepClone returns a field-by-field
 * Object.clone copy; the fields are primitives and an immutable String, so the copy shares nothing
 * that can change.
 */
package com.aspose.slides.internal.printing;

import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.StringUtil;

public class PrinterSettings implements DeepCloneable, Cloneable {
    private boolean duplex;
    private int landscapeAngle;
    private String printerName;
    private int fromPage;
    private short copies;
    private int toPage;
    private boolean collate;
    private int maximumCopies;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public Object deepClone() {
        try {
            // The class implements Cloneable, so this exception cannot arise; it is wrapped as
            // unchecked so deepClone need not declare it.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public String getPrinterName() {
        return this.printerName;
    }

    @Override
    public String toString() {
        return StringUtil.concat("Printer [PrinterSettings ",
                this.printerName,
                " Copies=",
                this.copies,
                " Collate=",
                this.collate,
                " Duplex=",
                this.duplex,
                " FromPage=",
                this.fromPage,
                " LandscapeAngle=",
                this.landscapeAngle,
                " MaximumCopies=",
                this.maximumCopies,
                " OutputPort=",
                " ToPage=",
                this.toPage,
                "]");
    }
}
