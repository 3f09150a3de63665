/*
 * Binds the fragment_multi_functional layout, whose LinearLayout root must contain a RecyclerView
 * with the mFunctionRecyclerView ID. inflate builds the tree, and bind looks up that one child,
 * returning the binding or throwing a NullPointerException that names the ID when it is absent.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class FragmentMultiFunctionalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mFunctionRecyclerView;

    private FragmentMultiFunctionalBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView mFunctionRecyclerView) {
        this.rootView = rootView;
        this.mFunctionRecyclerView = mFunctionRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMultiFunctionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultiFunctionalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the root's layout params; addView below attaches it, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_multi_functional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMultiFunctionalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mFunctionRecyclerView;
            RecyclerView mFunctionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mFunctionRecyclerView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout itself.
            return new FragmentMultiFunctionalBinding((LinearLayout) rootView,
                mFunctionRecyclerView);
        }
        // Only one lookup can fail here, so this always resolves the mFunctionRecyclerView ID to a
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
