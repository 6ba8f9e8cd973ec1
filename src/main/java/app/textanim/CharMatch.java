/*
 * Pairs one character with its index in a source text and its index in a target text.
 */
package app.textanim;

public class CharMatch {
    public char ch;
    public int srcIndex;
    public int dstIndex;
}
