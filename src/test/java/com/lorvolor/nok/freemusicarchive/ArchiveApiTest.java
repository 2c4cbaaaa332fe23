/*
 * Calls DownloadFileUtil and a JSON parser directly, with the archive stub started once for the
 * whole class, and checks two edge cases: an unknown path and an entry with missing keys.
 */
package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorvolor.nok.freemusicarchive.Methol.DownloadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseAlbums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.archive.ArchiveApiStub;

/** The app's own download and parsers on what the archive answers. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveApiTest {

    private static final String HOST = "https://freemusicarchive.org/";

    @BeforeClass
    public static void startStub() throws Exception {
        ArchiveApiStub.start();
    }

    private static String get(String path) {
        return DownloadFileUtil.downloadFileFromInternet(HOST + path);
    }

    @Test
    public void unknownPathDownloadsNothing() {
        // An unknown path yields null, not an empty string; doInBackground turns that null into an
        // empty list.
        assertNull(get("api/get/nothing.json"));
    }

    @Test
    public void parsingStopsAtAnEntryMissingAKey() {
        String data = "{\"dataset\": [{\"album_id\": \"1\", \"album_title\": \"A\", \"artist_name\": \"B\", \"album_image_file\": \"\"},"
                + " {\"album_id\": \"2\", \"album_title\": \"C\"},"
                + " {\"album_id\": \"3\", \"album_title\": \"D\", \"artist_name\": \"E\", \"album_image_file\": \"\"}]}";
        // Entry 2 lacks artist_name and album_image_file, so parsing ends there and entry 3 is
        // dropped even though it is complete, which leaves 1.
        assertEquals(1, JsonParseAlbums.processData(data).size());
    }
}
