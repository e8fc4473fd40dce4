// View binding for res/layout/activity_guide.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talrobex.recovermessage.R;

/**
 * Holds the five child views of the guide layout plus its ConstraintLayout root, all looked up
 * once in bind.
 */
public final class ActivityGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FloatingActionButton fabBack;
  public final FloatingActionButton fabNext;
  public final TabLayout tabLayout;
  public final TextView tvFunction;
  public final ViewPager2 vp2Steps;
  private ActivityGuideBinding(ConstraintLayout rootView, FloatingActionButton fabBack, FloatingActionButton fabNext, TabLayout tabLayout, TextView tvFunction, ViewPager2 vp2Steps) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.tabLayout = tabLayout;
    this.tvFunction = tvFunction;
    this.vp2Steps = vp2Steps;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params still apply. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuideBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of the labeled block leaves
    // id at the first missing view. Example: if tab_layout is absent, id holds R.id.tab_layout and
    // the error names it.
    missingId: {
      id = R.id.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) break missingId;
      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) break missingId;
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) break missingId;
      id = R.id.vp2_steps;
      ViewPager2 vp2Steps = ViewBindings.findChildViewById(rootView, id);
      if (vp2Steps == null) break missingId;
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, fabBack, fabNext, tabLayout, tvFunction, vp2Steps);
    }
    // Reached only through a break. The exception message carries the full resource name, such as
    // "<package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
