/*
 * Hosts three loan input pages in a ViewPager under a Material TabLayout, with a banner advert
 * above them. Two pages are SingleLoanFragment with indexes 0 and 1, and one is GroupLoanFragment
 * with index 2. UI setup loads the banner into adContainer, then addTab builds the pages, attaches
 * the adapter, links the tabs to the pager and gives each tab a custom view. The selected look
 * comes only from the background drawable on each tab view's ll_root. getTabView sets the first
 * state, and the tab listener swaps the background on select and unselect after that.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrevo.computer.R;
import com.google.android.material.tabs.TabLayout;
import com.hardlove.common.base.MBaseFragment;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MortgageFragment extends MBaseFragment {

    @BindView(R.id.ad_container)
    FrameLayout adContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private String[] titles = {"商业贷款", "公积金贷款", "组合贷款"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Read only by getTabView to mark the first tab as selected, matching the pager's starting
     * item 0.
     */
    private final int DEFAULT_POSITION = 0;
    private MyFragmentStatePagerAdapter pagerAdapter;


    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {
        CommonAdvertHelper.loadBannerAd((AppCompatActivity) getContext(), adContainer, 1);
        addTab();
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mortgage, container, false);
    }

    private void addTab() {
        try {

            // List order is page order: titles[i] labels mFragmentList[i], and the index passed to
            // each newInstance matches its position.
            mFragmentList.add(SingleLoanFragment.newInstance(0));
            mFragmentList.add(SingleLoanFragment.newInstance(1));
            mFragmentList.add(GroupLoanFragment.newInstance(2));

            // With this behavior only the visible page reaches RESUMED; the other pages are held
            // at STARTED.
            pagerAdapter = new MyFragmentStatePagerAdapter(mFragmentList, getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            mViewPager.setAdapter(pagerAdapter);
            // A limit of 3 with three pages keeps every page alive off screen, so switching tabs
            // does not destroy a page's views or its input.
            mViewPager.setOffscreenPageLimit(3);
            // Creates one tab per adapter page. The adapter gives no page titles, so the tabs have
            // no text until custom views are set below.
            tabLayout.setupWithViewPager(mViewPager);


            // getTabAt returns null if the pager made fewer tabs than titles, and such tabs are
            // skipped.
            for (int i = 0; i < titles.length; i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(getTabView(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Added outside the try, so it is attached even if the page setup above threw.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // Assumes the custom view came from layout_tab_mortgage, which contains
                    // ll_root. A view without it would make layoutTab null here.
                    LinearLayout layoutTab = customView.findViewById(R.id.ll_root);
                    layoutTab.setBackgroundResource(R.drawable.shape_tab_mortgage_select);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    LinearLayout layoutTab = customView.findViewById(R.id.ll_root);
                    layoutTab.setBackgroundResource(R.drawable.shape_tab_mortgage_unselect);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds one tab view: the title text comes from titles[position], and the background is set
     * to selected only for DEFAULT_POSITION. For example, position 2 gets the unselected shape and
     * the group loan title.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_mortgage, null);
        TextView tab = v.findViewById(R.id.tv_tab_mortgage);
        LinearLayout layoutTab = v.findViewById(R.id.ll_root);
        if (position == DEFAULT_POSITION) {
            layoutTab.setBackgroundResource(R.drawable.shape_tab_mortgage_select);
        } else {
            layoutTab.setBackgroundResource(R.drawable.shape_tab_mortgage_unselect);
        }
        tab.setText(titles[position]);
        return v;
    }


    /**
     * Stores the list it receives, the same one addTab filled, so getItem and getCount reflect
     * later changes to mFragmentList.
     */
    private class MyFragmentStatePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyFragmentStatePagerAdapter(List<Fragment> fragments, FragmentManager fm,
                                           int behavior) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
