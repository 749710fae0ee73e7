/*
 * Clickable span that draws its text in rgb(255, 121, 85) with no underline; its click handler
 * does nothing.
 */
package com.wx.jmpais.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CustomClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.rgb(0xff, 0x79, 0x55));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
