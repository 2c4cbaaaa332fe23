package com.lorvolor.nok.freemusicarchive.Model;

/**
 * Five String fields, all set together by the constructor with no validation. Each field also has
 * a public setter, so the values may change after construction.
 */
public class Genres {
    private String genre_id;
    private String genre_parent_id;
    private String genre_title;
    private String genre_handle;
    /**
     * genre_color is kept as text, and no color format is parsed or checked here.
     */
    private String genre_color;

    /**
     * Arguments must come in the order id, parent_id, title, handle, color. All five are Strings,
     * so a swapped pair still compiles and goes unnoticed.
     */
    public Genres(String genre_id, String genre_parent_id, String genre_title, String genre_handle, String genre_color) {
        this.genre_id = genre_id;
        this.genre_parent_id = genre_parent_id;
        this.genre_title = genre_title;
        this.genre_handle = genre_handle;
        this.genre_color = genre_color;
    }

    public void setGenre_id(String genre_id) {
        this.genre_id = genre_id;
    }

    public void setGenre_parent_id(String genre_parent_id) {
        this.genre_parent_id = genre_parent_id;
    }

    public void setGenre_title(String genre_title) {
        this.genre_title = genre_title;
    }

    public void setGenre_handle(String genre_handle) {
        this.genre_handle = genre_handle;
    }

    public void setGenre_color(String genre_color) {
        this.genre_color = genre_color;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public String getGenre_parent_id() {
        return genre_parent_id;
    }

    public String getGenre_title() {
        return genre_title;
    }

    public String getGenre_handle() {
        return genre_handle;
    }

    public String getGenre_color() {
        return genre_color;
    }
}
