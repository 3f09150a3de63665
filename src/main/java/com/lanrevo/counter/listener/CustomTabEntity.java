/*
 * Supplies a tab's title and its selected and unselected icon resource ids.
 */
package com.lanrevo.counter.listener;

public interface CustomTabEntity {
    public String getTabTitle();
    public int getTabSelectedIcon();
    public int getTabUnselectedIcon();
}
