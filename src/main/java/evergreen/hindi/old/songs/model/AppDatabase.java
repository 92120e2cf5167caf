package evergreen.hindi.old.songs.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database, EvergreenSongs.db, with the tables `Fav` and `Album`. FlowManager.init
 * finds this class by its name and creates it with the no-arg constructor. The album rows are
 * inserted on creation by assets/migrations/EvergreenSongs/1.sql.
 */
public class AppDatabase extends DatabaseDefinition {
    public AppDatabase() {
        addModelAdapter(new FavoriteTable(this));
        addModelAdapter(new AlbumTable(this));
    }

    @Override
    public String getDatabaseName() {
        return "EvergreenSongs";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
