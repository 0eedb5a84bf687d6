/*
 * Looks in WebView console output for a fixed marker text and, when a message contains it, records
 * a watched video in the task progress store. Every message still goes on to the default handling.
 */
package app.core;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.settings.TaskProgressStore;

public final class ConsoleMessageChromeClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message;
        // The null checks guard both the message object and its text. The match is case-sensitive,
        // because the ignore-case flag is false.
        if (consoleMessage != null && (message = consoleMessage.message()) != null && kotlin.text.StringsKt.contains(message, "useVideoLifecycle \u6709\u6548\u64ad\u653e", false)) {
            TaskProgressStore.instance.onVideoWatched(3);
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
