/*
 * A bottom-style confirmation dialog with a title, an optional message, a cancel button and a
 * confirm button. Cancel dismisses the dialog, while the confirm button runs the caller's
 * listener, so that listener must dismiss the dialog itself, as SelectAllDeleteListener does.
 */
package www.ijoysoft.browser.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safari.browser.R;

import www.ijoysoft.browser.util.BrowserSettings;

public final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener closeClickListener;
    private TextView cancelView;
    private TextView closeView;
    private TextView titleView;
    private TextView contentView;
    private String title;
    private String message = null;

    /**
     * The message comes before the title here, so ClearDownloadsClickListener's first string is
     * shown as the body text.
     */
    public DeleteConfirmDialog(Context context, String message, String title, View.OnClickListener listener) {
        super(context, R.style.bottom_menu_dialog);
        this.title = title;
        this.closeClickListener = listener;
        this.message = message;
    }

    /**
     * No message is set, so the body keeps the layout's own text.
     */
    public DeleteConfirmDialog(Context context, String title, View.OnClickListener listener) {
        super(context, R.style.bottom_menu_dialog);
        this.title = title;
        this.closeClickListener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only the cancel id is handled; the confirm button has its own listener, set in onCreate.
        switch(v.getId()) {
            case R.id.bottom_cancel:
                dismiss();
            default:
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(BrowserSettings.isNightMode()) {
            setContentView(R.layout.delete_dialog_night);
        } else {
            setContentView(R.layout.delete_dialog);
        }

        BrowserSettings.applyThemeColor((RelativeLayout) this.findViewById(R.id.content));
        this.cancelView = (TextView) this.findViewById(R.id.bottom_cancel);
        this.closeView = (TextView) this.findViewById(R.id.bottom_close);
        this.titleView = (TextView) this.findViewById(R.id.center_text);
        this.contentView = (TextView) this.findViewById(R.id.content_text);
        this.titleView.setText(this.title);
        // A null message leaves the content view as the layout defines it.
        if(this.message != null) {
            this.contentView.setText(this.message);
        }

        this.cancelView.setOnClickListener(this);
        this.closeView.setOnClickListener(this.closeClickListener);
    }
}
