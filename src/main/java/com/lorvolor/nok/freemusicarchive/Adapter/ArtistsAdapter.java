/*
 * Backs a list of artists. Each row shows an artist's name and picture, and a tap opens
 * SongsItemActivity with a track-list URL filtered by that artist. Taps are counted per adapter,
 * and every third one also shows an interstitial ad before the track screen opens.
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
import com.lorvolor.nok.freemusicarchive.Model.Artists;
import com.lorvolor.nok.freemusicarchive.Model.MyInterstitial;
import com.lorvolor.nok.freemusicarchive.R;

import java.util.List;

public class ArtistsAdapter extends BaseAdapter {

    private Context context;
    private List<Artists> list;
    /**
     * Shared by all rows of this adapter, so taps on different artists add up toward the next ad.
     */
    private int countAds = 0;
    private MyInterstitial myInterstitial;

    public ArtistsAdapter(Context context, List<Artists> list) {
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
     * Kept in the row's tag so recycled rows reuse their views without searching the layout again.
     */
    private static class Holder {
        ImageView thumb;
        TextView name;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;

        // Rows are inflated only when the list has none to recycle; a recycled row's holder comes
        // back from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_artists_item, viewGroup, false);
            holder = new Holder();
            holder.thumb = view.findViewById(R.id.ivThumb);
            holder.name = view.findViewById(R.id.tvName);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.name.setText(list.get(position).getArtist_name());
        // A new load on a recycled ImageView replaces that view's earlier Glide request, so a
        // picture from a previous artist does not stay; the placeholder shows meanwhile.
        Glide.with(context)
                .load(list.get(position).getArtist_image_file())
                .centerCrop()
                .placeholder(R.drawable.artist_no_cover)
                .into(holder.thumb);

        // Rebound with each getView call so the captured position always matches the artist now
        // shown in this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countAds++;
                // With the counter at 1, 2, 3, 4, 5, 6, only the third and sixth taps show the ad.
                if(countAds % 3 == 0){
                    myInterstitial.showInterstitial();
                }

                Intent intent = new Intent(context, SongsItemActivity.class);
                // Requests up to 10 tracks by this artist's id for the track screen.
                intent.putExtra("link", "https://freemusicarchive.org/api/get/tracks.json?limit=10&artist_id=" + list.get(position).getArtist_id() + "&api_key=YOUR_API_KEY");
                context.startActivity(intent);
            }
        });

        return view;
    }
}
