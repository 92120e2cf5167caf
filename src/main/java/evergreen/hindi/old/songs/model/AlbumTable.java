package evergreen.hindi.old.songs.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps Album to the table `Album`. The column order name, id must stay the same in
 * ALL_COLUMN_PROPERTIES, the binding methods and the SQL in getCreationQuery(), getInsertStatementQuery() and getUpdateStatementQuery().
 */
public final class AlbumTable extends ModelAdapter<Album> {
    public static final Property<String> NAME = new Property<>(Album.class, "name");
    public static final Property<Integer> ID = new Property<>(Album.class, "id");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {NAME, ID};

    public AlbumTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<Album> getModelClass() {
        return Album.class;
    }

    @Override
    public final String getTableName() {
        return "`Album`";
    }

    @Override
    public final Album newInstance() {
        return new Album();
    }

    /**
     * Positions are shifted by i. With i = 0 they are 1 and 2, which matches the two placeholders
     * of getInsertStatementQuery()'s INSERT.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement statement, Album album, int i) {
        statement.bindStringOrNull(i + 1, album.getName());
        statement.bindLong(i + 2, album.getId());
    }

    /**
     * Three values in the placeholder order of getUpdateStatementQuery(): name and id for SET, then id again for WHERE
     * `id`=?.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Album album) {
        statement.bindStringOrNull(1, album.getName());
        statement.bindLong(2, album.getId());
        statement.bindLong(3, album.getId());
    }

    /**
     * Columns are read by name, so these names must match getCreationQuery()'s CREATE TABLE.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Album album) {
        album.setName(cursor.getStringOrDefault("name"));
        album.setId(cursor.getIntOrDefault("id"));
    }

    @Override
    public final boolean exists(Album album, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(Album.class).where(getPrimaryConditionClause(album)).hasData(wrapper);
    }

    /**
     * A row is identified by id alone, matching PRIMARY KEY(`id`).
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Album album) {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(ID.eq(album.getId()));
        return conditions;
    }

    /**
     * IF NOT EXISTS leaves an existing table as it is, so changing the columns here does not
     * change a table that was already created.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Album`(`name` TEXT, `id` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Album`(`name`,`id`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Album` SET `name`=?,`id`=? WHERE `id`=?";
    }
}
