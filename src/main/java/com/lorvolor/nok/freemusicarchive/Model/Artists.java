package com.lorvolor.nok.freemusicarchive.Model;

/**
 * One artist of the "dataset" list: its id, name and picture, all kept as text.
 */
public class Artists {
    private String artist_id;
    private String artist_name;
    private String artist_image_file;

    public Artists(String artist_id, String artist_name, String artist_image_file) {
        this.artist_id = artist_id;
        this.artist_name = artist_name;
        this.artist_image_file = artist_image_file;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getArtist_image_file() {
        return artist_image_file;
    }
}
