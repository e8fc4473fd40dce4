// View binding for res/layout/i_room.xml, written by hand in the view-binding generator's shape.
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

public final class RoomBinding implements ViewBinding {
  /**
   * Root from getRoot. bind casts the given view to ConstraintLayout, so another root type throws
   * ClassCastException after all five lookups pass.
   */
  private final ConstraintLayout rootView;
  /**
   * Also a ConstraintLayout, but found by id among the root's children. Because the lookup
   * searches child views, it is a view inside the root and never the root itself.
   */
  public final ConstraintLayout itemContainer;
  public final ImageView ivAvatar;
  public final TextView tvText;
  public final TextView tvTime;
  public final TextView tvTitle;
  private RoomBinding(ConstraintLayout rootView, ConstraintLayout itemContainer, ImageView ivAvatar, TextView tvText, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivAvatar = ivAvatar;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RoomBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the view is returned detached with its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  public static RoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the layout root itself. addView below attaches it
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.i_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomBinding bind(View rootView) {
    int id;
    // Lookups go item_container, iv_avatar, tv_text, tv_time, tv_title. The first null breaks out
    // with id still naming it. If the root is not a ViewGroup, findChildViewById finds nothing, so
    // the very first lookup fails and item_container is reported.
    missingId: {
      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) break missingId;
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) break missingId;
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) break missingId;
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      return new RoomBinding((ConstraintLayout) rootView, itemContainer, ivAvatar, tvText, tvTime, tvTitle);
    }
    // Converts the remembered id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
