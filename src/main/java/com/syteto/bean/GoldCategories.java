package com.syteto.bean;

import java.io.Serializable;

/**
 * A page's category: id picks what the page loads (a match state, a league or a team), name is its
 * title.
 */
public class GoldCategories implements Serializable {

    public String id;
    public String name;

    public GoldCategories(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
