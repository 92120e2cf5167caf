package evergreen.hindi.old.songs.model;

/**
 * Holds the same text fields as FavoriteEntry but has no aid or id, so nothing in it identifies a
 * row of `Fav` or `Album`.
 */
public class SongSummary {
    private String youtube, actors, singer, movie, name, hindiName, myear;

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

    public void setSinger(String s) {
        this.singer = s;
    }

    public String getSinger() {
        return this.singer;
    }

    public void setMovie(String s) {
        this.movie = s;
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

    public void setMyear(String s) {
        this.myear = s;
    }

    public String getMyear() {
        return this.myear;
    }


}
