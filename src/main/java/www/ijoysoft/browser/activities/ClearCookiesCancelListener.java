/*
 * Used as the negative button of the dialog that ClearCookiesClickListener builds. The parent is
 * taken only to match that call and is not stored.
 */
package www.ijoysoft.browser.activities;

import android.content.DialogInterface;

/**
 * No-button action for clearing cookies: closes the dialog and leaves the cookies.
 */
final class ClearCookiesCancelListener
implements DialogInterface.OnClickListener {

    ClearCookiesCancelListener(ClearCookiesClickListener parent) {
        // Nothing of the parent is needed to close the dialog.
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
