// View binding for res/layout/v_select_enable_app.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class SelectEnableAppBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to FrameLayout, so any other root type
   * throws ClassCastException after all five children are found.
   */
  private final FrameLayout rootView;
  /**
   * Typed as EditText, so the view under et_search must be an EditText (or a subclass), or the
   * lookup's cast throws ClassCastException.
   */
  public final EditText etSearch;
  public final ImageView ivSearchFunction;
  public final RecyclerView rvList;
  public final TextView tvCancel;
  public final TextView tvDone;
  private SelectEnableAppBinding(FrameLayout rootView, EditText etSearch, ImageView ivSearchFunction, RecyclerView rvList, TextView tvCancel, TextView tvDone) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchFunction = ivSearchFunction;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SelectEnableAppBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root's layout_ attributes are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  public static SelectEnableAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the call return the layout root rather than parent. The manual
    // addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.v_select_enable_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectEnableAppBinding bind(View rootView) {
    int id;
    // Order is et_search, iv_search_function, rv_list, tv_cancel, tv_done. id follows each lookup,
    // so a break reports the first absent view and skips the rest. E.g. with rv_list missing,
    // tv_cancel and tv_done are never checked and the message names <package>:id/rv_list.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) break missingId;
      id = R.id.iv_search_function;
      ImageView ivSearchFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFunction == null) break missingId;
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) break missingId;
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) break missingId;
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) break missingId;
      return new SelectEnableAppBinding((FrameLayout) rootView, etSearch, ivSearchFunction, rvList, tvCancel, tvDone);
    }
    // The message is built from the id left by the failed lookup, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
