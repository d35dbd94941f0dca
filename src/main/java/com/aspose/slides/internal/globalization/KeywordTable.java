/*
 * Plain data holder for keyword strings, keyword arrays, two counts and a map from an initial
 * character to keyword arrays, with no methods. It has no constructor or initializers, so every
 * field starts null or zero until a caller assigns it.
 */
package com.aspose.slides.internal.globalization;

import java.util.HashMap;

public final class KeywordTable {
    public String breakKeyword;
    public String[] byteKeywords;
    public String[] caseKeywords;
    public String catchKeyword;
    public String[] charKeywords;
    public String classKeyword;
    public String constKeyword;
    public int doKeywordCount;
    public String doubleKeyword;
    public String[] elseKeywords;
    public String finalKeyword;
    public String floatKeyword;
    public String[] forKeywords;
    public String[] gotoKeywords;
    public int ifKeywordCount;
    public String[] importKeywords;
    public String[] intKeywords;
    public String longKeyword;
    public HashMap<Character, String[]> keywordsByInitial;
    public String[] newKeywords;
    public String shortKeyword;
    public String superKeyword;
    public String thisKeyword;
    public String throwKeyword;
    public String[] tryKeywords;
    public String voidKeyword;
    public String whileKeyword;
}
