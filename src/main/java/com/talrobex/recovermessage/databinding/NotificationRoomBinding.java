// View binding for res/layout/f_notification_room.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class NotificationRoomBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout after all four lookups
   * pass, so a root of another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;
  /**
   * Assigned only by the private constructor, so every field is non-null whenever the binding
   * comes from bind or inflate.
   */
  public final ImageView ivAvatar;
  public final ImageView ivBack;
  public final RecyclerView rvMessage;
  public final TextView tvTitle;
  private NotificationRoomBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivBack, RecyclerView rvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvMessage = rvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationRoomBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are left unresolved and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  public static NotificationRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root. Adding to parent is done
    // below when asked, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.f_notification_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationRoomBinding bind(View rootView) {
    int id;
    // Lookups run in the order iv_avatar, iv_back, rv_message, tv_title, and the first miss ends
    // the block with id still set to it. E.g. if iv_back is absent, rv_message and tv_title are
    // never looked up, and the message names <package>:id/iv_back.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      return new NotificationRoomBinding((ConstraintLayout) rootView, ivAvatar, ivBack, rvMessage, tvTitle);
    }
    // The id left over from the failed lookup is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
