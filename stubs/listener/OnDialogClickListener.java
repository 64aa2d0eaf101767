// Stand-in for the app-update library's OnDialogClickListener (package listener, unserved): the button a TipDialog was closed with.
package listener;

public interface OnDialogClickListener {

    /**
     * @param which 0 = cancel, 1 = confirm
     */
    void onDialogClick(int which);
}
