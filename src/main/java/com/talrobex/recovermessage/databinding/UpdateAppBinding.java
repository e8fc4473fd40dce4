// View binding for res/layout/v_update_app.xml, written by hand in the view-binding generator's shape.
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

public final class UpdateAppBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to FrameLayout after all seven lookups
   * pass, so a different root type throws ClassCastException.
   */
  private final FrameLayout rootView;
  public final ImageView ivClose;
  public final TextView tvInfo;
  public final TextView tvMoreInfo;
  public final TextView tvSkip;
  public final TextView tvTitle;
  /**
   * vSkip and vUpgrade are FrameLayouts found among the root's children, so each is nested inside
   * rootView rather than being the root itself.
   */
  public final FrameLayout vSkip;
  public final FrameLayout vUpgrade;
  private UpdateAppBinding(FrameLayout rootView, ImageView ivClose, TextView tvInfo, TextView tvMoreInfo, TextView tvSkip, TextView tvTitle, FrameLayout vSkip, FrameLayout vUpgrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.vSkip = vSkip;
    this.vUpgrade = vUpgrade;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UpdateAppBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the view is returned on its own, with its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  public static UpdateAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the result is the layout root. It is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.v_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateAppBinding bind(View rootView) {
    int id;
    // Lookups run iv_close, tv_info, tv_more_info, tv_skip, tv_title, v_skip, v_upgrade. id is set
    // before each, so a break names the first miss. E.g. if tv_skip is absent, the three views
    // before it are found, tv_title onward is skipped, and the message names <package>:id/tv_skip.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) break missingId;
      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) break missingId;
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.v_skip;
      // Declared as FrameLayout, so a v_skip view of another class throws ClassCastException from
      // the lookup's cast rather than producing the missing-view message.
      FrameLayout vSkip = ViewBindings.findChildViewById(rootView, id);
      if (vSkip == null) break missingId;
      id = R.id.v_upgrade;
      FrameLayout vUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (vUpgrade == null) break missingId;
      return new UpdateAppBinding((FrameLayout) rootView, ivClose, tvInfo, tvMoreInfo, tvSkip, tvTitle, vSkip, vUpgrade);
    }
    // The id remaining after the failed lookup is converted to its package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
