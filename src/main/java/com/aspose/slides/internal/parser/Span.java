/*
 * Plain package-private record of a kind with start and stop indexes.
 */
package com.aspose.slides.internal.parser;

public class Span {
    int kind;
    int startIndex;
    int stopIndex;
}
