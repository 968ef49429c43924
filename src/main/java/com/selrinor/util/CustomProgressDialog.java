package com.selrinor.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinning wait dialog shown while a backend request runs.
 */
public class CustomProgressDialog {

    public static ProgressDialog ctor(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage("Please wait...");
        return dialog;
    }
}
