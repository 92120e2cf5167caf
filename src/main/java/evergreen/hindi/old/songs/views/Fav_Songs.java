/*
 * Shows the songs stored as Favorite rows in a two-column grid, or a message instead when there
 * are none. onCreateContentView inflates the layout and binds songRec and nofav. setupLayout then
 * installs the grid manager, and loadFavorites reads every row and chooses which of the two views
 * is visible. Songs_Adapter decodes each row's stored link and names through YoutubeUtils, fetches
 * a thumbnail for the link's video id with Glide and gives each thumbnail a click listener.
 * extractVideoId is the static helper that pulls that id out of a link.
 */
package evergreen.hindi.old.songs.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.Favorite;
import evergreen.hindi.old.songs.util.YoutubeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

public class Fav_Songs extends AndroidFragment {

    RecyclerView songRec;
    TextView nofav;

    View rootView;
    Unbinder unbinder;
    static boolean loaded = false;
    Songs_Adapter adapter;


    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.song_frag, viewGroup, false);
        // Binding must come before setupLayout, because songRec and nofav stay null until the
        // binding fills them.
        unbinder = ButterKnife.bind(this, rootView);

        setupLayout();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Leaving this screen puts the fixed app title back on the host activity.
        getActivity().setTitle("Evergreen Songs");
    }


    private void setupLayout() {
        songRec.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        loadFavorites();
    }

    public void loadFavorites() {
        // Reads every Favorite row synchronously on the calling thread.
        List<Favorite> allFavorites = SQLite.select().from(Favorite.class).queryList();
        // An empty table hides the grid and shows the message. Otherwise a new adapter is built
        // over the fresh list each time this runs, so calling it again rebuilds the grid from the
        // current rows.
        if (allFavorites.size() == 0) {
            nofav.setVisibility(View.VISIBLE);
            songRec.setVisibility(View.GONE);
        } else {
            nofav.setVisibility(View.GONE);
            songRec.setVisibility(View.VISIBLE);
            adapter = new Songs_Adapter(allFavorites, getActivity(), getNavigationController(), rootView);
            songRec.setHasFixedSize(true);
            songRec.setAdapter(adapter);
        }
    }

    // Returns the 11-character YouTube video id of a link, or "" if none is found
    public static String extractVideoId(String videoUrl) {
        // Null or empty input returns an empty string at once, before the pattern or the split
        // runs.
        if (TextUtils.isEmpty(videoUrl))
            return "";

        String video_id = "";
        // The leading greedy .* lets the match settle on the last marker in the link (youtu.be/,
        // v/, /u/w/, embed/ or watch?). An optional ?, v and = may follow, and group 7 takes the
        // characters up to the next #, & or ?. For example, watch?v=abcdefghijk&list=x gives group
        // 7 = abcdefghijk.
        String regex = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        Pattern compiledPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.matches()) {
            String groupIndex1 = matcher.group(7);
            // Only an 11-character group is accepted. A shorter or longer one leaves video_id
            // empty, so the fallback below is tried.
            if (null != groupIndex1 && groupIndex1.length() == 11)
                video_id = groupIndex1;
        }

        // Fallback for youtu.be links the length check rejected: take the text after the first
        // youtu.be/ and cut it at the first ?, with no length check. For youtu.be/abc?t=5 the
        // pattern yields abc, which is only 3 long, so it is rejected there; this branch then
        // returns abc.
        if (TextUtils.isEmpty(video_id)) {
            if (videoUrl.contains("youtu.be/")) {
                String spl = videoUrl.split("youtu.be/")[1];
                if (spl.contains("?")) {
                    video_id = spl.split("\\?")[0];
                } else
                    video_id = spl;
            }
        }
        return video_id;
    }

    /**
     * Binds each Favorite to a thumbnail and a decoded title, and opens the song's dialog when the
     * thumbnail is tapped.
     */
    public class Songs_Adapter extends RecyclerView.Adapter<Songs_Adapter.Songs_ViewHolder> {
        List<Favorite> songs;
        Context context;
        FragmentNavigationController navigationController;
        View rootView;
        final Fav_Songs favSongs = Fav_Songs.this;
        RequestOptions requestOptions;
        YoutubeUtils youtubeUtils;

        public Songs_Adapter(List<Favorite> songs, Context context, FragmentNavigationController navigationController, View rootView) {
            youtubeUtils = new YoutubeUtils();
            this.songs = songs;
            this.context = context;
            this.navigationController = navigationController;
            this.rootView = rootView;

            // Built once per adapter and applied to every thumbnail request: centre-crop, with the
            // loading drawable shown while fetching and also on failure.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.loading))
                    .error(context.getResources().getDrawable(R.drawable.loading));
        }

        @Override
        public Songs_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_custom, parent, false);
            Songs_ViewHolder vh = new Songs_ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final Songs_ViewHolder holder, final int position) {
            String name = "", url = "";
            String videoId = extractVideoId(songs.get(position).getYoutube());
            try {
                // The stored link is encoded. It is decoded first, and the video id taken from the
                // decoded form builds the YouTube thumbnail address.
                url = youtubeUtils.decode(songs.get(position).getYoutube());
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("https://img.youtube.com/vi/" + extractVideoId(url) + "/0.jpg");
                requestBuilder.apply(requestOptions);
                requestBuilder.into(holder.thumbnail);
                // The hindi preference is read as true when it was never set. When true, the Hindi
                // name is shown in the shared Hindi typeface; otherwise the plain name is decoded
                // and shown.
                if (Prefs.getBoolean("hindi", true)) {
                    holder.songName.setTypeface(MainActivity.hindiTypeface);
                    name = youtubeUtils.decode(songs.get(position).getHindiName());
                    holder.songName.setText(name);
                } else {
                    name = youtubeUtils.decode(songs.get(position).getName());
                    holder.songName.setText(name);
                }
            } catch (Exception e) {
                // A decode or load failure is only logged. A recycled cell keeps any text set by
                // an earlier bind, and the click listener below is still attached.
                Log.e("datadata", e.getMessage());
            }
            // Each bind makes a new listener that carries this adapter and the position bound at
            // this moment.
            holder.thumbnail.setOnClickListener(new SongItemClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return songs.size();
        }


        /**
         * Holds one cell's views. The binding call in the constructor fills thumbnail, songName
         * and clickView from the inflated song_custom layout.
         */
        public class Songs_ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView songName;
            CardView clickView;


            public Songs_ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
