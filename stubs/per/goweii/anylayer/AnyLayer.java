// Stand-in for per.goweii.anylayer.AnyLayer (AnyLayer 3.x, JitPack only): the dialog factory.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
