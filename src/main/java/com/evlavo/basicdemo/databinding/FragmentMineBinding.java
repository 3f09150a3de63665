/*
 * Wraps the fragment_mine layout, rooted in a NestedScrollView, and exposes its eighteen required
 * children as typed public fields: nine SuperTextView rows, five TextViews, two RelativeLayouts, a
 * CircleImageView and a plain View. Callers get an instance from either inflate overload, which
 * builds the tree and forwards it to bind, or by calling bind on a tree they inflated themselves.
 * bind looks the children up one by one. It either returns a fully populated instance or throws
 * naming the first child it could not find, so no field is null afterwards. getRoot hands back the
 * scroll view for attaching to the screen.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.evlavo.basicdemo.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final SuperTextView itemAgreement;

    @NonNull
    public final SuperTextView itemPrivacy;

    @NonNull
    public final SuperTextView itemSetting;

    @NonNull
    public final SuperTextView itemShare;

    @NonNull
    public final SuperTextView itemSuggestion;

    /**
     * Held as a plain View, so any widget type carrying the line ID satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final SuperTextView menuAboutMe;

    /**
     * Typed as a plain TextView, unlike the neighbouring menu rows, so code using it gets only
     * TextView methods.
     */
    @NonNull
    public final TextView menuCancelAccount;

    @NonNull
    public final SuperTextView menuContactService;

    @NonNull
    public final SuperTextView menuLoginOut;

    @NonNull
    public final SuperTextView menuWithdrawPrivacy;

    @NonNull
    public final RelativeLayout rlOpenVip;

    @NonNull
    public final TextView tvLoginStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenVip;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final RelativeLayout userLayout;

    /**
     * Private; only bind calls it, passing references already checked for null, in the same order
     * as the field list.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView,
        @NonNull CircleImageView avatarView, @NonNull SuperTextView itemAgreement,
        @NonNull SuperTextView itemPrivacy, @NonNull SuperTextView itemSetting,
        @NonNull SuperTextView itemShare, @NonNull SuperTextView itemSuggestion, @NonNull View line,
        @NonNull SuperTextView menuAboutMe, @NonNull TextView menuCancelAccount,
        @NonNull SuperTextView menuContactService, @NonNull SuperTextView menuLoginOut,
        @NonNull SuperTextView menuWithdrawPrivacy, @NonNull RelativeLayout rlOpenVip,
        @NonNull TextView tvLoginStatus, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
        @NonNull TextView tvVip, @NonNull RelativeLayout userLayout) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.itemAgreement = itemAgreement;
        this.itemPrivacy = itemPrivacy;
        this.itemSetting = itemSetting;
        this.itemShare = itemShare;
        this.itemSuggestion = itemSuggestion;
        this.line = line;
        this.menuAboutMe = menuAboutMe;
        this.menuCancelAccount = menuCancelAccount;
        this.menuContactService = menuContactService;
        this.menuLoginOut = menuLoginOut;
        this.menuWithdrawPrivacy = menuWithdrawPrivacy;
        this.rlOpenVip = rlOpenVip;
        this.tvLoginStatus = tvLoginStatus;
        this.tvName = tvName;
        this.tvOpenVip = tvOpenVip;
        this.tvVip = tvVip;
        this.userLayout = userLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root carries no container
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build matching layout params.
        // Attaching is forced off here and done by addView below when asked, which needs parent to
        // be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a single exit for failures: id holds the ID of the lookup in
        // progress, and any null result jumps past the return to the throw, which then reports
        // that ID.
        missingId: {
            id = R.id.avatarView;
            // The assignment casts the found view to the declared type, so a view with this ID but
            // another class ends in ClassCastException rather than the missing-view error.
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.item_agreement;
            SuperTextView itemAgreement = ViewBindings.findChildViewById(rootView, id);
            if (itemAgreement == null) {
                break missingId;
            }

            id = R.id.item_privacy;
            SuperTextView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (itemPrivacy == null) {
                break missingId;
            }

            id = R.id.item_setting;
            SuperTextView itemSetting = ViewBindings.findChildViewById(rootView, id);
            if (itemSetting == null) {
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

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.menu_about_me;
            SuperTextView menuAboutMe = ViewBindings.findChildViewById(rootView, id);
            if (menuAboutMe == null) {
                break missingId;
            }

            id = R.id.menu_cancel_account;
            TextView menuCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (menuCancelAccount == null) {
                break missingId;
            }

            id = R.id.menu_contact_service;
            SuperTextView menuContactService = ViewBindings.findChildViewById(rootView, id);
            if (menuContactService == null) {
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

            id = R.id.rl_open_vip;
            RelativeLayout rlOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_login_status;
            TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.userLayout;
            RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the cast requires the root
            // passed to bind to be a NestedScrollView itself.
            return new FragmentMineBinding((NestedScrollView) rootView, avatarView, itemAgreement,
                itemPrivacy, itemSetting, itemShare, itemSuggestion, line, menuAboutMe,
                menuCancelAccount, menuContactService, menuLoginOut, menuWithdrawPrivacy,
                rlOpenVip, tvLoginStatus, tvName, tvOpenVip, tvVip, userLayout);
        }
        // Converts the numeric ID into a resource name of the form package:id/entry. If both
        // tv_vip and userLayout are missing, only tv_vip is reported, because lookups stop at the
        // first absence after sixteen have passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
