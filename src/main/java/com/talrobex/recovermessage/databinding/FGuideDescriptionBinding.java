// View binding for res/layout/f_guide_description.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.talrobex.recovermessage.R;

/**
 * Binding for a layout with no child views to reach, so it holds only the root LinearLayout.
 */
public final class FGuideDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;
  private FGuideDescriptionBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FGuideDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FGuideDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.f_guide_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes no lookups. The only checks are the explicit null test and the cast.
   */
  public static FGuideDescriptionBinding bind(View rootView) {
    if (rootView == null) {
      // Without this test, a null would pass the cast and be stored, because casting null never
      // throws.
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new FGuideDescriptionBinding((LinearLayout) rootView);
  }
}
