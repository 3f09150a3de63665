/*
 * Holds one row's looked-up views so a reused row needs no further findViewById calls.
 */
package com.lanrevo.counter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FunctionsListViewHolder {
    public TextView textViewTitle;
    public TextView textViewExplain;
    public ImageView iconImg;
    public ImageView checkedImg;
}
