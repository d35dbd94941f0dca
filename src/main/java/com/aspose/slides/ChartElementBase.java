/*
 * Empty abstract base; the package-private constructor lets only classes in this package extend
 * it.
 */
package com.aspose.slides;

public abstract class ChartElementBase {

    ChartElementBase() {
    }
}
