/*
 * Implements an HTML tokenizer as a set of state objects: consume reads from the CharacterReader,
 * reports errors, builds and emits tokens through the Tokenizer, and picks the next state with
 * transition. The state classes defined here keep no fields, so each public constant can be one
 * shared instance, and all progress lives in the Tokenizer and the reader. Several constants refer
 * to the same object, and RawText tells SCRIPT_DATA from RAW_TEXT by identity, so changing which
 * object a constant holds changes behaviour. Many paths call flush right after transition, the
 * same pair anythingElse makes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

/**
 * A state of the HTML tokenizer. Each call of consume handles the character at the reader's
 * position and may switch the tokenizer to another state; the shared state objects are below.
 */
public abstract class ChartBounds {
    public static final ChartBounds DATA = new Data();
    public static final ChartBounds TAG_OPEN = new TagOpen();
    public static final ChartBounds END_TAG_OPEN = new SelfClosingStartTag();
    public static final ChartBounds TAG_NAME = new TagName();
    public static final ChartBounds SELF_CLOSING_START_TAG = new SelfClosing();
    public static final ChartBounds BEFORE_ATTRIBUTE_NAME = new AttributeName();
    /**
     * ATTRIBUTE_NAME and AFTER_ATTRIBUTE_NAME_SPACE are the same object as BEFORE_ATTRIBUTE_NAME,
     * so a transition to any of the three runs one consume method and no identity check can tell
     * them apart.
     */
    public static final ChartBounds ATTRIBUTE_NAME = BEFORE_ATTRIBUTE_NAME;
    public static final ChartBounds AFTER_ATTRIBUTE_NAME_SPACE = BEFORE_ATTRIBUTE_NAME;
    public static final ChartBounds ATTRIBUTE_NAME_CONTINUE = new AfterAttributeName();
    public static final ChartBounds BEFORE_ATTRIBUTE_VALUE = new BeforeAttributeValue();
    public static final ChartBounds BEFORE_ATTRIBUTE_VALUE_SPACE = new AttributeValueStart();
    public static final ChartBounds ATTRIBUTE_VALUE_DOUBLE_QUOTED_START = new CharacterReference();
    public static final ChartBounds ATTRIBUTE_VALUE_SINGLE_QUOTED_START = new NamedCharacterReference();
    public static final ChartBounds ATTRIBUTE_VALUE_DOUBLE_QUOTED = new AttributeValueQuoted();
    public static final ChartBounds ATTRIBUTE_VALUE_SINGLE_QUOTED = new AttributeValueSingleQuoted();
    public static final ChartBounds AFTER_ATTRIBUTE_VALUE_QUOTED = new AfterAttributeValueQuoted();
    /**
     * The same instance as AFTER_ATTRIBUTE_VALUE_QUOTED, not a separate state.
     */
    public static final ChartBounds CHARACTER_REFERENCE_RETURN = AFTER_ATTRIBUTE_VALUE_QUOTED;
    public static final ChartBounds BEFORE_ATTRIBUTE_NAME_AFTER_VALUE = new BeforeAttributeName();
    public static final ChartBounds MARKUP_DECLARATION_OPEN = new MarkupDeclarationOpen();
    public static final ChartBounds BOGUS_COMMENT = new BogusComment();
    public static final ChartBounds CDATA_SECTION = new CDataSection();
    public static final ChartBounds COMMENT_START = new CommentStart();
    public static final ChartBounds COMMENT = new Comment();
    public static final ChartBounds COMMENT_END_DASH = new CommentEndDash();
    public static final ChartBounds COMMENT_END = new MarkupDeclaration();
    public static final ChartBounds RAW_TEXT = new RawText();
    public static final ChartBounds RAW_TEXT_LESS_THAN = new RawTextLessThanSign();
    public static final ChartBounds RAW_TEXT_END_TAG_OPEN = new ScriptDataEndTag();
    public static final ChartBounds RAW_TEXT_END_TAG_NAME = new RawTextEndTagName();
    /**
     * Runs RawText's consume; SCRIPT_DATA differs from RAW_TEXT only by being a different object.
     */
    public static final ChartBounds SCRIPT_DATA = new ScriptData();
    public static final ChartBounds SCRIPT_DATA_LESS_THAN = new ScriptDataLessThanSign();
    public static final ChartBounds SCRIPT_DATA_END_TAG_OPEN = new ScriptDataEndTagEnd();
    public static final ChartBounds SCRIPT_DATA_END_TAG_NAME = new ScriptDataEndTagName();
    public static final ChartBounds SCRIPT_DATA_ESCAPE_START = new ScriptDataEscapeStart();
    public static final ChartBounds SCRIPT_DATA_ESCAPE_START_DASH = new ScriptDataEscapedDash();
    public static final ChartBounds SCRIPT_DATA_ESCAPED = new ScriptDataLessThan();
    public static final ChartBounds SCRIPT_DATA_ESCAPED_LESS_THAN = new RawTextLessThan();

    /**
     * Each consume in this class marks the reader before it reads anything.
     */
    public abstract void consume(Tokenizer tokenizer, CharacterReader reader);

    /** A character no rule of the state names: it is read again in DATA. */
    protected void anythingElse(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.transition(DATA);
        tokenizer.flush();
    }

    /**
     * Only these five characters separate a tag name from attributes; any other character, such as
     * U+00A0, counts as part of the name.
     */
    private static boolean isSpace(char c) {
        return c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
    }

    /** Text: '&' starts a character reference and '<' a tag. */
    private static class Data extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // At end of input this returns without emitting or switching state, so further calls
            // at the end do nothing.
            if (reader.isEof()) {
                return;
            }
            char c = reader.consume();
            if (c == '<') {
                tokenizer.transition(TAG_OPEN);
            } else if (c == '&') {
                // When no reference is recognised and null comes back, a literal "&" is emitted,
                // so "a & b" keeps its ampersand.
                char[] chars = tokenizer.consumeCharacterReference(null, false);
                tokenizer.emitString(chars != null ? new String(chars) : "&");
            } else {
                tokenizer.emitChar(c);
            }
        }
    }

    private static class TagOpen extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            char c = reader.consume();
            if (c == '!') {
                tokenizer.transition(MARKUP_DECLARATION_OPEN);
            } else if (c == '/') {
                tokenizer.transition(END_TAG_OPEN);
            } else if (reader.matchesAsciiAlpha()) {
                // A letter starts a tag: the token is created before the switch to TAG_NAME, and
                // then the two calls that anythingElse uses follow.
                tokenizer.createTagToken(true);
                tokenizer.transition(TAG_NAME);
                tokenizer.flush();
            } else if (c == '?') {
                tokenizer.parseError(this);
                tokenizer.transition(BOGUS_COMMENT);
            } else {
                // Any other character, as in "a < b", turns the '<' into plain text that is
                // emitted before the return to DATA.
                tokenizer.parseError(this);
                tokenizer.emitChar('<');
                tokenizer.transition(DATA);
                tokenizer.flush();
            }
        }
    }

    private static class TagName extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // Input that ends inside a tag name emits nothing; the unfinished tag is dropped after
            // the error.
            if (reader.isEof()) {
                tokenizer.parseError(this);
                tokenizer.transition(DATA);
                return;
            }
            char c = reader.consume();
            // For "<a href", the space after "a" ends the name and moves on to attributes.
            if (isSpace(c)) {
                tokenizer.transition(BEFORE_ATTRIBUTE_NAME);
            } else if (c == '/') {
                tokenizer.transition(SELF_CLOSING_START_TAG);
            } else if (c == '>') {
                tokenizer.emitCurrentTag();
                tokenizer.transition(DATA);
            } else {
                // A NUL becomes U+FFFD; every other character is appended as read.
                tokenizer.buffer().appendTagName(c == 0 ? '\ufffd' : c);
            }
        }
    }

    private static class SelfClosing extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // Only a '>' straight after '/' completes the tag, as in "<br/>"; anything else is an
            // error, and attribute parsing goes on.
            if (reader.isEof()) {
                tokenizer.parseError(this);
                tokenizer.transition(DATA);
            } else if (reader.consume() == '>') {
                tokenizer.emitCurrentTag();
                tokenizer.transition(DATA);
            } else {
                tokenizer.parseError(this);
                tokenizer.transition(BEFORE_ATTRIBUTE_NAME);
                tokenizer.flush();
            }
        }
    }

    /** After "<!": "--" opens a comment, "[CDATA[" a CDATA section, anything else a bogus comment. */
    private static class MarkupDeclarationOpen extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            char c = reader.consume();
            if (c == '-') {
                reader.mark();
                if (reader.consume() == '-') {
                    // Only "--" reaches this point; "<!-x" falls through to the bogus-comment path
                    // below, with both characters already consumed.
                    tokenizer.createCommentToken();
                    tokenizer.transition(COMMENT_START);
                    return;
                }
            } else if (c == '[') {
                reader.skip("CDATA[");
                tokenizer.transition(CDATA_SECTION);
                return;
            }
            // Reached for any other character after "<!", including the 'D' of "<!DOCTYPE".
            tokenizer.parseError(this);
            tokenizer.transition(BOGUS_COMMENT);
            tokenizer.flush();
        }
    }

    private static class CommentStart extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // For "<!-->", the comment token is emitted with nothing appended; end of input or any
            // other character goes on to COMMENT.
            if (!reader.isEof() && reader.consume() == '>') {
                tokenizer.parseError(this);
                tokenizer.emitCurrentToken();
                tokenizer.transition(DATA);
                return;
            }
            tokenizer.transition(COMMENT);
            tokenizer.flush();
        }
    }

    private static class Comment extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // A comment that is never closed is still emitted, after an error.
            if (reader.isEof()) {
                tokenizer.parseError(this);
                tokenizer.emitCurrentToken();
                tokenizer.transition(DATA);
                return;
            }
            char c = reader.consume();
            // A '-' may begin the closing "-->", so it is held back in COMMENT_END_DASH instead of
            // being appended.
            if (c == '-') {
                tokenizer.transition(COMMENT_END_DASH);
            } else {
                tokenizer.comment().appendComment(c == 0 ? '\ufffd' : c);
            }
        }
    }

    private static class CommentEndDash extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            if (reader.isEof()) {
                tokenizer.parseError(this);
                tokenizer.emitCurrentToken();
                tokenizer.transition(DATA);
            } else if (reader.consume() == '-') {
                tokenizer.transition(COMMENT_END);
            } else {
                tokenizer.comment().appendComment('-');
                tokenizer.transition(COMMENT);
                tokenizer.flush();
            }
        }
    }

    private static class RawText extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // RAW_TEXT and SCRIPT_DATA both return to DATA at end of input without reporting an
            // error.
            if (reader.isEof()) {
                tokenizer.transition(DATA);
                return;
            }
            char c = reader.consume();
            if (c == '<') {
                // SCRIPT_DATA reaches this code through ScriptData, so this identity test sends
                // its '<' to SCRIPT_DATA_LESS_THAN and sends RAW_TEXT's '<' to RAW_TEXT_LESS_THAN.
                tokenizer.transition(this == SCRIPT_DATA ? SCRIPT_DATA_LESS_THAN : RAW_TEXT_LESS_THAN);
            } else {
                tokenizer.emitChar(c == 0 ? '\ufffd' : c);
            }
        }
    }

    /**
     * Adds nothing to RawText; it gives SCRIPT_DATA its own instance.
     */
    private static class ScriptData extends RawText {
    }

    private static class RawTextLessThanSign extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            // Only "</" can start the closing tag of raw text, and the temporary buffer is started
            // before the end-tag-open state.
            if (reader.consume() == '/') {
                tokenizer.createTempBuffer();
                tokenizer.transition(RAW_TEXT_END_TAG_OPEN);
                return;
            }
            // Otherwise the '<' was text after all: it is emitted, and RAW_TEXT resumes.
            tokenizer.emitChar('<');
            tokenizer.transition(RAW_TEXT);
            tokenizer.flush();
        }
    }

    private static class ScriptDataLessThanSign extends ChartBounds {
        @Override
        public void consume(Tokenizer tokenizer, CharacterReader reader) {
            reader.mark();
            char c = reader.consume();
            if (c == '/') {
                tokenizer.createTempBuffer();
                tokenizer.transition(SCRIPT_DATA_END_TAG_OPEN);
            } else if (c == '!') {
                tokenizer.emitString("<!");
                tokenizer.transition(SCRIPT_DATA_ESCAPE_START);
            } else {
                // Any other character makes the '<' plain script text, and the state returns to
                // SCRIPT_DATA, not to RAW_TEXT.
                tokenizer.emitChar('<');
                tokenizer.transition(SCRIPT_DATA);
                tokenizer.flush();
            }
        }
    }
}
