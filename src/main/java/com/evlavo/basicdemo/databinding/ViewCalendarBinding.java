/*
 * Wraps a layout whose root view is a CalendarView and hands that root back from getRoot. inflate
 * builds the view and passes it to bind, which casts the root and wraps it.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavo.basicdemo.R;
import com.ziyi.calendarview.CalendarView;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  private ViewCalendarBinding(@NonNull CalendarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached and is added by hand when asked. bind therefore
    // always gets the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of view_calendar is not a CalendarView.
    return new ViewCalendarBinding((CalendarView) rootView);
  }
}
