// View binding for res/layout/f_guide_monitor_app.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding for f_guide_monitor_app. It holds a LinearLayout root with a search EditText, a
 * search-action image and a RecyclerView.
 */
public final class GuideMonitorAppBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText etSearch;
  public final ImageView ivSearchFunction;
  public final RecyclerView rvList;
  /**
   * The constructor is private, so every instance has passed all three lookups in bind.
   */
  private GuideMonitorAppBinding(LinearLayout rootView, EditText etSearch, ImageView ivSearchFunction, RecyclerView rvList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchFunction = ivSearchFunction;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuideMonitorAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideMonitorAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. Passing a parent, even without attaching, lets the root take LayoutParams
    // from it.
    View root = inflater.inflate(R.layout.f_guide_monitor_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up et_search, iv_search_function and rv_list in that order. The first one missing
   * decides the id in the exception.
   */
  public static GuideMonitorAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic result is cast to EditText, so a plain TextView with this id throws
      // ClassCastException here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) break missingId;
      id = R.id.iv_search_function;
      ImageView ivSearchFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFunction == null) break missingId;
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) break missingId;
      // The root must be a LinearLayout, unlike most bindings here, which expect a
      // ConstraintLayout.
      return new GuideMonitorAppBinding((LinearLayout) rootView, etSearch, ivSearchFunction, rvList);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
