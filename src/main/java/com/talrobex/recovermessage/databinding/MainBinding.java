// View binding for res/layout/f_main.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.talrobex.recovermessage.R;

public final class MainBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot. bind obtains it by casting the view it was given, so a
   * root of any other type throws ClassCastException, and that happens only after all four child
   * lookups have succeeded.
   */
  private final DrawerLayout rootView;
  /**
   * Each public view field is assigned once in the constructor and is never null when built
   * through bind, because bind throws before construction if any lookup comes back null.
   */
  public final ImageView ivMessagesRecoverRedPoint;
  public final LinearLayout llMessagesRecover;
  public final LinearLayout llSettings;
  public final ViewPager2 vp2Fragments;
  private MainBinding(DrawerLayout rootView, ImageView ivMessagesRecoverRedPoint, LinearLayout llMessagesRecover, LinearLayout llSettings, ViewPager2 vp2Fragments) {
    this.rootView = rootView;
    this.ivMessagesRecoverRedPoint = ivMessagesRecoverRedPoint;
    this.llMessagesRecover = llMessagesRecover;
    this.llSettings = llSettings;
    this.vp2Fragments = vp2Fragments;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to resolve against, and the
    // result is returned unattached.
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false, so the call returns the layout's own root rather than parent.
    // Attaching is done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.f_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first id that was
    // not found, and later ids are never checked. For example, if ll_messages_recover is absent,
    // iv_messages_recover_red_point has already been found and the message names
    // <package>:id/ll_messages_recover.
    missingId: {
      id = R.id.iv_messages_recover_red_point;
      ImageView ivMessagesRecoverRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagesRecoverRedPoint == null) break missingId;
      id = R.id.ll_messages_recover;
      LinearLayout llMessagesRecover = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesRecover == null) break missingId;
      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) break missingId;
      id = R.id.vp2_fragments;
      ViewPager2 vp2Fragments = ViewBindings.findChildViewById(rootView, id);
      if (vp2Fragments == null) break missingId;
      return new MainBinding((DrawerLayout) rootView, ivMessagesRecoverRedPoint, llMessagesRecover, llSettings, vp2Fragments);
    }
    // getResourceName turns the remembered id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
