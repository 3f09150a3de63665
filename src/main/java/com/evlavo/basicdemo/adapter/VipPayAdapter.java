/*
 * Shows each entry of the shared GlobalInfo.goods list as a price row and keeps one row selected.
 * Both the row count and the row data come from that list, so the list must not change without the
 * adapter being notified. Tapping a row's price area stores its position, rebinds every row so
 * that only this row is selected, and then passes the row's Goods to the listener.
 */
package com.evlavo.basicdemo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.basicdemo.R;
import com.teldano.w.api.bean.response.Goods;
import com.teldano.w.api.constant.GlobalInfo;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.ViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first item is selected before any tap.
     */
    int selectedPosition;

    /**
     * Rebinds every row, not only the old and new ones, so that each row's selected flag is
     * refreshed.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView oldPriceTextView;
        TextView subTitleTextView;
        TextView priceTextView;
        TextView recommendTv;
        RelativeLayout rlPrice;

        private ViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            oldPriceTextView = view.findViewById(R.id.textView_old_price);
            // OR-ing with the current flags keeps the paint's other flags. Because the flag is set
            // once per holder, the line stays through later rebinds.
            oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            recommendTv = view.findViewById(R.id.tv_recommend);
            rlPrice = view.findViewById(R.id.rl_price);
            priceTextView = view.findViewById(R.id.textView_price);
            subTitleTextView = view.findViewById(R.id.textView_sub_title);

        }
    }

    private IPayClickedListener payClickedListener;

    /**
     * The context argument is neither stored nor used. Only the listener is kept.
     */
    public VipPayAdapter(Context context, IPayClickedListener payClickedListener) {
        this.payClickedListener = payClickedListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vip_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods goods = GlobalInfo.goods.get(position);
        // String concatenation turns the price into text, so setText shows it instead of taking
        // the resource-id overload that an int argument would pick.
        holder.priceTextView.setText("" + goods.getDisPrice());
        holder.oldPriceTextView.setText("¥" + goods.getOrgPrice());
        holder.subTitleTextView.setText(goods.getTitle());
        // A recommended or hot goods shows a badge with its own text. Any other value hides the
        // badge but keeps its space, because it uses INVISIBLE rather than GONE.
        if (goods.isRecommend()) {
            holder.recommendTv.setVisibility(View.VISIBLE);
            holder.recommendTv.setText("强烈推荐");
        } else if (goods.isHot()) {
            holder.recommendTv.setVisibility(View.VISIBLE);
            holder.recommendTv.setText("热门套餐");
        } else {
            holder.recommendTv.setVisibility(View.INVISIBLE);
        }
        // The lambda keeps the position and goods from this bind. It is replaced on every rebind,
        // so it stays in step after notifyDataSetChanged.
        holder.rlPrice.setOnClickListener((View v) -> {
            selectedPosition = position;
            notifyDataSetChanged();
            payClickedListener.onClicked(goods);
        });
        if (selectedPosition != position) {
            holder.rlPrice.setSelected(false);
        }
        // Recycled holders keep the flag from their last row, so each bind sets it both ways.
        if (selectedPosition == position) {
            holder.rlPrice.setSelected(true);
        } else {
            holder.rlPrice.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return GlobalInfo.goods.size();
    }

    /**
     * Receives the Goods of the tapped row after the selection has already been updated.
     */
    public interface IPayClickedListener {
        void onClicked(Goods goods);
    }
}
