package com.aspose.slides.internal.html;

import com.aspose.slides.internal.tokenizer.ChartBounds;
import com.aspose.slides.ms.System.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * HTML tokenizer (WHATWG tokenization): runs the ChartBounds states over the input and collects
 * the tokens they emit. Text is emitted as String tokens, tags as TagToken and comments as
 * CommentToken.
 */
public class Tokenizer {
    private static final String[][] NAMED_REFERENCES = {
        {"amp", "&"}, {"lt", "<"}, {"gt", ">"}, {"quot", "\""}, {"apos", "'"}, {"nbsp", "\u00a0"},
        {"copy", "\u00a9"}, {"reg", "\u00ae"}
    };

    private final CharacterReader reader;
    private final List<Object> tokens = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private ChartBounds state = ChartBounds.DATA;
    private TagToken currentTag;
    private CommentToken comment;
    private Object currentToken;
    private StringBuilder tempBuffer = new StringBuilder();
    private String lastStartTag;

    public Tokenizer(String input) {
        reader = new CharacterReader(input);
    }

    /** Runs the states until the input is used up and returns the tokens in order. */
    public List<Object> tokenize() {
        int stepsAtEof = 0;
        while (!(reader.isEof() && state == ChartBounds.DATA) && stepsAtEof <= 2) {
            if (reader.isEof()) {
                // At end of input each state gets a few steps to emit what it holds.
                stepsAtEof++;
            }
            state.consume(this, reader);
        }
        emitText();
        return tokens;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void parseError(ChartBounds state) {
        errors.add(state.getClass().getSimpleName());
    }

    public void eofInTag() {
        errors.add("eof-in-tag");
    }

    public void transition(ChartBounds state) {
        this.state = state;
    }

    /** Hands the character just read to the new state again. */
    public void flush() {
        reader.advanceBack();
    }

    public void createTagToken(boolean startTag) {
        currentTag = new TagToken(startTag);
        currentToken = currentTag;
    }

    public TagToken currentTag() {
        return currentTag;
    }

    public TokenBuffer buffer() {
        return new TokenBuffer(currentTag);
    }

    /** Emits the comment collected so far and starts a new one. */
    public void createCommentToken() {
        if (comment != null && currentToken == comment) {
            emitToken(comment);
        }
        comment = new CommentToken("", false);
        currentToken = comment;
    }

    public CommentToken comment() {
        return comment;
    }

    public void createTempBuffer() {
        tempBuffer = new StringBuilder();
    }

    public StringBuilder tempBuffer() {
        return tempBuffer;
    }

    public boolean isAppropriateEndTag() {
        return lastStartTag != null && currentTag != null && lastStartTag.equals(currentTag.getName());
    }

    public void emitCurrentTag() {
        if (currentTag.isStartTag()) {
            lastStartTag = currentTag.getName();
        }
        emitToken(currentTag);
    }

    public void emitCurrentToken() {
        if (currentToken == currentTag) {
            emitCurrentTag();
        } else {
            emitToken(currentToken);
        }
    }

    public void emitToken(Object token) {
        emitText();
        tokens.add(token);
        if (token == currentToken) {
            currentToken = null;
        }
    }

    public void emitChar(char c) {
        text.append(c);
    }

    public void emitString(String s) {
        text.append(s);
    }

    private void emitText() {
        if (text.length() > 0) {
            tokens.add(text.toString());
            text.setLength(0);
        }
    }

    /**
     * Reads a character reference after '&amp;'. Returns null, with the reader left where it was,
     * when none is recognised. additionalAllowed is a character that ends the text
     * without being a reference (the closing quote of an attribute value).
     */
    public char[] consumeCharacterReference(Nullable<Character> additionalAllowed, boolean inAttribute) {
        String rest = reader.lookAheadTo(';');
        if (rest == null || rest.isEmpty() || (additionalAllowed != null && additionalAllowed.hasValue()
                && rest.charAt(0) == additionalAllowed.getValue().charValue())) {
            return null;
        }
        char[] result = null;
        if (rest.charAt(0) == '#') {
            try {
                int code = rest.length() > 1 && (rest.charAt(1) == 'x' || rest.charAt(1) == 'X')
                        ? Integer.parseInt(rest.substring(2), 16) : Integer.parseInt(rest.substring(1));
                result = code == 0 || code > Character.MAX_CODE_POINT ? new char[] {'\ufffd'} : Character.toChars(code);
            } catch (NumberFormatException e) {
                result = null;
            }
        } else {
            for (String[] named : NAMED_REFERENCES) {
                if (named[0].equals(rest)) {
                    result = named[1].toCharArray();
                }
            }
        }
        if (result != null) {
            reader.skip(rest + ";");
        }
        return result;
    }
}
