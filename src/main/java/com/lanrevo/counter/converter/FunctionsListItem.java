package com.lanrevo.counter.converter;

import android.graphics.drawable.Drawable;

/**
 * One row of the bottom list dialogs (years, accuracy, threshold): a title, an optional
 * explanation and icon, and whether the row is a section header.
 */
public class FunctionsListItem {
    public String title;
    public String explain;
    public Drawable image;
    public boolean isHeader;

    public FunctionsListItem(String title, boolean isHeader) {
        this.title = title;
        this.isHeader = isHeader;
    }
}
