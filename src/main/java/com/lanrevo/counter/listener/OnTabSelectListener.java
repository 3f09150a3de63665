/*
 * Callbacks for a tab position being selected or selected again.
 */
package com.lanrevo.counter.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
