/*
 * Each test opens MainActivity on the stubbed archive and picks a list from its menu. It checks
 * the texts on screen, the tracks screen a ListView row starts along with the link it passes, the
 * genre colours, an interstitial on every third tap, and the spinner closing when a screen is
 * destroyed mid-load. Screens.select and Screens.texts drive and read the UI, so assertions
 * compare flat lists of row texts.
 */
package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;
import com.lorvolor.nok.freemusicarchive.Activity.SongsItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = Screens.openMain();
    }

    /** Picks a track list: its first row reads firstRow, and the rows on screen start with titles. */
    private void assertTrackList(int menuItem, List<String> firstRow, String... titles) throws Exception {
        Screens.select(main, menuItem);
        List<String> texts = Screens.texts(main);
        // A track row has six texts, so the first six are row 0 and row i's title sits at index i
        // * 6.
        assertEquals(firstRow, texts.subList(0, 6));
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], texts.get(i * 6));
        }
    }

    @Test
    public void interestingTracksComeByInterest() throws Exception {
        // Interesting puts Rust Belt Waltz first, while Featured puts it second.
        assertTrackList(R.id.menu_interesting, Arrays.asList("Rust Belt Waltz", "The Copper Lanterns", "04:18", "187 kbps", "3320", "112"),
                "Rust Belt Waltz", "Paper Skies", "Low Tide Lights");
    }

    @Test
    public void mostRecentTracksComeNewestFirst() throws Exception {
        assertTrackList(R.id.menu_recent, Arrays.asList("Kite String", "Mira Solenne", "03:09", "312 kbps", "245", "4"),
                "Kite String", "Paper Skies", "Copper Wire");
    }

    @Test
    public void tracksListShowsTheDataset() throws Exception {
        assertTrackList(R.id.menu_tracks, Arrays.asList("Low Tide Lights", "Lunar Tides", "03:41", "312 kbps", "1204", "37"),
                "Low Tide Lights", "Pier Nineteen", "Rust Belt Waltz");
    }

    /** Taps row of the list now shown, and opens the tracks screen it starts. */
    private SongsItemActivity tap(int row, String link) throws Exception {
        ((ListView) main.findViewById(R.id.list_view_main)).getChildAt(row).performClick();
        // The row tap only starts an intent; Screens.open builds the tracks screen from it so its
        // list can be read.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SongsItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        return Screens.open(SongsItemActivity.class, intent);
    }

    @Test
    public void albumsListOpensAnAlbumsTracks() throws Exception {
        Screens.select(main, R.id.menu_albums);
        // Album rows show two texts each, title then artist, so row 1 is Brass and Smoke by The
        // Copper Lanterns, with album_id 2002.
        assertEquals(Arrays.asList("Night Harbour", "Lunar Tides", "Brass and Smoke", "The Copper Lanterns", "Paper Skies", "Mira Solenne"),
                Screens.texts(main));

        SongsItemActivity songs = tap(1, "https://freemusicarchive.org/api/get/tracks.json?limit=10&album_id=2002&api_key=YOUR_API_KEY");
        // The second track has an empty bitrate, and the row still keeps all six texts.
        assertEquals(Arrays.asList("Rust Belt Waltz", "The Copper Lanterns", "04:18", "187 kbps", "3320", "112",
                "Copper Wire", "The Copper Lanterns", "02:55", "", "870", "21"), Screens.texts(songs));
        // The home button finishes the tracks screen.
        assertTrue(shadowOf(songs).clickMenuItem(android.R.id.home));
        assertTrue(songs.isFinishing());
    }

    @Test
    public void artistsListOpensAnArtistsTracks() throws Exception {
        Screens.select(main, R.id.menu_artists);
        // Artist rows show one text each, so row 2 is Mira Solenne, with artist_id 103.
        assertEquals(Arrays.asList("Lunar Tides", "The Copper Lanterns", "Mira Solenne"), Screens.texts(main));

        SongsItemActivity songs = tap(2, "https://freemusicarchive.org/api/get/tracks.json?limit=10&artist_id=103&api_key=YOUR_API_KEY");
        assertEquals(Arrays.asList("Paper Skies", "Mira Solenne", "04:44", "125 kbps", "1960", "64",
                "Kite String", "Mira Solenne", "03:09", "312 kbps", "245", "4"), Screens.texts(songs));
    }

    @Test
    public void genresListShowsColoursAndOpensASubGenresTracks() throws Exception {
        Screens.select(main, R.id.menu_genres);
        assertEquals(Arrays.asList("Rock", "Electronic", "Folk", "Indie-Rock"), Screens.texts(main));
        ListView list = main.findViewById(R.id.list_view_main);
        // Rows 2 and 3 are checked by background colour, so each genre row carries its own colour.
        assertEquals(Color.parseColor("#2E6B30"), ((ColorDrawable) list.getChildAt(2).getBackground()).getColor());
        assertEquals(Color.parseColor("#6A1B9A"), ((ColorDrawable) list.getChildAt(3).getBackground()).getColor());

        // Unlike the album and artist links, a genre link asks for limit=100 and adds
        // commercial=true.
        SongsItemActivity songs = tap(3, "https://freemusicarchive.org/api/get/tracks.json?limit=100&genre_id=66&commercial=true&api_key=YOUR_API_KEY");
        assertEquals(Arrays.asList("Paper Skies", "Mira Solenne"), Screens.texts(songs).subList(0, 2));
    }

    @Test
    public void everyThirdTapAlsoShowsAnInterstitial() throws Exception {
        Screens.select(main, R.id.menu_artists);
        ListView list = main.findViewById(R.id.list_view_main);
        // The tapped row, tap % 3, cycles through 1, 2, 0, so the ad should appear on taps 3 and 6
        // only, and every tap still starts the tracks screen.
        for (int tap = 1; tap <= 6; tap++) {
            // Clearing the latest dialog means a null below proves that this tap showed no ad.
            ShadowAlertDialog.reset();
            list.getChildAt(tap % 3).performClick();
            assertEquals(SongsItemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
            if (tap % 3 == 0) {
                assertTrue(ad.isShowing());
                assertEquals("Interstitial ad", shadowOf(ad).getTitle());
            } else {
                assertNull(ad);
            }
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void closingAScreenWhileItsListLoadsClosesItsSpinner() {
        // A no-op executor keeps doInBackground from running, so each screen stays in its loading
        // state with the spinner up.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        Intent songs = new Intent(main, SongsItemActivity.class).putExtra("link", "https://freemusicarchive.org/api/get/tracks.json?limit=10&album_id=2002&api_key=YOUR_API_KEY");
        for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(MainActivity.class), Robolectric.buildActivity(SongsItemActivity.class, songs))) {
            screen.setup();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            // Destroying the screen before its list arrives must close the spinner, which happens
            // in onDestroy.
            screen.pause().stop().destroy();
            assertFalse(spinner.isShowing());
        }
    }

    @Test
    public void aListThatFailsToLoadShowsNoRows() throws Exception {
        Intent intent = new Intent(main, SongsItemActivity.class).putExtra("link", "https://freemusicarchive.org/api/get/nothing.json");
        // The unknown path downloads null, which becomes an empty list, so the screen shows no
        // rows.
        assertEquals(Arrays.asList(), Screens.texts(Screens.open(SongsItemActivity.class, intent)));
    }
}
