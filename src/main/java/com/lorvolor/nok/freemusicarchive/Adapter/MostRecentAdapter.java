/*
 * Shows a list of MostRecent tracks in RecyclerView rows and opens a player dialog on tap, using
 * the same row and dialog layouts as InterestingeAdapter. onCreateViewHolder inflates the row,
 * VideoHolder keeps its views, and onBindViewHolder writes the item's fields and installs the tap
 * listener. From the dialog the track can be streamed through the static MainActivity.mediaPlayer,
 * paused, resumed or seeked, its artist or track page opened, or its file queued with
 * DownloadManager. Because that player is a single static field, a play press in one dialog
 * replaces the player any earlier dialog was using, and dismissing any dialog stops it.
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
import com.lorvolor.nok.freemusicarchive.Model.MostRecent;
import com.lorvolor.nok.freemusicarchive.R;

import java.io.File;
import java.util.ArrayList;

public class MostRecentAdapter extends RecyclerView.Adapter<MostRecentAdapter.VideoHolder> {
    /**
     * Supplies the context for Glide, the dialogs, the app name resource, the download service and
     * the browser intents.
     */
    private Activity activity;
    /**
     * Kept by reference, not copied. Binding, the row count and every listener read it, and the
     * listeners read it at click time, by the position captured at bind time.
     */
    private ArrayList<MostRecent> arrayList;

    public MostRecentAdapter(Activity activity, ArrayList<MostRecent> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_interesting layout. attachToRoot is false since RecyclerView adds
        // the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interesting, parent, false);
        // Looking up the child views in the holder once avoids repeating findViewById on each
        // bind.
        VideoHolder videoHolder = new VideoHolder(view);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // A recycled holder keeps its previous item's text and image until every field is
        // overwritten here.
        holder.tvTitle.setText(arrayList.get(position).getTrack_title());
        holder.tvTime.setText(arrayList.get(position).getTrack_duration());
        holder.tvArtistName.setText(arrayList.get(position).getArtist_name());
        // A non-numeric bit rate, such as a missing one, shows as empty text, here and in the
        // dialog. Integer division by 1024 drops the fraction, e.g. "128000" gives 125 kbps.
        holder.tvTracksBitRate.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate()) / 1024 + " kbps" : "");
        holder.tvListen.setText(arrayList.get(position).getTrack_listens());
        holder.tvFavorite.setText(arrayList.get(position).getTrack_favorites());
        // Glide center-crops the cover and shows album_no_cover meanwhile; loading into the same
        // ImageView cancels the view's earlier request.
        Glide.with(activity).load(arrayList.get(position).getTrack_image_file()).centerCrop().placeholder(R.drawable.album_no_cover).into(holder.imgThumnail);
        // Each tap creates a new dialog with its own duration slot; the listeners inside fetch
        // arrayList.get(position) when they run.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anonymous listeners capture only final locals, so the duration lives in this
                // one-slot array. It is 0 until the played track is ready, and no seek happens
                // before that.
                final int[] mediaFileLengthInMilliseconds = new int[1];
                // build() rather than show() lets the views be wired first; show() is called last.
                // Any dismissal stops the player currently in MainActivity.mediaPlayer, even if a
                // different dialog started it.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.item_music_play, true)
                        .dismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                MainActivity.mediaPlayer.stop();
                            }
                        })
                        .build();
                ImageView imageView = (ImageView) dialog.findViewById(R.id.img_thumnail_item_play);
                // Loads the same cover into the dialog's thumbnail.
                Glide.with(activity).load(arrayList.get(position).getTrack_image_file()).centerCrop().placeholder(R.drawable.album_no_cover).into(imageView);
                ImageView actionOverflow = (ImageView) dialog.findViewById(R.id.action_overflow);
                // The overflow icon offers two pages: the positive button opens the artist URL,
                // the negative one the track URL.
                actionOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final MaterialDialog dialogVisitWeb = new MaterialDialog.Builder(activity)
                                .title("Choose Web-page")
                                .positiveText("Visit artist Web-page")
                                .negativeText("Visit track Web-page")
                                .show();
                        // The button listeners are attached after show(), once the buttons exist,
                        // and each starts an ACTION_VIEW intent for the stored URL string.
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
                TextView itemMusicTime = (TextView) dialog.findViewById(R.id.item_music_time);
                // The duration string and bit-rate rule here match those of the row.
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
                        // cancel() dismisses the dialog, so the dismiss listener stops playback
                        // before the download is queued.
                        dialog.cancel();
                        // The app-named folder is made at the external storage root if missing;
                        // the destination below uses only its name, as a subfolder of Music.
                        File appFolder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
                        if (!appFolder.exists()) {
                            appFolder.mkdirs();
                        }
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(arrayList.get(position).getTrack_file_url()));
                        // Media scanning is allowed for the finished file, and the completion
                        // notification stays visible.
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The notification title and the file name share the form track title +
                        // ".nok"; in the file name a slash becomes "_", keeping it in the folder.
                        request.setTitle(arrayList.get(position).getTrack_title()+".nok");
                        // Every download is labelled audio/mpeg, whatever the URL serves.
                        request.setMimeType("audio/mpeg");
                        // Since Android 10 the directory must be a standard one; the app's folder sits in Music
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC,appFolder.getName()+"/"+arrayList.get(position).getTrack_title().replace("/", "_")+".nok");
                        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        // The returned download id is discarded; the transfer runs in the
                        // background, and the toast only confirms the request was queued.
                        manager.enqueue(request);
                        Toast.makeText(activity, "Download started!", Toast.LENGTH_SHORT).show();
                    }
                });
                // Final so the seek bar's listener can call back into it.
                final SeekBar itemPlaySeekbar = (SeekBar) dialog.findViewById(R.id.item_play_seekbar);
                final ImageView itemPlayButtonPlay = (ImageView) dialog.findViewById(R.id.item_play_button_play);
                // Until this row's listen URL is ready, a press stops, releases and replaces the
                // current player; later presses pause and resume.
                itemPlayButtonPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A duration of 0 means this dialog's track is not prepared, so the
                            // press loads it; pressing again before preparation ends loads it once
                            // more in another player.
                            if (mediaFileLengthInMilliseconds[0] == 0) {
                                MainActivity.mediaPlayer.stop();
                                MainActivity.mediaPlayer.release();
                                // The old player is released and cannot be restarted, so a new one
                                // replaces it in the static field that every dialog and dismiss
                                // listener reads.
                                MainActivity.mediaPlayer = new MediaPlayer();
                                MainActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // The listen URL is streamed. Exceptions from these setup calls
                                // are only printed by the catch, and the icon keeps its play
                                // image.
                                MainActivity.mediaPlayer.setDataSource(arrayList.get(position).getTrack_listen_url());
                                MainActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // When the dialog closed during preparation, playback does
                                        // not start and the duration slot stays 0.
                                        if (dialog.isShowing()) {
                                            mediaFileLengthInMilliseconds[0] = mediaPlayer.getDuration();
                                            mediaPlayer.start();
                                            itemPlayButtonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                        }
                                    }
                                });
                                // Preparation runs in the background; the listener above reads the
                                // duration and plays, unless the dialog was closed meanwhile.
                                MainActivity.mediaPlayer.prepareAsync();
                            } else if (!MainActivity.mediaPlayer.isPlaying()) {
                                // Resumes from where pause stopped; the icon switches to the pause
                                // image to match.
                                MainActivity.mediaPlayer.start();
                                itemPlayButtonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                            } else {
                                // Pauses and restores the play image, so the next press takes the
                                // resume branch.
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
                        // The seek target is progress percent of duration, e.g. 180000 ms at 50
                        // gives 90000 ms, once play has made the duration known. Durations above
                        // about 21474836 ms overflow the int product.
                        if (mediaFileLengthInMilliseconds[0] > 0)
                            MainActivity.mediaPlayer.seekTo(mediaFileLengthInMilliseconds[0] * progress / 100);
                        // Seeking ignores fromUser, so progress set by code seeks as well as a
                        // drag does, once the duration is known.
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
        // Reports the list's current size as the row count.
        return arrayList.size();
    }

    /**
     * One row's view references, found once at inflation and reused each time the row is rebound.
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
