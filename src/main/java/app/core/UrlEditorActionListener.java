package app.core;

import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.databinding.FragmentPortalBinding;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;

    public final WebPortalFragment fragment;

    public UrlEditorActionListener(WebPortalFragment webFragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = webFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0: {
                // Stays false for other actions and for blank text, so those cases fall through to
                // the view's default handling.
                boolean handled = false;
                // 3: search action on the top input
                if (actionId == 3) {
                    WebPortalFragment portal = this.fragment;
                    Editable text = ((FragmentPortalBinding) portal.getBinding()).topTextInput.getText();
                    // Blank text is ignored, and the input is left as it is.
                    if (text == null || !StringsKt.isBlank(text)) {
                        com.blankj.utilcode.util.f_2.g(((FragmentPortalBinding) portal.getBinding()).topTextInput);
                        String input = StringsKt.trim((CharSequence) String.valueOf(((FragmentPortalBinding) portal.getBinding()).topTextInput
                                .getText())).toString();
                        // anything that does not look like a URL becomes a web search
                        portal.openUrl(!new Regex("^(https?://)?([\\w.-]+)\\.([a-zA-Z]{2,6})(/.*)?$").matches(input)
                                ? "https://www.google.com/search?q=" + Uri.encode(input)
                                : input.startsWith("http://") || input.startsWith("https://") ? input : "https://" + input);
                        Editable typed = ((FragmentPortalBinding) portal.getBinding()).topTextInput.getText();
                        if (typed != null) {
                            typed.clear();
                        }
                        // Called with false only after the text has been cleared.
                        portal.toggleInputView(false);
                        handled = true;
                    }
                }
                return handled;
            }

            default:
                // 2: go action on the web view's address input
                if (actionId == 2) {
                    WebPortalFragment portal = this.fragment;
                    Editable text = ((FragmentPortalBinding) portal.getBinding()).webviewInput.getText();
                    // Returned only on the processing path. Blank input or another action returns
                    // false below.
                    boolean handled = true;
                    if (text == null || !StringsKt.isBlank(text)) {
                        com.blankj.utilcode.util.f_2.g(((FragmentPortalBinding) portal.getBinding()).webviewInput);
                        String input = StringsKt.trim((CharSequence) String.valueOf(((FragmentPortalBinding) portal.getBinding()).webviewInput.getText()))
                                .toString();
                        if (!new Regex("^(https?://)?([\\w.-]+)\\.([a-zA-Z]{2,6})(/.*)?$").matches(input)) {
                            input = "https://www.google.com/search?q=" + Uri.encode(input);
                        } else if (!input.startsWith("http://") && !input.startsWith("https://")) {
                            input = "https://" + input;
                        }
                        ((FragmentPortalBinding) portal.getBinding()).webviewInput.setText(input);
                        PkWebView webView = portal.webView;
                        // webView may be null. The field is still updated and true is still
                        // returned, just without a load.
                        if (webView != null) {
                            webView.loadUrl(input);
                        }
                        return handled;
                    }
                }
                return false;
        }
    }
}
