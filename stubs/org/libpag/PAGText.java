// Stand-in for org.libpag.PAGText (libpag; the served AAR's classes need libpag.so, which cannot
// load on the JVM): the editable data of one text layer.
package org.libpag;

public class PAGText {
    public boolean applyFill = true;
    public boolean applyStroke;
    public boolean fauxBold;
    public boolean fauxItalic;
    public String fontFamily = "";
    public String fontStyle = "";
    public float fontSize = 24;
    public int fillColor = 0xff000000;
    public int strokeColor;
    public float strokeWidth;
    public String text = "";
    public int justification;
}
