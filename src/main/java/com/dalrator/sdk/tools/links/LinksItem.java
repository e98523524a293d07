package com.dalrator.sdk.tools.links;

/** A banner: its picture, the page it links to, and the picture's size. */
public class LinksItem {
    public final String image, link;
    public final int width, height;

    public LinksItem(String image, String link, int width, int height) {
        this.image = image;
        this.link = link;
        this.width = width;
        this.height = height;
    }
}
