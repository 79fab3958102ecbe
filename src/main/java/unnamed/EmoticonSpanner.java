/*
 * Rebuilds emoticon spans on a SpannableStringBuilder. It strips existing EmoticonSpans, then
 * scans the text and matches emoticons either through MatchFinder or as short bracketed tags
 * looked up in emoticonResIds. It sets a new span over each match, and a match whose drawable
 * fails to load is replaced in the text by two dots.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.LinkedHashMap;

public final class EmoticonSpanner {

    public static final LinkedHashMap emoticonResIds = new LinkedHashMap();
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Rounds one dp to pixels: a density of 2.75 gives 3.25, which truncates to 3.
     */
    public static final int oneDpInPx = (int)(1 * EmoticonSpanner.density + 0.5F);

    public static SpannableStringBuilder applyEmoticonSpans(Context context, SpannableStringBuilder spannable, float emoticonSizeDp) {
        int spannableLength = spannable.length();
        EmoticonSpan[] emoticonSpans = spannable.getSpans(0, spannable.length(), EmoticonSpan.class);
        EmoticonSpan[] spans = emoticonSpans;
        int i = emoticonSpans.length;

        int index;
        for(index = 0; index < i; ++index) {
            EmoticonSpan span = spans[index];
            spannable.removeSpan(span);
        }
        String str = spannable.toString();
        int index2;
        // i is reused here as the length of the current match, so each step skips past the matched
        // characters; a two-char surrogate pair, for example, advances index2 by 2.
        for(index2 = 0; index2 < spannableLength; index2 += i) {
            char ch = str.charAt(index2);
            boolean hasSpannedContent = false;
            boolean isTag = false;
            boolean adjust = true;
            int emoticonResIdx = 0;
            MatchResult match = MatchFinder.matchAt(index2, str);
            if(match instanceof MatchResult.TagMatch) {
                emoticonResIdx = ((MatchResult.TagMatch)match).emoticonId;
                i = ((MatchResult.TagMatch)match).charCount;
            } else if(match instanceof MatchResult.CodePointMatch) {
                int codePoint = Character.codePointAt(str, index2);
                i = Character.charCount(codePoint);
            } else {
                i = 0;
            }
            // short bracketed tags such as "[xx]" are looked up by their text
            if(emoticonResIdx == 0 && ch == '[') {
                index = str.indexOf(']', index2);
                // Accepts a closing bracket at most four chars after the opening one, so "[ab]"
                // (distance 3) and "[abc]" (distance 4) qualify; the lookup key includes both
                // brackets.
                if(index > 0 && index - index2 <= 4) {
                    CharSequence charSequence = str.subSequence(index2, index + 1);
                    Integer emoticonRes = (Integer)emoticonResIds.get(charSequence.toString());
                    if(emoticonRes != null) {
                        isTag = true;
                        emoticonResIdx = emoticonRes;
                        i = index - index2 + 1;
                    }
                }
            }
            hasSpannedContent = emoticonResIdx > 0;
            if(hasSpannedContent) {
                if(!isTag) {
                    adjust = false;
                }
                // Passes 1.2 times the size and the size itself, both truncated, so 20 gives 24
                // and 20; only bracket-tag matches get the one-dp offset.
                EmoticonSpan span = new EmoticonSpan(context, emoticonResIdx, (int)(1.2F * emoticonSizeDp),
                        (int)emoticonSizeDp);
                span.offsetPx = adjust ? oneDpInPx : 0;
                if(span.loadDrawable() == null) {
                    // The text changes length here, so str and spannableLength are refreshed and
                    // the scan resumes after the two dots.
                    spannable.replace(index2, index2 + i, "..");
                    str = spannable.toString();
                    i = 2;
                } else {
                    spannable.setSpan(span, index2, index2 + i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableLength = spannable.length();
            }
        }
        return (SpannableStringBuilder)spannable.subSequence(0, index2);
    }
}
