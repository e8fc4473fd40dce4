package app.ui;

import android.view.View;

import app.viewmodel.GuideViewModel;

import com.talrobex.recovermessage.ui.GuideActivity;

import com.talrobex.recovermessage.databinding.ActivityGuideBinding;


public final class PreviousPageClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public PreviousPageClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        GuideViewModel guideViewModel = guideActivity.getGuideViewModel();
        ActivityGuideBinding binding = guideActivity.binding;
        if (binding == null) {
            // A click before the activity assigns binding fails here rather than with a
            // NullPointerException.
            throw new kotlin.UninitializedPropertyAccessException("lateinit property binding has not been initialized");
        }
        // No lower bound is checked here: from page 0 this requests page -1.
        guideViewModel.setPage(binding.vp2Steps.getCurrentItem() - 1);
    }
}
