// View binding for res/layout/f_messages_recover.xml, written by hand in the view-binding generator's shape.
package com.talrobex.recovermessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrobex.recovermessage.R;

/**
 * Binding for f_messages_recover, the largest here. It holds fifteen direct views plus two nested
 * bindings, for v_settings and v_tool_bar, and all of them are required.
 */
public final class FMessagesRecoverBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout clAppHeader;
  public final ConstraintLayout clDeleteFunction;
  public final ConstraintLayout clEmpty;
  public final ConstraintLayout clSelectWhatsapp;
  public final ConstraintLayout clSelectedWhatsappName;
  public final ImageView ivBack;
  public final ImageView ivDelete;
  public final ImageView ivInListUpdateApp;
  public final ImageView ivSelectAll;
  public final ImageView ivWa;
  public final RecyclerView rvList;
  public final SwipeRefreshLayout srlList;
  public final TextView tvCheckedCounter;
  public final TextView tvSelectedWhatsappName;
  /**
   * Despite its v prefix, this field is a TextView. bind casts the v_empty_add view to TextView,
   * so changing that widget's type in the layout needs a matching change here.
   */
  public final TextView vEmptyAdd;
  /**
   * Holds the binding built from the v_settings view, not the view itself. Callers reach the
   * settings children through this object.
   */
  public final VSettingsBinding vSettings;
  /**
   * Likewise wraps the v_tool_bar view in a VToolBarBinding rather than storing the view.
   */
  public final VToolBarBinding vToolBar;
  /**
   * The constructor is private, so the only path to an instance is bind, with all seventeen
   * lookups done.
   */
  private FMessagesRecoverBinding(ConstraintLayout rootView, ConstraintLayout clAppHeader, ConstraintLayout clDeleteFunction, ConstraintLayout clEmpty, ConstraintLayout clSelectWhatsapp, ConstraintLayout clSelectedWhatsappName, ImageView ivBack, ImageView ivDelete, ImageView ivInListUpdateApp, ImageView ivSelectAll, ImageView ivWa, RecyclerView rvList, SwipeRefreshLayout srlList, TextView tvCheckedCounter, TextView tvSelectedWhatsappName, TextView vEmptyAdd, VSettingsBinding vSettings, VToolBarBinding vToolBar) {
    this.rootView = rootView;
    this.clAppHeader = clAppHeader;
    this.clDeleteFunction = clDeleteFunction;
    this.clEmpty = clEmpty;
    this.clSelectWhatsapp = clSelectWhatsapp;
    this.clSelectedWhatsappName = clSelectedWhatsappName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivInListUpdateApp = ivInListUpdateApp;
    this.ivSelectAll = ivSelectAll;
    this.ivWa = ivWa;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvCheckedCounter = tvCheckedCounter;
    this.tvSelectedWhatsappName = tvSelectedWhatsappName;
    this.vEmptyAdd = vEmptyAdd;
    this.vSettings = vSettings;
    this.vToolBar = vToolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FMessagesRecoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FMessagesRecoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.f_messages_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen lookups run in field order. The first absent id ends the block, so the views after
   * it are never searched and the message names only that one.
   */
  public static FMessagesRecoverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_app_header;
      ConstraintLayout clAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAppHeader == null) break missingId;
      id = R.id.cl_delete_function;
      ConstraintLayout clDeleteFunction = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteFunction == null) break missingId;
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) break missingId;
      id = R.id.cl_select_whatsapp;
      ConstraintLayout clSelectWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (clSelectWhatsapp == null) break missingId;
      id = R.id.cl_selected_whatsapp_name;
      ConstraintLayout clSelectedWhatsappName = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedWhatsappName == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) break missingId;
      id = R.id.iv_in_list_update_app;
      ImageView ivInListUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivInListUpdateApp == null) break missingId;
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) break missingId;
      id = R.id.iv_wa;
      ImageView ivWa = ViewBindings.findChildViewById(rootView, id);
      if (ivWa == null) break missingId;
      id = R.id.rv_list;
      // rvList and srlList are each looked up from rootView, so this code does not depend on which
      // of the two contains the other.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) break missingId;
      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) break missingId;
      id = R.id.tv_checked_counter;
      TextView tvCheckedCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCounter == null) break missingId;
      id = R.id.tv_selected_whatsapp_name;
      TextView tvSelectedWhatsappName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedWhatsappName == null) break missingId;
      id = R.id.v_empty_add;
      TextView vEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyAdd == null) break missingId;
      id = R.id.v_settings;
      // Found only as a plain View here. Whatever it must contain is handled by
      // VSettingsBinding.bind on the next line.
      View vSettings = ViewBindings.findChildViewById(rootView, id);
      if (vSettings == null) break missingId;
      // Runs before v_tool_bar is looked up. Any exception from this call propagates unchanged and
      // skips this block's missing-id message, even if v_tool_bar is also absent.
      VSettingsBinding binding_vSettings = VSettingsBinding.bind(vSettings);
      id = R.id.v_tool_bar;
      View vToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vToolBar == null) break missingId;
      // This nested bind is the last step that can fail. After it succeeds, construction always
      // follows.
      VToolBarBinding binding_vToolBar = VToolBarBinding.bind(vToolBar);
      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type, such as the five ConstraintLayouts and five ImageViews, so a swap would still
      // compile but fill the wrong fields.
      return new FMessagesRecoverBinding((ConstraintLayout) rootView, clAppHeader, clDeleteFunction, clEmpty, clSelectWhatsapp, clSelectedWhatsappName, ivBack, ivDelete, ivInListUpdateApp, ivSelectAll, ivWa, rvList, srlList, tvCheckedCounter, tvSelectedWhatsappName, vEmptyAdd, binding_vSettings, binding_vToolBar);
    }
    // id still holds the failing direct lookup. A failure inside the nested binds never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
