// View binding for res/layout/v_tool_bar.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Caches the toolbar's root and three of its children: the cl_update_app container, its
 * iv_update_app icon and the tv_title text.
 */
public final class VToolBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout clUpdateApp;
  public final ImageView ivUpdateApp;
  public final TextView tvTitle;
  private VToolBarBinding(ConstraintLayout rootView, ConstraintLayout clUpdateApp, ImageView ivUpdateApp, TextView tvTitle) {
    this.rootView = rootView;
    this.clUpdateApp = clUpdateApp;
    this.ivUpdateApp = ivUpdateApp;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VToolBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so one path serves
    // both cases; inflate(inflater) passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.v_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VToolBarBinding bind(View rootView) {
    int id;
    // The three lookups run in order and id is reassigned before each, so when several views are
    // absent the exception names the first one checked: cl_update_app, then iv_update_app, then
    // tv_title.
    missingId: {
      id = R.id.cl_update_app;
      ConstraintLayout clUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateApp == null) break missingId;
      id = R.id.iv_update_app;
      ImageView ivUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateApp == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // The root is cast to ConstraintLayout, so bind() accepts only a root of that type and any
      // other view throws ClassCastException here.
      return new VToolBarBinding((ConstraintLayout) rootView, clUpdateApp, ivUpdateApp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
