/*
 * Shows loan results as two swipeable pages under a tab strip. During UI setup it shows an advert,
 * reads a LoanBean from the "loanBean" argument, and builds two child result fragments with
 * indexes 0 and 1. When the bean's calculation method is 2 it uses the combination child type
 * instead. Tab clicks move the pager and page swipes move the tab highlight, so the two stay in
 * step. Any exception in this setup is printed and swallowed, which can leave the tabs or pager
 * partly built.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrevo.computer.R;
import com.lanrevo.counter.bean.LoanBean;
import com.lanrevo.counter.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hardlove.common.base.MBaseFragment;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class LoanResultFragment extends MBaseFragment{

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * The tab entities and getPageTitle both read these by index, so their count must match the
     * two fragments added in addTab.
     */
    private String[] titles = {"等额本息","等额本金"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays null when no arguments were given; addTab then takes the else branch and passes null
     * to LoanResultChildFragment.newInstance.
     */
    private LoanBean loanBean;
;

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {
        // The host context must be an AppCompatActivity, or this cast throws before the arguments
        // are read.
        CommonAdvertHelper.showMainNewPageAdvert((AppCompatActivity) getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            loanBean = (LoanBean) arguments.getSerializable("loanBean");
        }
        // Runs after loanBean is read, because the choice of child fragment type depends on it.
        addTab();

    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_result,container,false);
    }


    private void addTab() {
        try {
            // A null bean falls through to the plain result pages, as does any calculation method
            // other than 2.
            if (loanBean != null && loanBean.getCalculationMethod() == 2) {
                mFragmentList.add(LoanCombinationResultChildFragment.newInstance(loanBean, 0));
                mFragmentList.add(LoanCombinationResultChildFragment.newInstance(loanBean, 1));
            } else {
                mFragmentList.add(LoanResultChildFragment.newInstance(loanBean, 0));
                mFragmentList.add(LoanResultChildFragment.newInstance(loanBean, 1));
            }

            // Tabs are built from titles, not from mFragmentList, so the two lists are kept the
            // same length by hand.
            for (int i = 0; i < titles.length; i++) {
                mTabEntities.add(new TabEntity(titles[i]));
            }

            tabLayout.setTabData(mTabEntities);
            // Tab to pager: selecting tab i shows page i, so positions must match one to one.
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    mViewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // Pager to tab: a swipe updates the highlighted tab. Together with the listener above,
            // this keeps both views in sync in either direction.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The child fragment manager makes the result pages belong to this fragment rather
            // than to the activity.
            MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Serves the prebuilt fragments from mFragmentList. getItem returns the same instance from the
     * list each time the pager asks for a position.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1, which getCount ensures while the fragment list has
            // two entries.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }
}
