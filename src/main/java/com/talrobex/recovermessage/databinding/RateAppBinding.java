// View binding for res/layout/v_rate_app.xml, written by hand in the view-binding generator's shape.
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

public final class RateAppBinding implements ViewBinding {
  /**
   * Root from getRoot. bind casts the passed view to FrameLayout, so another root type throws
   * ClassCastException once all seven children are found.
   */
  private final FrameLayout rootView;
  public final ImageView ivClose;
  /**
   * The five star views are separate fields, filled by five separate lookups, and each must exist
   * for bind to succeed.
   */
  public final ImageView ivStar1;
  public final ImageView ivStar2;
  public final ImageView ivStar3;
  public final ImageView ivStar4;
  public final ImageView ivStar5;
  public final TextView vSubmit;
  private RateAppBinding(FrameLayout rootView, ImageView ivClose, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, TextView vSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.vSubmit = vSubmit;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RateAppBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  public static RateAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. Attaching is
    // done manually below and fails at addView if parent is null.
    View root = inflater.inflate(R.layout.v_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RateAppBinding bind(View rootView) {
    int id;
    // Seven lookups in the order iv_close, iv_star1 through iv_star5, then v_submit. id is set
    // before each, so a break names the first miss. E.g. if iv_star3 is absent, iv_close, iv_star1
    // and iv_star2 have been found, iv_star4 onward is never checked, and the message names
    // <package>:id/iv_star3.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) break missingId;
      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) break missingId;
      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) break missingId;
      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) break missingId;
      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) break missingId;
      id = R.id.v_submit;
      // v_submit is typed as a TextView. If that id is held by another widget class, the generic
      // lookup's cast throws ClassCastException rather than the missing-view error.
      TextView vSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vSubmit == null) break missingId;
      return new RateAppBinding((FrameLayout) rootView, ivClose, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, vSubmit);
    }
    // Resource name of the id that the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
