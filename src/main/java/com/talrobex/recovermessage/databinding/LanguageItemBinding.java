// View binding for res/layout/i_language.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding for one i_language row: a Button, an image and a text view under a ConstraintLayout
 * root.
 */
public final class LanguageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final Button bItem;
  public final ImageView ivItem;
  public final TextView tvItem;
  /**
   * The constructor is public and stores its arguments as given, with no null or type checks.
   */
  public LanguageItemBinding(ConstraintLayout rootView, Button bItem, ImageView ivItem, TextView tvItem) {
    this.rootView = rootView;
    this.bItem = bItem;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. Passing the list's parent, even without attaching, gives the row its
    // LayoutParams from that parent.
    View root = inflater.inflate(R.layout.i_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up b_item, iv_item and tv_item in that order. The first one absent is the one named in
   * the exception.
   */
  public static LanguageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.b_item;
      // The cast targets Button, so a plain TextView with this id throws ClassCastException here.
      Button bItem = ViewBindings.findChildViewById(rootView, id);
      if (bItem == null) break missingId;
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) break missingId;
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) break missingId;
      // The root must be a ConstraintLayout, or the cast throws before any instance exists.
      return new LanguageItemBinding((ConstraintLayout) rootView, bItem, ivItem, tvItem);
    }
    // id still holds the lookup that failed, for example R.id.iv_item if only the image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
