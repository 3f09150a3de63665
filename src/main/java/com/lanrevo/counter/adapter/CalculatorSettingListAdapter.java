/*
 * Renders FunctionsListItem rows for a single-choice list, reusing row views through a
 * FunctionsListViewHolder stored as the view's tag. getView fills title, explanation and icon,
 * styles header rows smaller and gray, and shows the check mark only on the row whose position
 * equals choosePos. UpdatePos moves that mark and asks the list to redraw.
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

public class CalculatorSettingListAdapter extends ArrayAdapter<FunctionsListItem> {
    private int layoytId;
    private Context context;
    //选中position
    private int choosePos;

    /**
     * position sets the initially checked row; a value that matches no row index, such as -1,
     * leaves every check mark hidden.
     */
    public CalculatorSettingListAdapter(Context context, int resource, List<FunctionsListItem> objects,int position) {
        super(context, resource, objects);
        this.layoytId = resource;
        this.context=context;
        this.choosePos=position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionsListItem listItem = getItem(position);
        FunctionsListViewHolder holder;
        // Only a freshly inflated row has its views looked up; reused rows take the holder from
        // their tag, so the tag must be set in this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoytId, parent, false);
            holder = new FunctionsListViewHolder();

            holder.textViewTitle = convertView.findViewById(R.id.text_title);
            holder.textViewExplain = convertView.findViewById(R.id.text_explan);
            holder.iconImg=convertView.findViewById(R.id.icon_img);
            holder.checkedImg=convertView.findViewById(R.id.img_checked);
            convertView.setTag(holder);
        } else {
            holder = (FunctionsListViewHolder) convertView.getTag();
        }
        // A null item skips binding, so a reused row keeps whatever it last displayed.
        if (listItem!=null){
            holder.textViewExplain.setText(listItem.explain);
            holder.textViewTitle.setText(listItem.title);
            if (listItem.isHeader) {
                holder.textViewTitle.setTextSize(12);
                holder.textViewTitle.setTextColor(Color.GRAY);
           }else{
                holder.textViewTitle.setTextSize(14);
                holder.textViewTitle.setTextColor(Color.BLACK);
            }

              // The icon is set when the item has an image and cleared otherwise, because rows are reused.
              if(ObjectUtils.isNotEmpty(listItem.image))
                  holder.iconImg.setImageDrawable(listItem.image);
              else
                  holder.iconImg.setImageDrawable(null);

              // Both branches run on every bind because a reused row may still show an earlier
              // mark; GONE also removes the mark's space from the layout.
              if (choosePos==position)
                  holder.checkedImg.setVisibility(View.VISIBLE);
              else
                  holder.checkedImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    //更新选中position并刷新列表
    public void UpdatePos(int position) {
        choosePos=position;
        // Redrawing makes getView run again for visible rows, which hides the old mark and shows
        // the new one; for example UpdatePos(3) leaves only the fourth row checked.
        notifyDataSetChanged();
    }

}
