/*
 * Shows a two-column grid of tool entries and opens the matching page when one is tapped. UI setup
 * gives FunctionAdapter the item layout and the list from MultiFunctionBean.getMultiFunctionData.
 * A click listener maps each grid position to a fragment class, which PageUtils.openGroupActivity
 * opens. Positions 3, 5 to 10 and 12 all open ConverterFragment and differ only in the int stored
 * under "converter". The case numbers therefore have to follow the order of the data list.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrevo.computer.R;
import com.lanrevo.counter.adapter.FunctionAdapter;
import com.lanrevo.counter.bean.MultiFunctionBean;
import com.hardlove.common.base.MBaseFragment;
import com.hardlove.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;

public class MultiFunctionalFragment extends MBaseFragment{
    /**
     * Returns a new instance without arguments; this fragment reads none.
     */
    public static Fragment getInstance(){
        return new MultiFunctionalFragment();
    }
    @BindView(R.id.mFunctionRecyclerView)
    RecyclerView mFunctionRecyclerView;
    /**
     * Public, so other code can reach the grid's adapter after initUIData has run.
     */
    public FunctionAdapter adapter;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_functional,container,false);
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {
        initRecyclerView();
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    private void initRecyclerView() {
        // Span count 2 places items left to right in pairs, so position 0 is top left and position
        // 1 is top right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        mFunctionRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FunctionAdapter(R.layout.item_multi_function
                , MultiFunctionBean.getMultiFunctionData(), activity);
        mFunctionRecyclerView.setAdapter(adapter);
        // Each grid position opens its page; ConverterFragment gets the converter type in the bundle
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A new bundle is made for each click. Only the converter cases fill it; the other
            // cases open their page without it.
            Bundle bundle = new Bundle();
            // A position with no case, such as 13 or higher, does nothing when tapped.
            switch (position) {
                case 0:
                    PageUtils.openGroupActivity(activity,MortgageFragment.class);
                    break;
                case 1:
                    PageUtils.openGroupActivity(activity,IncomeTaxFragment.class);
                    break;
                case 2:
                    PageUtils.openGroupActivity(activity,BMIFragment.class);
                    break;
                case 3:
                    // Converter values do not follow grid position (position 3 sends 12, position
                    // 5 sends 0), so move each value together with its case when reordering.
                    bundle.putInt("converter", 12);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 4:
                    PageUtils.openGroupActivity(activity,RelativeFragment.class);
                    break;

                case 5:
                    bundle.putInt("converter", 0);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 6:
                    bundle.putInt("converter", 4);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 7:
                    bundle.putInt("converter", 1);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 8:
                    bundle.putInt("converter", 6);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 9:
                    bundle.putInt("converter", 13);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 10:
                    bundle.putInt("converter", 11);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;

                case 11:
                    PageUtils.openGroupActivity(activity,JinzhiFragment.class);
                    break;

                case 12:
                    bundle.putInt("converter", 5);
                    PageUtils.openGroupActivity(activity,ConverterFragment.class,bundle);
                    break;
            }
        });
    }

}
