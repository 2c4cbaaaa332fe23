package com.lorvolor.nok.freemusicarchive.Model;

/**
 * Five String fields, all set together by the constructor with no validation. Each field also has
 * a public setter, so the values may change after construction.
 */
public class Genres {
    private String gense_id;
    private String gense_parse_id;
    private String gense_title;
    private String gense_handle;
    /**
     * gense_color is kept as text, and no color format is parsed or checked here.
     */
    private String gense_color;

    /**
     * Arguments must come in the order id, parse_id, title, handle, color. All five are Strings,
     * so a swapped pair still compiles and goes unnoticed.
     */
    public Genres(String gense_id, String gense_parse_id, String gense_title, String gense_handle, String gense_color) {
        this.gense_id = gense_id;
        this.gense_parse_id = gense_parse_id;
        this.gense_title = gense_title;
        this.gense_handle = gense_handle;
        this.gense_color = gense_color;
    }

    public void setGense_id(String gense_id) {
        this.gense_id = gense_id;
    }

    public void setGense_parse_id(String gense_parse_id) {
        this.gense_parse_id = gense_parse_id;
    }

    public void setGense_title(String gense_title) {
        this.gense_title = gense_title;
    }

    public void setGense_handle(String gense_handle) {
        this.gense_handle = gense_handle;
    }

    public void setGense_color(String gense_color) {
        this.gense_color = gense_color;
    }

    public String getGense_id() {
        return gense_id;
    }

    public String getGense_parse_id() {
        return gense_parse_id;
    }

    public String getGense_title() {
        return gense_title;
    }

    public String getGense_handle() {
        return gense_handle;
    }

    public String getGense_color() {
        return gense_color;
    }
}
