/*
 * Gives typed, non-null access to the six required child views of the fragment_login layout and to
 * its RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and reaches the private constructor only when all six were found;
 * otherwise it throws. A view inflated elsewhere can be wrapped by calling bind directly, and
 * getRoot returns the top view for the caller to show.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llQq;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final TextView loginMainPrivacy;

    @NonNull
    public final TextView loginPrivacy;

    @NonNull
    public final CheckBox rbLogin;

    @NonNull
    public final TextView tvSkip;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; it stores the
     * references without checking them again.
     */
    private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llQq,
        @NonNull LinearLayout llWechat, @NonNull TextView loginMainPrivacy,
        @NonNull TextView loginPrivacy, @NonNull CheckBox rbLogin, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.llQq = llQq;
        this.llWechat = llWechat;
        this.loginMainPrivacy = loginMainPrivacy;
        this.loginPrivacy = loginPrivacy;
        this.rbLogin = rbLogin;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is built without a container's layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while forcing attach off lets the inflater build the root's layout params
        // for that parent. Adding happens in the next step, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, and a null result breaks out of this labeled block. The
        // code after the block therefore still holds the ID of the first absent view, in the order
        // below.
        missingId: {
            id = R.id.ll_qq;
            LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
            if (llQq == null) {
                break missingId;
            }

            id = R.id.ll_wechat;
            LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
            if (llWechat == null) {
                break missingId;
            }

            id = R.id.login_main_privacy;
            TextView loginMainPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (loginMainPrivacy == null) {
                break missingId;
            }

            id = R.id.login_privacy;
            TextView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (loginPrivacy == null) {
                break missingId;
            }

            id = R.id.rb_login;
            CheckBox rbLogin = ViewBindings.findChildViewById(rootView, id);
            if (rbLogin == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // Reaching here means all six lookups succeeded; the cast requires the given view
            // itself to be a RelativeLayout, else ClassCastException.
            return new FragmentLoginBinding((RelativeLayout) rootView, llQq, llWechat,
                loginMainPrivacy, loginPrivacy, rbLogin, tvSkip);
        }
        // Converts the numeric ID into a resource name of the form package:id/entry. For example,
        // a layout missing only tv_skip yields a name ending in id/tv_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
