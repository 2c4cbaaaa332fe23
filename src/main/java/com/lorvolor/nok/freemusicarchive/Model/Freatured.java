/*
 * Holds one record of 32 text values about an artist, an album, a license and a track. The
 * constructor fills all of them at once, and each field then has its own getter and setter for
 * reading or replacing it. No method parses, checks or converts anything: ids, counts, rates,
 * dates and durations stay exactly the Strings passed in, and null is stored as given. Instances
 * are mutable, so any holder of a reference can change what other holders see.
 */
package com.lorvolor.nok.freemusicarchive.Model;

public class Freatured {
    /**
     * Every field is a String, including ones whose names suggest numbers, dates or flags, such as
     * track_duration, track_listens, track_bit_rate and track_instrumental. A caller that compares
     * or adds them must parse them first and must handle null or non-numeric text itself.
     */
    private String artist_name;
    private String album_id;
    private String album_title;
    private String album_image_file;
    private String license_id;
    private String license_title;
    private String license_url;
    private String license_image_file;
    private String license_image_file_large;
    private String license_parent_id;
    private String track_id;
    private String track_title;
    private String track_handle;
    private String track_date_modified;
    private String track_url;
    private String track_file_url;
    private String track_image_file;
    private String track_duration;
    private String track_number;
    private String track_disc_number;
    private String track_file;
    private String track_instrumental;
    private String track_date_created;
    private String track_favorites;
    private String track_listens;
    private String track_downloads;
    private String track_bit_rate;
    private String track_sample_rate;
    private String artist_id;
    private String agreement_id;
    private String tag_association_date_created;
    /**
     * artist_website is declared last but is the first constructor parameter, so field order here
     * is no guide to argument order.
     */
    private String artist_website;



    /**
     * All 32 parameters are Strings, so the compiler accepts any order, and a swapped pair
     * silently lands in the wrong fields. The first argument becomes artist_website and the second
     * artist_name. After them, album_id through tag_association_date_created follow the field
     * declaration order. Passing a name first and a website second would store the name as the
     * website.
     */
    public Freatured(String artist_website,String artist_name, String album_id, String album_title, String album_image_file, String license_id, String license_title, String license_url, String license_image_file, String license_image_file_large, String license_parent_id, String track_id, String track_title, String track_handle, String track_date_modified, String track_url, String track_file_url, String track_image_file, String track_duration, String track_number, String track_disc_number, String track_file, String track_instrumental, String track_date_created, String track_favorites, String track_listens, String track_downloads, String track_bit_rate, String track_sample_rate, String artist_id, String agreement_id, String tag_association_date_created) {
        // The order of these assignments has no effect, because each one writes a different field
        // exactly once.
        this.artist_name = artist_name;
        this.artist_website = artist_website;
        this.album_id = album_id;
        this.album_title = album_title;
        this.album_image_file = album_image_file;
        this.license_id = license_id;
        this.license_title = license_title;
        this.license_url = license_url;
        this.license_image_file = license_image_file;
        this.license_image_file_large = license_image_file_large;
        this.license_parent_id = license_parent_id;
        this.track_id = track_id;
        this.track_title = track_title;
        this.track_handle = track_handle;
        this.track_date_modified = track_date_modified;
        this.track_url = track_url;
        this.track_file_url = track_file_url;
        this.track_image_file = track_image_file;
        this.track_duration = track_duration;
        this.track_number = track_number;
        this.track_disc_number = track_disc_number;
        this.track_file = track_file;
        this.track_instrumental = track_instrumental;
        this.track_date_created = track_date_created;
        this.track_favorites = track_favorites;
        this.track_listens = track_listens;
        this.track_downloads = track_downloads;
        this.track_bit_rate = track_bit_rate;
        this.track_sample_rate = track_sample_rate;
        this.artist_id = artist_id;
        this.agreement_id = agreement_id;
        this.tag_association_date_created = tag_association_date_created;
    }

    /**
     * This getter and setter pair sits apart from the others but works the same way: a plain read
     * and a plain overwrite with no check.
     */
    public String getArtist_website() {
        return artist_website;
    }

    public void setArtist_website(String artist_website) {
        this.artist_website = artist_website;
    }

    /**
     * Each getter returns the stored reference unchanged, or null if null was stored. Since String
     * is immutable, a caller cannot alter the field through the returned value, only through a
     * setter.
     */
    public String getArtist_name() {
        return artist_name;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getAlbum_image_file() {
        return album_image_file;
    }

    public String getLicense_id() {
        return license_id;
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

    public String getTrack_handle() {
        return track_handle;
    }

    /**
     * Dates are returned as raw text. Comparing two of them as Strings orders them character by
     * character, which matches time order only if the stored text format makes those two orders
     * agree.
     */
    public String getTrack_date_modified() {
        return track_date_modified;
    }

    public String getTrack_url() {
        return track_url;
    }

    public String getTrack_file_url() {
        return track_file_url;
    }

    public String getTrack_image_file() {
        return track_image_file;
    }

    /**
     * The duration comes back as it was stored, with no unit or format conversion. Any arithmetic
     * on it needs a parse by the caller.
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

    public String getTrack_file() {
        return track_file;
    }

    public String getTrack_instrumental() {
        return track_instrumental;
    }

    public String getTrack_date_created() {
        return track_date_created;
    }

    public String getTrack_favorites() {
        return track_favorites;
    }

    public String getTrack_listens() {
        return track_listens;
    }

    public String getTrack_downloads() {
        return track_downloads;
    }

    public String getTrack_bit_rate() {
        return track_bit_rate;
    }

    public String getTrack_sample_rate() {
        return track_sample_rate;
    }

    public String getArtist_id() {
        return artist_id;
    }

    public String getAgreement_id() {
        return agreement_id;
    }

    public String getTag_association_date_created() {
        return tag_association_date_created;
    }


    /**
     * Setters overwrite with no validation. Passing null clears the value, and calling a setter
     * twice keeps only the second value.
     */
    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setAlbum_image_file(String album_image_file) {
        this.album_image_file = album_image_file;
    }

    public void setLicense_id(String license_id) {
        this.license_id = license_id;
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

    public void setTrack_handle(String track_handle) {
        this.track_handle = track_handle;
    }

    public void setTrack_date_modified(String track_date_modified) {
        this.track_date_modified = track_date_modified;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public void setTrack_file_url(String track_file_url) {
        this.track_file_url = track_file_url;
    }

    public void setTrack_image_file(String track_image_file) {
        this.track_image_file = track_image_file;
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

    public void setTrack_file(String track_file) {
        this.track_file = track_file;
    }

    public void setTrack_instrumental(String track_instrumental) {
        this.track_instrumental = track_instrumental;
    }

    public void setTrack_date_created(String track_date_created) {
        this.track_date_created = track_date_created;
    }

    public void setTrack_favorites(String track_favorites) {
        this.track_favorites = track_favorites;
    }

    public void setTrack_listens(String track_listens) {
        this.track_listens = track_listens;
    }

    public void setTrack_downloads(String track_downloads) {
        this.track_downloads = track_downloads;
    }

    public void setTrack_bit_rate(String track_bit_rate) {
        this.track_bit_rate = track_bit_rate;
    }

    public void setTrack_sample_rate(String track_sample_rate) {
        this.track_sample_rate = track_sample_rate;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public void setAgreement_id(String agreement_id) {
        this.agreement_id = agreement_id;
    }

    /**
     * This is the last of the setters. As with the others, a change made here is visible to every
     * code path holding this same instance.
     */
    public void setTag_association_date_created(String tag_association_date_created) {
        this.tag_association_date_created = tag_association_date_created;
    }
}
