package app.ui;

import android.view.View;

import app.viewmodel.GuideViewModel;

import com.talrobex.recovermessage.ui.GuideActivity;

import com.talrobex.recovermessage.databinding.ActivityGuideBinding;


public final class NextPageClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public NextPageClickListener(GuideActivity guideActivity) {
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
        // No upper bound is checked here: from the last page this requests one past the end.
        guideViewModel.setPage(binding.vp2Steps.getCurrentItem() + 1);
    }
}
