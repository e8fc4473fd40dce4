// View binding for res/layout/i_expand_detail.xml, written by hand in the view-binding generator's shape.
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
 * Binding for i_expand_detail. It holds a root ConstraintLayout with a detail ConstraintLayout, an
 * arrow image, title and content text views, and a divider View.
 */
public final class ExpandDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout clDetail;
  public final ImageView ivArrow;
  /**
   * This is the same object as rootView: bind passes the cast root twice, so rootLayout and
   * getRoot() always return one and the same view.
   */
  public final ConstraintLayout rootLayout;
  public final TextView tvContent;
  public final TextView tvTitle;
  public final View vContentDivider;
  /**
   * The constructor is public and unchecked. A caller building an instance directly can pass a
   * rootLayout that differs from rootView, which bind never does.
   */
  public ExpandDetailBinding(ConstraintLayout rootView, ConstraintLayout clDetail, ImageView ivArrow, ConstraintLayout rootLayout, TextView tvContent, TextView tvTitle, View vContentDivider) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.ivArrow = ivArrow;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vContentDivider = vContentDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExpandDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. With attachToParent true, the view is added to parent before bind runs,
    // and bind's lookups are the same either way.
    View root = inflater.inflate(R.layout.i_expand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in order: cl_detail, iv_arrow, tv_content, tv_title, v_content_divider.
   * rootLayout needs no lookup because it is the root itself.
   */
  public static ExpandDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_detail;
      // The result is cast to ConstraintLayout, so if cl_detail is another widget type this throws
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) break missingId;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) break missingId;
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.v_content_divider;
      View vContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (vContentDivider == null) break missingId;
      // Both casts apply to the same rootView, so a root that is not a ConstraintLayout fails on
      // the first cast.
      return new ExpandDetailBinding((ConstraintLayout) rootView, clDetail, ivArrow, (ConstraintLayout) rootView, tvContent, tvTitle, vContentDivider);
    }
    // id holds whichever of the five lookups failed, for example R.id.tv_content if only the
    // content text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
