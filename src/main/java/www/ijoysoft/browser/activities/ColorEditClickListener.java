/*
 * Starts the system picker for an image from external media storage.
 * ChangColorActivity.onActivityResult must match request code 1, and a cancelled pick comes back
 * with RESULT_CANCELED.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Edit button of the theme screen: asks for an image; the answer comes back to
 * ChangColorActivity.onActivityResult with request code 1.
 */
final class ColorEditClickListener implements View.OnClickListener {
    private final ChangColorActivity activity;

    ColorEditClickListener(ChangColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, 1);
    }
}
