/*
 * Builds AlertDialogs that show at once, using the platform's OK and cancel labels. The confirm
 * dialogs give one listener to both buttons, so the caller tells them apart by the which argument.
 * The input dialog wraps its callbacks, so the caller gets the typed text on OK and only the
 * dialog on cancel.
 */
package com.tuya.smart.android.demo.test.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Confirmation and text input dialogs; listeners get the button that closed them.
 */
public class DialogUtil {

    public interface SimpleInputDialogInterface {
        void onPositive(DialogInterface dialog, String inputText);

        void onNegative(DialogInterface dialog);
    }

    public static void simpleConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        simpleConfirmDialog(context, null, msg, listener);
    }

    /** listener gets BUTTON_POSITIVE for OK and BUTTON_NEGATIVE for cancel. */
    public static void simpleConfirmDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // The dialog closes on its own after either button, so listener need not dismiss it; a
        // null listener makes both buttons just close it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /** text starts the input field, or only hints at it when isHint is true. */
    public static void simpleInputDialog(Context context, String title, CharSequence text, boolean isHint,
                                         final SimpleInputDialogInterface listener) {
        // A new field is made for each call and read only when OK is pressed, so the callback gets
        // whatever the field holds at that moment.
        final EditText input = new EditText(context);
        if (isHint) {
            // As a hint the field starts empty, so OK without typing gives ""; as text it starts
            // filled, and OK returns it unless it was edited.
            input.setHint(text);
        } else {
            input.setText(text);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirming button reads the field; the dialog itself closes
                        // after this callback returns.
                        listener.onPositive(dialog, input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the cancel button reaches onNegative: a back press closes the
                        // dialog without calling it, because no cancel listener is set.
                        listener.onNegative(dialog);
                    }
                })
                .show();
    }
}
