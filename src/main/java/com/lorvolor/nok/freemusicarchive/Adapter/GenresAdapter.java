/*
 * Backs a grid or list of genres. Each row shows the genre title on a background in that genre's
 * own color. A tap opens SongsItemActivity with a track-list URL for the genre. Every third tap on
 * this adapter also shows an interstitial ad first.
 */
package com.lorvolor.nok.freemusicarchive.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvolor.nok.freemusicarchive.Activity.SongsItemActivity;
import com.lorvolor.nok.freemusicarchive.Model.Genres;
import com.lorvolor.nok.freemusicarchive.Model.MyInterstitial;
import com.lorvolor.nok.freemusicarchive.R;

import java.util.List;

public class GenresAdapter extends BaseAdapter {

    private Context context;
    private List<Genres> list;
    /**
     * Tap count for all rows of this adapter; it resets only when a new adapter is built.
     */
    private int countAds = 0;
    private MyInterstitial myInterstitial;

    public GenresAdapter(Context context, List<Genres> list) {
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
     * Only the title view is cached; the whole row's click goes through the recycled view itself.
     */
    private static class Holder {
        TextView title;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;

        // A new row is inflated only when none is offered for reuse; otherwise the cached holder
        // comes from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_genres_item, viewGroup, false);
            holder = new Holder();
            holder.title = view.findViewById(R.id.text_genres);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.title.setText(list.get(position).getGenre_title());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any string it cannot read; nothing here catches it.
        holder.title.setBackgroundColor(Color.parseColor(list.get(position).getGenre_color()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countAds++;
                // For example, the 3rd, 6th and 9th taps show the ad; every tap still opens the
                // genre's tracks.
                if(countAds % 3 == 0){
                    myInterstitial.showInterstitial();
                }

                Intent intent = new Intent(context, SongsItemActivity.class);
                // The first page of up to 100 tracks for this genre with commercial=true.
                intent.putExtra("link", "https://freemusicarchive.org/api/get/tracks.json?limit=100&genre_id=" + list.get(position).getGenre_id() + "&commercial=true&api_key=YOUR_API_KEY");
                context.startActivity(intent);
            }
        });

        return view;
    }
}
