/*
 * Holds song details together with a second group of link and display strings, all as separately
 * set Strings with no database mapping. Every field is null until its setter runs. The class has
 * no ids, so a SongSummary cannot be matched to a `Fav` row by key.
 */
package evergreen.hindi.old.songs.model;

public class SongSummary {
    /**
     * These seven mirror FavoriteEntry's string fields, but there is no aid or id alongside them.
     */
    private String youtube, actors, singer, movie, name, hindiName, myear;
    /**
     * A second, independent group of seven strings. Setting one never changes another.
     */
    private String packageName, url, imageUrl, description, promoImageUrl, dynamicLink, focus;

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

    /**
     * The name and hindiName pair follows the same split as in Favorite and FavoriteEntry.
     */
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

    /**
     * Unlike Favorite and FavoriteEntry, which expose getYear and setYear, the year accessors here
     * are named after the field myear.
     */
    public void setMyear(String s) {
        this.myear = s;
    }

    public String getMyear() {
        return this.myear;
    }

    /**
     * The accessors from here on cover the second field group and have no counterpart in the song
     * models.
     */
    public void setPackageName(String s) {
        this.packageName = s;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setUrl(String s) {
        this.url = s;
    }

    public String getUrl() {
        return this.url;
    }

    public void setImageUrl(String s) {
        this.imageUrl = s;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setDescription(String s) {
        this.description = s;
    }

    public String getDescription() {
        return this.description;
    }

    public void setPromoImageUrl(String s) {
        this.promoImageUrl = s;
    }

    public String getPromoImageUrl() {
        return this.promoImageUrl;
    }

    public void setDynamicLink(String s) {
        this.dynamicLink = s;
    }

    public void setFocus(String s) {
        this.focus = s;
    }
}

