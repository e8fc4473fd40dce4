// View binding for res/layout/v_messages_recover_permission.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class PermissionDialogBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts its argument to FrameLayout, so any other root type
   * throws ClassCastException once all five children are found.
   */
  private final FrameLayout rootView;
  /**
   * Every public field is set only through the private constructor, which bind calls only after
   * all five lookups returned non-null views.
   */
  public final ImageView ivClose;
  public final TextView tvEnable;
  public final TextView tvSelect;
  public final FrameLayout vEnable;
  public final FrameLayout vSelect;
  private PermissionDialogBinding(FrameLayout rootView, ImageView ivClose, TextView tvEnable, TextView tvSelect, FrameLayout vEnable, FrameLayout vSelect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEnable = tvEnable;
    this.tvSelect = tvSelect;
    this.vEnable = vEnable;
    this.vSelect = vSelect;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PermissionDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the layout root itself.
    // The optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.v_messages_recover_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PermissionDialogBinding bind(View rootView) {
    int id;
    // Five lookups in the order iv_close, tv_enable, tv_select, v_enable, v_select. id is
    // reassigned before each, so after a break it names the first missing one. If tv_select and
    // v_enable are both absent, only tv_select is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tv_enable;
      // findChildViewById casts to the declared local type, so an id present on a different widget
      // class throws ClassCastException here instead of reaching the missing-view message.
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) break missingId;
      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) break missingId;
      id = R.id.v_enable;
      FrameLayout vEnable = ViewBindings.findChildViewById(rootView, id);
      if (vEnable == null) break missingId;
      id = R.id.v_select;
      FrameLayout vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) break missingId;
      return new PermissionDialogBinding((FrameLayout) rootView, ivClose, tvEnable, tvSelect, vEnable, vSelect);
    }
    // The name comes from the id left by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
