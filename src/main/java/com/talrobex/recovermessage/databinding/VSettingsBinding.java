// View binding for res/layout/v_settings.xml, written by hand in the view-binding generator's shape.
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
 * Holds the root ConstraintLayout and the one TextView with id v_settings, looked up once in
 * bind() so callers read the field instead of searching the tree again.
 */
public final class VSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView vSettings;
  private VSettingsBinding(ConstraintLayout rootView, TextView vSettings) {
    this.rootView = rootView;
    this.vSettings = vSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflated root gets layout params from it, but attaching is left
    // to the next lines; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.v_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VSettingsBinding bind(View rootView) {
    int id;
    // A break out of this block lands on the throw below with id still naming the view that was
    // not found, and getResourceName turns that id into a readable name for the message.
    missingId: {
      id = R.id.v_settings;
      TextView vSettings = ViewBindings.findChildViewById(rootView, id);
      if (vSettings == null) break missingId;
      return new VSettingsBinding((ConstraintLayout) rootView, vSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
