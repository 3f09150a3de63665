// Stand-in for com.hardlove.common.base.MBaseFragment (the developer's private base library): a
// Fragment whose view comes from initView; ButterKnife is bound, then initWidgets, initListener and
// initUIData run in that order. setupFragmentComponent gets the MVPArms AppComponent.
package com.hardlove.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MBaseFragment extends Fragment {
    protected Context mContext;
    protected FragmentActivity activity;
    private long lastClickTime;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
        if (context.getApplicationContext() instanceof App) {
            setupFragmentComponent(((App) context.getApplicationContext()).getAppComponent());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidgets(view);
        initListener(view);
        initUIData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /** True when called again within 500 ms of the last accepted call. */
    protected boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initWidgets(View rootView);

    protected abstract void initListener(View rootView);

    protected abstract void initUIData(Bundle savedInstanceState);

    public void setupFragmentComponent(AppComponent appComponent) {
    }
}
