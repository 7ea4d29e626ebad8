/*
 * ORMLite helper for the SQLite file awlag.db. It creates the AwlagaData table when the file is
 * first made and hands out that table's DAO with Integer ids, rethrowing SQL errors unchecked.
 */
package mn.yesuidei.huu.game.zulnemekh.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the game's database, holding the stars won in each level.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "awlag.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		// The null cursor factory selects SQLite's default.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// Android calls this only when the database file does not yet exist.
			TableUtils.createTable(connectionSource, AwlagaData.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** Only version 1 exists. */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	public Dao<AwlagaData, Integer> getAwlagDao() {
		try {
			return getDao(AwlagaData.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
