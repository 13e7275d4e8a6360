// Stand-in for UMeng share's com.umeng.socialize.media.UMWeb (a link card to share; nothing is ever shared).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
