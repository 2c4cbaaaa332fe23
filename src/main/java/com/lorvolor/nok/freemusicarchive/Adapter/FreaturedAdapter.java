/*
 * Lists featured tracks in a RecyclerView and turns a tap on a row into a player dialog.
 * onBindViewHolder fills a row's text and cover from the Freatured item at that position. It then
 * sets a listener that builds a MaterialDialog with that track's details. The dialog's buttons
 * open the artist or track page in a browser, hand the file to the system DownloadManager, or play
 * it through the static MainActivity.mediaPlayer, which every dialog shares and replaces. Each
 * dialog keeps the track length in its own one-element array, which both the play button and the
 * seek bar read.
 */
package com.lorvolor.nok.freemusicarchive.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lorvolor.nok.freemusicarchive.Activity.MainActivity;
import com.lorvolor.nok.freemusicarchive.Model.Freatured;
import com.lorvolor.nok.freemusicarchive.R;

import java.io.File;
import java.util.ArrayList;

public class FreaturedAdapter extends RecyclerView.Adapter<FreaturedAdapter.VideoHolder> {

    /**
     * Used as the context for Glide, the dialogs, browser intents and the download service.
     */
    private Activity activity;
    private ArrayList<Freatured> arrayList;

    public FreaturedAdapter(Activity activity, ArrayList<Freatured> arrayList){
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freatured, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Holds a row's views, found once when the row is created and refilled by each
     * onBindViewHolder call.
     */
    class VideoHolder extends RecyclerView.ViewHolder {

        ImageView imgThumnail;
        TextView tvTitle, tvTime, tvArtistName, tvTracksBitRate, tvListen, tvFavorite;

        public VideoHolder(View itemView) {
            super(itemView);


            imgThumnail = itemView.findViewById(R.id.img_thumnail_freatured);
            tvTitle = itemView.findViewById(R.id.tv_title_freatured);
            tvTime = itemView.findViewById(R.id.tv_time_freatured);
            tvArtistName = itemView.findViewById(R.id.tv_artist_name_freatured);
            tvTracksBitRate = itemView.findViewById(R.id.tv_tracks_bit_rate_freatured);
            tvListen = itemView.findViewById(R.id.tv_listens_freatured);
            tvFavorite = itemView.findViewById(R.id.tv_favorite_freatured);
        }
    }

    /**
     * Fills a row from the track at position and sets a tap listener that builds a new player
     * dialog on every tap.
     */
    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {

        holder.tvTitle.setText(arrayList.get(position).getTrack_title());

        holder.tvTime.setText(arrayList.get(position).getTrack_duration());

        holder.tvArtistName.setText(arrayList.get(position).getArtist_name());

        // Integer division by 1024 drops any fraction, so 131072 shows as "128 kbps" and 131000 as
        // "127 kbps". A bit rate that is not a number, such as a missing one, shows as empty text.
        holder.tvTracksBitRate.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate()) / 1024 + " kbps" : "");

        holder.tvListen.setText(arrayList.get(position).getTrack_listens());

        holder.tvFavorite.setText(arrayList.get(position).getTrack_favorites());

        // The same cover URL and placeholder are loaded again into the dialog when the row is
        // tapped.
        Glide.with(activity)
                .load(arrayList.get(position).getTrack_image_file())
                .centerCrop()
                .placeholder(R.drawable.album_no_cover)
                .into(holder.imgThumnail);

        // Each tap builds a new dialog with its own length holder at 0. A track already playing in
        // the shared player is therefore loaded again when its dialog's play button is pressed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A one-element array lets the inner listeners, which can only capture final
                // locals, change the length. 0 means the track has not been loaded in this dialog
                // yet.
                final int[] mediaFileLengthInMilliseconds = new int[1];

                // Passing true to customView wraps the layout in a scroll view; the views below
                // are looked up inside the dialog.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.item_music_play, true)
                        .build();
                final ImageView imageView = (ImageView)dialog.findViewById(R.id.img_thumnail_item_play);
                Glide.with(activity)
                        .load(arrayList.get(position).getTrack_image_file())
                        .centerCrop()
                        .placeholder(R.drawable.album_no_cover)
                        .into(imageView);

                ImageView actionOverflow = (ImageView)dialog.findViewById(R.id.action_overflow);
                // Opens a second dialog: the positive button opens the artist's page and the
                // negative button opens the track's page.
                actionOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final MaterialDialog dialogVisitWeb = new MaterialDialog.Builder(activity)
                                .title("Choose Web-page")
                                .positiveText("Visit artist Web-page")
                                .negativeText("Visit track Web-page")
                                .show();
                        // Uri.parse accepts any string. If no installed app handles the resulting
                        // link, startActivity throws ActivityNotFoundException.
                        View positiveText = dialogVisitWeb.getActionButton(DialogAction.POSITIVE);
                        positiveText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getArtist_website()));
                                activity.startActivity(browserIntent);
                            }
                        });
                        View negativeText = dialogVisitWeb.getActionButton(DialogAction.NEGATIVE);
                        negativeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getTrack_url()));
                                activity.startActivity(browserIntent);
                            }
                        });
                    }
                });

                TextView itemMusicTime = (TextView)dialog.findViewById(R.id.item_music_time);
                itemMusicTime.setText(arrayList.get(position).getTrack_duration());

                TextView itemMusicText = (TextView)dialog.findViewById(R.id.item_music_text);
                // Same bit-rate text as the row shows, so 131072 again reads "128 kbps".
                itemMusicText.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate()) / 1024 + " kbps" : "");

                ImageView itemPlayView = (ImageView)dialog.findViewById(R.id.item_play_view);

                TextView itemPlayTitle = (TextView)dialog.findViewById(R.id.item_play_title);
                itemPlayTitle.setText(arrayList.get(position).getTrack_title());

                ImageView itemPlayButtonDownload = (ImageView)dialog.findViewById(R.id.item_play_button_download);
                itemPlayButtonDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The player dialog closes first. The download then carries on in the
                        // system DownloadManager, outside this app's process.
                        dialog.cancel();
                        // Only this folder's name is used below, as a subfolder of the public
                        // Music directory.
                        File appFolder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
                        if (!appFolder.exists())
                            appFolder.mkdirs();

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(arrayList.get(position).getTrack_file_url()));
                        // Lets the media scanner index the finished file. The system notification
                        // stays visible after the download completes.
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Title and file name both append ".nok" to the track title, so two tracks
                        // with the same title share a file name. In the file name a slash becomes
                        // "_", so the file stays in the app's folder.
                        request.setTitle(arrayList.get(position).getTrack_title() + ".nok");
                        // The MIME type is set explicitly because the ".nok" extension gives no
                        // type.
                        request.setMimeType("audio/mpeg");
                        // Since Android 10 the directory must be a standard one; the app's folder sits in Music
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, appFolder.getName() + "/" + arrayList.get(position).getTrack_title().replace("/", "_") + ".nok");
                        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        // enqueue returns at once with a download id, which is not kept; progress
                        // shows only in the system notification.
                        dm.enqueue(request);

                        Toast.makeText(activity, "Download started!", Toast.LENGTH_SHORT).show();
                    }
                });

                // The seek bar only seeks; nothing here moves it forward as the track plays.
                SeekBar itemPlaySeekbar = (SeekBar)dialog.findViewById(R.id.item_play_seekbar);

                final ImageView itemPlayButtonPlay = (ImageView)dialog.findViewById(R.id.item_play_button_play);
                itemPlayButtonPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An exception from any player call is printed and the press ends there,
                        // leaving the button icon unchanged.
                        try {
                            // Until the track is ready, a press releases the shared player and
                            // loads the track in a new one, in the background; once ready it
                            // plays. Later presses pause and resume it.
                            if (mediaFileLengthInMilliseconds[0] == 0) {
                                MainActivity.mediaPlayer.stop();
                                MainActivity.mediaPlayer.release();
                                // Assigning the static field makes the new player the one that
                                // later presses and seeks in this dialog act on.
                                MainActivity.mediaPlayer = new MediaPlayer();
                                MainActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                MainActivity.mediaPlayer.setDataSource(arrayList.get(position).getTrack_file_url());
                                // Runs once prepareAsync finishes. Until then the length stays 0,
                                // so a second press before that starts the load over.
                                MainActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // If getDuration reports -1 for an unknown length, later
                                        // presses still pause and resume. The seek bar stays
                                        // inert, because seeking needs a length above 0.
                                        mediaFileLengthInMilliseconds[0] = mediaPlayer.getDuration();
                                        mediaPlayer.start();
                                        itemPlayButtonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                    }
                                });
                                MainActivity.mediaPlayer.prepareAsync();
                            } else if (!MainActivity.mediaPlayer.isPlaying()) {
                                MainActivity.mediaPlayer.start();
                                itemPlayButtonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                            } else {
                                MainActivity.mediaPlayer.pause();
                                itemPlayButtonPlay.setImageResource(R.drawable.ic_play_circle_outline_black_48dp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                itemPlaySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps seek bar progress to milliseconds, assuming a bar max of 100, once
                        // play has made the length known. For example, 40 on a 200000 ms track
                        // seeks to 80000. The product overflows int once the length passes
                        // 21474836 ms.
                        if (mediaFileLengthInMilliseconds[0] > 0)
                            MainActivity.mediaPlayer.seekTo(mediaFileLengthInMilliseconds[0] * progress / 100);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                TextView itemPlayArtistName = (TextView)dialog.findViewById(R.id.item_play_artist_name);
                itemPlayArtistName.setText(arrayList.get(position).getArtist_name());

                // Shown only after every view in the dialog is filled and every listener is set.
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
