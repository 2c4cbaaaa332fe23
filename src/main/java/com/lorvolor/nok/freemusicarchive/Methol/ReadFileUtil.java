/*
 * Reads a text asset line by line and rejoins the lines with '\n', so "a\r\nb\n" comes back as
 * "a\nb".
 */
package com.lorvolor.nok.freemusicarchive.Methol;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadFileUtil {

    public static String readAsset(AssetManager mgr, String path)
    {
        // Stays "" if opening fails; an empty asset instead returns null, since the first readLine
        // gives null.
        String contents = "";
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = mgr.open(path);
            // The reader decodes with the platform's default charset.
            reader = new BufferedReader(
                    new InputStreamReader(is));
            contents = reader.readLine();
            String line = null;
            while ((line = reader.readLine()) != null) {
                contents += '\n' + line;
            }
        } catch (Exception e) {
            // If reading fails midway, the lines read so far are returned.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return contents;

    }
}
