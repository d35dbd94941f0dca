package com.aspose.slides.internal.html;

/**
 * Reads the input of the HTML tokenizer. A state marks the position of the character it is about
 * to handle; consume() returns that marked character (each call returns the same one) and leaves
 * the position just after it, so advanceBack() hands it to the next state again.
 */
public class CharacterReader {
    /** Returned by consume() at end of input. */
    public static final char EOF = '\uffff';

    private final String input;
    private int pos;
    private int mark;

    public CharacterReader(String input) {
        this.input = input;
    }

    public void mark() {
        mark = pos;
    }

    public boolean isEof() {
        return pos >= input.length();
    }

    public char consume() {
        pos = mark + 1;
        return mark < input.length() ? input.charAt(mark) : EOF;
    }

    /** Steps back to the marked character so it is read again. */
    public void advanceBack() {
        pos = mark;
    }

    public boolean matchesAsciiAlpha() {
        if (mark >= input.length()) {
            return false;
        }
        char c = input.charAt(mark);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** Returns the text up to the next c and moves past c (or to the end of input). */
    public String consumeTo(char c) {
        int end = input.indexOf(c, pos);
        if (end < 0) {
            end = input.length();
        }
        String text = input.substring(pos, end);
        pos = Math.min(end + 1, input.length());
        return text;
    }

    /** Returns the text up to the next occurrence of s and stops in front of it. */
    public String consumeTo(String s) {
        int end = input.indexOf(s, pos);
        if (end < 0) {
            end = input.length();
        }
        String text = input.substring(pos, end);
        pos = end;
        return text;
    }

    /** Returns the text up to the next c without moving, or null when c does not follow soon. */
    String lookAheadTo(char c) {
        int end = input.indexOf(c, pos);
        return end < 0 || end - pos > 32 ? null : input.substring(pos, end);
    }

    /** Moves past s when the input continues with it. */
    public void skip(String s) {
        if (input.startsWith(s, pos)) {
            pos += s.length();
        }
    }
}
