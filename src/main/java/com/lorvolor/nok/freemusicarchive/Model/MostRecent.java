/*
 * Holds one track record as plain mutable String fields for artist, album, license and track
 * details, with a getter and a setter for each field. The constructor fills 35 of the 37 fields by
 * position. track_explicit_notes and track_information start as null and can only be filled later
 * through their setters. No value is parsed, checked or defaulted, so counts, durations, flags and
 * dates come back as exactly the strings that were passed in, null included. Unlike SongsItem,
 * this type has track_file_url and track_listen_url instead of a single track_file field.
 */
package com.lorvolor.nok.freemusicarchive.Model;

/**
 * The class defines no equals, hashCode or toString, so two instances holding identical strings
 * are still unequal and print with Object's default text. Each setter changes one field on its
 * own, so a record can be patched after construction without rebuilding it.
 */
public class MostRecent {

    /**
     * Artist and album identity fields. The ids are text, so sorting or comparing them as strings
     * puts "10" before "9"; a caller needing numeric order must parse them first.
     */
    private String artist_name;
    private String artist_url;
    private String album_id;
    private String album_title;
    private String album_url;
    /**
     * License fields come as a group of title, page URL, two image file references and a parent
     * id, all unchecked text.
     */
    private String license_title;
    private String license_url;
    private String license_image_file;
    private String license_image_file_large;
    private String license_parent_id;
    /**
     * track_id is kept as a string like album_id and artist_id, so matching a record by id means a
     * string comparison that is sensitive to leading zeros or spaces.
     */
    private String track_id;
    private String track_title;
    private String track_url;
    private String track_image_file;
    private String language_code;
    /**
     * Duration, track number, disc number, listens, favorites, interest and bit rate look numeric
     * but are stored as text. Any arithmetic needs a parse by the caller, which must also handle
     * null or non-numeric input itself.
     */
    private String track_duration;
    private String track_number;
    private String track_disc_number;
    /**
     * track_explicit is a string rather than a boolean, so a caller must decide which text values
     * mean true.
     */
    private String track_explicit;
    /**
     * This field is not a constructor parameter, so it stays null until setTrack_explicit_notes is
     * called.
     */
    private String track_explicit_notes;
    private String track_copyright_c;
    private String track_copyright_p;
    private String track_composer;
    private String track_lyricist;
    private String track_publisher;
    private String track_instrumental;
    /**
     * Two URL fields sit side by side here, one for the file and one for listening, and neither is
     * validated as a URL.
     */
    private String track_file_url;
    private String track_listen_url;
    /**
     * Like track_explicit_notes, the constructor never assigns this field, so it is null on every
     * freshly built instance.
     */
    private String track_information;
    /**
     * Dates are plain text with no enforced format, so comparing two of them as strings only
     * orders them correctly if both use the same sortable layout.
     */
    private String track_date_recorded;
    private String track_comments;
    private String track_favorites;
    private String track_listens;
    private String track_interest;
    private String track_bit_rate;
    private String track_date_created;
    private String artist_id;

    /**
     * All 35 arguments are Strings taken by position, so the compiler cannot catch two swapped
     * arguments. The 20th argument goes to track_listen_url, while SongsItem expects
     * track_explicit_notes in that slot. Calling this with SongsItem's argument order would
     * therefore store the explicit-notes text as the listen URL and shift nothing else, since both
     * 21st arguments are track_copyright_c. No argument is null-checked or trimmed.
     */
    public MostRecent(String artist_name, String artist_url, String album_id, String album_title, String album_url, String license_title, String license_url, String license_image_file, String license_image_file_large, String license_parent_id, String track_id, String track_title, String track_url, String track_image_file, String language_code, String track_duration, String track_number, String track_disc_number, String track_explicit, String track_listen_url, String track_copyright_c, String track_copyright_p, String track_composer, String track_lyricist, String track_publisher, String track_instrumental, String track_file_url, String track_date_recorded, String track_comments, String track_favorites, String track_listens, String track_interest, String track_bit_rate, String track_date_created, String artist_id) {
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
        // This assigns the same 20th parameter as above, so the field ends up holding that
        // argument either way.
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
     * Returns the listen URL from the constructor or the last setTrack_listen_url call,
     * unvalidated.
     */
    public String getTrack_listen_url() {
        return track_listen_url;
    }

    public void setTrack_listen_url(String track_listen_url) {
        this.track_listen_url = track_listen_url;
    }

    /**
     * Returns the file URL as stored. This type has no separate track_file value to fall back on.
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

    /**
     * Returns the duration text unchanged, and null if none was given; the unit and format are
     * whatever the supplier used.
     */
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
     * Returns null on any new instance unless setTrack_explicit_notes has run, because the
     * constructor leaves this field unassigned.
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
     * Returns null on any new instance unless setTrack_information has run, for the same reason as
     * the explicit notes.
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

    /**
     * Listen count as text, so incrementing it requires parsing, and it can be null.
     */
    public String getTrack_listens() {
        return track_listens;
    }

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
     * The setters from here on replace one field each with no validation, so passing null clears
     * that field.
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
     * This is one of only two ways to give track_explicit_notes a value, since the constructor
     * skips it.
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
     * track_information can only be filled here, so code that reads it must run after this call to
     * see anything but null.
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
     * This is the last setter. artist_id is independent of artist_name and artist_url, and nothing
     * keeps the three consistent.
     */
    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }
}
