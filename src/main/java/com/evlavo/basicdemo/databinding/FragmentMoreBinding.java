/*
 * Gives typed access to the fragment_more layout: a LinearLayout root with a CToolBar and nine
 * SuperTextView rows, all required. An instance comes from inflate, which builds the tree and
 * forwards it, or from bind on an existing tree. bind checks the ten children in a fixed order and
 * builds the object only when each is present, so its fields are never null. A missing child ends
 * in a NullPointerException naming the first absent ID rather than a partly filled binding.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CToolBar cToolBar;

    @NonNull
    public final SuperTextView itemAbout;

    @NonNull
    public final SuperTextView itemClear;

    @NonNull
    public final SuperTextView itemService;

    @NonNull
    public final SuperTextView itemShare;

    @NonNull
    public final SuperTextView itemSuggestion;

    @NonNull
    public final SuperTextView itemUpdate;

    @NonNull
    public final SuperTextView menuCancelAccount;

    @NonNull
    public final SuperTextView menuLoginOut;

    @NonNull
    public final SuperTextView menuWithdrawPrivacy;

    /**
     * Private; bind is its only caller and supplies references that have each passed a null check.
     */
    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
        @NonNull SuperTextView itemAbout, @NonNull SuperTextView itemClear,
        @NonNull SuperTextView itemService, @NonNull SuperTextView itemShare,
        @NonNull SuperTextView itemSuggestion, @NonNull SuperTextView itemUpdate,
        @NonNull SuperTextView menuCancelAccount, @NonNull SuperTextView menuLoginOut,
        @NonNull SuperTextView menuWithdrawPrivacy) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.itemAbout = itemAbout;
        this.itemClear = itemClear;
        this.itemService = itemService;
        this.itemShare = itemShare;
        this.itemSuggestion = itemSuggestion;
        this.itemUpdate = itemUpdate;
        this.menuCancelAccount = menuCancelAccount;
        this.menuLoginOut = menuLoginOut;
        this.menuWithdrawPrivacy = menuWithdrawPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attaching off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach off gives the root layout params suited to that
        // parent without adding it. When attachToParent is true, the explicit addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block with id still set to the ID just
        // tried, so the code after the block can name it; success returns from inside.
        missingId: {
            id = R.id.cToolBar;
            // The found view is cast to CToolBar on assignment, so a view of another class under
            // cToolBar raises ClassCastException instead of the missing-view error.
            CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
            if (cToolBar == null) {
                break missingId;
            }

            id = R.id.item_about;
            SuperTextView itemAbout = ViewBindings.findChildViewById(rootView, id);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.item_clear;
            SuperTextView itemClear = ViewBindings.findChildViewById(rootView, id);
            if (itemClear == null) {
                break missingId;
            }

            id = R.id.item_service;
            SuperTextView itemService = ViewBindings.findChildViewById(rootView, id);
            if (itemService == null) {
                break missingId;
            }

            id = R.id.item_share;
            SuperTextView itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.item_suggestion;
            SuperTextView itemSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (itemSuggestion == null) {
                break missingId;
            }

            id = R.id.item_update;
            SuperTextView itemUpdate = ViewBindings.findChildViewById(rootView, id);
            if (itemUpdate == null) {
                break missingId;
            }

            id = R.id.menu_cancel_account;
            SuperTextView menuCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (menuCancelAccount == null) {
                break missingId;
            }

            id = R.id.menu_login_out;
            SuperTextView menuLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (menuLoginOut == null) {
                break missingId;
            }

            id = R.id.menu_withdraw_privacy;
            SuperTextView menuWithdrawPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (menuWithdrawPrivacy == null) {
                break missingId;
            }

            // All ten children were found; the root itself must be a LinearLayout or the cast
            // throws.
            return new FragmentMoreBinding((LinearLayout) rootView, cToolBar, itemAbout, itemClear,
                itemService, itemShare, itemSuggestion, itemUpdate, menuCancelAccount, menuLoginOut,
                menuWithdrawPrivacy);
        }
        // For a layout missing only item_update, id still holds item_update's ID here, and
        // getResourceName yields a name of the form package:id/item_update for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
