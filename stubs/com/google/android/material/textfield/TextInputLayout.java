/* Stand-in for the Material library's TextInputLayout: a layout that holds an end icon. */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndLayout endLayout = new EndLayout();

    public TextInputLayout(Context context) {
        super(context);
        endLayout.endIconView = new ImageButton(context);
        addView(endLayout.endIconView);
    }

    public static class EndLayout {
        public View endIconView;
    }
}
