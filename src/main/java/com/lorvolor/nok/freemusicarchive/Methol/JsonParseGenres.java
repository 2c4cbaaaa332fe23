/*
 * Converts JSON text with a top-level "dataset" array into Genres objects, one per element, each
 * carrying id, parent id, title, handle and colour as strings.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.Genres;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseGenres {
    public static ArrayList<Genres> processData(String data) {
        ArrayList<Genres> listData = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(data);
            JSONArray dataset = rootObject.getJSONArray("dataset");
            for (int i = 0; i < dataset.length(); i++) {
                JSONObject objectItem = dataset.getJSONObject(i);
                String genre_id = objectItem.getString("genre_id");
                // The parent id is required like every other key; a row without "genre_parent_id"
                // throws, which ends the loop.
                String genre_parent_id = objectItem.getString("genre_parent_id");
                String genre_title = objectItem.getString("genre_title");
                String genre_handle = objectItem.getString("genre_handle");
                String genre_color = objectItem.getString("genre_color");
                Genres genres = new Genres(genre_id, genre_parent_id,genre_title,genre_handle,genre_color);
                listData.add(genres);
            }

        } catch (JSONException exception) {
            // Errors are only logged, so bad text gives an empty list and a failing row keeps just
            // the rows before it.
            exception.printStackTrace();
        }
        return listData;
    }
}
