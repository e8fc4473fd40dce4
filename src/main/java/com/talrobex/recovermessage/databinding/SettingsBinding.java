// View binding for res/layout/f_settings.xml, written by hand in the view-binding generator's shape.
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

public final class SettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout only after all sixteen
   * child lookups succeed, so a wrong root type throws ClassCastException at that point.
   */
  private final ConstraintLayout rootView;
  /**
   * The three cl fields are ConstraintLayouts found among the root's children, so each is a nested
   * layout distinct from rootView.
   */
  public final ConstraintLayout clCopyNotificationToken;
  public final ConstraintLayout clRestartService;
  public final ConstraintLayout clTestMediation;
  public final ImageView ivShare;
  public final TextView tvCacheDirSize;
  public final TextView tvClearCache;
  public final TextView tvCopyNotificationToken;
  public final TextView tvLanguage;
  public final TextView tvRateApp;
  public final TextView tvRestartService;
  public final TextView tvSaveStatusDirectoryName;
  public final TextView tvTestMediation;
  public final TextView tvVersionName;
  /**
   * vHelp, vPrivatePolicy and vVersion are typed as plain View, so their lookups accept any widget
   * class under those ids and cannot fail on a type cast.
   */
  public final View vHelp;
  public final View vPrivatePolicy;
  public final View vVersion;
  /**
   * Public and takes all seventeen views positionally without checks. Arguments must follow the
   * field order exactly, since several neighbouring parameters share a type, and a swap of two
   * TextViews compiles without error.
   */
  public SettingsBinding(ConstraintLayout rootView, ConstraintLayout clCopyNotificationToken, ConstraintLayout clRestartService, ConstraintLayout clTestMediation, ImageView ivShare, TextView tvCacheDirSize, TextView tvClearCache, TextView tvCopyNotificationToken, TextView tvLanguage, TextView tvRateApp, TextView tvRestartService, TextView tvSaveStatusDirectoryName, TextView tvTestMediation, TextView tvVersionName, View vHelp, View vPrivatePolicy, View vVersion) {
    this.rootView = rootView;
    this.clCopyNotificationToken = clCopyNotificationToken;
    this.clRestartService = clRestartService;
    this.clTestMediation = clTestMediation;
    this.ivShare = ivShare;
    this.tvCacheDirSize = tvCacheDirSize;
    this.tvClearCache = tvClearCache;
    this.tvCopyNotificationToken = tvCopyNotificationToken;
    this.tvLanguage = tvLanguage;
    this.tvRateApp = tvRateApp;
    this.tvRestartService = tvRestartService;
    this.tvSaveStatusDirectoryName = tvSaveStatusDirectoryName;
    this.tvTestMediation = tvTestMediation;
    this.tvVersionName = tvVersionName;
    this.vHelp = vHelp;
    this.vPrivatePolicy = vPrivatePolicy;
    this.vVersion = vVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so the call returns the layout root rather than parent. Attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    // Sixteen lookups in the field order, from cl_copy_notification_token down to v_version. id is
    // reassigned before each, so after a break it holds the first one not found, and everything
    // after it is skipped. E.g. if tv_language is missing, the eight views before it have been
    // found, the seven after it are never looked up, and the message names
    // <package>:id/tv_language.
    missingId: {
      id = R.id.cl_copy_notification_token;
      // findChildViewById infers its return type from this declaration and casts to it, so an id
      // carried by a different widget class throws ClassCastException here instead of leading to
      // the missing-view message.
      ConstraintLayout clCopyNotificationToken = ViewBindings.findChildViewById(rootView, id);
      if (clCopyNotificationToken == null) break missingId;
      id = R.id.cl_restart_service;
      ConstraintLayout clRestartService = ViewBindings.findChildViewById(rootView, id);
      if (clRestartService == null) break missingId;
      id = R.id.cl_test_mediation;
      ConstraintLayout clTestMediation = ViewBindings.findChildViewById(rootView, id);
      if (clTestMediation == null) break missingId;
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) break missingId;
      id = R.id.tv_cache_dir_size;
      TextView tvCacheDirSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheDirSize == null) break missingId;
      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) break missingId;
      id = R.id.tv_copy_notification_token;
      TextView tvCopyNotificationToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNotificationToken == null) break missingId;
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) break missingId;
      id = R.id.tv_rate_app;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) break missingId;
      id = R.id.tv_restart_service;
      TextView tvRestartService = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartService == null) break missingId;
      id = R.id.tv_save_status_directory_name;
      TextView tvSaveStatusDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatusDirectoryName == null) break missingId;
      id = R.id.tv_test_mediation;
      TextView tvTestMediation = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMediation == null) break missingId;
      id = R.id.tv_version_name;
      // tv_version_name is looked up independently here, and SplashBinding does the same for its
      // own layout. Each binding resolves ids only within the root it was given.
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) break missingId;
      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) break missingId;
      id = R.id.v_private_policy;
      View vPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivatePolicy == null) break missingId;
      id = R.id.v_version;
      // v_version is the last check. Passing it means every field is non-null and the constructor
      // below can run.
      View vVersion = ViewBindings.findChildViewById(rootView, id);
      if (vVersion == null) break missingId;
      return new SettingsBinding((ConstraintLayout) rootView, clCopyNotificationToken, clRestartService, clTestMediation, ivShare, tvCacheDirSize, tvClearCache, tvCopyNotificationToken, tvLanguage, tvRateApp, tvRestartService, tvSaveStatusDirectoryName, tvTestMediation, tvVersionName, vHelp, vPrivatePolicy, vVersion);
    }
    // The failed lookup's id is turned into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
