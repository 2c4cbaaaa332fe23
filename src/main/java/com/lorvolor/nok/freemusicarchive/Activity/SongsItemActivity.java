/*
 * Shows a list of tracks fetched from the URL in the intent's "link" extra. onCreate starts a
 * DownloadFileInteresting task. The task shows a progress dialog, downloads and parses the JSON on
 * a worker thread, then dismisses the dialog and passes the list to setupRecyclerView. onDestroy
 * shares the task field with onCreate, so it can cancel a load that is still running.
 */
package com.lorvolor.nok.freemusicarchive.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.lorvolor.nok.freemusicarchive.Adapter.SongsItemAdapter;
import com.lorvolor.nok.freemusicarchive.Methol.DownloadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.JsonParseSongsItem;
import com.lorvolor.nok.freemusicarchive.Model.SongsItem;
import com.lorvolor.nok.freemusicarchive.R;

import java.util.ArrayList;

public class SongsItemActivity extends AppCompatActivity {

    private RecyclerView recyclerSongs;
    /**
     * Null until a load finishes; setupRecyclerView then creates it from the parsed list.
     */
    public SongsItemAdapter adapter;
    private DownloadFileInteresting task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs_item);

        // The up arrow is enabled only when the theme supplies an action bar;
        // onOptionsItemSelected handles its press.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerSongs = findViewById(R.id.recycle_view_songs_item);

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a "link" string, as the album, artist and genre adapters do.
        Bundle bundle = getIntent().getExtras();
        // The URL goes to the task's constructor rather than to execute, so doInBackground ignores
        // its params.
        task = new DownloadFileInteresting(bundle.getString("link"));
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing takes the user back to
        // the screen that started this one.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onPostExecute on the main thread with the parsed list, which may be empty; an
     * empty list simply shows no rows.
     */
    private void setupRecyclerView(ArrayList<SongsItem> listSongs) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new SongsItemAdapter(this, listSongs);

        recyclerSongs.setHasFixedSize(true);
        recyclerSongs.setLayoutManager(layoutManager);
        recyclerSongs.setItemAnimator(new DefaultItemAnimator());
        recyclerSongs.setAdapter(adapter);
        recyclerSongs.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * One load per instance: onPreExecute and onPostExecute run on the main thread around
     * doInBackground on a worker thread. After cancel, AsyncTask calls onCancelled instead of
     * onPostExecute, so a cancelled load never builds the list.
     */
    public class DownloadFileInteresting extends AsyncTask<String, Integer, ArrayList<SongsItem>> {
        /**
         * Created in onPreExecute. Both onPostExecute and the activity's onDestroy dismiss it.
         */
        private ProgressDialog dialog;
        private String url;

        public DownloadFileInteresting(String url){
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a spinner titled "Loading..." that stays until onPostExecute or onDestroy
            // dismisses it.
            dialog = ProgressDialog.show(SongsItemActivity.this, "Loading...", null);
        }

        @Override
        protected ArrayList<SongsItem> doInBackground(String... params) {
            String data = DownloadFileUtil.downloadFileFromInternet(url);
            // A failed download gives an empty list, as a body past the size cap does.
            if (data == null)
                return new ArrayList<>();
            // Parsing also runs here, which keeps the JSON work off the main thread.
            return JsonParseSongsItem.processData(data);
        }

        @Override
        protected void onPostExecute(ArrayList<SongsItem> result) {
            super.onPostExecute(result);
            dialog.dismiss();
            setupRecyclerView(result);
        }
    }
}
