/*
 * Collects plain text and StyledSpan labels, then builds a SpannableStringBuilder. Labels with
 * zero offset are inserted ahead of the text, and other labels are laid over the text at their
 * offset. Callers chain create, append or appendText and addSpan, then call build or applyTo. Text
 * and spans are kept across builds, so each build reflects everything added so far.
 */
package app.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpannableBuilder {
    /**
     * Spans in the order added; that order fixes the order of inserted labels.
     */
    public List<StyledSpan> spans = new ArrayList<>();
    public StringBuffer text = new StringBuffer();
    /**
     * Scratch cursor for build, reset before each pass, so between builds it holds the total label
     * length of the last build.
     */
    public int insertOffset;

    public final SpannableStringBuilder build() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String textStr = text.toString();
        StringBuffer fullText = new StringBuffer(textStr);
        insertOffset = 0;
        // First pass: each zero-offset label's content goes in at the running cursor, so labels
        // appear in list order before the text. For example, text "hello" with labels "VIP" and
        // "new" gives "VIPnewhello".
        for (StyledSpan span : spans) {
            if (span.getOffset() == 0) {
                int length = span.toString().length();
                fullText.insert(insertOffset, span.toString());
                insertOffset += length;
            }
        }
        // Overlay offsets count from the start of the plain text, so they are shifted past the
        // labels by this amount.
        int labelsLength = insertOffset;
        spannableStringBuilder.append(fullText);
        insertOffset = 0;
        // Repeats the same cursor walk, so each label span covers exactly its inserted characters:
        // "VIP" covers 0 to 3 and "new" 3 to 6. A span with offset 1 and content "ell" then covers
        // 7 to 10.
        for (StyledSpan span : spans) {
            if (span.getOffset() == 0) {
                int length = span.toString().length();
                spannableStringBuilder.setSpan(span, insertOffset, insertOffset + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                insertOffset += length;
            } else if (textStr.length() > 0) {
                // Placed over existing text, shifted by the length of all inserted labels.
                // Skipped when no text was appended. The range must fit inside the text or setSpan
                // throws.
                spannableStringBuilder.setSpan(span, labelsLength + span.getOffset(), labelsLength + span.getOffset() + span.toString().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    public static SpannableBuilder create() {
        return new SpannableBuilder();
    }

    public SpannableBuilder addSpan(StyledSpan span) {
        spans.add(span);
        return this;
    }

    public SpannableBuilder append(CharSequence text) {
        this.text.append(text);
        return this;
    }

    /**
     * Builds afresh on each call.
     */
    public void applyTo(TextView textView) {
        textView.setText(build());
    }

    public SpannableBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }
}
