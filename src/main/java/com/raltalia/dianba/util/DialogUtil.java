/*
 * Builds and shows alert dialogs and returns them, so callers can dismiss them later.
 */
package com.raltalia.dianba.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    //按钮依次为取消、确定;只有一个按钮时为确定,不传时显示"确定"
    public static AlertDialog showDialogMessage(Context context, String title, String message, String[] buttons, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (buttons == null || buttons.length == 0) {
            builder.setPositiveButton("确定", listener);
        } else if (buttons.length == 1) {
            builder.setPositiveButton(buttons[0], listener);
        } else {
            // Both buttons share one listener, which tells them apart by its which argument:
            // BUTTON_NEGATIVE or BUTTON_POSITIVE. Entries past the second are ignored.
            builder.setNegativeButton(buttons[0], listener);
            builder.setPositiveButton(buttons[1], listener);
        }
        AlertDialog dialog = builder.create();
        // show() runs before returning, so the caller receives a dialog already on screen.
        dialog.show();
        return dialog;
    }

    //列表对话框,which为点击的序号
    public static AlertDialog showDialogList(Context context, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setItems(items, listener).create();
        dialog.show();
        return dialog;
    }
}
