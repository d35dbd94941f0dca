/*
 * Scripts that font fallback can choose a face for. FontFallback uses each constant's ordinal as
 * an index into its script flags and its per-script face tables, so reordering the constants
 * changes those lookups.
 */
package com.aspose.slides.internal.fonts5;

public enum ScriptType {
    CJK,
    ARABIC,
    THAI,
    HINDI,
    TAMIL,
    TELUGU,
    TIBET,
    MONGOL,
    ETHIOPIC,
    SYRIAC,
    THAANA,
    ARMENIAN,
    GEORGIAN,
    SUPERSCRIPT,
    SUBSCRIPT,
    LAO,
    KHMER,
    THAI_EXTRA,
    HIRAGANA,
    KATAKANA,
    YI_SYLLABLES,
    CHEROKEE,
    CANADIAN_ABORIGINAL,
    HANGUL_JAMO,
    FULLWIDTH,
    BENGALI,
    GUJARATI,
    KANNADA,
    MALAYALAM,
    ORIYA,
    SINHALA,
    HANGUL_SYLLABLES,
    HIGH_AND_LOW_SURROGATES,
    LATIN;

    public static ScriptType[] copyOfValues() {
        return values().clone();
    }
}
