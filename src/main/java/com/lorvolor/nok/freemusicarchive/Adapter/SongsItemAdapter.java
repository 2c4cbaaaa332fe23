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
import com.lorvolor.nok.freemusicarchive.Model.SongsItem;
import com.lorvolor.nok.freemusicarchive.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter du recycleview de la liste des musiques
 */
public class SongsItemAdapter extends RecyclerView.Adapter<SongsItemAdapter.VideoHolder>{

    /**
     * The list is stored by reference, not copied, so changes made by the caller appear here once
     * the adapter is notified.
     */
    private ArrayList<SongsItem> arrayList;
    private Activity activity;

    public SongsItemAdapter(Activity activity, ArrayList<SongsItem> arrayList){
        this.activity=activity;
        this.arrayList=arrayList;

    }


    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_interesting, parent, false);

        return new VideoHolder(itemView);
    }

    /**
     * Binds one row and wires its click to a player dialog. The listeners keep this bind-time
     * position, so after the list changes the rows must be rebound before a click reads the right
     * item.
     */
    @Override
    public void onBindViewHolder(final VideoHolder videoHolder,final int position) {

        videoHolder.tvTitle.setText(arrayList.get(position).getTrack_title());
        videoHolder.tvTime.setText(arrayList.get(position).getTrack_duration());
        videoHolder.tvArtistName.setText(arrayList.get(position).getArtist_name());
        // A bitrate that is not a number, such as a missing one, shows as empty text.
        // Integer division by 1024 drops the fraction, so "320000" shows as "312 kbps".
        videoHolder.tvTracksBitRate.setText(arrayList.get(position).getTrack_bit_rate().matches("\\d+") ? Integer.valueOf(arrayList.get(position).getTrack_bit_rate())/1024+" kbps" : "");
        videoHolder.tvListen.setText(arrayList.get(position).getTrack_listens());
        videoHolder.tvFavorite.setText(arrayList.get(position).getTrack_favorites());

        Glide.with(activity)
                .load(arrayList.get(position).getTrack_image_file())
                .centerCrop()
                .placeholder(R.drawable.album_no_cover)

                .into(videoHolder.imgThumnail);

        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element array lets the anonymous listeners below write and read the track
                // length while the reference stays final. It holds 0 until the played track is
                // ready.
                final int[] mediaFileLengthInMilliseconds = new int[1];

                // The dialog is built here but shown only at the end, after every view inside it
                // has been filled and wired.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.item_music_play, true).build();

                ImageView imageView = (ImageView) dialog.findViewById(R.id.img_thumnail_item_play);

                /* Image a afficher si elle n'existe pas on affiche la cover vide par defaut */
                Glide.with(activity)
                        .load(arrayList.get(position).getTrack_image_file())
                        .centerCrop()
                        .placeholder(R.drawable.album_no_cover)

                        .into(imageView);


                ImageView imageViewOverFlow = (ImageView) dialog.findViewById(R.id.action_overflow);
                imageViewOverFlow.setOnClickListener(new View.OnClickListener() {
                        @Override
                    /* Menu permettant de visiter les page web desde sources */
                    public void onClick(View view) {
                        MaterialDialog dialogVisitWeb = new MaterialDialog.Builder(activity)
                                .title("Choose Web-page")
                                .positiveText("Visit artist Web-page")
                                .negativeText("Visit track Web-page")
                                .show();

                        View positiveText = dialogVisitWeb.getActionButton(DialogAction.POSITIVE);
                        positiveText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /* Si on choisi cette option lancé la page web de l'artiste */
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getArtist_url()));
                                // ACTION_VIEW on the parsed URL lets the system choose the app. If
                                // no app can handle it, startActivity throws
                                // ActivityNotFoundException.
                                activity.startActivity(browserIntent);

                            }
                        });

                        View negativeText = dialogVisitWeb.getActionButton(DialogAction.NEGATIVE);
                        negativeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                              /* Si on choisi cette option lancé la page web de la music */
                              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getTrack_url()));
                                activity.startActivity(browserIntent);
                            }
                        });


                    }
                });
                TextView itemMusicTime = (TextView) dialog.findViewById(R.id.item_music_time);
                /* Afficher le temps contenue dans la musique */
                itemMusicTime.setText(arrayList.get(position).getTrack_duration());

                /* Afficher le bitrate*/
                TextView itemMusicText = (TextView) dialog.findViewById(R.id.item_music_text);
                // A non-numeric bitrate is only printed, so the dialog still opens and this text
                // keeps its layout value.
                try {
                    itemMusicText.setText(Integer.valueOf(arrayList.get(position).getTrack_bit_rate())/1024+" kbps");

                }catch (Exception e){
                    e.printStackTrace();
                }

                final ImageView itemPlayView = (ImageView) dialog.findViewById(R.id.item_play_view);

                final TextView title= (TextView) dialog.findViewById(R.id.item_play_title);
                title.setText(arrayList.get(position).getTrack_title());

                /* Permet de telecharger la musiques */
                ImageView buttonDownload = (ImageView) dialog.findViewById(R.id.item_play_button_download);
                buttonDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes first. The download then runs in the system
                        // DownloadManager, apart from this dialog.
                        dialog.cancel();
                        String baseUrl="https://files.freemusicarchive.org/";
                        // This folder is named after the app and sits under the external storage
                        // root. The same name is given below as the folder within Music, where
                        // the file lands. The result of mkdirs is not checked.
                        File appFolder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
                        if (!appFolder.exists()) {
                            appFolder.mkdirs();
                        }
                        // The track file is a path relative to the archive's file host. Joined
                        // with the base, it forms the full download URL.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseUrl+arrayList.get(position).getTrack_file()));

                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The title becomes both the notification title and the file name, each
                        // with the ".nok" suffix; in the file name a slash becomes "_", so the file
                        // stays in the app's folder.
                        request.setTitle(arrayList.get(position).getTrack_title()+".nok");
                        request.setMimeType("audio/mpeg");
                        // Since Android 10 the directory must be a standard one; the app's folder sits in Music
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC,activity.getString(R.string.app_name)+"/"+arrayList.get(position).getTrack_title().replace("/", "_")+".nok");
                        DownloadManager downloadmanager =(DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadmanager.enqueue(request);
                        Toast.makeText(activity,"Download started!",Toast.LENGTH_SHORT).show();
                    }
                });

                final SeekBar seekBar= (SeekBar) dialog.findViewById(R.id.item_play_seekbar);
               /* Permet de jouer la musiques*/
                final ImageView buttonPlay = (ImageView) dialog.findViewById(R.id.item_play_button_play);
                buttonPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baseUrl="https://files.freemusicarchive.org/";
                        try {
                            // Until this dialog's track is ready, a press stops and releases the
                            // player shared through MainActivity, which must already be non-null,
                            // and prepares the track in a new one. Later presses pause and resume.
                            if (mediaFileLengthInMilliseconds[0] == 0) {
                                MainActivity.mediaPlayer.stop();
                                MainActivity.mediaPlayer.release();
                                MainActivity.mediaPlayer = new MediaPlayer();
                                MainActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                MainActivity.mediaPlayer.setDataSource(baseUrl+arrayList.get(position).getTrack_file());
                                MainActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // The length in milliseconds, which the seek bar uses to turn a
                                        // percentage into a position.
                                        mediaFileLengthInMilliseconds[0]=mediaPlayer.getDuration();
                                        mediaPlayer.start();
                                        buttonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                    }
                                });
                                // The stream loads in the background; the listener above starts it.
                                MainActivity.mediaPlayer.prepareAsync();
                            }else if(!MainActivity.mediaPlayer.isPlaying()){
                                MainActivity.mediaPlayer.start();
                                buttonPlay.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);

                            }else {
                                MainActivity.mediaPlayer.pause();
                                buttonPlay.setImageResource(R.drawable.ic_play_circle_outline_black_48dp);

                            }

                        }catch (Exception e){
                            // Network, URL and player-state errors are only printed, and the
                            // button icon stays unchanged.
                            e.printStackTrace();
                        }


                    }
                });
                /* Changer la position de la musique */
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is treated as a percentage: 200000 ms at 25 seeks to 50000 ms.
                        // This runs on every change, whether from the user or from code, and
                        // seeks only once this dialog's track is ready and its length known. The
                        // product stays within int range for lengths up to 21,474,836 ms at 100.
                        if (mediaFileLengthInMilliseconds[0] > 0)
                            MainActivity.mediaPlayer.seekTo(mediaFileLengthInMilliseconds[0]*progress/100);
                        seekBar.setProgress(progress);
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
        return arrayList.size();
    }


    /**
     * Holds the views of one item_interesting row, so binding does not look them up again.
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
