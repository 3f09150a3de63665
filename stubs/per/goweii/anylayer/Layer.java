// Stand-in for per.goweii.anylayer.Layer (AnyLayer 3.x, JitPack only): the listener types and the
// dismiss/getView calls the app's dialogs use.
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public interface OnInitializeListener {
        void onInitialize(Layer layer);
    }

    public abstract void dismiss();

    public abstract boolean isShown();

    public abstract <V extends View> V getView(int id);
}
