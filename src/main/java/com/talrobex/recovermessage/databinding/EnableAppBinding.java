// View binding for res/layout/i_enable_app.xml, written by hand in the view-binding generator's shape.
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
 * Binding for i_enable_app. It has the same shape as the choose-app item, but with a check-box
 * image in place of the selection image, and every child is required.
 */
public final class EnableAppBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView ivCheckBox;
  public final ImageView ivWhatsapp;
  public final TextView tvWhatsapp;
  public final View vWhatsapp;
  /**
   * The constructor is public and stores its arguments without checks. Only bind guarantees that
   * every field is non-null.
   */
  public EnableAppBinding(ConstraintLayout rootView, ImageView ivCheckBox, ImageView ivWhatsapp, TextView tvWhatsapp, View vWhatsapp) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivWhatsapp = ivWhatsapp;
    this.tvWhatsapp = tvWhatsapp;
    this.vWhatsapp = vWhatsapp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ width and height are not turned into LayoutParams, and
   * nothing is attached.
   */
  public static EnableAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EnableAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root. With true, the
    // inflater would return the parent instead, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.i_enable_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_check_box, iv_whatsapp, tv_whatsapp and v_whatsapp in that order, and stops at the
   * first one that is absent.
   */
  public static EnableAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) break missingId;
      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) break missingId;
      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) break missingId;
      id = R.id.v_whatsapp;
      View vWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (vWhatsapp == null) break missingId;
      return new EnableAppBinding((ConstraintLayout) rootView, ivCheckBox, ivWhatsapp, tvWhatsapp, vWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is "Missing required view with ID: " followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
