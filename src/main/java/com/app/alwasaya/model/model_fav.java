package com.app.alwasaya.model;

/**
 * A favourite page: its title and its page number, stored by Gson in the "Fav" list.
 */
public class model_fav {
    /**
     * Gson writes fields by name, so renaming either field changes the stored keys, and lists
     * saved earlier no longer read back.
     */
    private String name;
    private int ID;

    public model_fav(String name, int ID) {
        this.name = name;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return ID;
    }
}
