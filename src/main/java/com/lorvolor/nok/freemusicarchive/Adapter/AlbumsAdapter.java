/*
 * Backs a list of albums. Each row shows the album's title, artist and cover, and a tap opens
 * SongsItemActivity with a track-list URL for that album. A tap counter held by the adapter shows
 * an interstitial ad on every third tap across all rows, before the track screen starts.
 */
package com.lorvolor.nok.freemusicarchive.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvolor.nok.freemusicarchive.Activity.SongsItemActivity;
import com.lorvolor.nok.freemusicarchive.Model.Albums;
import com.lorvolor.nok.freemusicarchive.Model.MyInterstitial;
import com.lorvolor.nok.freemusicarchive.R;

import java.util.List;

public class AlbumsAdapter extends BaseAdapter {

    private Context context;
    private List<Albums> list;
    /**
     * Counts taps on every row of this adapter together. It starts again from 0 only when a new
     * adapter is built.
     */
    private int countAds = 0;
    private MyInterstitial myInterstitial;

    public AlbumsAdapter(Context context, List<Albums> list) {
        this.context = context;
        this.list = list;
        myInterstitial = new MyInterstitial(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stored in each row's tag so a recycled row skips its findViewById lookups.
     */
    private static class Holder {
        ImageView thumb;
        TextView title, artist;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;

        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored in it. Otherwise the stored holder is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_albums_item, viewGroup, false);
            holder = new Holder();
            holder.thumb = view.findViewById(R.id.ivThumb);
            holder.title = view.findViewById(R.id.tvTitle);
            holder.artist = view.findViewById(R.id.tvArtist);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.title.setText(list.get(position).getAlbum_title());
        holder.artist.setText(list.get(position).getArtist_name());
        // Glide shows the placeholder until the cover loads. Because a recycled row passes the
        // same ImageView, the new request replaces the one for the row's earlier position.
        Glide.with(context)
                .load(list.get(position).getAlbum_image_file())
                .centerCrop()
                .placeholder(R.drawable.album_no_cover)
                .into(holder.thumb);

        // Set again on every bind so it replaces the listener from the row's earlier position, and
        // a tap opens this position's album.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countAds++;
                // Taps 3, 6, 9 and so on also show the ad. The track screen opens on every tap
                // either way.
                if(countAds % 3 == 0){
                    myInterstitial.showInterstitial();
                }

                Intent intent = new Intent(context, SongsItemActivity.class);
                // Asks for up to 10 tracks of this album; SongsItemActivity reads the URL back
                // from "link".
                intent.putExtra("link", "https://freemusicarchive.org/api/get/tracks.json?limit=10&album_id=" + list.get(position).getAlbum_id() + "&api_key=YOUR_API_KEY");
                context.startActivity(intent);
            }
        });

        return view;
    }
}
