package com.lanrevo.counter.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' self-shrinking text view: me.grantland's AutofitTextView under the package the
 * bindings name.
 */
public class AutofitTextView extends me.grantland.widget.AutofitTextView {
    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
