/*
 * Maps JSON text with a top-level "dataset" array into SongsItem objects, one per element. Each
 * row gives thirty-six string fields about the artist, album, license and track, which are passed
 * straight to the constructor. Nothing is validated or converted; the only failure path is a
 * JSONException, which is logged and leaves the list holding the rows finished before it.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.SongsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseSongsItem {
    public static ArrayList<SongsItem> processData(String data) {
        ArrayList<SongsItem> listData = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(data);
            // Text that is not a JSON object, or has no "dataset" array, throws here and the
            // method returns an empty list.
            JSONArray dataset = rootObject.getJSONArray("dataset");
            for (int i = 0; i < dataset.length(); i++) {
                // Each row must carry every key read below; if row 2 of 5 lacks "track_lyricist",
                // rows 0 and 1 are returned and rows 2 to 4 are lost.
                JSONObject objectItem = dataset.getJSONObject(i);
                String artist_name = objectItem.getString("artist_name");
                String artist_url = objectItem.getString("artist_url");

                String album_id = objectItem.getString("album_id");
                String album_title = objectItem.getString("album_title");
                String album_url = objectItem.getString("album_url");

                String license_title = objectItem.getString("license_title");
                String license_url = objectItem.getString("license_url");
                String license_image_file = objectItem.getString("license_image_file");
                String license_image_file_large = objectItem.getString("license_image_file_large");
                String license_parent_id = objectItem.getString("license_parent_id");

                String track_id = objectItem.getString("track_id");
                String track_title = objectItem.getString("track_title");
                String track_url = objectItem.getString("track_url");
                String track_image_file = objectItem.getString("track_image_file");
                // The JSON key is "track_language_code", while the variable and the constructor
                // slot drop the "track_" prefix.
                String language_code = objectItem.getString("track_language_code");
                String track_duration = objectItem.getString("track_duration");
                String track_number = objectItem.getString("track_number");
                String track_disc_number = objectItem.getString("track_disc_number");
                String track_explicit = objectItem.getString("track_explicit");
                String track_explicit_notes = objectItem.getString("track_explicit_notes");
                String track_copyright_c = objectItem.getString("track_copyright_c");
                String track_copyright_p = objectItem.getString("track_copyright_p");
                String track_composer = objectItem.getString("track_composer");
                String track_lyricist = objectItem.getString("track_lyricist");
                String track_publisher = objectItem.getString("track_publisher");
                String track_instrumental = objectItem.getString("track_instrumental");
                String track_information = objectItem.getString("track_information");
                String track_date_recorded = objectItem.getString("track_date_recorded");
                String track_comments = objectItem.getString("track_comments");
                // Favorites, listens, interest and bit rate stay strings as read; any arithmetic
                // on them needs the caller to parse them first.
                String track_favorites = objectItem.getString("track_favorites");
                String track_listens = objectItem.getString("track_listens");
                String track_interest = objectItem.getString("track_interest");
                String track_bit_rate = objectItem.getString("track_bit_rate");
                String track_date_created = objectItem.getString("track_date_created");
                // track_file is read last of the track fields and passed at position thirty-five,
                // just before artist_id.
                String track_file = objectItem.getString("track_file");
                String artist_id = objectItem.getString("artist_id");
                // The thirty-six arguments are positional Strings, so their order must match the
                // SongsItem constructor exactly; a swap compiles and silently mixes fields.
                SongsItem songsItem = new SongsItem(artist_name,artist_url,
                        album_id,album_title,album_url,
                        license_title,license_url,license_image_file,license_image_file_large,license_parent_id,
                        track_id,track_title,track_url,track_image_file,language_code,track_duration,track_number,track_disc_number,track_explicit,
                        track_explicit_notes,track_copyright_c,track_copyright_p,track_composer,track_lyricist,
                        track_publisher,track_instrumental,track_information,track_date_recorded,track_comments,track_favorites,track_listens,track_interest,track_bit_rate,track_date_created,track_file,
                        artist_id);
                listData.add(songsItem);
            }

        } catch (JSONException exception) {
            // Logging is the only trace of the failure; callers see just a shorter or empty list.
            exception.printStackTrace();
        }
        return listData;
    }
}
