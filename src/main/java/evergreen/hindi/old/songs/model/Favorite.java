/*
 * Row model for the `Fav` table. FavoriteTable builds Favorite objects with newInstance(), fills
 * them through the setters in loadFromCursor, and reads them back through the getters when binding
 * INSERT and UPDATE values. Fields that were never set stay null, or 0 for the ints.
 */
package evergreen.hindi.old.songs.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Extending BaseModel ties instances to DBFlow's save and load machinery, which for this class
 * goes through the FavoriteTable adapter.
 */
public class Favorite extends BaseModel {
    private String youtube;

    private String actors;
    /**
     * Exposed as getAlbumId/setAlbumId but stored in the `aid` column.
     */
    private int aid;

    private String singer;


    private String movie;

    private String hindiName;

    private String name;


    /**
     * This is the table's primary key, and FavoriteTable's update and exists calls match rows on
     * it alone.
     */
    private int id;

    /**
     * Exposed as getYear/setYear and stored in the `myear` column.
     */
    private String myear;


    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actor) {
        actors = actor;
    }




    public int getAlbumId() {
        return aid;
    }

    public void setAlbumId(int aid) {
        this.aid = aid;
    }


    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHindiName() {
        return hindiName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYear() {
        return myear;
    }

    public void setYear(String myear) {
        this.myear = myear;
    }
}
