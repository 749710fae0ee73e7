/*
 * Builds a styled string piece by piece for a TextView. Each piece of text waits, with its color
 * and click settings, until the next append or into. That call flushes it into one
 * SpannableStringBuilder, with spans covering only that piece.
 */
package com.wx.jmpais.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 富文本拼接：每个设置作用于最近一次 getBuilder/append 传入的文字
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Holds every flushed piece; span offsets are indexes into it.
         */
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because any int, 0 included, is a valid color.
         */
        private boolean hasForegroundColor;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            setSpan();
            this.text = text;
            return this;
        }

        /**
         * Flushes the last pending piece before the text is shown.
         */
        public void into(TextView textView) {
            setSpan();
            textView.setText(mBuilder);
        }

        private void setSpan() {
            if (text == null) {
                return;
            }
            // The span covers only the piece just appended, e.g.
            // getBuilder("ab").append("cd").setForegroundColor(red) makes 2 to 4 red and leaves 0
            // to 2 plain.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Clearing the piece and its settings stops them from carrying over to the next piece,
            // and a repeated flush with nothing pending adds nothing.
            text = null;
            hasForegroundColor = false;
            clickSpan = null;
        }
    }
}
