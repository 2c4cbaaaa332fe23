/*
 * Parses JSON text whose track list sits under "aTracks", not "dataset", into Freatured objects,
 * one per element. Each row gives thirty-two string fields covering artist, album, license and
 * track details, which go to the constructor. As with the other parsers here, any JSONException is
 * logged and the rows built before it are returned.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.Freatured;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseFreatured {
    public static ArrayList<Freatured> processData(String data) {
        ArrayList<Freatured> listData = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(data);
            // Text without an "aTracks" array throws here, and the method returns an empty list.
            JSONArray dataset = rootObject.getJSONArray("aTracks");
            for (int i = 0; i < dataset.length(); i++) {
                // Every getString below is required: one missing key in row i abandons row i and
                // every later row, while rows 0 to i-1 stay in the list.
                JSONObject objectItem = dataset.getJSONObject(i);

                String artist_name = objectItem.getString("artist_name");
                String artist_website = objectItem.getString("artist_website");

                String album_id = objectItem.getString("album_id");
                String album_image_file = objectItem.getString("album_image_file");
                String album_title = objectItem.getString("album_title");

                String license_title = objectItem.getString("license_title");
                String license_url = objectItem.getString("license_url");
                String license_image_file = objectItem.getString("license_image_file");
                String license_image_file_large = objectItem.getString("license_image_file_large");
                String license_parent_id = objectItem.getString("license_parent_id");
                String license_id = objectItem.getString("license_id");

                String track_id = objectItem.getString("track_id");
                String track_title = objectItem.getString("track_title");
                String track_url = objectItem.getString("track_url");
                String track_image_file = objectItem.getString("track_image_file");
                // Counts, durations, rates and dates are kept as the strings found in the JSON;
                // nothing here converts them to numbers.
                String track_duration = objectItem.getString("track_duration");
                String track_number = objectItem.getString("track_number");
                String track_disc_number = objectItem.getString("track_disc_number");
                String track_file = objectItem.getString("track_file");
                String track_handle = objectItem.getString("track_handle");
                String track_date_modified = objectItem.getString("track_date_modified");
                String track_instrumental = objectItem.getString("track_instrumental");
                String track_favorites = objectItem.getString("track_favorites");
                String track_listens = objectItem.getString("track_listens");
                String track_downloads = objectItem.getString("track_downloads");
                String track_file_url = objectItem.getString("track_file_url");
                String track_bit_rate = objectItem.getString("track_bit_rate");
                String track_sample_rate = objectItem.getString("track_sample_rate");
                String track_date_created = objectItem.getString("track_date_created");
                String artist_id = objectItem.getString("artist_id");
                String agreement_id = objectItem.getString("agreement_id");
                String tag_association_date_created = objectItem.getString("tag_association_date_created");
                // Arguments are positional and follow a different order from the reads above, with
                // artist_website first and license_id before license_title, so the thirty-two
                // values must line up with the Freatured constructor's parameters by position;
                // swapping two strings compiles without complaint.
                Freatured freatured = new Freatured(artist_website,artist_name,
                        album_id,album_title,album_image_file,license_id,license_title,license_url,license_image_file,
                        license_image_file_large,license_parent_id,
                        track_id,track_title,track_handle,track_date_modified,
                        track_url,track_file_url,track_image_file,track_duration,
                        track_number,track_disc_number,track_file,
                        track_instrumental,track_date_created,track_favorites,
                        track_listens,track_downloads,track_bit_rate,
                        track_sample_rate,artist_id,
                        agreement_id,tag_association_date_created);
                // Rows keep the order of the aTracks array.
                listData.add(freatured);
            }

        } catch (JSONException exception) {
            // The caller gets no signal of the error beyond this log line.
            exception.printStackTrace();
        }
        return listData;
    }
}
