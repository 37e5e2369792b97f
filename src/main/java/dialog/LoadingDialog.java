package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import norririx.vn.melbenex.R;

/**
 * The full-screen "loading ad" dialog shown before an ad; kind 0 before a splash ad, kind 1 when
 * the app comes back to the foreground.
 */
public final class LoadingDialog extends Dialog {
    public final int kind;

    public LoadingDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        // Back presses and outside taps don't dismiss it; the code that shows it must dismiss it.
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // Any kind other than 1 shows the loading-ads text.
        text.setText(kind == 1 ? R.string.welcome_back : R.string.loading_ads);
        content.addView(text);
        setContentView(content);
    }
}
