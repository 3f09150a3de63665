// Stand-in for com.hardlove.common.utils.PageUtils (the developer's private base library): opens a
// fragment in an MGroupActivity.
package com.hardlove.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hardlove.common.base.MGroupActivity;

public final class PageUtils {
    private PageUtils() {
    }

    public static void openGroupActivity(Context context, Class<? extends Fragment> fragment) {
        openGroupActivity(context, fragment, null);
    }

    public static void openGroupActivity(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, MGroupActivity.class)
                .putExtra(MGroupActivity.EXTRA_FRAGMENT, fragment.getName());
        if (args != null) intent.putExtra(MGroupActivity.EXTRA_ARGS, args);
        context.startActivity(intent);
    }
}
