/*
 * Binds the home layout: a LinearLayout root holding two image views, a ViewPager and a TabLayout.
 * bind checks each child in turn. It either returns a binding with all of them set or throws,
 * naming the first missing id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.basicdemo.R;

public final class ActivityHomeBinding implements ViewBinding {
      private final LinearLayout rootView;
      public final ImageView imgMine;
      public final ImageView imgSetting;
      /**
       * Refers to the same object as rootView, because bind fills it by casting the root.
       */
      public final LinearLayout mainRoot;
      public final ViewPager mainViewPager;
      public final TabLayout tabLayout;
      private ActivityHomeBinding(LinearLayout rootView, ImageView imgMine, ImageView imgSetting,
            LinearLayout mainRoot, ViewPager mainViewPager, TabLayout tabLayout) {
            this.rootView = rootView;this.imgMine = imgMine;this.imgSetting = imgSetting;this.mainRoot = mainRoot;this.mainViewPager = mainViewPager;this.tabLayout = tabLayout;}
      @Override
      public LinearLayout getRoot() {
          return rootView;
      }
      public static ActivityHomeBinding inflate(LayoutInflater inflater) {
          return inflate(inflater, null, false);
      }
      /**
       * parent may be null only when attachToParent is false.
       */
      public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
          View root = inflater.inflate(R.layout.activity_home, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
      }
      public static ActivityHomeBinding bind(View rootView) {
              int id;
              missingId: {
                  id = R.id.img_mine;
                  ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
              if (imgMine == null) {
                  break missingId;
              }

                  id = R.id.img_setting;
                  ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
              if (imgSetting == null) {
                  break missingId;
              }

                  // findChildViewById searches below the given view rather than matching the view
                  // itself. mainRoot is the root, so it comes from a cast instead of a lookup and
                  // needs no null check.
                  LinearLayout mainRoot = (LinearLayout) rootView;
                  id = R.id.mainViewPager;
                  ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
              if (mainViewPager == null) {
                  break missingId;
              }

                  id = R.id.tabLayout;
                  TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
              if (tabLayout == null) {
                  break missingId;
              }

              // Both casts require the root to be a LinearLayout, otherwise they throw
              // ClassCastException.
              return new ActivityHomeBinding((LinearLayout) rootView, imgMine, imgSetting, mainRoot,
                  mainViewPager, tabLayout);
          }
          // Reached only through a break, when id holds the id of the view that was not found. For
          // example, it is R.id.tabLayout if only the tabs are absent.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
