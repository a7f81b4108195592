/*
 * Wraps a title-less Dialog whose only content is a ProgressBar and which the user can't cancel. A
 * static field shared by every instance records the one last shown, so show() first closes that
 * one and the static dismiss() closes it without needing a reference.
 */
package com.zenlevik.pluginlib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress dialog that can't be cancelled by the user; the static dismiss() closes the one shown.
 */
public class CommonProgressDialog {
    private static Dialog showing;

    private final Dialog dialog;

    private CommonProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public static CommonProgressDialog create(Context context) {
        return new CommonProgressDialog(context);
    }

    public void show() {
        // Close any dialog still recorded, from this or another instance, so at most one stays
        // open and recorded.
        dismiss();
        showing = dialog;
        dialog.show();
    }

    public static void dismiss() {
        if (showing != null) {
            showing.dismiss();
            showing = null;
        }
    }
}
