/*
 * Shows the songs of one album in a two-column grid. The album id comes from the "a_id" argument
 * on the navigation controller, which AlbumClickListener sets, and falls back to 1 when absent.
 * After the view is created, loadSongs posts a request, decrypts and parses the JSON reply into
 * FavoriteEntry objects, and attaches a Songs_Adapter, with a progress dialog covering the wait.
 * Tapping a thumbnail opens the song dialog through ThumbClickListener. extractYoutubeId turns
 * each stored video link into the id used in thumbnail addresses.
 */
package evergreen.hindi.old.songs.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.FavoriteEntry;
import evergreen.hindi.old.songs.util.Encryptor;
import evergreen.hindi.old.songs.util.Ignite;
import evergreen.hindi.old.songs.util.VolleySingleton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongsFrag extends AndroidFragment {
    /**
     * Set in onCreateContentView and released in onDestroyView. It is what fills noFavYet and
     * songRec.
     */
    Unbinder unbinder;
    TextView noFavYet;
    RecyclerView songRec;
    ProgressDialog progressDialog;

    int albumId = 1;
    List<FavoriteEntry> songs;
    ArrayList items = new ArrayList();
    Encryptor songHelper = new Encryptor();
    View rootView;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.song_frag, container, false);
        // Binding here fills songRec before onViewCreated calls loadSongs, which uses it at once.
        unbinder = ButterKnife.bind(this, rootView);
        if(getNavigationController().getArguments() != null){
            if(getNavigationController().getArguments().containsKey("a_id")){
                albumId =  getNavigationController().getArguments().getInt("a_id");
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before loadSongs, which shows it straight away and whose callbacks dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please Wait");
        loadSongs();
    }

    private void loadSongs() {

        progressDialog.show();
        // The adapter is attached only after the reply is parsed, so the grid stays empty until
        // then.
        songRec.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        songs = new ArrayList<>();
        // The address carries albumId plus 1101, so album 5 requests id 1106.
        SongsRequest jsObjRequest = new SongsRequest(this, Request.Method.POST, "https://data.musicbackend.example/v2/getLL.php?id=" + (albumId + 1101), new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    Ignite ignite = new Ignite();
                    // The body is decoded with the charset named in the response headers before
                    // Ignite decrypts it into JSON text.
                    String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    body = new String(ignite.decrypt(body));
                    JSONArray jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Only entries whose "working" value is 0 are kept. A missing or
                        // non-numeric key throws JSONException, which ends the loop before the
                        // adapter is set.
                        if(jsonObject.getInt("working") == 0){
                            FavoriteEntry favoriteEntry = new FavoriteEntry();
                            favoriteEntry.setActors(jsonObject.getString("actors"));
                            favoriteEntry.setId(jsonObject.getInt("id"));
                            favoriteEntry.setAlbumId(jsonObject.getInt("a_id"));
                            favoriteEntry.setName(jsonObject.getString("name"));
                            favoriteEntry.setSinger(jsonObject.getString("singer"));
                            favoriteEntry.setMovie(jsonObject.getString("movie"));
                            favoriteEntry.setYear(jsonObject.getString("m_year"));
                            favoriteEntry.setHindiName(jsonObject.getString("hindi_name"));
                            favoriteEntry.setYoutube(jsonObject.getString("youtube"));

                            songs.add(favoriteEntry);


                        }


                    }
                    // If no entry was kept, the adapter gets an empty list and the grid shows
                    // nothing.
                    songRec.setAdapter(new Songs_Adapter(songs, getActivity(), getNavigationController()));

                    if (progressDialog.isShowing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } catch (UnsupportedEncodingException e) {
                    // Every failure path closes the dialog so it does not stay on screen, and the
                    // grid is left without an adapter.
                    e.printStackTrace();
                    if (progressDialog.isShowing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog.isShowing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only close the dialog. No message is shown.
                if (progressDialog.isShowing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

        // The callbacks use songRec and progressDialog, so onDestroyView cancels the request by
        // this tag before it unbinds the view.
        jsObjRequest.setTag(this);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsObjRequest);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the fixed title in place of the album name AlbumClickListener set.
        getActivity().setTitle("Evergreen Songs");
        progressDialog.dismiss();
        VolleySingleton.getInstance(getActivity()).cancelAll(this);
        unbinder.unbind();
    }


    /**
     * Binds FavoriteEntry items to grid cells. It holds the list it was given, plus the context
     * used for Glide and passed on by ThumbClickListener.
     */
    public class Songs_Adapter extends RecyclerView.Adapter<Songs_Adapter.Songs_ViewHolder> {

        Context context;
        List<FavoriteEntry> songs;
        RequestOptions requestOptions;

        FragmentNavigationController navigationController;
        public Songs_Adapter(List<FavoriteEntry> songs, Context context, FragmentNavigationController navigationController) {
            this.songs = songs;
            this.context = context;
            this.navigationController = navigationController;
            // Built once and applied to every thumbnail load: centre-cropped, with the loading
            // image as the placeholder and on error.
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.loading))
                    .error(context.getResources().getDrawable(R.drawable.loading));

        }

        @Override
        public Songs_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_custom, parent, false);
            Songs_ViewHolder songs_viewHolder = new Songs_ViewHolder(row);
            return songs_viewHolder;
        }

        @Override
        public void onBindViewHolder(final Songs_ViewHolder holder, int position) {
            // The "hindi" preference defaults to true, so the Hindi name in the Hindi typeface
            // shows unless that preference is false. Either name has ".mp3" removed, so "Song.mp3"
            // shows as "Song".
            if (Prefs.getBoolean("hindi", true)) {
                holder.songName.setTypeface(MainActivity.hindiTypeface);
                holder.songName.setText(songs.get(position).getHindiName().replace(".mp3", ""));
            } else {
                holder.songName.setText(songs.get(position).getName().replace(".mp3", ""));
            }

            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("https://img.youtube.com/vi/" + extractYoutubeId(songs.get(position).getYoutube()) + "/0.jpg");
            requestBuilder.apply(requestOptions);
            requestBuilder.into(holder.thumbnail);
            // The listener keeps the position from bind time and reads the list at that index on
            // each tap.
            holder.thumbnail.setOnClickListener(new ThumbClickListener(this, position));

        }



        @Override
        public int getItemCount() {
            return songs.size();
        }

        public class Songs_ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView songName;
            CardView clickView;

            public Songs_ViewHolder(View itemView) {
                super(itemView);
                // Fills thumbnail, songName and clickView through the matching ViewBinding class.
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * Returns the video id from a YouTube link, or an empty string for null or empty input or when
     * no id is found. The regex takes the text after the last marker such as "youtu.be/", "embed/"
     * or "watch?", skips an optional "?", "v" and "=", and stops at "#", "&" or "?". A regex match
     * is used only when it is exactly 11 characters long.
     */
    public static String extractYoutubeId(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        String videoId = "";
        String regex = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        if(matcher.matches()){
            String groupIndex1 = matcher.group(7);
            if(groupIndex1 != null && groupIndex1.length() == 11) {
                videoId = groupIndex1;
            }
        }

        // Fallback for short links the regex rejected. For "youtu.be/abc?t=5", group 7 is "abc",
        // which is too short, so the split gives "abc" with the query cut off. This path does not
        // check the length.
        if(TextUtils.isEmpty(videoId))
        {
            if(url.contains("youtu.be/"))
            {
                videoId = url.split("youtu.be/")[1];
                if(videoId.contains("?"))
                {
                    videoId = videoId.split("\\?")[0];
                }
            }
        }

        return videoId;
    }
}
