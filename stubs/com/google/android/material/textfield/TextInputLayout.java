/* Stand-in for the Material library's TextInputLayout: a layout that holds an end icon. */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** the end-icon part */
    public final EndLayout s = new EndLayout();

    public TextInputLayout(Context context) {
        super(context);
        s.w = new ImageButton(context);
        addView(s.w);
    }

    public static class EndLayout {
        /** the end icon */
        public View w;
    }
}
