/*
 * Renders FunctionsListItem rows with title, explanation and optional icon, inflating each row
 * once and reusing it through a FunctionsListViewHolder kept in the view's tag. Header items get a
 * 12sp gray title and other items a 14sp black one.
 */
package com.lanrevo.counter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrevo.computer.R;
import com.lanrevo.counter.converter.FunctionsListItem;

import java.util.List;

public class FunctionsListAdapter extends ArrayAdapter<FunctionsListItem> {
    private int layoytId;
    private Context context;
    public FunctionsListAdapter(Context context, int resource, List<FunctionsListItem> objects) {
        super(context, resource, objects);
        this.layoytId = resource;
        this.context=context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionsListItem listItem = getItem(position);
        FunctionsListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoytId, parent, false);

            holder = new FunctionsListViewHolder();

            // Only these three views are looked up, so checkedImg stays null in holders made by
            // this adapter.
            holder.textViewTitle = convertView.findViewById(R.id.text_title);
            holder.textViewExplain = convertView.findViewById(R.id.text_explan);
            holder.iconImg=convertView.findViewById(R.id.icon_img);

            convertView.setTag(holder);
        } else {
            // The tag holds the holder set in the inflation branch, which is what makes this cast
            // valid.
            holder = (FunctionsListViewHolder) convertView.getTag();
        }
        if (listItem!=null){
            holder.textViewExplain.setText(listItem.explain);
            holder.textViewTitle.setText(listItem.title);
            // Size and color are set in both branches because a reused row may come from the other
            // kind of item.
            if (listItem.isHeader) {
                holder.textViewTitle.setTextSize(12);
                holder.textViewTitle.setTextColor(Color.GRAY);
           }else{
                holder.textViewTitle.setTextSize(14);
                holder.textViewTitle.setTextColor(Color.BLACK);
            }

              // The icon is set when the item has an image and cleared otherwise.
              if(ObjectUtils.isNotEmpty(listItem.image)){
                  holder.iconImg.setImageDrawable(listItem.image);
              }else{
                  // Clearing matters because a reused row would otherwise keep the previous item's
                  // icon.
                  holder.iconImg.setImageDrawable(null);
              }
        }
        return convertView;
    }
}
