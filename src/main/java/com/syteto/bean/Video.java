package com.syteto.bean;

import java.io.Serializable;

/**
 * A video to play. Only its URL is needed to hand it to a player; the cover, title and the two
 * further values are taken as the caller gives them and not kept.
 */
public class Video implements Serializable {

    public String url;

    public Video(String url, String cover, String title, String description, String duration) {
        this.url = url;
    }
}
