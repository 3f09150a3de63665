// Stand-in for com.hardlove.common.base.MBaseActivity (the developer's private base library): an
// AppCompatActivity that sets the layout from initView, binds ButterKnife, hands the MVPArms
// AppComponent to setupActivityComponent, then runs initData and initListener.
package com.hardlove.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MBaseActivity extends AppCompatActivity {
    protected AppCompatActivity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getApplication() instanceof App) {
            setupActivityComponent(((App) getApplication()).getAppComponent());
        }
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    protected void initListener() {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }
}
