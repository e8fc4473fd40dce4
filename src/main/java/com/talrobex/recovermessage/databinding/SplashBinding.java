// View binding for res/layout/activity_splash.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class SplashBinding implements ViewBinding {
  /**
   * Root from getRoot. bind casts its argument to ConstraintLayout once both lookups succeed, so
   * another root type throws ClassCastException.
   */
  private final ConstraintLayout rootView;
  /**
   * Typed as ProgressBar, so the view under progress_bar must be a ProgressBar or a subclass, or
   * the lookup's cast fails.
   */
  public final ProgressBar progressBar;
  public final TextView tvVersionName;
  private SplashBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView tvVersionName) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvVersionName = tvVersionName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashBinding bind(View rootView) {
    int id;
    // progress_bar is checked before tv_version_name, and id always names the current lookup. If
    // both are absent, only progress_bar is reported, as <package>:id/progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) break missingId;
      return new SplashBinding((ConstraintLayout) rootView, progressBar, tvVersionName);
    }
    // Resource name for the id left behind by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
