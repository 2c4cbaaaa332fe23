/*
 * Opens the first row's player dialog on each track list, Featured, interesting, recent, tracks
 * and an album's tracks screen, then drives its controls. Play must release the previous
 * MainActivity.mediaPlayer, prepare a new one on the track's stream and start it once the looper
 * idles. The seekbar seeks, a second tap pauses, download queues a DownloadManager request into
 * the app's music folder, and the overflow chooser opens the artist or track web page. Stream
 * sizes come from ShadowMediaPlayer.addMediaInfo.
 */
package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;
import com.lorvolor.nok.freemusicarchive.Activity.SongsItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import stub.archive.ArchiveApiStub;

@RunWith(RobolectricTestRunner.class)
public class PlayerDialogTest {

    /**
     * Relative to ArchiveApiStub.FILES; the album screen and the tracks list both play this file.
     */
    private static final String LOW_TIDE = "music/2017/03/Lunar_Tides_-_Low_Tide_Lights.mp3";

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = Screens.openMain();
    }

    /** The first row's player dialog of a track list: a menu entry's, or an album's tracks for 0. */
    private MaterialDialog openPlayer(int menuItem) throws Exception {
        Activity screen = main;
        if (menuItem == 0) {
            Intent intent = new Intent(main, SongsItemActivity.class)
                    .putExtra("link", "https://freemusicarchive.org/api/get/tracks.json?limit=10&album_id=2001&api_key=YOUR_API_KEY");
            screen = Screens.open(SongsItemActivity.class, intent);
        } else if (menuItem != R.id.menu_featured) {
            Screens.select(main, menuItem);
        }
        // The tracks screen has its own RecyclerView id, so the view to tap depends on which
        // screen was opened.
        RecyclerView list = screen.findViewById(menuItem == 0 ? R.id.recycle_view_songs_item : R.id.recycle_view_main);
        list.getChildAt(0).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void featuredPlayStreamsTheTrackFileAndSeeks() throws Exception {
        String file = ArchiveApiStub.FILES + LOW_TIDE;
        // A 221000 ms duration, which is 3 min 41 s and matches the "03:41" shown, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(221000, 0));
        MaterialDialog dialog = openPlayer(R.id.menu_featured);
        assertEquals(Arrays.asList("Low Tide Lights", "Lunar Tides", "03:41", "312 kbps"), Screens.texts(dialog.getCustomView()));

        ImageView play = (ImageView) dialog.findViewById(R.id.item_play_button_play);
        play.performClick();
        // Idling the main looper runs the prepare callbacks that move the player from PREPARING to
        // STARTED.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = shadowOf(MainActivity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(file), player.getDataSource());
        assertEquals(R.drawable.ic_pause_circle_outline_black_48dp, shadowOf(play.getDrawable()).getCreatedFromResId());

        ((SeekBar) dialog.findViewById(R.id.item_play_seekbar)).setProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        // 88400 is 40 percent of the 221000 ms duration.
        assertEquals(88400, MainActivity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void everyTrackListPlaysItsStream() throws Exception {
        // 0 stands for the album's tracks screen; Featured's stream is checked in the test above.
        int[] lists = {R.id.menu_interesting, R.id.menu_recent, R.id.menu_tracks, 0};
        String[] streams = {"listen/music/2018/11/The_Copper_Lanterns_-_Rust_Belt_Waltz.mp3",
                "listen/music/2019/06/Mira_Solenne_-_Kite_String.mp3", LOW_TIDE, LOW_TIDE};
        for (int i = 0; i < lists.length; i++) {
            String stream = ArchiveApiStub.FILES + streams[i];
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(200000, 0));
            MaterialDialog dialog = openPlayer(lists[i]);
            // The player as it is before the tap; playing must end it and put a new player in the
            // field.
            MediaPlayer before = MainActivity.mediaPlayer;
            ImageView play = (ImageView) dialog.findViewById(R.id.item_play_button_play);
            play.performClick();
            assertEquals(stream, ShadowMediaPlayer.State.PREPARING, shadowOf(MainActivity.mediaPlayer).getState());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(stream, ShadowMediaPlayer.State.STARTED, shadowOf(MainActivity.mediaPlayer).getState());
            assertEquals(DataSource.toDataSource(stream), shadowOf(MainActivity.mediaPlayer).getDataSource());
            // A second tap on the same button pauses and sets the play icon back.
            play.performClick();
            assertEquals(stream, ShadowMediaPlayer.State.PAUSED, shadowOf(MainActivity.mediaPlayer).getState());
            assertEquals(R.drawable.ic_play_circle_outline_black_48dp, shadowOf(play.getDrawable()).getCreatedFromResId());
            // Dismissing the dialog makes the next openPlayer find its own dialog as the latest
            // one.
            dialog.dismiss();
        }
    }

    @Test
    public void everyTrackListDownloadsIntoTheAppFolder() throws Exception {
        int[] lists = {R.id.menu_featured, R.id.menu_interesting, R.id.menu_recent, R.id.menu_tracks, 0};
        String[] titles = {"Low Tide Lights", "Rust Belt Waltz", "Kite String", "Low Tide Lights", "Low Tide Lights"};
        // The shadow keeps every request across the loop, so the count after item i is i + 1, and
        // request i belongs to list i.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < lists.length; i++) {
            MaterialDialog dialog = openPlayer(lists[i]);
            dialog.findViewById(R.id.item_play_button_download).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("Download started!", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, downloads.getRequestCount());
            DownloadManager.Request request = downloads.getRequest(i);
            // The file goes to the public Music directory under "Music Archive", named after the
            // track title with a .nok extension.
            File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Music Archive/" + titles[i] + ".nok");
            assertEquals(titles[i] + ".nok", shadowOf(request).getTitle());
            assertEquals(expected.getPath(), shadowOf(request).getDestination().getPath());
        }
    }

    @Test
    public void overflowChooserOpensArtistOrTrackPage() throws Exception {
        MaterialDialog player = openPlayer(R.id.menu_featured);
        // The overflow button opens a chooser: positive opens the artist's page, negative the
        // track's page on the archive.
        player.findViewById(R.id.action_overflow).performClick();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose Web-page", chooser.getTitleView().getText().toString());

        chooser.getActionButton(DialogAction.POSITIVE).performClick();
        Intent artist = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, artist.getAction());
        assertEquals("https://lunartides.example.org/", artist.getDataString());
        chooser.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("https://freemusicarchive.org/music/Lunar_Tides/Night_Harbour/Low_Tide_Lights/",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
