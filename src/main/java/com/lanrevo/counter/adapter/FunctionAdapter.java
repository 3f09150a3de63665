/*
 * Binds each MultiFunctionBean to a row of the caller-supplied layout through BaseQuickAdapter,
 * showing its icon and name.
 */
package com.lanrevo.counter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevo.computer.R;
import com.lanrevo.counter.bean.MultiFunctionBean;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<MultiFunctionBean, BaseViewHolder> {

    private Context context;

    public FunctionAdapter(int layoutResId, List<MultiFunctionBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * BaseQuickAdapter calls this for each row; the layout must contain img_function_res as an
     * ImageView and also tv_function_name, or the cast or lookup fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiFunctionBean item) {

        ((ImageView) helper.getView(R.id.img_function_res)).setImageResource(item.getResId());

        helper.setText(R.id.tv_function_name,item.getName());
    }
}
