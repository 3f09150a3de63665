/*
 * Builds bottom-anchored dialogs for custom views. The window is pinned to the bottom, spans the
 * full screen width and takes the view's height. Its transparent background lets the view's own
 * background show. If the dialog has no window, it is returned without these settings.
 */
package com.lanrevo.counter.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogTool {

    /**
     * A dialog showing view across the bottom of the screen; the caller shows and dismisses it.
     */
    public static AlertDialog buildCustomBottomPopupDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
