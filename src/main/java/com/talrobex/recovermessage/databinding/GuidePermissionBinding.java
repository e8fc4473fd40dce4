// View binding for res/layout/f_guide_permission.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding with one required child, the tv_content TextView, under a ConstraintLayout root.
 */
public final class GuidePermissionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView tvContent;
  /**
   * The constructor is public and performs no checks, so a directly built instance may hold null
   * for tvContent.
   */
  public GuidePermissionBinding(ConstraintLayout rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuidePermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuidePermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the layout root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.f_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the labeled block can only be left with id equal to R.id.tv_content, so
   * any failure message names that view.
   */
  public static GuidePermissionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GuidePermissionBinding((ConstraintLayout) rootView, tvContent);
    }
    // The resource name is resolved through the root's Resources, which throws
    // Resources.NotFoundException for an id they do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
