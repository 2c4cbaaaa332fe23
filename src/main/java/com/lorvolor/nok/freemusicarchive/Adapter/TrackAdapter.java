/*
 * Shows a list of Track records as rows with title, duration, artist, bitrate, listen and favorite
 * counts, and a cover image. Tapping a row builds a dialog for that track, which can open the
 * artist or track web page, queue a download through DownloadManager, and play, pause or seek the
 * stream. Playback goes through the static MediaPlayer in MainActivity, which every dialog reads
 * and replaces. Each dialog keeps its own track length, and that length decides whether a play
 * press loads a new stream or toggles the current player.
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
import com.lorvolor.nok.freemusicarchive.Model.Track;
import com.lorvolor.nok.freemusicarchive.R;

import java.io.File;
import java.util.ArrayList;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.VideoHolder>{

    /**
     * The list passed to the constructor is stored as the same reference, so a caller that changes
     * it must notify the adapter before rows and counts match it again.
     */
    private ArrayList<Track> arrayList;
    /**
     * Serves as the Glide context, the dialog context, the source of the app-name string and the
     * DownloadManager service, and the starter of browser intents.
     */
    private Activity activity;

    public TrackAdapter(Activity activity, ArrayList<Track> arrayList){
        this.activity=activity;
        this.arrayList=arrayList;

    }


    /**
     * Each row inflates item_interesting; passing false leaves attaching the view to RecyclerView.
     */
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_interesting, parent, false);

        return new VideoHolder(itemView);
    }

    /**
     * Every listener set here captures position, so a click reads whatever item sits at that index
     * in arrayList when the click happens.
     */
    @Override
    public void onBindViewHolder(final VideoHolder videoHolder,final int position) {

        videoHolder.tvTitle.setText(arrayList.get(position).getTrack_title());
        videoHolder.tvTime.setText(arrayList.get(position).getTrack_duration());
        videoHolder.tvArtistName.setText(arrayList.get(position).getArtist_name());
        // A bitrate that is not an integer, such as a missing one, shows as empty text. The
        // division by 1024 truncates, so "128000" shows as "125 kbps".
        videoHolder.tvTracksBitRate.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate())/1024+" kbps" : "");
        videoHolder.tvListen.setText(arrayList.get(position).getTrack_listens());
        videoHolder.tvFavorite.setText(arrayList.get(position).getTrack_favorites());

        // Glide shows album_no_cover while the cover loads, then center-crops the loaded image
        // into the row.
        Glide.with(activity)
                .load(arrayList.get(position).getTrack_image_file())
                .centerCrop()
                .placeholder(R.drawable.album_no_cover)

                .into(videoHolder.imgThumnail);

        // A recycled row gets a new listener on each bind, which replaces the one from its
        // previous item.
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A final one-element holder, so the listeners can share the length set by play.
                // It stays 0 until the played stream is ready.
                final int[] mediaFileLengthInMilliseconds = new int[1];

                // The dialog is only built here; it is shown at the end, after every view in it is
                // filled and wired.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.item_music_play, true).build();

                ImageView imageView = (ImageView) dialog.findViewById(R.id.img_thumnail_item_play);

                Glide.with(activity)
                        .load(arrayList.get(position).getTrack_image_file())
                        .centerCrop()
                        .placeholder(R.drawable.album_no_cover)

                        .into(imageView);

                // The overflow icon opens a second dialog whose two buttons choose between the
                // artist page and the track page.
                ImageView imageViewOverFlow = (ImageView) dialog.findViewById(R.id.action_overflow);
                imageViewOverFlow.setOnClickListener(new View.OnClickListener() {
                        @Override
                    public void onClick(View view) {
                        MaterialDialog dialogVisitWeb = new MaterialDialog.Builder(activity)
                                .title("Choose Web-page")
                                .positiveText("Visit artist Web-page")
                                .negativeText("Visit track Web-page")
                                .show();

                        View positiveText = dialogVisitWeb.getActionButton(DialogAction.POSITIVE);
                        // The artist URL is parsed as is and sent as an ACTION_VIEW intent to
                        // whatever activity handles it.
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
                                // Same as the artist button, but with the track URL.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getTrack_url()));
                                activity.startActivity(browserIntent);
                            }
                        });


                    }
                });
                // Shows the duration text from the record, not a length read from the player.
                TextView itemMusicTime = (TextView) dialog.findViewById(R.id.item_music_time);
                itemMusicTime.setText(arrayList.get(position).getTrack_duration());

                TextView itemMusicText = (TextView) dialog.findViewById(R.id.item_music_text);
                // A bitrate that is not an integer shows as empty text, as in the row.
                itemMusicText.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate())/1024+" kbps" : "");

                final ImageView itemPlayView = (ImageView) dialog.findViewById(R.id.item_play_view);

                final TextView title= (TextView) dialog.findViewById(R.id.item_play_title);
                title.setText(arrayList.get(position).getTrack_title());


                // Downloading needs no playback; the file URL is built the same way as the play
                // URL.
                ImageView buttonDownload = (ImageView) dialog.findViewById(R.id.item_play_button_download);
                buttonDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the dialog first does not touch the shared player, so a
                        // stream started from it keeps playing.
                        dialog.cancel();
                        String baseUrl="https://files.freemusicarchive.org/";
                        // The folder under the external storage root takes the app name, the same
                        // name given as the folder within Music below. The mkdirs result is
                        // ignored.
                        File appFolder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
                        if (!appFolder.exists()) {
                            appFolder.mkdirs();
                        }
                        // The request URL is baseUrl with the record's track_file path appended,
                        // for example baseUrl + "music/a.mp3".
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseUrl+arrayList.get(position).getTrack_file()));

                        request.allowScanningByMediaScanner();
                        // Keeps the system notification on screen while downloading and after it
                        // completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The track title plus ".nok" is used both as the title and as the saved
                        // file name, where a slash becomes "_" so the file stays in the folder.
                        request.setTitle(arrayList.get(position).getTrack_title()+".nok");
                        request.setMimeType("audio/mpeg");
                        // Since Android 10 the directory must be a standard one; the app's folder sits in Music
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC,activity.getString(R.string.app_name)+"/"+arrayList.get(position).getTrack_title().replace("/", "_")+".nok");
                        // The id returned by enqueue is not kept, so this adapter cannot follow or
                        // cancel the download afterwards.
                        DownloadManager downloadmanager =(DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadmanager.enqueue(request);
                        Toast.makeText(activity,"Download started!",Toast.LENGTH_SHORT).show();
                    }
                });

                // The bar's range is used as 0 to 100, read as a percentage of the track length.
                final SeekBar seekBar= (SeekBar) dialog.findViewById(R.id.item_play_seekbar);
                final ImageView buttonPlay = (ImageView) dialog.findViewById(R.id.item_play_button_play);
                buttonPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same base URL as the download, so play and download fetch the same file.
                        String baseUrl="https://files.freemusicarchive.org/";

                        try {
                            // MainActivity.mediaPlayer must be non-null here. Until this dialog's
                            // stream is ready, a press releases it and loads the stream in a new
                            // one; later presses pause and resume.
                            if (mediaFileLengthInMilliseconds[0] == 0) {
                                // A released MediaPlayer cannot be used again, so a new one is
                                // made and stored back in the static field, where the other
                                // dialogs reach it.
                                MainActivity.mediaPlayer.stop();
                                MainActivity.mediaPlayer.release();
                                MainActivity.mediaPlayer = new MediaPlayer();
                                MainActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // A failing data source throws here; the catch below only logs it,
                                // and the length stays 0, so the next press tries again.
                                MainActivity.mediaPlayer.setDataSource(baseUrl+arrayList.get(position).getTrack_file());
                                MainActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // If the stream reports no duration, getDuration returns
                                        // -1; the length is then nonzero, so later presses toggle
                                        // play and pause, while the seek bar stays disabled
                                        // because it requires a length above 0.
                                        mediaFileLengthInMilliseconds[0]=mediaPlayer.getDuration();
                                        mediaPlayer.start();
                                        // The pause icon is set only once playback has really
                                        // started, not when the press happens.
                                        buttonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                    }
                                });
                                // This call returns at once; the listener above plays the stream once
                                // it can, and only then is the duration known.
                                MainActivity.mediaPlayer.prepareAsync();
                            }else if(!MainActivity.mediaPlayer.isPlaying()){
                                // The length is known and the player is paused, so playback
                                // resumes from its current position.
                                MainActivity.mediaPlayer.start();
                                buttonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);

                            }else {
                                // The length is known and the player is playing, so it pauses and
                                // the icon turns back to play.
                                MainActivity.mediaPlayer.pause();
                                buttonPlay.setImageResource(R.drawable.ic_play_circle_outline_black_48dp);

                            }

                        }catch (Exception e){
                            // Any failure, whether from setup or from calling a player in a bad
                            // state, is only logged and the icon stays as it was.
                            e.printStackTrace();
                        }


                    }
                });
                // The bar has no link to playback progress; it moves only when it is dragged or
                // set.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Seeks to length times progress over 100. For example, 180000 ms at 50
                        // gives 90000 ms. Nothing is sought until this dialog's stream is ready
                        // and its length known, so another track playing is left alone. The int
                        // product overflows only for lengths above 21,474,836 ms at progress 100.
                        if (mediaFileLengthInMilliseconds[0] > 0)
                            MainActivity.mediaPlayer.seekTo(mediaFileLengthInMilliseconds[0]*progress/100);
                        // The value passed in is the bar's current progress, so this call does not
                        // change the bar's position.
                        seekBar.setProgress(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // The artist name is the last field filled before the dialog appears.
                TextView itemPlayArtistName = (TextView) dialog.findViewById(R.id.item_play_artist_name);
                itemPlayArtistName.setText(arrayList.get(position).getArtist_name());
                // Shown only now, so every listener is in place before the user can touch the
                // dialog.
                dialog.show();


            }
        });
    }



    @Override
    public int getItemCount() {
        // The row count comes from the stored list, so it follows any change made to the list the
        // caller passed in.
        return arrayList.size();
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their content.
     */
    class VideoHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so that onBindViewHolder can set them directly.
         */
        ImageView imgThumnail;
        TextView tvTitle;
        TextView tvTime;
        TextView tvArtistName;
        TextView tvTracksBitRate;
        TextView tvListen;
        TextView tvFavorite;

        public VideoHolder(View itemView) {
            super(itemView);

            // These ids come from item_interesting, which is the layout onCreateViewHolder
            // inflates.
            imgThumnail= itemView.findViewById(R.id.img_thumnail);
            tvTitle= itemView.findViewById(R.id.tv_title);
            tvTime= itemView.findViewById(R.id.tv_time);
            tvArtistName= itemView.findViewById(R.id.tv_artist_name);
            tvTracksBitRate= itemView.findViewById(R.id.tv_tracks_bit_rate);
            tvListen= itemView.findViewById(R.id.tv_listens);
            tvFavorite= itemView.findViewById(R.id.tv_favorite);


        }
    }
}
