/*
 * Binds a list of Interesting tracks to RecyclerView rows and turns a tap on a row into a player
 * dialog. onCreateViewHolder inflates a row, VideoHolder looks up its views once, and
 * onBindViewHolder fills them from the item at the bound position and sets a tap listener. The tap
 * builds a MaterialDialog whose controls stream the track through the static
 * MainActivity.mediaPlayer, seek within it, open the artist or track page in a browser, or queue a
 * download with DownloadManager. Every dialog in both adapters drives that one static player, and
 * closing any dialog stops whatever it holds.
 */
package com.lorvolor.nok.freemusicarchive.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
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
import com.lorvolor.nok.freemusicarchive.Model.Interesting;
import com.lorvolor.nok.freemusicarchive.R;

import java.io.File;
import java.util.ArrayList;

public class InterestingeAdapter extends RecyclerView.Adapter<InterestingeAdapter.VideoHolder> {
    /**
     * Used for Glide requests, building dialogs, reading the app name string, getting the download
     * service and starting browser activities.
     */
    private Activity activity;
    /**
     * The caller's list itself, not a copy. Row count, binding and every listener read it, and the
     * listeners read it only when they run, by the position captured at bind time.
     */
    private ArrayList<Interesting> arrayList;

    public InterestingeAdapter(Activity activity, ArrayList<Interesting> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interesting, parent, false);
        // The holder finds the row's child views once, so later binds of a recycled row reuse
        // those references.
        VideoHolder videoHolder = new VideoHolder(view);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // Every field is set on each bind because a recycled holder still shows the previous
        // item's values.
        holder.tvTitle.setText(arrayList.get(position).getTrack_title());

        holder.tvTime.setText(arrayList.get(position).getTrack_duration());
        holder.tvArtistName.setText(arrayList.get(position).getArtist_name());
        // A bit rate that is not a number, such as a missing one, shows as empty text, here and
        // in the dialog. Integer division by 1024 truncates, e.g. "320000" gives 312 kbps.
        holder.tvTracksBitRate.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate()) / 1024 + " kbps" : "");
        holder.tvListen.setText(arrayList.get(position).getTrack_listens());
        holder.tvFavorite.setText(arrayList.get(position).getTrack_favorites());
        // Glide shows album_no_cover until the cover loads and center-crops it; a new request into
        // the same ImageView replaces the earlier one, so a recycled row does not get a stale
        // cover.
        Glide.with(activity).load(arrayList.get(position).getTrack_image_file()).centerCrop().placeholder(R.drawable.album_no_cover).into(holder.imgThumnail);
        // One dialog with its own state is built on each tap; the nested listeners read
        // arrayList.get(position) when they fire.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element array lets the anonymous listeners share a mutable value. Play
                // writes the duration here and the seek bar reads it. It stays 0 until the played
                // track is ready, and no seek happens before that.
                final int[] mediaFileLengthInMilliseconds = new int[1];
                // The dialog is built but not shown, so its views can be found and wired before
                // show() at the end. Dismissing it by any means stops whatever player
                // MainActivity.mediaPlayer holds at that moment.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.item_music_play, true)
                        .dismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                MainActivity.mediaPlayer.stop();
                            }
                        })
                        .build();
                // The same cover load as the row, into the dialog's image view.
                ImageView imageView = (ImageView) dialog.findViewById(R.id.img_thumnail_item_play);
                Glide.with(activity).load(arrayList.get(position).getTrack_image_file()).centerCrop().placeholder(R.drawable.album_no_cover).into(imageView);
                // The overflow icon opens a second dialog whose two action buttons open the artist
                // URL or the track URL.
                ImageView actionOverflow = (ImageView) dialog.findViewById(R.id.action_overflow);
                actionOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final MaterialDialog dialogVisitWeb = new MaterialDialog.Builder(activity)
                                .title("Choose Web-page")
                                .positiveText("Visit artist Web-page")
                                .negativeText("Visit track Web-page")
                                .show();
                        // Each button's listener wraps the stored URL string in an ACTION_VIEW
                        // intent, and the system picks the app that shows it.
                        View positiveText = dialogVisitWeb.getActionButton(DialogAction.POSITIVE);
                        positiveText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getArtist_url()));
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
                // The dialog repeats the row's duration string and applies the same bit-rate rule.
                TextView itemMusicTime = (TextView) dialog.findViewById(R.id.item_music_time);
                itemMusicTime.setText(arrayList.get(position).getTrack_duration());
                TextView itemMusicText = (TextView) dialog.findViewById(R.id.item_music_text);
                itemMusicText.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate()) / 1024 + " kbps" : "");
                ImageView itemPlayView = (ImageView) dialog.findViewById(R.id.item_play_view);
                TextView itemPlayTitle = (TextView) dialog.findViewById(R.id.item_play_title);
                itemPlayTitle.setText(arrayList.get(position).getTrack_title());
                ImageView itemPlayButtonDownload = (ImageView) dialog.findViewById(R.id.item_play_button_download);
                itemPlayButtonDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling dismisses the dialog first, so its dismiss listener stops
                        // playback before the download is queued.
                        dialog.cancel();
                        // A folder named after the app is created at the external storage root if
                        // absent; only its name is used below, as the subfolder of Music that
                        // receives the file.
                        File appFolder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
                        if (!appFolder.exists()) {
                            appFolder.mkdirs();
                        }
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(arrayList.get(position).getTrack_file_url()));
                        // The media scanner indexes the finished file, and the notification stays
                        // visible after completion.
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The title and the saved file name both use the track title plus ".nok";
                        // in the file name a slash becomes "_", so the file stays in the folder.
                        request.setTitle(arrayList.get(position).getTrack_title()+".nok");
                        // The MIME type is fixed to audio/mpeg, whatever the URL serves.
                        request.setMimeType("audio/mpeg");
                        // Since Android 10 the directory must be a standard one; the app's folder sits in Music
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC,appFolder.getName()+"/"+arrayList.get(position).getTrack_title().replace("/", "_")+".nok");
                        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        // enqueue returns at once; its id is not kept. DownloadManager fetches the
                        // file in the background, so the toast only reports that the request was
                        // queued.
                        manager.enqueue(request);
                        Toast.makeText(activity, "Download started!", Toast.LENGTH_SHORT).show();
                    }
                });
                // Declared final so the seek bar's own listener can reach it.
                final SeekBar itemPlaySeekbar = (SeekBar) dialog.findViewById(R.id.item_play_seekbar);
                final ImageView itemPlayButtonPlay = (ImageView) dialog.findViewById(R.id.item_play_button_play);
                // Until this row's listen URL is ready, a press stops and releases the current
                // player and loads the URL in a new one; later presses pause and resume.
                itemPlayButtonPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // 0 means no player from this dialog has finished preparing, so the
                            // track is loaded anew. A second press before onPrepared runs loads it
                            // again in yet another player.
                            if (mediaFileLengthInMilliseconds[0] == 0) {
                                MainActivity.mediaPlayer.stop();
                                MainActivity.mediaPlayer.release();
                                // A released player cannot be reused, so a new one is made.
                                // Storing it in the static field makes it the player that other
                                // dialogs and every dismiss listener act on.
                                MainActivity.mediaPlayer = new MediaPlayer();
                                MainActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Given a URL string, the player streams over the network. Any
                                // exception from these calls is only printed by the catch below,
                                // and the button icon stays unchanged.
                                MainActivity.mediaPlayer.setDataSource(arrayList.get(position).getTrack_listen_url());
                                MainActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // If the dialog closed while the track was preparing, the
                                        // player is left prepared but not started, and this
                                        // dialog's duration stays 0.
                                        if (dialog.isShowing()) {
                                            mediaFileLengthInMilliseconds[0] = mediaPlayer.getDuration();
                                            mediaPlayer.start();
                                            itemPlayButtonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                        }
                                    }
                                });
                                // prepareAsync() returns at once; the listener above plays the source,
                                // unless the dialog was closed meanwhile, once getDuration is valid.
                                MainActivity.mediaPlayer.prepareAsync();
                            } else if (!MainActivity.mediaPlayer.isPlaying()) {
                                // A press while paused resumes from the paused point; the icon
                                // shows the action the next press will take.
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
                        // Progress 0..100 maps to a percentage of the duration, e.g. 240000 ms at
                        // 25 seeks to 60000 ms, once play has made the duration known. The int
                        // product overflows when the duration exceeds about 21474836 ms.
                        if (mediaFileLengthInMilliseconds[0] > 0)
                            MainActivity.mediaPlayer.seekTo(mediaFileLengthInMilliseconds[0] * progress / 100);
                        // fromUser is not checked, so any change of progress, by touch or by code,
                        // seeks while the duration is known.
                        itemPlaySeekbar.setProgress(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                TextView itemPlayArtistName = (TextView) dialog.findViewById(R.id.item_play_artist_name);
                itemPlayArtistName.setText(arrayList.get(position).getArtist_name());

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size.
        return arrayList.size();
    }

    /**
     * Holds one row's views, found once when the row is inflated and reused on every bind.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView imgThumnail;
        TextView tvTitle;
        TextView tvTime;
        TextView tvArtistName;
        TextView tvTracksBitRate;
        TextView tvListen;
        TextView tvFavorite;

        public VideoHolder(View itemView) {
            super(itemView);
            imgThumnail = itemView.findViewById(R.id.img_thumnail);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvArtistName = itemView.findViewById(R.id.tv_artist_name);
            tvTracksBitRate = itemView.findViewById(R.id.tv_tracks_bit_rate);
            tvListen = itemView.findViewById(R.id.tv_listens);
            tvFavorite = itemView.findViewById(R.id.tv_favorite);
        }
    }
}
