/*
 * Plain holder for an album's name and int id; AlbumTable reads and writes both fields through
 * these accessors.
 */
package evergreen.hindi.old.songs.model;

public class Album {
    private String name;

    private int id;

    public void setName(String s) {
        this.name = s;
    }

    public String getName() {
        return this.name;
    }

    public void setId(int i) {
        this.id = i;
    }

    public int getId() {
        return this.id;
    }
}
