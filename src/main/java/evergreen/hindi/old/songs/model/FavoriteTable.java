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
 * Maps Favorite to the table `Fav`. The column order youtube, actors, aid, singer, movie, name,
 * hindiname, id, myear must stay the same in ALL_COLUMN_PROPERTIES, both binding methods, the
 * cursor read and the SQL in getCreationQuery(), getInsertStatementQuery() and getUpdateStatementQuery().
 */
public final class FavoriteTable extends ModelAdapter<Favorite> {
    /**
     * Each Property pairs Favorite with a column name string, and queries built from it use that
     * exact string. HINDI_NAME uses lowercase "hindiname" where the field is hindiName, and the
     * SQL and cursor read below use the same lowercase name.
     */
    public static final Property<String> YOUTUBE = new Property<>(Favorite.class, "youtube");
    public static final Property<String> ACTORS = new Property<>(Favorite.class, "actors");
    public static final Property<Integer> AID = new Property<>(Favorite.class, "aid");
    public static final Property<String> SINGER = new Property<>(Favorite.class, "singer");
    public static final Property<String> MOVIE = new Property<>(Favorite.class, "movie");
    public static final Property<String> NAME = new Property<>(Favorite.class, "name");
    public static final Property<String> HINDI_NAME = new Property<>(Favorite.class, "hindiname");
    public static final Property<Integer> ID = new Property<>(Favorite.class, "id");
    public static final Property<String> MYEAR = new Property<>(Favorite.class, "myear");
    /**
     * Holds the nine properties in table column order.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {YOUTUBE, ACTORS, AID, SINGER, MOVIE, NAME, HINDI_NAME, ID, MYEAR};

    /**
     * Only hands the database definition to ModelAdapter; the adapter keeps no state of its own.
     */
    public FavoriteTable(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<Favorite> getModelClass() {
        return Favorite.class;
    }

    @Override
    public final String getTableName() {
        // The table is named Fav rather than after the class, so queries built with
        // from(Favorite.class) reach `Fav` through this adapter.
        return "`Fav`";
    }

    @Override
    public final Favorite newInstance() {
        // Returns an empty Favorite that loadFromCursor then fills field by field.
        return new Favorite();
    }

    /**
     * Positions are shifted by i. With i = 0 they run from 1 to 9, which matches the nine
     * placeholders of getInsertStatementQuery()'s INSERT.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement statement, Favorite favorite, int i) {
        statement.bindStringOrNull(i + 1, favorite.getYoutube());
        statement.bindStringOrNull(i + 2, favorite.getActors());
        // The int fields go through bindLong, widening to long. String fields use
        // bindStringOrNull, so a null getter becomes SQL NULL instead of failing.
        statement.bindLong(i + 3, favorite.getAlbumId());
        statement.bindStringOrNull(i + 4, favorite.getSinger());
        statement.bindStringOrNull(i + 5, favorite.getMovie());
        statement.bindStringOrNull(i + 6, favorite.getName());
        statement.bindStringOrNull(i + 7, favorite.getHindiName());
        statement.bindLong(i + 8, favorite.getId());
        statement.bindStringOrNull(i + 9, favorite.getYear());
    }

    /**
     * Ten values in the placeholder order of getUpdateStatementQuery(): the nine SET columns, then id again at position
     * 10 for WHERE `id`=?.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Favorite favorite) {
        statement.bindStringOrNull(1, favorite.getYoutube());
        statement.bindStringOrNull(2, favorite.getActors());
        statement.bindLong(3, favorite.getAlbumId());
        statement.bindStringOrNull(4, favorite.getSinger());
        statement.bindStringOrNull(5, favorite.getMovie());
        statement.bindStringOrNull(6, favorite.getName());
        statement.bindStringOrNull(7, favorite.getHindiName());
        statement.bindLong(8, favorite.getId());
        statement.bindStringOrNull(9, favorite.getYear());
        // The WHERE value is the model's current id, which is also written back at position 8, so
        // an update never moves a row to a different key.
        statement.bindLong(10, favorite.getId());
    }

    /**
     * Columns are read by name, so each string must match a column in getCreationQuery()'s CREATE TABLE.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Favorite favorite) {
        favorite.setYoutube(cursor.getStringOrDefault("youtube"));
        favorite.setActors(cursor.getStringOrDefault("actors"));
        // The OrDefault readers return a default when the column value is NULL instead of
        // throwing, so a NULL aid or id arrives as 0.
        favorite.setAlbumId(cursor.getIntOrDefault("aid"));
        favorite.setSinger(cursor.getStringOrDefault("singer"));
        favorite.setMovie(cursor.getStringOrDefault("movie"));
        favorite.setName(cursor.getStringOrDefault("name"));
        favorite.setHindiName(cursor.getStringOrDefault("hindiname"));
        favorite.setId(cursor.getIntOrDefault("id"));
        favorite.setYear(cursor.getStringOrDefault("myear"));
    }

    @Override
    public final boolean exists(Favorite favorite, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT with the id clause below and is true when a matching row is found.
        return SQLite.selectCountOf().from(Favorite.class).where(getPrimaryConditionClause(favorite)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Favorite favorite) {
        OperatorGroup conditions = OperatorGroup.clause();
        // Only id takes part, matching PRIMARY KEY(`id`); a Favorite with id 7 gives the condition
        // `id`=7.
        conditions.and(ID.eq(favorite.getId()));
        return conditions;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again without error when `Fav` is already there. Because id
        // is the primary key, a plain INSERT of a second row with the same id violates the key.
        return "CREATE TABLE IF NOT EXISTS `Fav`(`youtube` TEXT, `actors` TEXT, `aid` INTEGER, `singer` TEXT, `movie` TEXT, `name` TEXT, `hindiname` TEXT, `id` INTEGER, `myear` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getInsertStatementQuery() {
        // The column list runs in the same order as positions i+1 to i+9 in bindToInsertValues.
        return "INSERT INTO `Fav`(`youtube`,`actors`,`aid`,`singer`,`movie`,`name`,`hindiname`,`id`,`myear`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Its ten placeholders line up one to one with bindToUpdateStatement's positions 1 to 10.
        return "UPDATE `Fav` SET `youtube`=?,`actors`=?,`aid`=?,`singer`=?,`movie`=?,`name`=?,`hindiname`=?,`id`=?,`myear`=? WHERE `id`=?";
    }
}
