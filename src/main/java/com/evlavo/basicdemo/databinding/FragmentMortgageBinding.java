/*
 * Binds the fragment_mortgage layout: a LinearLayout root holding a FrameLayout, a CToolBar, a
 * TabLayout and a ViewPager, all required. inflate builds the tree and passes it to bind. bind
 * finds the four children by ID in that order and builds the object only if none is missing;
 * otherwise it throws with the first missing ID.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentMortgageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CToolBar cToolBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; only bind calls it, with references that have each passed a null check.
     */
    private FragmentMortgageBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout adContainer, @NonNull CToolBar cToolBar, @NonNull TabLayout tabLayout,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.cToolBar = cToolBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMortgageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMortgageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build matching layout params. The addView
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mortgage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMortgageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and a null result leaves this labeled block early so
        // the throw after it reports that ID. For example, without tabLayout it stops after three
        // lookups and viewPager is never searched.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.cToolBar;
            CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
            if (cToolBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Needs rootView to be a LinearLayout itself, or the cast throws ClassCastException.
            return new FragmentMortgageBinding((LinearLayout) rootView, adContainer, cToolBar,
                tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
