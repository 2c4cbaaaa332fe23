package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorvolor.nok.freemusicarchive.Methol.DownloadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseAlbums;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseFreatured;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseTrackItem;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParselInteresting;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParselMostRecent;
import com.lorvolor.nok.freemusicarchive.Model.Freatured;
import com.lorvolor.nok.freemusicarchive.Model.Interesting;
import com.lorvolor.nok.freemusicarchive.Model.MostRecent;
import com.lorvolor.nok.freemusicarchive.Model.Track;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.archive.ArchiveApiStub;

/** The stand-in's filters and orderings, read through the app's own download and parsers. */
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

    private static List<String> tracks(String query) {
        List<String> titles = new ArrayList<>();
        for (Track track : JsonParseTrackItem.processData(get("api/get/tracks.json?" + query + "&api_key=YOUR_API_KEY"))) {
            titles.add(track.getTrack_title());
        }
        return titles;
    }

    @Test
    public void tracksAreFilteredAndPaged() {
        assertEquals(Arrays.asList("Rust Belt Waltz", "Copper Wire"), tracks("album_id=2002"));
        assertEquals(Arrays.asList("Paper Skies", "Kite String"), tracks("artist_id=103"));
        assertEquals(Arrays.asList("Rust Belt Waltz", "Kite String"), tracks("genre_id=17&page=null"));
        assertEquals(Arrays.asList("Rust Belt Waltz", "Copper Wire"), tracks("limit=2&page=2"));
        assertEquals(Arrays.asList(), tracks("limit=100&genre_id=17&page=2"));
    }

    @Test
    public void aTracksListsAreFeaturedOrOrdered() {
        List<String> titles = new ArrayList<>();
        for (Freatured track : JsonParseFreatured.processData(get("featured.json"))) {
            titles.add(track.getTrack_title() + " by " + track.getArtist_name());
        }
        assertEquals(Arrays.asList("Low Tide Lights by Lunar Tides", "Rust Belt Waltz by The Copper Lanterns",
                "Kite String by Mira Solenne"), titles);
        titles.clear();
        for (Interesting track : JsonParselInteresting.processData(get("interesting.json"))) {
            titles.add(track.getTrack_title());
        }
        assertEquals(Arrays.asList("Rust Belt Waltz", "Paper Skies", "Low Tide Lights", "Copper Wire", "Pier Nineteen",
                "Kite String"), titles);
        titles.clear();
        for (MostRecent track : JsonParselMostRecent.processData(get("recent.json"))) {
            titles.add(track.getTrack_title());
        }
        assertEquals(Arrays.asList("Kite String", "Paper Skies", "Copper Wire", "Rust Belt Waltz", "Pier Nineteen",
                "Low Tide Lights"), titles);
    }

    @Test
    public void unknownPathDownloadsNothing() {
        assertNull(get("api/get/nothing.json"));
    }

    @Test
    public void parsingStopsAtAnEntryMissingAKey() {
        String data = "{\"dataset\": [{\"album_id\": \"1\", \"album_title\": \"A\", \"artist_name\": \"B\", \"album_image_file\": \"\"},"
                + " {\"album_id\": \"2\", \"album_title\": \"C\"},"
                + " {\"album_id\": \"3\", \"album_title\": \"D\", \"artist_name\": \"E\", \"album_image_file\": \"\"}]}";
        assertEquals(1, JsonParseAlbums.processData(data).size());
    }
}
