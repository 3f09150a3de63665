// Stand-in for com.hardlove.library.view.CToolBar (the developer's private view library): a title bar
// with a back arrow that closes the activity and a centred title.
// XML attribute (res/values/evlavo_attrs.xml): ctb_title.
package com.hardlove.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrevo.computer.R;

public class CToolBar extends FrameLayout {
    private final TextView backView;
    private final TextView titleView;

    public CToolBar(Context context) {
        this(context, null);
    }

    public CToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextSize(20);
        backView.setPadding(pad, 0, pad, 0);
        backView.setGravity(Gravity.CENTER);
        backView.setContentDescription("返回");
        backView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CToolBar);
        titleView.setText(a.getString(R.styleable.CToolBar_ctb_title));
        a.recycle();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public CToolBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getBackView() {
        return backView;
    }
}
