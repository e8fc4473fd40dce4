// View binding for res/layout/activity_main.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Holds the root ConstraintLayout of activity_main and its two required children. All three are
 * resolved once in bind and are only read afterwards, through final fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FrameLayout flAdContainer;
  public final FragmentContainerView navHostFragment;
  private ActivityMainBinding(ConstraintLayout rootView, FrameLayout flAdContainer, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent,
   * and the view is never attached.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id at the first view that
    // was not found, and the exception below names that view.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) break missingId;
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) break missingId;
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, instead of
      // giving the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, flAdContainer, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
