/*
 * Keeps the data-source type for the custom values of each of the four error-bar directions, X
 * minus, X plus, Y minus and Y plus, each in its own ValueHolder. Public getters return the
 * holder's int. Public setters store a value only when it is 0 or 2; anything else throws
 * InvalidOperationException and leaves the holder untouched. Package getters return the holder
 * objects themselves, so package code works on the same state these accessors read.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringExtensions;

public class DataSourceTypeForErrorBarsCustomValues implements
        IDataSourceTypeForErrorBarsCustomValues {
    /**
     * One holder per direction, created with the object and never replaced, so a holder returned
     * by a package getter stays tied to this instance.
     */
    private ValueHolder xMinusSource = new ValueHolder();
    private ValueHolder xPlusSource = new ValueHolder();
    private ValueHolder yMinusSource = new ValueHolder();
    private ValueHolder yPlusSource = new ValueHolder();

    /**
     * Returns the holder itself rather than its value, which lets package code read or set it
     * directly.
     */
    final ValueHolder getXMinusSource() {
        return xMinusSource;
    }

    final ValueHolder getYMinusSource() {
        return yMinusSource;
    }

    @Override
    public final int getDataSourceTypeForXMinusValues() {
        return xMinusSource.getValue();
    }

    @Override
    public final int getDataSourceTypeForXPlusValues() {
        return xPlusSource.getValue();
    }

    @Override
    public final int getDataSourceTypeForYMinusValues() {
        return yMinusSource.getValue();
    }

    @Override
    public final int getDataSourceTypeForYPlusValues() {
        return yPlusSource.getValue();
    }

    final ValueHolder getXPlusSource() {
        return xPlusSource;
    }

    final ValueHolder getYPlusSource() {
        return yPlusSource;
    }

    @Override
    public final void setDataSourceTypeForXMinusValues(int value) {
        // Only 0 and 2 pass. For example, 1 or 3 throws before setValue runs, so the previous
        // value remains. The same check repeats in the three other setters.
        if ((value == 0)
                || (value == 2)) {
            xMinusSource.setValue(value);
        } else {
            throw new InvalidOperationException(
                    StringExtensions.concat(
                            "DataSourceTypeForXMinus can be ",
                            "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final void setDataSourceTypeForXPlusValues(int value) {
        if ((value == 0)
                || (value == 2)) {
            xPlusSource.setValue(value);
        } else {
            throw new InvalidOperationException(
                    StringExtensions.concat(
                            "DataSourceTypeForXPlus can be ",
                            "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final void setDataSourceTypeForYMinusValues(int value) {
        if ((value == 0)
                || (value == 2)) {
            yMinusSource.setValue(value);
        } else {
            throw new InvalidOperationException(
                    StringExtensions.concat(
                            "DataSourceTypeForYMinus can be ",
                            "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }

    @Override
    public final void setDataSourceTypeForYPlusValues(int value) {
        if ((value == 0)
                || (value == 2)) {
            yPlusSource.setValue(value);
        } else {
            throw new InvalidOperationException(
                    StringExtensions.concat(
                            "DataSourceTypeForYPlus can be ",
                            "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }
    }
}
