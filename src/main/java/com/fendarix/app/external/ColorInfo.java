package com.fendarix.app.external;

/**
 * One entry of the home banner's colour list: the image it stands for.
 */
public class ColorInfo {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
