// Stand-in for the app-update library's TipDialog (package dialog, unserved): a message with cancel and confirm buttons.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import listener.OnDialogClickListener;

public class TipDialog {

    private final AlertDialog.Builder builder;

    public TipDialog(Context context, final OnDialogClickListener listener) {
        builder = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(0);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(1);
                    }
                });
    }

    public TipDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public void show() {
        builder.show();
    }
}
