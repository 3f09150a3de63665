// Stand-in for com.hjq.shape.view.ShapeView (ShapeView library, JitPack only). The app's item layout
// (item_multi_function) puts an icon and a label inside it, so here it is a vertical LinearLayout.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeView extends LinearLayout {
    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }
}
