package com.app.alwasaya;

import java.io.Serializable;

/**
 * One title in SearchActivity's list; passed to Activity_text as the "items" extra.
 */
public class ItemsModel implements Serializable {
    /**
     * The full title as listed; the reader takes it as its page title, as SearchActivityTest
     * checks.
     */
    private String name;

    public ItemsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
