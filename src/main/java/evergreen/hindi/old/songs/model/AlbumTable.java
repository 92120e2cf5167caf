package evergreen.hindi.old.songs.model;

import c.f.a.a.d.a.o;
import c.f.a.a.d.a.q;
import c.f.a.a.e.a.g;
import c.f.a.a.e.a.i;
import c.f.a.a.e.a.j;

/**
 * Maps Album to the table `Album`. The column order name, id must stay the same in
 * ALL_COLUMN_PROPERTIES, the binding methods and the SQL in o(), q() and r().
 */
public final class AlbumTable extends c.f.a.a.e.f<Album> {
    public static final c.f.a.a.d.a.a.b_2<String> NAME = new c.f.a.a.d.a.a.b_2<>(Album.class, "name");
    public static final c.f.a.a.d.a.a.b_2<Integer> ID = new c.f.a.a.d.a.a.b_2<>(Album.class, "id");
    public static final c.f.a.a.d.a.a.a_2[] ALL_COLUMN_PROPERTIES = {NAME, ID};

    public AlbumTable(com.raizlabs.android.dbflow.config.d database) {
        super(database);
    }

    @Override
    public final Class<Album> b() {
        return Album.class;
    }

    @Override
    public final String a() {
        return "`Album`";
    }

    @Override
    public final Album j() {
        return new Album();
    }

    /**
     * Positions are shifted by i. With i = 0 they are 1 and 2, which matches the two placeholders
     * of q()'s INSERT.
     */
    @Override
    public final void a(g statement, Album album, int i) {
        statement.b(i + 1, album.getName());
        statement.a(i + 2, album.getId());
    }

    /**
     * Three values in the placeholder order of r(): name and id for SET, then id again for WHERE
     * `id`=?.
     */
    @Override
    public final void a(g statement, Album album) {
        statement.b(1, album.getName());
        statement.a(2, album.getId());
        statement.a(3, album.getId());
    }

    /**
     * Columns are read by name, so these names must match o()'s CREATE TABLE.
     */
    @Override
    public final void a(j cursor, Album album) {
        album.setName(cursor.a("name"));
        album.setId(cursor.b("id"));
    }

    @Override
    public final boolean a(Album album, i wrapper) {
        return q.b().a(Album.class).a(a(album)).c(wrapper);
    }

    /**
     * A row is identified by id alone, matching PRIMARY KEY(`id`).
     */
    @Override
    public final o a(Album album) {
        o conditions = o.i();
        conditions.a(ID.a(Integer.valueOf(album.getId())));
        return conditions;
    }

    /**
     * IF NOT EXISTS leaves an existing table as it is, so changing the columns here does not
     * change a table that was already created.
     */
    @Override
    public final String o() {
        return "CREATE TABLE IF NOT EXISTS `Album`(`name` TEXT, `id` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String q() {
        return "INSERT INTO `Album`(`name`,`id`) VALUES (?,?)";
    }

    @Override
    public final String r() {
        return "UPDATE `Album` SET `name`=?,`id`=? WHERE `id`=?";
    }
}
