/*
 * WebViewClient with no overrides, so every callback keeps the platform default behaviour.
 */
package app.ui.listener;

import android.webkit.WebViewClient;

public final class EmptyWebViewClient extends WebViewClient {
}
