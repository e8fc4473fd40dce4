// View binding for res/layout/f_language.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding for f_language. It uses the same id names as HelpBinding, iv_back and rv_list, which is
 * fine because each lookup is limited to the root it is given.
 */
public final class LanguageBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView ivBack;
  public final RecyclerView rvList;
  /**
   * The constructor is private, so instances come only from bind.
   */
  private LanguageBinding(ConstraintLayout rootView, ImageView ivBack, RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.f_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups in order, iv_back then rv_list. Either one missing ends the block with id naming
   * that view.
   */
  public static LanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.rv_list;
      // The result is cast to RecyclerView, so a view of another type with this id throws
      // ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) break missingId;
      return new LanguageBinding((ConstraintLayout) rootView, ivBack, rvList);
    }
    // Reached only after a break. id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
