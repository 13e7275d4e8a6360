package com.fendarix.app.app.bean;

/**
 * Gson model of an "app://" web message such as {"type":"image_preview","url":"..."}; only the
 * url is read.
 */
public class WebImageData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
