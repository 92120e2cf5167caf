/*
 * Shows every Album row from the database as a vertical list of cover images. onCreateContentView
 * inflates the layout, binds homeAlbums and calls setupAlbums. setupAlbums attaches a linear
 * layout manager and an Album_adap built over the queried rows. The adapter loads each cover from
 * the app's bundled assets by album id and gives each cover a new AlbumClickListener that carries
 * its position.
 */
package evergreen.hindi.old.songs.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.Album;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

/**
 * Lists every stored Album, one per row. Tapping a cover opens that album's songs.
 */
public class Home extends AndroidFragment {
    RecyclerView homeAlbums;

    View rootView;
    Unbinder unbinder;
    Album_adap adapter;
    List<Album> albums;
    /**
     * Covers are read from the app's assets folder. onBindViewHolder appends image plus the album
     * id plus .jpg, so album 3 loads image3.jpg from there.
     */
    String imageBaseUrl = "file:///android_asset/images/";


    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.home_frag, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupAlbums();
        return rootView;
    }


    private void setupAlbums() {
        homeAlbums.setHasFixedSize(true)
        ;
        // The list scrolls vertically, one album per row, and the layout manager uses the
        // application context rather than the activity.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        homeAlbums.setLayoutManager(manager);
        albums = new ArrayList<>();
        // Queries all albums synchronously. An empty table gives an empty list, and the screen
        // then simply has no rows.
        List<Album> allAlbums = SQLite.select().from(Album.class).queryList();
        adapter = new Album_adap(allAlbums, getActivity(), getNavigationController());
        homeAlbums.setHasFixedSize(true);
        homeAlbums.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view once the view hierarchy is gone. homeAlbums stays null from then
        // until the next onCreateContentView.
        unbinder.unbind();
    }

    public class Album_adap extends RecyclerView.Adapter<Album_adap.album_view_holder> {


        List<Album> albums;
        final Home home = Home.this;
        Activity  activity;
        FragmentNavigationController navigationController;

        public Album_adap(List<Album> items, Activity context, FragmentNavigationController navigationController) {
            albums = items;
            activity = context;
            this.navigationController  = navigationController;
            // Stable ids let RecyclerView match rows across changes. getItemId returns the
            // position itself, so the row at position 2 has id 2 whichever album sits there.
            setHasStableIds(true);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public album_view_holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_custom_album, viewGroup, false);
            album_view_holder vh = new album_view_holder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(album_view_holder holder, final int position) {
            // Glide is tied to the activity, and the asset path is built from the album at this
            // position.
            Glide.with(activity)
                    .load(imageBaseUrl + "image" + albums.get(position).getId() + ".jpg")
                    .into(holder.imageView);
            // Each bind makes a new listener carrying this adapter and the position.
            holder.imageView.setOnClickListener(new AlbumClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

        public class album_view_holder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public album_view_holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
