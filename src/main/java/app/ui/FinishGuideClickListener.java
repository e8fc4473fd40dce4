package app.ui;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.guide.GuidePermissionFragment;
import app.guide.GuideMonitorAppFragment;

import app.prefs.CachedSharedPreferences;

import app.ui2.BaseFragment;

import app.viewmodel.MessagesRecoverViewModel;

import ads.Analytics;


import com.talrobex.recovermessage.databinding.ActivityGuideBinding;

import com.talrobex.recovermessage.data.entities.WhatsAppInfoEntity;
import com.talrobex.recovermessage.service.NotiSaverService;
import com.talrobex.recovermessage.ui.GuideActivity;
import com.talrobex.recovermessage.ui.MainActivity;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finishes the guide from the monitor-app page, or opens notification listener settings from the
 * permission page; clicks on other pages do nothing.
 */
public final class FinishGuideClickListener implements View.OnClickListener {
    public final GuideActivity activity;
    public final ActivityGuideBinding binding;

    public FinishGuideClickListener(GuideActivity guideActivity, ActivityGuideBinding binding) {
        this.activity = guideActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        ActivityGuideBinding binding = this.binding;
        BaseFragment fragment = guideActivity.getFragment(binding.vp2Steps.getCurrentItem());
        if (fragment instanceof GuideMonitorAppFragment) {
            List<WhatsAppInfoEntity> list = guideActivity.getGuideViewModel().getMonitorAppList().getValue();
            if (list != null) {
                // Apps are enabled whenever the list exists, even if it is empty; the analytics
                // event also needs a non-empty list and a granted permission.
                guideActivity.getPermissionViewModel().enableApps(list, true, true);
                if (!list.isEmpty()) {
                    if (Boolean.TRUE.equals(guideActivity.getPermissionViewModel().getPermissionGrantedState().getValue())) {
                        Analytics.Tracker tracker = Analytics.INSTANCE.getInstance();
                        Bundle bundle = new Bundle();
                        bundle.putInt("count", list.size());
                        ArrayList<String> appNames = new ArrayList<>(list.size());
                        Iterator<WhatsAppInfoEntity> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            appNames.add(iterator.next().getName());
                        }
                        bundle.putStringArrayList("app_list", new ArrayList<>(appNames));
                        tracker.logEvent("finish_guide_success", bundle);
                    }
                }
            }
            // Runs even when the list is null, so the user always leaves the guide from this page.
            guideActivity.startActivity(new android.content.Intent(guideActivity, MainActivity.class));
            // Stores that the guide was passed before the activity finishes.
            CachedSharedPreferences.Editor editor = CachedSharedPreferences.getInstance("pref_settings").editor;
            editor.putBoolean("key_has_user_passed_guide", true);
            editor.apply();
            guideActivity.finish();
        } else if (fragment instanceof GuidePermissionFragment) {
            try {
                // API 30+ opens the detail page for this app's NotiSaverService; older releases
                // only offer the general listener list.
                Intent intent = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new android.content.Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new android.content.ComponentName(guideActivity.getApplicationContext().getPackageName(), NotiSaverService.class.getName()).flattenToString()) : new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // The PendingIntent is kept on the activity after it is sent.
                guideActivity.setPendingIntent(PendingIntent.getActivity(guideActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                PendingIntent pendingIntent2 = guideActivity.getPendingIntent();
                if (pendingIntent2 != null) {
                    pendingIntent2.send();
                }
            } catch (Exception e) {
                // Any failure while building or sending the intent falls back to the general
                // listener settings page.
                guideActivity.startActivity(new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        }
    }
}
