/*
 * Builds a list of Albums from JSON text, one per element of the top-level "dataset" array,
 * copying four string fields from each.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.Albums;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseAlbums {

    public static ArrayList<Albums> processData(String data){
        ArrayList<Albums> listData = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(data);
            JSONArray dataset =  rootObject.getJSONArray("dataset");
            for (int i = 0; i < dataset.length(); i++){
                JSONObject objectItem = dataset.getJSONObject(i);
                String album_id = objectItem.getString("album_id");
                String album_title = objectItem.getString("album_title");
                String artist_name = objectItem.getString("artist_name");
                String album_image_file = objectItem.getString("album_image_file");
                Albums albums = new Albums(album_id,album_title,artist_name,album_image_file);
                listData.add(albums);
            }

        } catch (JSONException exception){
            // Parse errors are only logged: bad text or no "dataset" gives an empty list, and a
            // row missing a key stops the loop, so with three rows and the second lacking
            // "album_title", one Albums comes back.
            exception.printStackTrace();
        }
        return listData;
    }
}
