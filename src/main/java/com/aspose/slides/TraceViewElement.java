/*
 * Holds no fields; its package-private constructor limits creation to this package.
 */
package com.aspose.slides;

public class TraceViewElement {
    TraceViewElement()
    {
    }
}
