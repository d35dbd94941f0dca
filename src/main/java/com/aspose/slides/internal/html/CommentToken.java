package com.aspose.slides.internal.html;

/**
 * A comment read by the tokenizer. Bogus comments are markup that only looked like a tag or
 * declaration.
 */
public class CommentToken {
    private final StringBuilder data = new StringBuilder();
    private final boolean bogus;

    public CommentToken(String data, boolean bogus) {
        this.data.append(data);
        this.bogus = bogus;
    }

    public void appendComment(char c) {
        data.append(c);
    }

    public String getData() {
        return data.toString();
    }

    public boolean isBogus() {
        return bogus;
    }

    @Override
    public String toString() {
        return "<!--" + data + "-->";
    }
}
