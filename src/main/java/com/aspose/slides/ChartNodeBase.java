/*
 * Empty abstract base that only classes in this package can extend, because its constructor is
 * package-private.
 */
package com.aspose.slides;

public abstract class ChartNodeBase {

    ChartNodeBase() {
    }
}
