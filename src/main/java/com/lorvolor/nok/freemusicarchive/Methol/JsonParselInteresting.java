/*
 * Parses JSON text whose tracks are under "aTracks" into Interesting objects, one per array
 * element. Each row's string keys are read and thirty-five values go to the constructor in a fixed
 * order. Any JSONException, whether from bad text, a missing array or a row missing one key, is
 * logged, and the rows completed before it are returned.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.Interesting;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParselInteresting {
    public static ArrayList<Interesting> processData(String data) {
        ArrayList<Interesting> listData = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(data);
            // The array key is "aTracks", unlike the "dataset" key used by the album, artist and
            // genre parsers, so a dataset-shaped response gives an empty list here.
            JSONArray dataset = rootObject.getJSONArray("aTracks");
            for (int i = 0; i < dataset.length(); i++){
                // If element 3 of 10 lacks "track_comments", elements 0 to 2 come back and 3 to 9
                // are dropped.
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
                // The value comes from the "license_id" key and fills the tenth constructor
                // argument, after license_image_file_large.
                String license_parent_id = objectItem.getString("license_id");

                String track_id = objectItem.getString("track_id");
                String track_title = objectItem.getString("track_title");
                String track_url = objectItem.getString("track_url");
                String track_image_file = objectItem.getString("track_image_file");
                // The key is plain "language_code" here, not "track_language_code"; a response
                // using the longer key fails on every row.
                String language_code = objectItem.getString("language_code");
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
                // Both URL fields are required keys: a row without either one stops parsing at
                // that row.
                String track_file_url = objectItem.getString("track_file_url");
                String track_listen_url = objectItem.getString("track_listen_url");
                String track_date_recorded = objectItem.getString("track_date_recorded");
                String track_comments = objectItem.getString("track_comments");
                String track_favorites = objectItem.getString("track_favorites");
                String track_listens = objectItem.getString("track_listens");
                String track_interest = objectItem.getString("track_interest");
                String track_bit_rate = objectItem.getString("track_bit_rate");
                String track_date_created = objectItem.getString("track_date_created");
                String artist_id = objectItem.getString("artist_id");

                // These are positional String arguments: track_listen_url goes in position twenty,
                // right after track_explicit, and track_file_url in position twenty-seven, after
                // track_instrumental, so any change to the Interesting constructor must keep this
                // order.
                Interesting interesting = new Interesting(artist_name,artist_url,
                        album_id,album_title,album_url,
                        license_title,license_url,license_image_file,license_image_file_large,license_parent_id,
                        track_id,track_title,track_url,track_image_file,language_code,track_duration,track_number,track_disc_number,track_explicit,
                        track_listen_url,track_copyright_c,track_copyright_p,track_composer,track_lyricist,
                        track_publisher,track_instrumental,track_file_url,track_date_recorded,track_comments,track_favorites,track_listens,track_interest,track_bit_rate,track_date_created,
                        artist_id);
                // Rows keep their order in the "aTracks" array.
                listData.add(interesting);
            }

        } catch (JSONException exception) {
            // Only logged; the returned list may be complete, partial or empty.
            exception.printStackTrace();
        }
        return listData;
    }
}
