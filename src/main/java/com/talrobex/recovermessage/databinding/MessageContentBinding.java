// View binding for res/layout/i_message_content.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

public final class MessageContentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ConstraintLayout, so a view of another
   * type throws ClassCastException once both lookups pass.
   */
  private final ConstraintLayout rootView;
  public final TextView tvContent;
  public final TextView tvTime;
  /**
   * Public, and it stores its arguments without checks, so a binding built here directly may hold
   * nulls that bind would have rejected.
   */
  public MessageContentBinding(ConstraintLayout rootView, TextView tvContent, TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageContentBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back on its own, with its layout_ attributes
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static MessageContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the returned view is the layout root and not parent. Attaching happens
    // separately, and asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.i_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageContentBinding bind(View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports the first missing view.
    // tv_content is checked before tv_time; if both are absent, only tv_content appears in the
    // message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) break missingId;
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) break missingId;
      return new MessageContentBinding((ConstraintLayout) rootView, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
