/*
 * Upload component owning the SQLite database "measurement.db", version 1, which holds a
 * trigger_uris table. initialize() builds the helper without touching disk, and prepare() then
 * opens the database.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MeasurementStore extends UploadComponent {
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public MeasurementStore(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        super.initialize();
        helper = new SQLiteOpenHelper(runtime.context, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void prepare() {
        try {
            // Requires initialize() first, or helper is null. The table is created by onCreate on
            // the first open, and later calls get the helper's cached database.
            database = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            // A failed open is logged and database stays null, so isAvailable() is false and
            // database() returns null.
            runtime.log.errorLog.logWith("Failed to open the database", e);
        }
    }

    public boolean isAvailable() {
        return database != null;
    }

    public SQLiteDatabase database() {
        return database;
    }
}
