/*
 * Node of a singly linked token list, holding a token's bounds, kind, priority, length and text.
 */
package com.aspose.slides;

public class TokenNode {
	TokenNode next;
	int start;
	int end;
	int kind;
	int priority;
	int length;
	String text;

	TokenNode() {
	}
}
