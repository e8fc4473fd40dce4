package app.ui;

import android.content.DialogInterface;

import app.ui2.BaseActivity;

import com.talrobex.recovermessage.ui.MainActivity;

public final class ExitOnConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitOnConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity baseActivity = this.activity;
        // Dismisses the dialog first, then closes the activity, whichever button was pressed.
        dialogInterface.dismiss();
        baseActivity.finish();
    }
}
