// Stand-in for per.goweii.anylayer.DialogLayer (AnyLayer 3.x, JitPack only), built on android.app.Dialog:
// a content layout shown at a gravity over a dimmed background, click listeners by view id (optionally
// dismissing), initialize and dismiss listeners, and the two cancel switches. Animations are not played.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings in fields and applies them only when show builds a new android.app.Dialog, so
 * settings changed after show take effect at the next show.
 */
public class DialogLayer extends Layer {
    public enum AnimStyle { ALPHA, ZOOM, LEFT, TOP, RIGHT, BOTTOM }

    private final Context context;
    private int contentLayoutId;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private float dim = 0f;
    private boolean cancelableOutside = true;
    private boolean cancelableBack = true;
    private final List<Object[]> clicks = new ArrayList<>();
    private final List<OnInitializeListener> initListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private Dialog dialog;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public DialogLayer contentView(View view) {
        this.contentView = view;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        this.dim = 0.6f;
        return this;
    }

    public DialogLayer backgroundDimAmount(float amount) {
        this.dim = amount;
        return this;
    }

    /**
     * The style is ignored, so no show or dismiss animation runs, unlike AnyLayer, which plays the
     * chosen one.
     */
    public DialogLayer animStyle(AnimStyle style) {
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableBack = cancelable;
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... ids) {
        clicks.add(new Object[]{listener, ids, false});
        return this;
    }

    public DialogLayer onClickToDismiss(OnClickListener listener, int... ids) {
        clicks.add(new Object[]{listener, ids, true});
        return this;
    }

    public DialogLayer onClickToDismiss(int... ids) {
        return onClickToDismiss(null, ids);
    }

    public DialogLayer onInitialize(OnInitializeListener listener) {
        initListeners.add(listener);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    private View content() {
        if (contentView == null && contentLayoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(contentLayoutId, null, false);
        }
        return contentView;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = content();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dim);
        }
        dialog.setCancelable(cancelableBack);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        for (Object[] click : clicks) {
            OnClickListener listener = (OnClickListener) click[0];
            boolean toDismiss = (Boolean) click[2];
            for (int id : (int[]) click[1]) {
                View target = view.findViewById(id);
                if (target == null) continue;
                target.setOnClickListener(v -> {
                    if (toDismiss) dismiss();
                    if (listener != null) listener.onClick(this, v);
                });
            }
        }
        // Both callbacks run after the window has already gone, one straight after the other,
        // whereas AnyLayer calls onDismissing before its exit animation and onDismissed after it.
        dialog.setOnDismissListener(d -> {
            for (OnDismissListener listener : dismissListeners) listener.onDismissing(this);
            for (OnDismissListener listener : dismissListeners) listener.onDismissed(this);
        });
        for (OnInitializeListener listener : initListeners) listener.onInitialize(this);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = content();
        return view == null ? null : (V) view.findViewById(id);
    }
}
