/*
 * Shows a progress spinner dialog for a pending request. The message is kept in the fragment
 * arguments, so a fragment the system re-creates through the empty constructor still finds it. A
 * cancel is passed on to an optional listener after the fragment's own cancel handling.
 */
package com.alvanix.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The waiting dialog of a request: a spinner with a message.
 */
public class CustomDialog extends DialogFragment {
    private static final String MESSAGE = "message";
    private DialogInterface.OnCancelListener onCancelListener;

    public CustomDialog() {
    }

    public CustomDialog(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // After the empty constructor there are no arguments, so a null message is passed instead
        // of failing on the missing bundle.
        dialog.setMessage(getArguments() == null ? null : getArguments().getString(MESSAGE));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) onCancelListener.onCancel(dialog);
    }
}
