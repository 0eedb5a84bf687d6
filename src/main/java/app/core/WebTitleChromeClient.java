/*
 * Shows the page title in the title text of a WebActivity (id 0) or a WebTaskActivity (any other
 * id) whenever the WebView reports a title. Each branch casts the stored BaseActivity to its own
 * type, so a mismatch throws ClassCastException.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norletor.video.shorts.base.BaseActivity;
import com.norletor.video.shorts.databinding.ActivityWebBinding;

public final class WebTitleChromeClient extends WebChromeClient {
    public final int $r8$classId;
    public final BaseActivity activity;

    public WebTitleChromeClient(BaseActivity baseActivity, int i2) {
        this.$r8$classId = i2;
        this.activity = baseActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        String titleAsString;
        switch (this.$r8$classId) {
            case 0:
                super.onReceivedTitle(webView, str);
                // The title shown is read back from webView.getTitle() rather than taken from the
                // str argument. A null view or null title leaves the previous text in place.
                if (webView != null && (titleAsString = webView.getTitle()) != null) {
                    ((ActivityWebBinding) ((WebActivity) this.activity).getBinding()).titleText.setText(titleAsString);
                    break;
                }
                break;
            default:
                super.onReceivedTitle(webView, str);
                if (webView != null && (titleAsString = webView.getTitle()) != null) {
                    ((ActivityWebBinding) ((WebTaskActivity) this.activity).getBinding()).titleText.setText(titleAsString);
                    break;
                }
                break;
        }
    }
}
