package com.aspose.slides.internal.parser;

/**
 * A token a lexer hands the parser: its type, text, channel, index in the token stream and where
 * it starts (line, and char position in that line).
 */
public interface Token {
    int getType();

    void setType(int type);

    String getText();

    void setText(String text);

    int getLine();

    void setLine(int line);

    int getCharPositionInLine();

    void setCharPositionInLine(int charPositionInLine);

    int getChannel();

    void setChannel(int channel);

    int getTokenIndex();

    void setTokenIndex(int index);
}
