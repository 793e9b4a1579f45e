/*
 * Fluent builder for styled text. Each append records where its text starts, and setClickSpan
 * makes that last piece clickable.
 */
package com.ixnovan.accuraterate.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start of the last appended text, which the span setters apply to.
         */
        private int mStart;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            // For example, getBuilder("Agree to ").append("Terms") puts mStart at 9 and spans 9 to
            // 14. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the live builder, not a copy.
            return mBuilder;
        }
    }
}
