/*
 * Plain in-memory copy of a song row with the same nine fields as Favorite but no database base
 * class. The share and YouTube click listeners read their values from it: the share listeners pack
 * eight of the fields into a JSON array and build a link suffix from the id.
 */
package evergreen.hindi.old.songs.model;

public class FavoriteEntry {
    /**
     * Strings start as null, and callers such as the share listeners pass whatever is here
     * straight into their output.
     */
    private String youtube, actors, singer, movie, name, hindiName, myear;
    /**
     * id feeds both the first JSON value and the 1101 + id suffix in the share listeners, so id 5
     * gives suffix -1106.
     */
    private int aid, id;

    public void setYoutube(String s) {
        this.youtube = s;
    }

    public String getYoutube() {
        return this.youtube;
    }

    public void setActors(String s) {
        this.actors = s;
    }

    public String getActors() {
        return this.actors;
    }

    public void setAlbumId(int i) {
        this.aid = i;
    }

    public int getAlbumId() {
        return this.aid;
    }


    public void setSinger(String s) {
        this.singer = s;
    }

    public String getSinger() {
        return this.singer;
    }

    public void setMovie(String s) {
        this.movie = s;
    }

    public String getMovie() {
        return this.movie;
    }

    public void setName(String s) {
        this.name = s;
    }

    public String getName() {
        return this.name;
    }

    public void setHindiName(String s) {
        this.hindiName = s;
    }

    public String getHindiName() {
        return this.hindiName;
    }


    public void setId(int i) {
        this.id = i;
    }

    public int getId() {
        return this.id;
    }

    public void setYear(String s) {
        this.myear = s;
    }

    public String getYear() {
        return this.myear;
    }

}
