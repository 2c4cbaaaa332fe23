/*
 * Holds one track record of 37 text values about an artist, album, license and track, each with
 * its own getter and setter. The constructor fills 35 of them. track_explicit_notes and
 * track_information have no constructor parameter, so they stay null until their setters are
 * called. No method validates or converts anything, and every value, including counts, durations
 * and dates, is kept as the String given. Instances are mutable, and changes made through a setter
 * are seen by every holder of the same reference.
 */
package com.lorvolor.nok.freemusicarchive.Model;

public class Interesting {
    /**
     * All fields are Strings, even those whose names suggest counts, flags or dates, such as
     * track_listens, track_explicit and track_date_recorded. Numeric or date logic needs an
     * explicit parse, and that parse must handle null and unexpected text.
     */
    private String artist_name;
    private String artist_url;
    private String album_id;
    private String album_title;
    private String album_url;
    private String license_title;
    private String license_url;
    private String license_image_file;
    private String license_image_file_large;
    private String license_parent_id;
    private String track_id;
    private String track_title;
    private String track_url;
    private String track_image_file;
    private String language_code;
    private String track_duration;
    private String track_number;
    private String track_disc_number;
    /**
     * track_explicit is filled by the constructor, while track_explicit_notes next to it is not.
     * Reading the notes right after construction therefore gives null.
     */
    private String track_explicit;
    private String track_explicit_notes;
    private String track_copyright_c;
    private String track_copyright_p;
    private String track_composer;
    private String track_lyricist;
    private String track_publisher;
    private String track_instrumental;
    /**
     * track_information is absent from the constructor's parameters, so only setTrack_information
     * can give it a value.
     */
    private String track_information;
    private String track_file_url;
    private String track_listen_url;
    private String track_date_recorded;
    private String track_comments;
    private String track_favorites;
    private String track_listens;
    private String track_interest;
    private String track_bit_rate;
    private String track_date_created;
    private String artist_id;


    /**
     * The 35 String parameters do not follow the field declaration order, and a swapped pair still
     * compiles. For example, track_listen_url is the 20th argument, between track_explicit and
     * track_copyright_c, while track_file_url is the 27th, after track_instrumental. Passing a
     * file URL 20th and a listen URL 27th would leave the two fields exchanged with no error.
     * Callers must match this parameter list, not the field list.
     */
    public Interesting(String artist_name, String artist_url, String album_id, String album_title, String album_url, String license_title, String license_url, String license_image_file, String license_image_file_large, String license_parent_id, String track_id, String track_title, String track_url, String track_image_file, String language_code, String track_duration, String track_number, String track_disc_number, String track_explicit, String track_listen_url, String track_copyright_c, String track_copyright_p, String track_composer, String track_lyricist, String track_publisher, String track_instrumental, String track_file_url, String track_date_recorded, String track_comments, String track_favorites, String track_listens, String track_interest, String track_bit_rate, String track_date_created, String artist_id) {
        this.artist_name = artist_name;
        this.artist_url = artist_url;
        this.album_id = album_id;
        this.album_title = album_title;
        this.album_url = album_url;
        this.license_title = license_title;
        this.license_url = license_url;
        this.license_image_file = license_image_file;
        this.license_image_file_large = license_image_file_large;
        this.license_parent_id = license_parent_id;
        this.track_id = track_id;
        this.track_title = track_title;
        this.track_url = track_url;
        this.track_image_file = track_image_file;
        // language_code is the 15th argument, placed between track_image_file and track_duration.
        // So a track-only argument list shifted by one would push a duration into language_code.
        this.language_code = language_code;
        this.track_duration = track_duration;
        this.track_number = track_number;
        this.track_disc_number = track_disc_number;
        this.track_explicit = track_explicit;
        this.track_listen_url = track_listen_url;
        this.track_copyright_c = track_copyright_c;
        this.track_copyright_p = track_copyright_p;
        this.track_composer = track_composer;
        this.track_lyricist = track_lyricist;
        this.track_publisher = track_publisher;
        this.track_instrumental = track_instrumental;
        this.track_file_url = track_file_url;
        this.track_listen_url=track_listen_url;
        this.track_date_recorded = track_date_recorded;
        this.track_comments = track_comments;
        this.track_favorites = track_favorites;
        this.track_listens = track_listens;
        this.track_interest = track_interest;
        this.track_bit_rate = track_bit_rate;
        this.track_date_created = track_date_created;
        this.artist_id = artist_id;
    }

    /**
     * Returns whatever was passed 20th to the constructor, or the last value given to the setter
     * below.
     */
    public String getTrack_listen_url() {
        return track_listen_url;
    }

    public void setTrack_listen_url(String track_listen_url) {
        this.track_listen_url = track_listen_url;
    }

    /**
     * Returns the constructor's 27th argument, or whatever the setter below replaced it with.
     */
    public String getTrack_file_url() {
        return track_file_url;
    }

    public void setTrack_file_url(String track_file_url) {
        this.track_file_url = track_file_url;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getArtist_url() {
        return artist_url;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getAlbum_url() {
        return album_url;
    }

    public String getLicense_title() {
        return license_title;
    }

    public String getLicense_url() {
        return license_url;
    }

    public String getLicense_image_file() {
        return license_image_file;
    }

    public String getLicense_image_file_large() {
        return license_image_file_large;
    }

    public String getLicense_parent_id() {
        return license_parent_id;
    }

    public String getTrack_id() {
        return track_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public String getTrack_url() {
        return track_url;
    }

    public String getTrack_image_file() {
        return track_image_file;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getTrack_duration() {
        return track_duration;
    }

    public String getTrack_number() {
        return track_number;
    }

    public String getTrack_disc_number() {
        return track_disc_number;
    }

    public String getTrack_explicit() {
        return track_explicit;
    }

    /**
     * Returns null for any instance whose setTrack_explicit_notes has not been called, because the
     * constructor never assigns this field.
     */
    public String getTrack_explicit_notes() {
        return track_explicit_notes;
    }

    public String getTrack_copyright_c() {
        return track_copyright_c;
    }

    public String getTrack_copyright_p() {
        return track_copyright_p;
    }

    public String getTrack_composer() {
        return track_composer;
    }

    public String getTrack_lyricist() {
        return track_lyricist;
    }

    public String getTrack_publisher() {
        return track_publisher;
    }

    public String getTrack_instrumental() {
        return track_instrumental;
    }

    /**
     * Returns null until setTrack_information runs, for the same reason as track_explicit_notes.
     */
    public String getTrack_information() {
        return track_information;
    }

    public String getTrack_date_recorded() {
        return track_date_recorded;
    }

    public String getTrack_comments() {
        return track_comments;
    }

    public String getTrack_favorites() {
        return track_favorites;
    }

    public String getTrack_listens() {
        return track_listens;
    }

    /**
     * track_interest is returned as raw text. Ranking tracks by it as Strings orders them
     * character by character: "9" sorts after "10".
     */
    public String getTrack_interest() {
        return track_interest;
    }

    public String getTrack_bit_rate() {
        return track_bit_rate;
    }

    public String getTrack_date_created() {
        return track_date_created;
    }

    public String getArtist_id() {
        return artist_id;
    }

    /**
     * Setters overwrite with no check. null is accepted and clears the value, and a second call
     * replaces the first.
     */
    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public void setArtist_url(String artist_url) {
        this.artist_url = artist_url;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setAlbum_url(String album_url) {
        this.album_url = album_url;
    }

    public void setLicense_title(String license_title) {
        this.license_title = license_title;
    }

    public void setLicense_url(String license_url) {
        this.license_url = license_url;
    }

    public void setLicense_image_file(String license_image_file) {
        this.license_image_file = license_image_file;
    }

    public void setLicense_image_file_large(String license_image_file_large) {
        this.license_image_file_large = license_image_file_large;
    }

    public void setLicense_parent_id(String license_parent_id) {
        this.license_parent_id = license_parent_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public void setTrack_image_file(String track_image_file) {
        this.track_image_file = track_image_file;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setTrack_duration(String track_duration) {
        this.track_duration = track_duration;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public void setTrack_disc_number(String track_disc_number) {
        this.track_disc_number = track_disc_number;
    }

    public void setTrack_explicit(String track_explicit) {
        this.track_explicit = track_explicit;
    }

    /**
     * This setter, together with setTrack_information, is the only way to fill one of the two
     * fields the constructor leaves null.
     */
    public void setTrack_explicit_notes(String track_explicit_notes) {
        this.track_explicit_notes = track_explicit_notes;
    }

    public void setTrack_copyright_c(String track_copyright_c) {
        this.track_copyright_c = track_copyright_c;
    }

    public void setTrack_copyright_p(String track_copyright_p) {
        this.track_copyright_p = track_copyright_p;
    }

    public void setTrack_composer(String track_composer) {
        this.track_composer = track_composer;
    }

    public void setTrack_lyricist(String track_lyricist) {
        this.track_lyricist = track_lyricist;
    }

    public void setTrack_publisher(String track_publisher) {
        this.track_publisher = track_publisher;
    }

    public void setTrack_instrumental(String track_instrumental) {
        this.track_instrumental = track_instrumental;
    }

    /**
     * After this call, getTrack_information returns the given String instead of null.
     */
    public void setTrack_information(String track_information) {
        this.track_information = track_information;
    }

    public void setTrack_date_recorded(String track_date_recorded) {
        this.track_date_recorded = track_date_recorded;
    }

    public void setTrack_comments(String track_comments) {
        this.track_comments = track_comments;
    }

    public void setTrack_favorites(String track_favorites) {
        this.track_favorites = track_favorites;
    }

    public void setTrack_listens(String track_listens) {
        this.track_listens = track_listens;
    }

    public void setTrack_interest(String track_interest) {
        this.track_interest = track_interest;
    }

    public void setTrack_bit_rate(String track_bit_rate) {
        this.track_bit_rate = track_bit_rate;
    }

    public void setTrack_date_created(String track_date_created) {
        this.track_date_created = track_date_created;
    }

    /**
     * This is the last setter. Like the rest, it changes the shared instance in place rather than
     * returning a new one.
     */
    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }
}
