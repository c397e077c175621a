package com.syteto.bean;

import java.io.Serializable;

public class Video implements Serializable {

    public String url;
    public String cover;
    public String title;
    public String description;
    public String duration;

    public Video(String url, String cover, String title, String description, String duration) {
        this.url = url;
        this.cover = cover;
        this.title = title;
        this.description = description;
        this.duration = duration;
    }
}
