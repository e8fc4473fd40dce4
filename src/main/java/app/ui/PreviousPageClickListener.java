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
        // A click before the activity assigns binding fails in getBinding rather than with a
        // NullPointerException.
        ActivityGuideBinding binding = guideActivity.getBinding();
        // No lower bound is checked here: from page 0 this requests page -1.
        guideViewModel.setPage(binding.vp2Steps.getCurrentItem() - 1);
    }
}
