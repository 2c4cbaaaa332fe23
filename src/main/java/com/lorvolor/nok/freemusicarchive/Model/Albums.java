package com.lorvolor.nok.freemusicarchive.Model;

/**
 * One album of the "dataset" list: its id, title, artist name and cover image, all kept as text.
 */
public class Albums {
    private String album_id;
    private String album_title;
    private String artist_name;
    private String album_image_file;

    public Albums(String album_id, String album_title, String artist_name, String album_image_file) {
        this.album_id = album_id;
        this.album_title = album_title;
        this.artist_name = artist_name;
        this.album_image_file = album_image_file;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getAlbum_image_file() {
        return album_image_file;
    }
}
