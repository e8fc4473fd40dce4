// View binding for res/layout/v_common.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding for v_common. Its root is a FrameLayout, and it holds four TextViews: the title, the
 * description and the two action labels.
 */
public final class CommonDialogBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView tvDesc;
  public final TextView tvNegative;
  public final TextView tvPositive;
  public final TextView tvTitle;
  /**
   * The constructor is private, so instances come only from bind, after all four views have been
   * found.
   */
  private CommonDialogBinding(FrameLayout rootView, TextView tvDesc, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): no parent LayoutParams, and no attaching.
   */
  public static CommonDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached. It is added to parent in the next step only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all four lookups succeed. Otherwise control leaves the labeled block and
   * reaches the throw.
   */
  public static CommonDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips the remaining lookups and the constructor, with id still equal to
      // R.id.tv_desc for the message.
      if (tvDesc == null) break missingId;
      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) break missingId;
      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new CommonDialogBinding((FrameLayout) rootView, tvDesc, tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
