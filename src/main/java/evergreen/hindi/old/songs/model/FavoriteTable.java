package evergreen.hindi.old.songs.model;

import c.f.a.a.d.a.o;
import c.f.a.a.d.a.q;
import c.f.a.a.e.a.g;
import c.f.a.a.e.a.i;
import c.f.a.a.e.a.j;

/**
 * Maps Favorite to the table `Fav`. The column order youtube, actors, aid, singer, movie, name,
 * hindiname, id, myear must stay the same in ALL_COLUMN_PROPERTIES, both binding methods, the
 * cursor read and the SQL in o(), q() and r().
 */
public final class FavoriteTable extends c.f.a.a.e.f<Favorite> {
    public static final c.f.a.a.d.a.a.b_2<String> YOUTUBE = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "youtube");
    public static final c.f.a.a.d.a.a.b_2<String> ACTORS = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "actors");
    public static final c.f.a.a.d.a.a.b_2<Integer> AID = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "aid");
    public static final c.f.a.a.d.a.a.b_2<String> SINGER = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "singer");
    public static final c.f.a.a.d.a.a.b_2<String> MOVIE = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "movie");
    public static final c.f.a.a.d.a.a.b_2<String> NAME = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "name");
    /**
     * The column is named `hindiname` in lower case, unlike the Java field hindiName. The cursor
     * read and all the SQL use this same spelling.
     */
    public static final c.f.a.a.d.a.a.b_2<String> HINDI_NAME = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "hindiname");
    public static final c.f.a.a.d.a.a.b_2<Integer> ID = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "id");
    public static final c.f.a.a.d.a.a.b_2<String> MYEAR = new c.f.a.a.d.a.a.b_2<>(Favorite.class, "myear");
    public static final c.f.a.a.d.a.a.a_2[] ALL_COLUMN_PROPERTIES = {YOUTUBE, ACTORS, AID, SINGER, MOVIE, NAME, HINDI_NAME, ID, MYEAR};

    public FavoriteTable(com.raizlabs.android.dbflow.config.d database) {
        super(database);
    }

    @Override
    public final Class<Favorite> b() {
        return Favorite.class;
    }

    @Override
    public final String a() {
        return "`Fav`";
    }

    @Override
    public final Favorite j() {
        return new Favorite();
    }

    /**
     * Positions are shifted by i. With i = 0 they run from 1 to 9, which matches the nine
     * placeholders of q()'s INSERT.
     */
    @Override
    public final void a(g statement, Favorite favorite, int i) {
        statement.b(i + 1, favorite.getYoutube());
        statement.b(i + 2, favorite.getActors());
        statement.a(i + 3, favorite.getAid());
        statement.b(i + 4, favorite.getSinger());
        statement.b(i + 5, favorite.getMovie());
        statement.b(i + 6, favorite.getName());
        statement.b(i + 7, favorite.getHindiName());
        statement.a(i + 8, favorite.getId());
        statement.b(i + 9, favorite.getMyear());
    }

    /**
     * Ten values in the placeholder order of r(): the nine SET columns, then id again at position
     * 10 for WHERE `id`=?.
     */
    @Override
    public final void a(g statement, Favorite favorite) {
        statement.b(1, favorite.getYoutube());
        statement.b(2, favorite.getActors());
        statement.a(3, favorite.getAid());
        statement.b(4, favorite.getSinger());
        statement.b(5, favorite.getMovie());
        statement.b(6, favorite.getName());
        statement.b(7, favorite.getHindiName());
        statement.a(8, favorite.getId());
        statement.b(9, favorite.getMyear());
        // This is the row key. It is the same id that was just bound for SET, so the WHERE clause
        // finds the row by the object's current id.
        statement.a(10, favorite.getId());
    }

    /**
     * Columns are read by name, so each string must match a column in o()'s CREATE TABLE.
     */
    @Override
    public final void a(j cursor, Favorite favorite) {
        favorite.setYoutube(cursor.a("youtube"));
        favorite.setActors(cursor.a("actors"));
        favorite.setAid(cursor.b("aid"));
        favorite.setSinger(cursor.a("singer"));
        favorite.setMovie(cursor.a("movie"));
        favorite.setName(cursor.a("name"));
        favorite.setHindiName(cursor.a("hindiname"));
        favorite.setId(cursor.b("id"));
        favorite.setMyear(cursor.a("myear"));
    }

    @Override
    public final boolean a(Favorite favorite, i wrapper) {
        return q.b().a(Favorite.class).a(a(favorite)).c(wrapper);
    }

    /**
     * A row is identified by id alone, matching PRIMARY KEY(`id`). The other columns play no part
     * in matching.
     */
    @Override
    public final o a(Favorite favorite) {
        o conditions = o.i();
        conditions.a(ID.a(Integer.valueOf(favorite.getId())));
        return conditions;
    }

    /**
     * IF NOT EXISTS leaves an existing `Fav` table as it is, so editing this column list does not
     * change a table that was already created.
     */
    @Override
    public final String o() {
        return "CREATE TABLE IF NOT EXISTS `Fav`(`youtube` TEXT, `actors` TEXT, `aid` INTEGER, `singer` TEXT, `movie` TEXT, `name` TEXT, `hindiname` TEXT, `id` INTEGER, `myear` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String q() {
        return "INSERT INTO `Fav`(`youtube`,`actors`,`aid`,`singer`,`movie`,`name`,`hindiname`,`id`,`myear`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String r() {
        return "UPDATE `Fav` SET `youtube`=?,`actors`=?,`aid`=?,`singer`=?,`movie`=?,`name`=?,`hindiname`=?,`id`=?,`myear`=? WHERE `id`=?";
    }
}
