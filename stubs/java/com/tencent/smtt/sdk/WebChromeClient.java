// Stand-in for the X5 SDK's com.tencent.smtt.sdk.WebChromeClient; the stand-in WebView calls it from the system
// chrome client.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
