// View binding for res/layout/pw_choose_app.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class PwChooseAppBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so a different root type
   * throws ClassCastException after both lookups succeed.
   */
  private final LinearLayout rootView;
  public final RecyclerView rvList;
  /**
   * Declared as a TextView, so the view found under v_add must be a TextView or the lookup's cast
   * fails.
   */
  public final TextView vAdd;
  private PwChooseAppBinding(LinearLayout rootView, RecyclerView rvList, TextView vAdd) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.vAdd = vAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PwChooseAppBinding inflate(LayoutInflater inflater) {
    // No parent, no attaching: the view comes back on its own.
    return inflate(inflater, null, false);
  }

  public static PwChooseAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. It is added to parent only on
    // request, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.pw_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PwChooseAppBinding bind(View rootView) {
    int id;
    // rv_list is looked up before v_add, and id tracks the current lookup, so a break names
    // whichever was missing first. With both absent, the message names <package>:id/rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) break missingId;
      id = R.id.v_add;
      TextView vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) break missingId;
      return new PwChooseAppBinding((LinearLayout) rootView, rvList, vAdd);
    }
    // Turns the remembered id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
