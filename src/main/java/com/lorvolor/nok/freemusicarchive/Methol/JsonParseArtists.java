/*
 * Builds a list of Artists from JSON text, one per element of the top-level "dataset" array, each
 * holding id, name and image file as strings.
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import com.lorvolor.nok.freemusicarchive.Model.Artists;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseArtists {
    public static ArrayList<Artists> processData(String data){
       ArrayList<Artists> listData = new ArrayList<>();
        try {
           JSONObject rootObject = new JSONObject(data);
           JSONArray dataset =  rootObject.getJSONArray("dataset");
           for (int i = 0; i < dataset.length(); i++){
               JSONObject objectItem = dataset.getJSONObject(i);
               String artist_id = objectItem.getString("artist_id");
               String artist_name = objectItem.getString("artist_name");
               String artist_image_file = objectItem.getString("artist_image_file");
               Artists artists = new Artists(artist_id,artist_name,artist_image_file);
               listData.add(artists);
           }

        } catch (JSONException exception){
            // The try spans the whole loop, so a row missing a key is dropped along with every row
            // after it, while rows already added stay; unparsable text yields an empty list.
            exception.printStackTrace();
        }
        return listData;
    }
}
