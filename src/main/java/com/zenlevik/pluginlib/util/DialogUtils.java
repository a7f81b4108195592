package com.zenlevik.pluginlib.util;

import android.app.AlertDialog;
import android.content.Context;

import com.zenlevik.pluginlib.R;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A dialog with the message, a confirm button that calls the listener and a cancel button.
     */
    public static AlertDialog createDeleteDialog(Context context, String message, OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> listener.onConfirm(which))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public interface OnConfirmListener {
        void onConfirm(int which);
    }
}
