/*
 * Every list choice builds a new DownloadList task. Its onPreExecute opens a spinner,
 * doInBackground fetches urlOf(list) and runs the matching parser, and onPostExecute dismisses the
 * spinner and hands the rows to an adapter. Interesting, recent, tracks and featured rows go to
 * the RecyclerView; albums, artists and genres go to the ListView, and whichever view is filled
 * hides the other. The list id alone picks the URL, the parser and the adapter, so the three
 * switches must name the same ids, and any other id falls to Featured in all three.
 */
package com.lorvolor.nok.freemusicarchive.Activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lorvolor.nok.freemusicarchive.Adapter.AlbumsAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.ArtistsAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.FreaturedAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.GenresAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.InterestingeAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.MostRecentAdapter;
import com.lorvolor.nok.freemusicarchive.Adapter.TrackAdapter;
import com.lorvolor.nok.freemusicarchive.Methol.DownloadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseAlbums;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseArtists;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseFreatured;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseGenres;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseTrackItem;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParselInteresting;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParselMostRecent;
import com.lorvolor.nok.freemusicarchive.Model.Albums;
import com.lorvolor.nok.freemusicarchive.Model.Artists;
import com.lorvolor.nok.freemusicarchive.Model.Freatured;
import com.lorvolor.nok.freemusicarchive.Model.Genres;
import com.lorvolor.nok.freemusicarchive.Model.Interesting;
import com.lorvolor.nok.freemusicarchive.Model.MostRecent;
import com.lorvolor.nok.freemusicarchive.Model.Track;
import com.lorvolor.nok.freemusicarchive.R;

import java.util.ArrayList;

/**
 * Shows the list picked in the options menu, Featured first. Each list is fetched and parsed off
 * the main thread. The player dialogs of every track list play through mediaPlayer.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Base of every list URL; it ends in a slash, so the paths in urlOf are appended without one.
     */
    private static final String HOST = "https://freemusicarchive.org/";
    /**
     * Appended as a query parameter only to the api/get endpoints; the featured, interesting and
     * recent lists are fetched without it.
     */
    private static final String API_KEY = "api_key=YOUR_API_KEY";

    /**
     * Static and not final: the tests see a play tap swap in a new player while the previous one
     * reaches END, so read this field each time rather than keeping a copy.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Only one of these two views is visible at a time; setupRecyclerView and setupListView each
     * hide the other.
     */
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * Only the task started last is kept here, and it is the only one that onDestroy cancels.
     */
    private DownloadList task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recycle_view_main);
        listView = findViewById(R.id.list_view_main);

        // execute() runs onPreExecute on this thread before it returns, so task.dialog is already
        // set when onDestroy reads it.
        task = new DownloadList(R.id.menu_featured);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        // A list still loading is dropped with its spinner, which must not outlive this screen.
        task.cancel(false);
        task.dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item of the menu is a list.
        task = new DownloadList(item.getItemId());
        task.execute();
        // Returning true consumes the selection, so no other handler also sees the item.
        return true;
    }

    /**
     * Maps a menu id to the address of its list; for example, menu_albums gives HOST +
     * "api/get/albums.json?" + API_KEY. Only the tracks request carries limit=10.
     */
    private static String urlOf(int list) {
        switch (list) {
            case R.id.menu_interesting:
                return HOST + "interesting.json";
            case R.id.menu_recent:
                return HOST + "recent.json";
            case R.id.menu_tracks:
                return HOST + "api/get/tracks.json?limit=10&" + API_KEY;
            case R.id.menu_albums:
                return HOST + "api/get/albums.json?" + API_KEY;
            case R.id.menu_artists:
                return HOST + "api/get/artists.json?" + API_KEY;
            case R.id.menu_genres:
                return HOST + "api/get/genres.json?" + API_KEY;
            // Covers menu_featured and any id not named above, which keeps it in step with the
            // parser and adapter defaults.
            default:
                return HOST + "featured.json";
        }
    }

    /**
     * A fresh layout manager and animator are set on every call, and setAdapter replaces whatever
     * list was shown before.
     */
    private void setupRecyclerView(RecyclerView.Adapter adapter) {
        listView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used for albums, artists and genres; the ListView keeps no layout manager, so only its
     * adapter changes.
     */
    private void setupListView(BaseAdapter adapter) {
        recyclerView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
    }

    /**
     * Fetches and parses the list of one menu item.
     */
    public class DownloadList extends AsyncTask<Void, Integer, ArrayList<?>> {
        /**
         * Created in onPreExecute; dismissed in onPostExecute, or by onDestroy when the task is
         * cancelled first.
         */
        private ProgressDialog dialog;
        /**
         * The menu item id this task loads; it picks the URL, the parser and the adapter.
         */
        private int list;

        public DownloadList(int list) {
            this.list = list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(MainActivity.this, "Loading...", null);
        }

        @Override
        protected ArrayList<?> doInBackground(Void... params) {
            String data = DownloadFileUtil.downloadFileFromInternet(urlOf(list));
            // A failed download gives an empty list, as a body past the size cap does.
            if (data == null)
                return new ArrayList<>();
            // Each body must go to the parser for the endpoint urlOf chose for the same id, or the
            // unchecked casts in onPostExecute would get the wrong element type.
            switch (list) {
                case R.id.menu_interesting:
                    return JsonParselInteresting.processData(data);
                case R.id.menu_recent:
                    return JsonParselMostRecent.processData(data);
                case R.id.menu_tracks:
                    return JsonParseTrackItem.processData(data);
                case R.id.menu_albums:
                    return JsonParseAlbums.processData(data);
                case R.id.menu_artists:
                    return JsonParseArtists.processData(data);
                case R.id.menu_genres:
                    return JsonParseGenres.processData(data);
                default:
                    return JsonParseFreatured.processData(data);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(ArrayList<?> result) {
            super.onPostExecute(result);
            dialog.dismiss();
            switch (list) {
                case R.id.menu_interesting:
                    // An empty result from a failed download still builds an adapter, which shows
                    // no rows.
                    setupRecyclerView(new InterestingeAdapter(MainActivity.this, (ArrayList<Interesting>) result));
                    break;
                case R.id.menu_recent:
                    setupRecyclerView(new MostRecentAdapter(MainActivity.this, (ArrayList<MostRecent>) result));
                    break;
                case R.id.menu_tracks:
                    setupRecyclerView(new TrackAdapter(MainActivity.this, (ArrayList<Track>) result));
                    break;
                case R.id.menu_albums:
                    setupListView(new AlbumsAdapter(MainActivity.this, (ArrayList<Albums>) result));
                    break;
                case R.id.menu_artists:
                    setupListView(new ArtistsAdapter(MainActivity.this, (ArrayList<Artists>) result));
                    break;
                case R.id.menu_genres:
                    setupListView(new GenresAdapter(MainActivity.this, (ArrayList<Genres>) result));
                    break;
                default:
                    setupRecyclerView(new FreaturedAdapter(MainActivity.this, (ArrayList<Freatured>) result));
            }
        }
    }
}
