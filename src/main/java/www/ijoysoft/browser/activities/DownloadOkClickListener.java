/*
 * Opens the file stored in the bottom window's tag with ACTION_VIEW, typing the intent from the
 * file name's extension, and then hides the window.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Opens the file of the bottom window with an app that views its type.
 */
final class DownloadOkClickListener implements View.OnClickListener {
    final DownloadFileActivity activity;

    DownloadOkClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        File file = (File) this.activity.bottomWindow.getTag();
        String name = file.getName();
        // "Report.PDF" gives "pdf". A name without a dot gives lastIndexOf -1, so the whole
        // lowercased name is looked up, which usually yields no type.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // MimeTypeMap maps "pdf" to application/pdf and returns null for an extension it does not
        // know.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An unknown extension lets the user pick any app.
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file: URI is allowed, since the manifest targets SDK 23.
        intent.setDataAndType(Uri.fromFile(file), type);
        this.activity.startActivity(intent);
        this.activity.bottomWindow.setVisibility(View.GONE);
    }
}
