package app.ui;

import android.content.DialogInterface;

import com.talrobex.recovermessage.ui.MainActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Unlike dismiss, cancel also fires the dialog's cancel listener.
        dialogInterface.cancel();
    }
}
