/*
 * Stores rows of string values in seven SQLite tables, each with an autoincrement id and either
 * seventy or fifty value columns named activ1 upward. A nested SQLiteOpenHelper creates the tables
 * on first open and drops and rebuilds them all when an older stored schema version is opened.
 * Callers construct the adapter with a Context, call open to get the writable handle kept in mDb,
 * pass a table name to each read, insert, update or delete method, and finally call close. Readers
 * copy a cursor into a caller-supplied String[][] (id in slot 0, activN in slot N) and return the
 * row count. Methods named with 2 cover activ1 to activ50; the others cover activ1 to activ70.
 */
package com.dev.gameattack3B;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * An instance holds one Context, one helper and one open database handle, and every data method
 * works through that handle. Each instance therefore needs open before use and close when
 * finished.
 */
public class DbAdapter {
	//CURR_ACTIVITY DATABASE
	private String ACTIVITYS_CURR_TABLE = "activity1Curr";
	/**
	 * Each of these table names matches a name hard-coded in the create and drop statements. Every
	 * data method takes a parameter that is also called ACTIVITYS_CURR_TABLE. That parameter
	 * shadows these fields inside the method, so the table a call touches is always the argument
	 * passed in.
	 */
	private String ACTIVITYS_CURR2_TABLE = "activity2Curr";
	private String ACTIVITYS_CURR3_TABLE = "activity3Curr";
	private String ACTIVITYS_CURR4_TABLE = "activity4Curr";
	private String ACTIVITYS_CURR5_TABLE = "activity5Curr";
	private String ACTIVITYS_CURR6_TABLE = "activity6Curr";
	private String ACTIVITYS_CURR7_TABLE = "activity7Curr";
	/**
	 * This primary key column is shared by all seven tables and is declared integer primary key
	 * autoincrement. SQLite therefore assigns rising ids on insert and never hands out an id again
	 * after its row is deleted. Update and delete calls find their target row by this column
	 * alone.
	 */
	public static final String KEY_ROWID_CURRACTIV = "_id_CurrActivitys";
	/**
	 * Only activity1Curr declares all seventy of these value columns; the other six tables stop at
	 * activ50. Any query or ContentValues that names activ51 or higher must therefore be aimed at
	 * activity1Curr, or the statement fails because that column does not exist.
	 */
	public static final String KEY_CURR1 = "activ1";
	public static final String KEY_CURR2 = "activ2";
	public static final String KEY_CURR3 = "activ3";
	public static final String KEY_CURR4 = "activ4";
	public static final String KEY_CURR5 = "activ5";
	public static final String KEY_CURR6 = "activ6";
	public static final String KEY_CURR7 = "activ7";
	public static final String KEY_CURR8 = "activ8";
	public static final String KEY_CURR9 = "activ9";
	public static final String KEY_CURR10 = "activ10";
	public static final String KEY_CURR11 = "activ11";
	public static final String KEY_CURR12 = "activ12";
	public static final String KEY_CURR13 = "activ13";
	public static final String KEY_CURR14 = "activ14";
	public static final String KEY_CURR15 = "activ15";
	public static final String KEY_CURR16 = "activ16";
	public static final String KEY_CURR17 = "activ17";
	public static final String KEY_CURR18 = "activ18";
	public static final String KEY_CURR19 = "activ19";
	public static final String KEY_CURR20 = "activ20";
	public static final String KEY_CURR21 = "activ21";
	public static final String KEY_CURR22 = "activ22";
	public static final String KEY_CURR23 = "activ23";
	public static final String KEY_CURR24 = "activ24";
	public static final String KEY_CURR25 = "activ25";
	public static final String KEY_CURR26 = "activ26";
	public static final String KEY_CURR27 = "activ27";
	public static final String KEY_CURR28 = "activ28";
	public static final String KEY_CURR29 = "activ29";
	public static final String KEY_CURR30 = "activ30";
	public static final String KEY_CURR31 = "activ31";
	public static final String KEY_CURR32 = "activ32";
	public static final String KEY_CURR33 = "activ33";
	public static final String KEY_CURR34 = "activ34";
	public static final String KEY_CURR35 = "activ35";
	public static final String KEY_CURR36 = "activ36";
	public static final String KEY_CURR37 = "activ37";
	public static final String KEY_CURR38 = "activ38";
	public static final String KEY_CURR39 = "activ39";
	public static final String KEY_CURR40 = "activ40";
	public static final String KEY_CURR41 = "activ41";
	public static final String KEY_CURR42 = "activ42";
	public static final String KEY_CURR43 = "activ43";
	public static final String KEY_CURR44 = "activ44";
	public static final String KEY_CURR45 = "activ45";
	public static final String KEY_CURR46 = "activ46";
	public static final String KEY_CURR47 = "activ47";
	public static final String KEY_CURR48 = "activ48";
	public static final String KEY_CURR49 = "activ49";
	public static final String KEY_CURR50 = "activ50";
	public static final String KEY_CURR51 = "activ51";
	public static final String KEY_CURR52 = "activ52";
	public static final String KEY_CURR53 = "activ53";
	public static final String KEY_CURR54 = "activ54";
	public static final String KEY_CURR55 = "activ55";
	public static final String KEY_CURR56 = "activ56";
	public static final String KEY_CURR57 = "activ57";
	public static final String KEY_CURR58 = "activ58";
	public static final String KEY_CURR59 = "activ59";
	public static final String KEY_CURR60 = "activ60";
	public static final String KEY_CURR61 = "activ61";
	public static final String KEY_CURR62 = "activ62";
	public static final String KEY_CURR63 = "activ63";
	public static final String KEY_CURR64 = "activ64";
	public static final String KEY_CURR65 = "activ65";
	public static final String KEY_CURR66 = "activ66";
	public static final String KEY_CURR67 = "activ67";
	public static final String KEY_CURR68 = "activ68";
	public static final String KEY_CURR69 = "activ69";
	public static final String KEY_CURR70 = "activ70";
	/**
	 * SQLiteOpenHelper opens or creates the database file under this name in the app's database
	 * directory.
	 */
	private static final String DATABASE_NAME = "gameattack";
	/**
	 * This schema version is written into the database file. When an existing file carries a lower
	 * number, opening it runs onUpgrade, which wipes and recreates every table. Raising this value
	 * therefore discards all saved rows on the next open.
	 */
	private static final int DATABASE_VERSION = 20;

	/**
	 * Tag under which onUpgrade logs its data-wipe warning.
	 */
	private static final String TAG = "DbAdapter";
	/**
	 * This helper is created in open and stays null until open runs, so calling close before open
	 * throws a NullPointerException.
	 */
	private DatabaseHelper mDbHelper;
	/**
	 * This writable handle is obtained in open and used by every query, insert, update and delete
	 * method below. All of those methods assume open has already run; otherwise they dereference
	 * null.
	 */
	private SQLiteDatabase mDb;

	/**
	 * Builds activity1Curr: the id column plus seventy text columns, activ1 to activ70. Under text
	 * affinity, numbers stored here are kept as strings and compare as text. In a descending sort
	 * "9" therefore comes before "10".
	 */
	private static final String CURRACTIV1TABLE_CREATE =
	    "create table " + "activity1Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
	            + KEY_CURR1 + " text, " + KEY_CURR2 + " text, " + KEY_CURR3 + " text, " + KEY_CURR4 + " text, " + KEY_CURR5 + " text, "
	            + KEY_CURR6 + " text, " + KEY_CURR7 + " text, " + KEY_CURR8 + " text, " + KEY_CURR9 + " text, " + KEY_CURR10 + " text, "
	            + KEY_CURR11 + " text, " + KEY_CURR12 + " text, " + KEY_CURR13 + " text, " + KEY_CURR14 + " text, " + KEY_CURR15 + " text, "
	            + KEY_CURR16 + " text, " + KEY_CURR17 + " text, " + KEY_CURR18 + " text, " + KEY_CURR19 + " text, " + KEY_CURR20 + " text, "
	            + KEY_CURR21 + " text, " + KEY_CURR22 + " text, " + KEY_CURR23 + " text, " + KEY_CURR24 + " text, " + KEY_CURR25 + " text, "
	            + KEY_CURR26 + " text, " + KEY_CURR27 + " text, " + KEY_CURR28 + " text, " + KEY_CURR29 + " text, " + KEY_CURR30 + " text, "
	            + KEY_CURR31 + " text, " + KEY_CURR32 + " text, " + KEY_CURR33 + " text, " + KEY_CURR34 + " text, " + KEY_CURR35 + " text, "
	            + KEY_CURR36 + " text, " + KEY_CURR37 + " text, " + KEY_CURR38 + " text, " + KEY_CURR39 + " text, " + KEY_CURR40 + " text, "
	            + KEY_CURR41 + " text, " + KEY_CURR42 + " text, " + KEY_CURR43 + " text, " + KEY_CURR44 + " text, " + KEY_CURR45 + " text, "
	            + KEY_CURR46 + " text, " + KEY_CURR47 + " text, " + KEY_CURR48 + " text, "  + KEY_CURR49 + " text, " + KEY_CURR50 + " text" + ", "
	            + KEY_CURR51 + " text, " + KEY_CURR52 + " text, " + KEY_CURR53 + " text, " + KEY_CURR54 + " text, "  + KEY_CURR55 + " text, " + KEY_CURR56 + " text" + ", "
	            + KEY_CURR57 + " text, " + KEY_CURR58 + " text, " + KEY_CURR59 + " text, " + KEY_CURR60 + " text, "  + KEY_CURR61 + " text, " + KEY_CURR62 + " text" + ", "
	            + KEY_CURR63 + " text, " + KEY_CURR64 + " text, " + KEY_CURR65 + " text, " + KEY_CURR66 + " text, "  + KEY_CURR67 + " text, " + KEY_CURR68 + " text" + ", "
	            + KEY_CURR69 + " text, " + KEY_CURR70 + " text" 
	            + ");";
	/**
	 * Builds activity2Curr: the id column plus fifty text columns, activ1 to activ50. This is the
	 * layout read and written by the methods whose names contain 2.
	 */
	private static final String CURRACTIV2TABLE_CREATE =
		    "create table " + "activity2Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
		            + KEY_CURR1 + " text, " + KEY_CURR2 + " text, " + KEY_CURR3 + " text, " + KEY_CURR4 + " text, " + KEY_CURR5 + " text, "
		            + KEY_CURR6 + " text, " + KEY_CURR7 + " text, " + KEY_CURR8 + " text, " + KEY_CURR9 + " text, " + KEY_CURR10 + " text, "
		            + KEY_CURR11 + " text, " + KEY_CURR12 + " text, " + KEY_CURR13 + " text, " + KEY_CURR14 + " text, " + KEY_CURR15 + " text, "
		            + KEY_CURR16 + " text, " + KEY_CURR17 + " text, " + KEY_CURR18 + " text, " + KEY_CURR19 + " text, " + KEY_CURR20 + " text, "
		            + KEY_CURR21 + " text, " + KEY_CURR22 + " text, " + KEY_CURR23 + " text, " + KEY_CURR24 + " text, " + KEY_CURR25 + " text, "
		            + KEY_CURR26 + " text, " + KEY_CURR27 + " text, " + KEY_CURR28 + " text, " + KEY_CURR29 + " text, " + KEY_CURR30 + " text, "
		            + KEY_CURR31 + " text, " + KEY_CURR32 + " text, " + KEY_CURR33 + " text, " + KEY_CURR34 + " text, " + KEY_CURR35 + " text, "
		            + KEY_CURR36 + " text, " + KEY_CURR37 + " text, " + KEY_CURR38 + " text, " + KEY_CURR39 + " text, " + KEY_CURR40 + " text, "
		            + KEY_CURR41 + " text, " + KEY_CURR42 + " text, " + KEY_CURR43 + " text, " + KEY_CURR44 + " text, " + KEY_CURR45 + " text, "
		            + KEY_CURR46 + " text, " + KEY_CURR47 + " text, " + KEY_CURR48 + " text, "  + KEY_CURR49 + " text, " + KEY_CURR50 + " text" 
		            + ");";
	/**
	 * Builds activity3Curr with the same fifty-text-column layout as activity2Curr.
	 */
	private static final String CURRACTIV3TABLE_CREATE =
		"create table " + "activity3Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
		        + KEY_CURR1 + " text, " + KEY_CURR2 + " text, " + KEY_CURR3 + " text, " + KEY_CURR4 + " text, " + KEY_CURR5 + " text, "
		        + KEY_CURR6 + " text, " + KEY_CURR7 + " text, " + KEY_CURR8 + " text, " + KEY_CURR9 + " text, " + KEY_CURR10 + " text, "
		        + KEY_CURR11 + " text, " + KEY_CURR12 + " text, " + KEY_CURR13 + " text, " + KEY_CURR14 + " text, " + KEY_CURR15 + " text, "
		        + KEY_CURR16 + " text, " + KEY_CURR17 + " text, " + KEY_CURR18 + " text, " + KEY_CURR19 + " text, " + KEY_CURR20 + " text, "
		        + KEY_CURR21 + " text, " + KEY_CURR22 + " text, " + KEY_CURR23 + " text, " + KEY_CURR24 + " text, " + KEY_CURR25 + " text, "
		        + KEY_CURR26 + " text, " + KEY_CURR27 + " text, " + KEY_CURR28 + " text, " + KEY_CURR29 + " text, " + KEY_CURR30 + " text, "
		        + KEY_CURR31 + " text, " + KEY_CURR32 + " text, " + KEY_CURR33 + " text, " + KEY_CURR34 + " text, " + KEY_CURR35 + " text, "
		        + KEY_CURR36 + " text, " + KEY_CURR37 + " text, " + KEY_CURR38 + " text, " + KEY_CURR39 + " text, " + KEY_CURR40 + " text, "
		        + KEY_CURR41 + " text, " + KEY_CURR42 + " text, " + KEY_CURR43 + " text, " + KEY_CURR44 + " text, " + KEY_CURR45 + " text, "
		        + KEY_CURR46 + " text, " + KEY_CURR47 + " text, " + KEY_CURR48 + " text, "  + KEY_CURR49 + " text, " + KEY_CURR50 + " text" 
		        + ");";
	/**
	 * Builds activity4Curr with the same fifty-text-column layout as activity2Curr.
	 */
	private static final String CURRACTIV4TABLE_CREATE =
		"create table " + "activity4Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
		        + KEY_CURR1 + " text, " + KEY_CURR2 + " text, " + KEY_CURR3 + " text, " + KEY_CURR4 + " text, " + KEY_CURR5 + " text, "
		        + KEY_CURR6 + " text, " + KEY_CURR7 + " text, " + KEY_CURR8 + " text, " + KEY_CURR9 + " text, " + KEY_CURR10 + " text, "
		        + KEY_CURR11 + " text, " + KEY_CURR12 + " text, " + KEY_CURR13 + " text, " + KEY_CURR14 + " text, " + KEY_CURR15 + " text, "
		        + KEY_CURR16 + " text, " + KEY_CURR17 + " text, " + KEY_CURR18 + " text, " + KEY_CURR19 + " text, " + KEY_CURR20 + " text, "
		        + KEY_CURR21 + " text, " + KEY_CURR22 + " text, " + KEY_CURR23 + " text, " + KEY_CURR24 + " text, " + KEY_CURR25 + " text, "
		        + KEY_CURR26 + " text, " + KEY_CURR27 + " text, " + KEY_CURR28 + " text, " + KEY_CURR29 + " text, " + KEY_CURR30 + " text, "
		        + KEY_CURR31 + " text, " + KEY_CURR32 + " text, " + KEY_CURR33 + " text, " + KEY_CURR34 + " text, " + KEY_CURR35 + " text, "
		        + KEY_CURR36 + " text, " + KEY_CURR37 + " text, " + KEY_CURR38 + " text, " + KEY_CURR39 + " text, " + KEY_CURR40 + " text, "
		        + KEY_CURR41 + " text, " + KEY_CURR42 + " text, " + KEY_CURR43 + " text, " + KEY_CURR44 + " text, " + KEY_CURR45 + " text, "
		        + KEY_CURR46 + " text, " + KEY_CURR47 + " text, " + KEY_CURR48 + " text, "  + KEY_CURR49 + " text, " + KEY_CURR50 + " text" 
		        + ");";
	/**
	 * Builds activity5Curr with the same fifty-text-column layout as activity2Curr.
	 */
	private static final String CURRACTIV5TABLE_CREATE =
		"create table " + "activity5Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
		        + KEY_CURR1 + " text, " + KEY_CURR2 + " text, " + KEY_CURR3 + " text, " + KEY_CURR4 + " text, " + KEY_CURR5 + " text, "
		        + KEY_CURR6 + " text, " + KEY_CURR7 + " text, " + KEY_CURR8 + " text, " + KEY_CURR9 + " text, " + KEY_CURR10 + " text, "
		        + KEY_CURR11 + " text, " + KEY_CURR12 + " text, " + KEY_CURR13 + " text, " + KEY_CURR14 + " text, " + KEY_CURR15 + " text, "
		        + KEY_CURR16 + " text, " + KEY_CURR17 + " text, " + KEY_CURR18 + " text, " + KEY_CURR19 + " text, " + KEY_CURR20 + " text, "
		        + KEY_CURR21 + " text, " + KEY_CURR22 + " text, " + KEY_CURR23 + " text, " + KEY_CURR24 + " text, " + KEY_CURR25 + " text, "
		        + KEY_CURR26 + " text, " + KEY_CURR27 + " text, " + KEY_CURR28 + " text, " + KEY_CURR29 + " text, " + KEY_CURR30 + " text, "
		        + KEY_CURR31 + " text, " + KEY_CURR32 + " text, " + KEY_CURR33 + " text, " + KEY_CURR34 + " text, " + KEY_CURR35 + " text, "
		        + KEY_CURR36 + " text, " + KEY_CURR37 + " text, " + KEY_CURR38 + " text, " + KEY_CURR39 + " text, " + KEY_CURR40 + " text, "
		        + KEY_CURR41 + " text, " + KEY_CURR42 + " text, " + KEY_CURR43 + " text, " + KEY_CURR44 + " text, " + KEY_CURR45 + " text, "
		        + KEY_CURR46 + " text, " + KEY_CURR47 + " text, " + KEY_CURR48 + " text, "  + KEY_CURR49 + " text, " + KEY_CURR50 + " text" 
		        + ");";
	/**
	 * Builds activity6Curr: the id plus fifty columns declared integer. Under integer affinity
	 * SQLite stores a string such as "42" that reads as a whole number as the integer 42. Sorting
	 * on these columns is then numeric, so in a descending sort 42 precedes 9. Cursor.getString
	 * still returns the text form when rows are read back.
	 */
	private static final String CURRACTIV6TABLE_CREATE =
	    "create table " + "activity6Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
	        + KEY_CURR1 + " integer, " + KEY_CURR2 + " integer, " + KEY_CURR3 + " integer, " + KEY_CURR4 + " integer, " + KEY_CURR5 + " integer, "
	        + KEY_CURR6 + " integer, " + KEY_CURR7 + " integer, " + KEY_CURR8 + " integer, " + KEY_CURR9 + " integer, " + KEY_CURR10 + " integer, "
	        + KEY_CURR11 + " integer, " + KEY_CURR12 + " integer, " + KEY_CURR13 + " integer, " + KEY_CURR14 + " integer, " + KEY_CURR15 + " integer, "
	        + KEY_CURR16 + " integer, " + KEY_CURR17 + " integer, " + KEY_CURR18 + " integer, " + KEY_CURR19 + " integer, " + KEY_CURR20 + " integer, "
	        + KEY_CURR21 + " integer, " + KEY_CURR22 + " integer, " + KEY_CURR23 + " integer, " + KEY_CURR24 + " integer, " + KEY_CURR25 + " integer, "
	        + KEY_CURR26 + " integer, " + KEY_CURR27 + " integer, " + KEY_CURR28 + " integer, " + KEY_CURR29 + " integer, " + KEY_CURR30 + " integer, "
	        + KEY_CURR31 + " integer, " + KEY_CURR32 + " integer, " + KEY_CURR33 + " integer, " + KEY_CURR34 + " integer, " + KEY_CURR35 + " integer, "
	        + KEY_CURR36 + " integer, " + KEY_CURR37 + " integer, " + KEY_CURR38 + " integer, " + KEY_CURR39 + " integer, " + KEY_CURR40 + " integer, "
	        + KEY_CURR41 + " integer, " + KEY_CURR42 + " integer, " + KEY_CURR43 + " integer, " + KEY_CURR44 + " integer, " + KEY_CURR45 + " integer, "
	        + KEY_CURR46 + " integer, " + KEY_CURR47 + " integer, " + KEY_CURR48 + " integer, "  + KEY_CURR49 + " integer, " + KEY_CURR50 + " integer" 
	        + ");";
	/**
	 * Builds activity7Curr with the same fifty-integer-column layout as activity6Curr.
	 */
	private static final String CURRACTIV7TABLE_CREATE =
	    "create table " + "activity7Curr" + " (" + KEY_ROWID_CURRACTIV + " integer primary key autoincrement, "
	        + KEY_CURR1 + " integer, " + KEY_CURR2 + " integer, " + KEY_CURR3 + " integer, " + KEY_CURR4 + " integer, " + KEY_CURR5 + " integer, "
	        + KEY_CURR6 + " integer, " + KEY_CURR7 + " integer, " + KEY_CURR8 + " integer, " + KEY_CURR9 + " integer, " + KEY_CURR10 + " integer, "
	        + KEY_CURR11 + " integer, " + KEY_CURR12 + " integer, " + KEY_CURR13 + " integer, " + KEY_CURR14 + " integer, " + KEY_CURR15 + " integer, "
	        + KEY_CURR16 + " integer, " + KEY_CURR17 + " integer, " + KEY_CURR18 + " integer, " + KEY_CURR19 + " integer, " + KEY_CURR20 + " integer, "
	        + KEY_CURR21 + " integer, " + KEY_CURR22 + " integer, " + KEY_CURR23 + " integer, " + KEY_CURR24 + " integer, " + KEY_CURR25 + " integer, "
	        + KEY_CURR26 + " integer, " + KEY_CURR27 + " integer, " + KEY_CURR28 + " integer, " + KEY_CURR29 + " integer, " + KEY_CURR30 + " integer, "
	        + KEY_CURR31 + " integer, " + KEY_CURR32 + " integer, " + KEY_CURR33 + " integer, " + KEY_CURR34 + " integer, " + KEY_CURR35 + " integer, "
	        + KEY_CURR36 + " integer, " + KEY_CURR37 + " integer, " + KEY_CURR38 + " integer, " + KEY_CURR39 + " integer, " + KEY_CURR40 + " integer, "
	        + KEY_CURR41 + " integer, " + KEY_CURR42 + " integer, " + KEY_CURR43 + " integer, " + KEY_CURR44 + " integer, " + KEY_CURR45 + " integer, "
	        + KEY_CURR46 + " integer, " + KEY_CURR47 + " integer, " + KEY_CURR48 + " integer, "  + KEY_CURR49 + " integer, " + KEY_CURR50 + " integer" 
	        + ");";
	
	/**
	 * Binds the database name and version to the create and drop logic. SQLiteOpenHelper calls
	 * onCreate or onUpgrade from inside getWritableDatabase, so no table exists until the first
	 * call to open.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Only DbAdapter.open builds this helper. The null argument selects the default cursor
		 * factory.
		 */
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * SQLiteOpenHelper runs this only when the database file is new, or when onUpgrade calls
		 * it. The create statements have no IF NOT EXISTS clause, so they rely on the tables being
		 * absent; onUpgrade drops all seven before calling this.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			// Tables one to five get text columns and tables six and seven get integer columns.
			// The tables do not reference each other, so the creation order carries no dependency.
			db.execSQL(CURRACTIV1TABLE_CREATE);
			db.execSQL(CURRACTIV2TABLE_CREATE);
			db.execSQL(CURRACTIV3TABLE_CREATE);
			db.execSQL(CURRACTIV4TABLE_CREATE);
			db.execSQL(CURRACTIV5TABLE_CREATE);
			db.execSQL(CURRACTIV6TABLE_CREATE);
			db.execSQL(CURRACTIV7TABLE_CREATE);

		}

		/**
		 * The helper calls this when the file's stored version is lower than DATABASE_VERSION. No
		 * data is carried over: every table is dropped and rebuilt empty, whatever the two numbers
		 * are. Going from 19 to 20, for example, runs exactly the same steps as going from 1 to
		 * 20.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The version pair goes into a warning so that a wipe after an app update can be
			// traced in logcat.
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			
			// IF EXISTS lets each drop succeed even when the older file never had that table.
			db.execSQL("DROP TABLE IF EXISTS activity1Curr");
			db.execSQL("DROP TABLE IF EXISTS activity2Curr");
			db.execSQL("DROP TABLE IF EXISTS activity3Curr");
			db.execSQL("DROP TABLE IF EXISTS activity4Curr");
			db.execSQL("DROP TABLE IF EXISTS activity5Curr");
			db.execSQL("DROP TABLE IF EXISTS activity6Curr");
			db.execSQL("DROP TABLE IF EXISTS activity7Curr");
			// Rebuilding through onCreate gives an upgraded database the same schema as a fresh
			// install.
			onCreate(db);
		}
	}

	
	/**
	 * Open passes this Context to the helper. The adapter keeps the reference for as long as the
	 * adapter lives.
	 */
	private final Context mCtx;

	/**
	 * Stores the Context and does no database work, so constructing the adapter cannot raise SQL
	 * errors; those appear only in open.
	 */
	public DbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Must be called before any data method. Each call creates a new helper and replaces both
	 * mDbHelper and mDb, so close acts only on the latest helper. A failure to open or create the
	 * file surfaces as an SQLiteException, which is a subclass of the declared SQLException.
	 */
	public DbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx); 
		// getWritableDatabase performs the schema work: it runs onCreate on a new file and
		// onUpgrade on an older version before returning the handle.
		mDb = mDbHelper.getWritableDatabase(); 
		// Returning this lets a caller write new DbAdapter(ctx).open() as a single expression.
		return this;
	}

	/**
	 * Closing the helper closes the database that mDb points to, but mDb still holds that closed
	 * handle. No data method may run again until open is called.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Hands out the open handle for statements this class does not provide. It returns null before
	 * open and a closed handle after close.
	 */
	public SQLiteDatabase get_mDb() {
		return mDb;
	}
	
	/**
	 * A null where clause deletes every row of the named table while the table and its columns
	 * remain; the count of deleted rows is discarded. Because ids use autoincrement, rows inserted
	 * afterwards get ids above the deleted ones rather than starting again at 1.
	 */
	public void deleteCurrActivityContents(String ACTIVITYS_CURR_TABLE) {
		mDb.delete(ACTIVITYS_CURR_TABLE, null, null);
	}
	
	/**
	 * Counts rows by walking a full fetchAllCurrActivityItems cursor, which names all seventy
	 * value columns, so the table must have activ1 to activ70. The result is 0 for a null or empty
	 * cursor. For three rows the loop runs three times and returns 3.
	 */
	public int fetchCurrActivityTableNumRecords(String ACTIVITYS_CURR_TABLE){
		Cursor c = this.fetchAllCurrActivityItems(ACTIVITYS_CURR_TABLE);	
		int intNumRows = 0, i=0;
		// An empty result still yields a non-null cursor; in that case moveToFirst returns false
		// and the count stays 0.
		if (c != null) {
			if (c.moveToFirst()) {
				// isFirst is true right after a successful moveToFirst, so the do-while here
				// always runs at least once.
				if (c.isFirst()) {
					do {
						i++;
						intNumRows = i;
					} while (c.moveToNext());
				}
			}
			// Releases the cursor's window; by this point the count is already held in intNumRows.
			c.close();
		}
		return intNumRows;
	}
	
	/**
	 * Builds the where clause by joining the id column name and rowId; rowId 7, for example, gives
	 * _id_CurrActivitys=7. Returns true if at least one row was removed and false when no row has
	 * that id.
	 */
	public boolean deleteCurrActivityItem(String ACTIVITYS_CURR_TABLE, long rowId) {
		return mDb.delete(ACTIVITYS_CURR_TABLE, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}

	/**
	 * The cursor lists the id first and then activ1 to activ70. Its row order is whatever SQLite
	 * returns, because orderBy is null. The caller owns the cursor and must close it. Any table
	 * that lacks activ51 to activ70 makes this query fail.
	 */
	public Cursor fetchAllCurrActivityItems(String ACTIVITYS_CURR_TABLE) {
		return mDb.query(ACTIVITYS_CURR_TABLE, new String[] { KEY_ROWID_CURRACTIV, KEY_CURR1, KEY_CURR2, KEY_CURR3,
				KEY_CURR4, KEY_CURR5, KEY_CURR6, KEY_CURR7, KEY_CURR8, KEY_CURR9, KEY_CURR10, 
				KEY_CURR11, KEY_CURR12, KEY_CURR13,
				KEY_CURR14, KEY_CURR15, KEY_CURR16, KEY_CURR17, KEY_CURR18,
				KEY_CURR19, KEY_CURR20, KEY_CURR21, KEY_CURR22, KEY_CURR23, KEY_CURR24, 
				KEY_CURR25, KEY_CURR26, KEY_CURR27, KEY_CURR28, KEY_CURR29, KEY_CURR30, 
				KEY_CURR31, KEY_CURR32, KEY_CURR33, KEY_CURR34, KEY_CURR35, KEY_CURR36, 
				KEY_CURR37, KEY_CURR38, KEY_CURR39, KEY_CURR40, KEY_CURR41, KEY_CURR42, 
				KEY_CURR43, KEY_CURR44, KEY_CURR45, KEY_CURR46, KEY_CURR47, KEY_CURR48, 
				KEY_CURR49, KEY_CURR50, KEY_CURR51, KEY_CURR52, KEY_CURR53, KEY_CURR54, 
				KEY_CURR55, KEY_CURR56, KEY_CURR57, KEY_CURR58, KEY_CURR59, KEY_CURR60, 
				KEY_CURR61, KEY_CURR62, KEY_CURR63, KEY_CURR64, KEY_CURR65, KEY_CURR66, 
				KEY_CURR67, KEY_CURR68, KEY_CURR69, KEY_CURR70 }, 
				null, null, null, null, null);
	}
	
	/**
	 * Copies every row of the table into strArray and returns the number of rows copied. strArray
	 * needs at least as many rows as the table and at least 71 entries per row: slot 0 gets the id
	 * as text and slot N gets activN. Database NULLs become null entries. A two-row table fills
	 * strArray[0] and strArray[1] and returns 2. An empty table writes nothing and returns 0.
	 */
	public int fetchCurrActivityTableToArray(String ACTIVITYS_CURR_TABLE, String[][] strArray) {
		String strActivity = "";
		// These column-index holders start at 0 and are overwritten from the cursor before any
		// value is read.
		int _id = 0, _actv1 = 0, _actv2 = 0, _actv3 = 0, _actv4 = 0, _actv5 = 0, _actv6 = 0, 
		_actv7 = 0, _actv8 = 0, _actv9 = 0, _actv10 = 0, _actv11 = 0, _actv12 = 0, 
		_actv13 = 0, _actv14 = 0, _actv15 = 0, _actv16 = 0, _actv17 = 0, _actv18 = 0, 
		_actv19 = 0, _actv20 = 0, _actv21 = 0, _actv22 = 0, _actv23 = 0, _actv24 = 0, 
		_actv25 = 0, _actv26 = 0, _actv27 = 0, _actv28 = 0, _actv29 = 0, _actv30 = 0, 
		_actv31 = 0, _actv32 = 0, _actv33 = 0, _actv34 = 0, _actv35 = 0, _actv36 = 0, 
		_actv37 = 0, _actv38 = 0, _actv39 = 0, _actv40 = 0, _actv41 = 0, _actv42 = 0, 
		_actv43 = 0, _actv44 = 0, _actv45 = 0, _actv46 = 0, _actv47 = 0, _actv48 = 0, 
		_actv49 = 0, _actv50 = 0, _actv51 = 0, _actv52 = 0, _actv53 = 0, _actv54 = 0, 
		_actv55 = 0, _actv56 = 0, _actv57 = 0, _actv58 = 0, _actv59 = 0, _actv60 = 0, 
		_actv61 = 0, _actv62 = 0, _actv63 = 0, _actv64 = 0, _actv65 = 0, _actv66 = 0, 
		_actv67 = 0, _actv68 = 0, _actv69 = 0, _actv70 = 0;
		
		// The cursor lists the id first and then activ1 to activ70, so the index lookups below
		// come out as 0 to 70 in order.
		Cursor c = this.fetchAllCurrActivityItems(ACTIVITYS_CURR_TABLE);	
		
		int intNumRows = 0, i=0;
		if (c != null) {
			if (c.moveToFirst()) {
				// Column positions are looked up once, before the loop, because they are the same
				// on every row. getColumnIndex returns -1 for a name the cursor lacks; every name
				// asked for here is in the projection.
				_id = c.getColumnIndex(DbAdapter.KEY_ROWID_CURRACTIV);
				_actv1 = c.getColumnIndex(DbAdapter.KEY_CURR1);
				_actv2 = c.getColumnIndex(DbAdapter.KEY_CURR2);
				_actv3 = c.getColumnIndex(DbAdapter.KEY_CURR3);
				_actv4 = c.getColumnIndex(DbAdapter.KEY_CURR4);
				_actv5 = c.getColumnIndex(DbAdapter.KEY_CURR5);
				_actv6 = c.getColumnIndex(DbAdapter.KEY_CURR6);
				_actv7 = c.getColumnIndex(DbAdapter.KEY_CURR7);
				_actv8 = c.getColumnIndex(DbAdapter.KEY_CURR8);
				_actv9 = c.getColumnIndex(DbAdapter.KEY_CURR9);
				_actv10 = c.getColumnIndex(DbAdapter.KEY_CURR10);
				_actv11 = c.getColumnIndex(DbAdapter.KEY_CURR11);
				_actv12 = c.getColumnIndex(DbAdapter.KEY_CURR12);
				_actv13 = c.getColumnIndex(DbAdapter.KEY_CURR13);
				_actv14 = c.getColumnIndex(DbAdapter.KEY_CURR14);
				_actv15 = c.getColumnIndex(DbAdapter.KEY_CURR15);
				_actv16 = c.getColumnIndex(DbAdapter.KEY_CURR16);
				_actv17 = c.getColumnIndex(DbAdapter.KEY_CURR17);
				_actv18 = c.getColumnIndex(DbAdapter.KEY_CURR18);
				_actv19 = c.getColumnIndex(DbAdapter.KEY_CURR19);
				_actv20 = c.getColumnIndex(DbAdapter.KEY_CURR20);
				_actv21 = c.getColumnIndex(DbAdapter.KEY_CURR21);
				_actv22 = c.getColumnIndex(DbAdapter.KEY_CURR22);
				_actv23 = c.getColumnIndex(DbAdapter.KEY_CURR23);
				_actv24 = c.getColumnIndex(DbAdapter.KEY_CURR24);
				_actv25 = c.getColumnIndex(DbAdapter.KEY_CURR25);
				_actv26 = c.getColumnIndex(DbAdapter.KEY_CURR26);
				_actv27 = c.getColumnIndex(DbAdapter.KEY_CURR27);
				_actv28 = c.getColumnIndex(DbAdapter.KEY_CURR28);
				_actv29 = c.getColumnIndex(DbAdapter.KEY_CURR29);
				_actv30 = c.getColumnIndex(DbAdapter.KEY_CURR30);
				_actv31 = c.getColumnIndex(DbAdapter.KEY_CURR31);
				_actv32 = c.getColumnIndex(DbAdapter.KEY_CURR32);
				_actv33 = c.getColumnIndex(DbAdapter.KEY_CURR33);
				_actv34 = c.getColumnIndex(DbAdapter.KEY_CURR34);
				_actv35 = c.getColumnIndex(DbAdapter.KEY_CURR35);
				_actv36 = c.getColumnIndex(DbAdapter.KEY_CURR36);
				_actv37 = c.getColumnIndex(DbAdapter.KEY_CURR37);
				_actv38 = c.getColumnIndex(DbAdapter.KEY_CURR38);
				_actv39 = c.getColumnIndex(DbAdapter.KEY_CURR39);
				_actv40 = c.getColumnIndex(DbAdapter.KEY_CURR40);
				_actv41 = c.getColumnIndex(DbAdapter.KEY_CURR41);
				_actv42 = c.getColumnIndex(DbAdapter.KEY_CURR42);
				_actv43 = c.getColumnIndex(DbAdapter.KEY_CURR43);
				_actv44 = c.getColumnIndex(DbAdapter.KEY_CURR44);
				_actv45 = c.getColumnIndex(DbAdapter.KEY_CURR45);
				_actv46 = c.getColumnIndex(DbAdapter.KEY_CURR46);
				_actv47 = c.getColumnIndex(DbAdapter.KEY_CURR47);
				_actv48 = c.getColumnIndex(DbAdapter.KEY_CURR48);
				_actv49 = c.getColumnIndex(DbAdapter.KEY_CURR49);
				_actv50 = c.getColumnIndex(DbAdapter.KEY_CURR50);
				_actv51 = c.getColumnIndex(DbAdapter.KEY_CURR51);
				_actv52 = c.getColumnIndex(DbAdapter.KEY_CURR52);
				_actv53 = c.getColumnIndex(DbAdapter.KEY_CURR53);
				_actv54 = c.getColumnIndex(DbAdapter.KEY_CURR54);
				_actv55 = c.getColumnIndex(DbAdapter.KEY_CURR55);
				_actv56 = c.getColumnIndex(DbAdapter.KEY_CURR56);
				_actv57 = c.getColumnIndex(DbAdapter.KEY_CURR57);
				_actv58 = c.getColumnIndex(DbAdapter.KEY_CURR58);
				_actv59 = c.getColumnIndex(DbAdapter.KEY_CURR59);
				_actv60 = c.getColumnIndex(DbAdapter.KEY_CURR60);
				_actv61 = c.getColumnIndex(DbAdapter.KEY_CURR61);
				_actv62 = c.getColumnIndex(DbAdapter.KEY_CURR62);
				_actv63 = c.getColumnIndex(DbAdapter.KEY_CURR63);
				_actv64 = c.getColumnIndex(DbAdapter.KEY_CURR64);
				_actv65 = c.getColumnIndex(DbAdapter.KEY_CURR65);
				_actv66 = c.getColumnIndex(DbAdapter.KEY_CURR66);
				_actv67 = c.getColumnIndex(DbAdapter.KEY_CURR67);
				_actv68 = c.getColumnIndex(DbAdapter.KEY_CURR68);
				_actv69 = c.getColumnIndex(DbAdapter.KEY_CURR69);
				_actv70 = c.getColumnIndex(DbAdapter.KEY_CURR70);
				// Each pass copies the current row into strArray[i]. moveToNext returns false
				// after the last row, which ends the loop.
				if (c.isFirst()) {
					do {
						// getString returns the integer id as text; id 12, for example, becomes
						// "12", so a whole row fits in a String array.
						strArray[i][0] = c.getString(_id);
						// Each value passes through strActivity into the slot that matches its
						// column number, so strArray[i][k] always holds activk.
						strActivity = c.getString(_actv1);strArray[i][1] = strActivity;
						strActivity = c.getString(_actv2);strArray[i][2] = strActivity;
						strActivity = c.getString(_actv3);strArray[i][3] = strActivity;
						strActivity = c.getString(_actv4);strArray[i][4] = strActivity;
						strActivity = c.getString(_actv5);strArray[i][5] = strActivity;
						strActivity = c.getString(_actv6);strArray[i][6] = strActivity;
						strActivity = c.getString(_actv7);strArray[i][7] = strActivity;
						strActivity = c.getString(_actv8);strArray[i][8] = strActivity;
						strActivity = c.getString(_actv9);strArray[i][9] = strActivity;
						strActivity = c.getString(_actv10);strArray[i][10] = strActivity;
						strActivity = c.getString(_actv11);strArray[i][11] = strActivity;
						strActivity = c.getString(_actv12);strArray[i][12] = strActivity;
						strActivity = c.getString(_actv13);strArray[i][13] = strActivity;
						strActivity = c.getString(_actv14);strArray[i][14] = strActivity;
						strActivity = c.getString(_actv15);strArray[i][15] = strActivity;
						strActivity = c.getString(_actv16);strArray[i][16] = strActivity;
						strActivity = c.getString(_actv17);strArray[i][17] = strActivity;
						strActivity = c.getString(_actv18);strArray[i][18] = strActivity;
						strActivity = c.getString(_actv19);strArray[i][19] = strActivity;
						strActivity = c.getString(_actv20);strArray[i][20] = strActivity;
						strActivity = c.getString(_actv21);strArray[i][21] = strActivity;
						strActivity = c.getString(_actv22);strArray[i][22] = strActivity;
						strActivity = c.getString(_actv23);strArray[i][23] = strActivity;
						strActivity = c.getString(_actv24);strArray[i][24] = strActivity;
						strActivity = c.getString(_actv25);strArray[i][25] = strActivity;
						strActivity = c.getString(_actv26);strArray[i][26] = strActivity;
						strActivity = c.getString(_actv27);strArray[i][27] = strActivity;
						strActivity = c.getString(_actv28);strArray[i][28] = strActivity;
						strActivity = c.getString(_actv29);strArray[i][29] = strActivity;
						strActivity = c.getString(_actv30);strArray[i][30] = strActivity;
						strActivity = c.getString(_actv31);strArray[i][31] = strActivity;
						strActivity = c.getString(_actv32);strArray[i][32] = strActivity;
						strActivity = c.getString(_actv33);strArray[i][33] = strActivity;
						strActivity = c.getString(_actv34);strArray[i][34] = strActivity;
						strActivity = c.getString(_actv35);strArray[i][35] = strActivity;
						strActivity = c.getString(_actv36);strArray[i][36] = strActivity;
						strActivity = c.getString(_actv37);strArray[i][37] = strActivity;
						strActivity = c.getString(_actv38);strArray[i][38] = strActivity;
						strActivity = c.getString(_actv39);strArray[i][39] = strActivity;
						strActivity = c.getString(_actv40);strArray[i][40] = strActivity;
						strActivity = c.getString(_actv41);strArray[i][41] = strActivity;
						strActivity = c.getString(_actv42);strArray[i][42] = strActivity;
						strActivity = c.getString(_actv43);strArray[i][43] = strActivity;
						strActivity = c.getString(_actv44);strArray[i][44] = strActivity;
						strActivity = c.getString(_actv45);strArray[i][45] = strActivity;
						strActivity = c.getString(_actv46);strArray[i][46] = strActivity;
						strActivity = c.getString(_actv47);strArray[i][47] = strActivity;
						strActivity = c.getString(_actv48);strArray[i][48] = strActivity;
						strActivity = c.getString(_actv49);strArray[i][49] = strActivity;
						strActivity = c.getString(_actv50);strArray[i][50] = strActivity;
						strActivity = c.getString(_actv51);strArray[i][51] = strActivity;
						strActivity = c.getString(_actv52);strArray[i][52] = strActivity;
						strActivity = c.getString(_actv53);strArray[i][53] = strActivity;
						strActivity = c.getString(_actv54);strArray[i][54] = strActivity;
						strActivity = c.getString(_actv55);strArray[i][55] = strActivity;
						strActivity = c.getString(_actv56);strArray[i][56] = strActivity;
						strActivity = c.getString(_actv57);strArray[i][57] = strActivity;
						strActivity = c.getString(_actv58);strArray[i][58] = strActivity;
						strActivity = c.getString(_actv59);strArray[i][59] = strActivity;
						strActivity = c.getString(_actv60);strArray[i][60] = strActivity;
						strActivity = c.getString(_actv61);strArray[i][61] = strActivity;
						strActivity = c.getString(_actv62);strArray[i][62] = strActivity;
						strActivity = c.getString(_actv63);strArray[i][63] = strActivity;
						strActivity = c.getString(_actv64);strArray[i][64] = strActivity;
						strActivity = c.getString(_actv65);strArray[i][65] = strActivity;
						strActivity = c.getString(_actv66);strArray[i][66] = strActivity;
						strActivity = c.getString(_actv67);strArray[i][67] = strActivity;
						strActivity = c.getString(_actv68);strArray[i][68] = strActivity;
						strActivity = c.getString(_actv69);strArray[i][69] = strActivity;
						strActivity = c.getString(_actv70);strArray[i][70] = strActivity;
						// i advances only after a whole row has been written, so on return it
						// equals the number of filled rows.
						i++;
						intNumRows = i;
					} while (c.moveToNext());
				}
			}
			// The cursor is closed after the loop. The Strings already placed in strArray are
			// separate objects and remain usable.
			c.close();
		}
		return intNumRows;
	}

	/**
	 * Overwrites all seventy value columns of the row whose id is rowId in a single UPDATE. Every
	 * argument is written, so a null argument sets that column to NULL rather than leaving it
	 * unchanged. Returns true when a row matched. The table must have activ1 to activ70, as
	 * activity1Curr does.
	 */
	public boolean updateCurrActivityItem(String ACTIVITYS_CURR_TABLE, long rowId, String activ1, 
			String activ2, String activ3, String activ4, String activ5, String activ6,
			String activ7, String activ8, String activ9, String activ10, String activ11, 
			String activ12, String activ13, String activ14, String activ15, String activ16,
			String activ17, String activ18, String activ19, String activ20, String activ21, 
			String activ22, String activ23, String activ24, String activ25, String activ26,
			String activ27, String activ28, String activ29, String activ30, String activ31, 
			String activ32, String activ33, String activ34, String activ35, String activ36,
			String activ37, String activ38, String activ39, String activ40, String activ41, 
			String activ42, String activ43, String activ44, String activ45, String activ46,
			String activ47, String activ48, String activ49, String activ50, String activ51, 
			String activ52, String activ53, String activ54, String activ55, String activ56,
			String activ57, String activ58, String activ59, String activ60, String activ61, 
			String activ62, String activ63, String activ64, String activ65, String activ66, 
			String activ67, String activ68, String activ69, String activ70) {
		// Each column constant is paired with the parameter of the same number, activ1 with activ1
		// and so on up to activ70.
		ContentValues args = new ContentValues();
		args.put(KEY_CURR1, activ1);args.put(KEY_CURR2, activ2);args.put(KEY_CURR3, activ3);
		args.put(KEY_CURR4, activ4);args.put(KEY_CURR5, activ5);args.put(KEY_CURR6, activ6);
		args.put(KEY_CURR7, activ7);args.put(KEY_CURR8, activ8);args.put(KEY_CURR9, activ9);
		args.put(KEY_CURR10, activ10);args.put(KEY_CURR11, activ11);args.put(KEY_CURR12, activ12);
		args.put(KEY_CURR13, activ13);args.put(KEY_CURR14, activ14);args.put(KEY_CURR15, activ15);
		args.put(KEY_CURR16, activ16);args.put(KEY_CURR17, activ17);args.put(KEY_CURR18, activ18);
		args.put(KEY_CURR19, activ19);args.put(KEY_CURR20, activ20);args.put(KEY_CURR21, activ21);
		args.put(KEY_CURR22, activ22);args.put(KEY_CURR23, activ23);args.put(KEY_CURR24, activ24);
		args.put(KEY_CURR25, activ25);args.put(KEY_CURR26, activ26);args.put(KEY_CURR27, activ27);
		args.put(KEY_CURR28, activ28);args.put(KEY_CURR29, activ29);args.put(KEY_CURR30, activ30);
		args.put(KEY_CURR31, activ31);args.put(KEY_CURR32, activ32);args.put(KEY_CURR33, activ33);
		args.put(KEY_CURR34, activ34);args.put(KEY_CURR35, activ35);args.put(KEY_CURR36, activ36);
		args.put(KEY_CURR37, activ37);args.put(KEY_CURR38, activ38);args.put(KEY_CURR39, activ39);
		args.put(KEY_CURR40, activ40);args.put(KEY_CURR41, activ41);args.put(KEY_CURR42, activ42);
		args.put(KEY_CURR43, activ43);args.put(KEY_CURR44, activ44);args.put(KEY_CURR45, activ45);
		args.put(KEY_CURR46, activ46);args.put(KEY_CURR47, activ47);args.put(KEY_CURR48, activ48);
		args.put(KEY_CURR49, activ49);args.put(KEY_CURR50, activ50);
		args.put(KEY_CURR51, activ51);args.put(KEY_CURR52, activ52);args.put(KEY_CURR53, activ53);
		args.put(KEY_CURR54, activ54);args.put(KEY_CURR55, activ55);args.put(KEY_CURR56, activ56);
		args.put(KEY_CURR57, activ57);args.put(KEY_CURR58, activ58);args.put(KEY_CURR59, activ59);
		args.put(KEY_CURR60, activ60);args.put(KEY_CURR61, activ61);args.put(KEY_CURR62, activ62);
		args.put(KEY_CURR63, activ63);args.put(KEY_CURR64, activ64);args.put(KEY_CURR65, activ65);
		args.put(KEY_CURR66, activ66);args.put(KEY_CURR67, activ67);args.put(KEY_CURR68, activ68);
		args.put(KEY_CURR69, activ69);args.put(KEY_CURR70, activ70);
		
		// The where clause limits the change to a single id. The ContentValues contain no id, so
		// the primary key itself is never rewritten.
		return mDb.update(ACTIVITYS_CURR_TABLE, args, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}

	/**
	 * Inserts one row with all seventy values and returns the id SQLite assigns. It returns -1 if
	 * the insert fails, for example when the table lacks one of the named columns. Null arguments
	 * are stored as NULL.
	 */
	public long createCurrActivityItem(String ACTIVITYS_CURR_TABLE, String activ1, 
			String activ2, String activ3, String activ4, String activ5, String activ6,
			String activ7, String activ8, String activ9, String activ10, String activ11, 
			String activ12, String activ13, String activ14, String activ15, String activ16,
			String activ17, String activ18, String activ19, String activ20, String activ21, 
			String activ22, String activ23, String activ24, String activ25, String activ26,
			String activ27, String activ28, String activ29, String activ30, String activ31, 
			String activ32, String activ33, String activ34, String activ35, String activ36,
			String activ37, String activ38, String activ39, String activ40, String activ41, 
			String activ42, String activ43, String activ44, String activ45, String activ46,
			String activ47, String activ48, String activ49, String activ50, String activ51, 
			String activ52, String activ53, String activ54, String activ55, String activ56,
			String activ57, String activ58, String activ59, String activ60, String activ61, 
			String activ62, String activ63, String activ64, String activ65, String activ66, 
			String activ67, String activ68, String activ69, String activ70) {
			
		// No id is put into these values, so SQLite picks the next autoincrement value.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_CURR1, activ1);initialValues.put(KEY_CURR2, activ2);initialValues.put(KEY_CURR3, activ3);
		initialValues.put(KEY_CURR4, activ4);initialValues.put(KEY_CURR5, activ5);initialValues.put(KEY_CURR6, activ6);
		initialValues.put(KEY_CURR7, activ7);initialValues.put(KEY_CURR8, activ8);initialValues.put(KEY_CURR9, activ9);
		initialValues.put(KEY_CURR10, activ10);initialValues.put(KEY_CURR11, activ11);initialValues.put(KEY_CURR12, activ12);
		initialValues.put(KEY_CURR13, activ13);initialValues.put(KEY_CURR14, activ14);initialValues.put(KEY_CURR15, activ15);
		initialValues.put(KEY_CURR16, activ16);initialValues.put(KEY_CURR17, activ17);initialValues.put(KEY_CURR18, activ18);
		initialValues.put(KEY_CURR19, activ19);initialValues.put(KEY_CURR20, activ20);initialValues.put(KEY_CURR21, activ21);
		initialValues.put(KEY_CURR22, activ22);initialValues.put(KEY_CURR23, activ23);initialValues.put(KEY_CURR24, activ24);
		initialValues.put(KEY_CURR25, activ25);initialValues.put(KEY_CURR26, activ26);initialValues.put(KEY_CURR27, activ27);
		initialValues.put(KEY_CURR28, activ28);initialValues.put(KEY_CURR29, activ29);initialValues.put(KEY_CURR30, activ30);
		initialValues.put(KEY_CURR31, activ31);initialValues.put(KEY_CURR32, activ32);initialValues.put(KEY_CURR33, activ33);
		initialValues.put(KEY_CURR34, activ34);initialValues.put(KEY_CURR35, activ35);initialValues.put(KEY_CURR36, activ36);
		initialValues.put(KEY_CURR37, activ37);initialValues.put(KEY_CURR38, activ38);initialValues.put(KEY_CURR39, activ39);
		initialValues.put(KEY_CURR40, activ40);initialValues.put(KEY_CURR41, activ41);initialValues.put(KEY_CURR42, activ42);
		initialValues.put(KEY_CURR43, activ43);initialValues.put(KEY_CURR44, activ44);initialValues.put(KEY_CURR45, activ45);
		initialValues.put(KEY_CURR46, activ46);initialValues.put(KEY_CURR47, activ47);initialValues.put(KEY_CURR48, activ48);
		initialValues.put(KEY_CURR49, activ49);initialValues.put(KEY_CURR50, activ50);
		initialValues.put(KEY_CURR51, activ51);initialValues.put(KEY_CURR52, activ52);initialValues.put(KEY_CURR53, activ53);
		initialValues.put(KEY_CURR54, activ54);initialValues.put(KEY_CURR55, activ55);initialValues.put(KEY_CURR56, activ56);
		initialValues.put(KEY_CURR57, activ57);initialValues.put(KEY_CURR58, activ58);initialValues.put(KEY_CURR59, activ59);
		initialValues.put(KEY_CURR60, activ60);initialValues.put(KEY_CURR61, activ61);initialValues.put(KEY_CURR62, activ62);
		initialValues.put(KEY_CURR63, activ63);initialValues.put(KEY_CURR64, activ64);initialValues.put(KEY_CURR65, activ65);
		initialValues.put(KEY_CURR66, activ66);initialValues.put(KEY_CURR67, activ67);initialValues.put(KEY_CURR68, activ68);
		initialValues.put(KEY_CURR69, activ69);initialValues.put(KEY_CURR70, activ70);
		// nullColumnHack can be null because the values always hold seventy keys and are never
		// empty.
		return mDb.insert(ACTIVITYS_CURR_TABLE, null, initialValues);
	}
	
	/**
	 * Inserts the values in row 0 of strArray, slots 1 to 70, as a new row. Slot 0, where the
	 * readers keep an id, is ignored and SQLite assigns a fresh id. A row filled by
	 * fetchCurrActivityTableToArray can therefore be stored again as a copy. strArray must have a
	 * row 0 with at least 71 entries.
	 */
	public long createCurrActivityItemFromArray(String ACTIVITYS_CURR_TABLE, String[][] strArray) {
		ContentValues initialValues = new ContentValues();
		// Each put maps slot N of row 0 to column activN: strArray[0][1] becomes activ1 and
		// strArray[0][70] becomes activ70.
		initialValues.put(KEY_CURR1, strArray[0][1]);initialValues.put(KEY_CURR2, strArray[0][2]);initialValues.put(KEY_CURR3, strArray[0][3]);
		initialValues.put(KEY_CURR4, strArray[0][4]);initialValues.put(KEY_CURR5, strArray[0][5]);initialValues.put(KEY_CURR6, strArray[0][6]);
		initialValues.put(KEY_CURR7, strArray[0][7]);initialValues.put(KEY_CURR8, strArray[0][8]);initialValues.put(KEY_CURR9, strArray[0][9]);
		initialValues.put(KEY_CURR10, strArray[0][10]);initialValues.put(KEY_CURR11, strArray[0][11]);initialValues.put(KEY_CURR12, strArray[0][12]);
		initialValues.put(KEY_CURR13, strArray[0][13]);initialValues.put(KEY_CURR14, strArray[0][14]);initialValues.put(KEY_CURR15, strArray[0][15]);
		initialValues.put(KEY_CURR16, strArray[0][16]);initialValues.put(KEY_CURR17, strArray[0][17]);initialValues.put(KEY_CURR18, strArray[0][18]);
		initialValues.put(KEY_CURR19, strArray[0][19]);initialValues.put(KEY_CURR20, strArray[0][20]);initialValues.put(KEY_CURR21, strArray[0][21]);
		initialValues.put(KEY_CURR22, strArray[0][22]);initialValues.put(KEY_CURR23, strArray[0][23]);initialValues.put(KEY_CURR24, strArray[0][24]);
		initialValues.put(KEY_CURR25, strArray[0][25]);initialValues.put(KEY_CURR26, strArray[0][26]);initialValues.put(KEY_CURR27, strArray[0][27]);
		initialValues.put(KEY_CURR28, strArray[0][28]);initialValues.put(KEY_CURR29, strArray[0][29]);initialValues.put(KEY_CURR30, strArray[0][30]);
		initialValues.put(KEY_CURR31, strArray[0][31]);initialValues.put(KEY_CURR32, strArray[0][32]);initialValues.put(KEY_CURR33, strArray[0][33]);
		initialValues.put(KEY_CURR34, strArray[0][34]);initialValues.put(KEY_CURR35, strArray[0][35]);initialValues.put(KEY_CURR36, strArray[0][36]);
		initialValues.put(KEY_CURR37, strArray[0][37]);initialValues.put(KEY_CURR38, strArray[0][38]);initialValues.put(KEY_CURR39, strArray[0][39]);
		initialValues.put(KEY_CURR40, strArray[0][40]);initialValues.put(KEY_CURR41, strArray[0][41]);initialValues.put(KEY_CURR42, strArray[0][42]);
		initialValues.put(KEY_CURR43, strArray[0][43]);initialValues.put(KEY_CURR44, strArray[0][44]);initialValues.put(KEY_CURR45, strArray[0][45]);
		initialValues.put(KEY_CURR46, strArray[0][46]);initialValues.put(KEY_CURR47, strArray[0][47]);initialValues.put(KEY_CURR48, strArray[0][48]);
		initialValues.put(KEY_CURR49, strArray[0][49]);initialValues.put(KEY_CURR50, strArray[0][50]);
		initialValues.put(KEY_CURR51, strArray[0][51]);initialValues.put(KEY_CURR52, strArray[0][52]);initialValues.put(KEY_CURR53, strArray[0][53]);
		initialValues.put(KEY_CURR54, strArray[0][54]);initialValues.put(KEY_CURR55, strArray[0][55]);initialValues.put(KEY_CURR56, strArray[0][56]);
		initialValues.put(KEY_CURR57, strArray[0][57]);initialValues.put(KEY_CURR58, strArray[0][58]);initialValues.put(KEY_CURR59, strArray[0][59]);
		initialValues.put(KEY_CURR60, strArray[0][60]);initialValues.put(KEY_CURR61, strArray[0][61]);initialValues.put(KEY_CURR62, strArray[0][62]);
		initialValues.put(KEY_CURR63, strArray[0][63]);initialValues.put(KEY_CURR64, strArray[0][64]);initialValues.put(KEY_CURR65, strArray[0][65]);
		initialValues.put(KEY_CURR66, strArray[0][66]);initialValues.put(KEY_CURR67, strArray[0][67]);initialValues.put(KEY_CURR68, strArray[0][68]);
		initialValues.put(KEY_CURR69, strArray[0][69]);initialValues.put(KEY_CURR70, strArray[0][70]);
		
		return mDb.insert(ACTIVITYS_CURR_TABLE, null, initialValues);
	}
	
	/**
	 * Writes row 0 of strArray, slots 1 to 70, over the row whose id is rowId. strArray[0][0] is
	 * not consulted, so rowId alone decides the target. With strArray[0][0] equal to "3" and rowId
	 * 5, for example, row 5 is the one changed.
	 */
	public boolean updateCurrActivityItemArray(String ACTIVITYS_CURR_TABLE, long rowId, String[][] strArray) {
		ContentValues args = new ContentValues();
		args.put(KEY_CURR1, strArray[0][1]);args.put(KEY_CURR2, strArray[0][2]);args.put(KEY_CURR3, strArray[0][3]);
		args.put(KEY_CURR4, strArray[0][4]);args.put(KEY_CURR5, strArray[0][5]);args.put(KEY_CURR6, strArray[0][6]);
		args.put(KEY_CURR7, strArray[0][7]);args.put(KEY_CURR8, strArray[0][8]);args.put(KEY_CURR9, strArray[0][9]);
		args.put(KEY_CURR10, strArray[0][10]);args.put(KEY_CURR11, strArray[0][11]);args.put(KEY_CURR12, strArray[0][12]);
		args.put(KEY_CURR13, strArray[0][13]);args.put(KEY_CURR14, strArray[0][14]);args.put(KEY_CURR15, strArray[0][15]);
		args.put(KEY_CURR16, strArray[0][16]);args.put(KEY_CURR17, strArray[0][17]);args.put(KEY_CURR18, strArray[0][18]);
		args.put(KEY_CURR19, strArray[0][19]);args.put(KEY_CURR20, strArray[0][20]);args.put(KEY_CURR21, strArray[0][21]);
		args.put(KEY_CURR22, strArray[0][22]);args.put(KEY_CURR23, strArray[0][23]);args.put(KEY_CURR24, strArray[0][24]);
		args.put(KEY_CURR25, strArray[0][25]);args.put(KEY_CURR26, strArray[0][26]);args.put(KEY_CURR27, strArray[0][27]);
		args.put(KEY_CURR28, strArray[0][28]);args.put(KEY_CURR29, strArray[0][29]);args.put(KEY_CURR30, strArray[0][30]);
		args.put(KEY_CURR31, strArray[0][31]);args.put(KEY_CURR32, strArray[0][32]);args.put(KEY_CURR33, strArray[0][33]);
		args.put(KEY_CURR34, strArray[0][34]);args.put(KEY_CURR35, strArray[0][35]);args.put(KEY_CURR36, strArray[0][36]);
		args.put(KEY_CURR37, strArray[0][37]);args.put(KEY_CURR38, strArray[0][38]);args.put(KEY_CURR39, strArray[0][39]);
		args.put(KEY_CURR40, strArray[0][40]);args.put(KEY_CURR41, strArray[0][41]);args.put(KEY_CURR42, strArray[0][42]);
		args.put(KEY_CURR43, strArray[0][43]);args.put(KEY_CURR44, strArray[0][44]);args.put(KEY_CURR45, strArray[0][45]);
		args.put(KEY_CURR46, strArray[0][46]);args.put(KEY_CURR47, strArray[0][47]);args.put(KEY_CURR48, strArray[0][48]);
		args.put(KEY_CURR49, strArray[0][49]);args.put(KEY_CURR50, strArray[0][50]);
		args.put(KEY_CURR51, strArray[0][51]);args.put(KEY_CURR52, strArray[0][52]);args.put(KEY_CURR53, strArray[0][53]);
		args.put(KEY_CURR54, strArray[0][54]);args.put(KEY_CURR55, strArray[0][55]);args.put(KEY_CURR56, strArray[0][56]);
		args.put(KEY_CURR57, strArray[0][57]);args.put(KEY_CURR58, strArray[0][58]);args.put(KEY_CURR59, strArray[0][59]);
		args.put(KEY_CURR60, strArray[0][60]);args.put(KEY_CURR61, strArray[0][61]);args.put(KEY_CURR62, strArray[0][62]);
		args.put(KEY_CURR63, strArray[0][63]);args.put(KEY_CURR64, strArray[0][64]);args.put(KEY_CURR65, strArray[0][65]);
		args.put(KEY_CURR66, strArray[0][66]);args.put(KEY_CURR67, strArray[0][67]);args.put(KEY_CURR68, strArray[0][68]);
		args.put(KEY_CURR69, strArray[0][69]);args.put(KEY_CURR70, strArray[0][70]);
		// Returns true when the id matched a row. If the id is missing, nothing is written and the
		// result is false.
		return mDb.update(ACTIVITYS_CURR_TABLE, args, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}

	/**
	 * Returns a cursor over the id and activ1 to activ50, sorted on one column in descending
	 * order. strOrderBy is placed into the SQL text as given, followed by DESC, so it must be a
	 * column name; activ3 yields ORDER BY activ3 DESC. Values compare as strings in the text
	 * tables and as numbers in activity6Curr and activity7Curr. The caller closes the cursor.
	 */
	public Cursor fetchAllCurrActivity2ItemsOrderBy(String ACTIVITYS_CURR_TABLE, String strOrderBy) {
		return mDb.query(ACTIVITYS_CURR_TABLE, new String[] { KEY_ROWID_CURRACTIV, KEY_CURR1, KEY_CURR2, KEY_CURR3,
				KEY_CURR4, KEY_CURR5, KEY_CURR6, KEY_CURR7, KEY_CURR8, KEY_CURR9, KEY_CURR10, 
				KEY_CURR11, KEY_CURR12, KEY_CURR13,
				KEY_CURR14, KEY_CURR15, KEY_CURR16, KEY_CURR17, KEY_CURR18,
				KEY_CURR19, KEY_CURR20, KEY_CURR21, KEY_CURR22, KEY_CURR23, KEY_CURR24, 
				KEY_CURR25, KEY_CURR26, KEY_CURR27, KEY_CURR28, KEY_CURR29, KEY_CURR30, 
				KEY_CURR31, KEY_CURR32, KEY_CURR33, KEY_CURR34, KEY_CURR35, KEY_CURR36, 
				KEY_CURR37, KEY_CURR38, KEY_CURR39, KEY_CURR40, KEY_CURR41, KEY_CURR42, 
				KEY_CURR43, KEY_CURR44, KEY_CURR45, KEY_CURR46, KEY_CURR47, KEY_CURR48, 
				KEY_CURR49, KEY_CURR50 }, 
				null, null, null, null, strOrderBy + " DESC");
	}

	/**
	 * Uses the same copy loop as fetchCurrActivity2TableToArray, but rows arrive sorted by
	 * strOrderBy, highest first. strArray[0] therefore gets the row with the largest value in that
	 * column. strArray needs at least 51 entries per row and as many rows as the table. Returns
	 * the number of rows copied.
	 */
	public int fetchCurrActivity2TableToArrayOrderBy(String ACTIVITYS_CURR_TABLE, String[][] strArray, String strOrderBy) {
		String strActivity = "";
		int _id = 0, _actv1 = 0, _actv2 = 0, _actv3 = 0, _actv4 = 0, _actv5 = 0, _actv6 = 0, 
		_actv7 = 0, _actv8 = 0, _actv9 = 0, _actv10 = 0, _actv11 = 0, _actv12 = 0, 
		_actv13 = 0, _actv14 = 0, _actv15 = 0, _actv16 = 0, _actv17 = 0, _actv18 = 0, 
		_actv19 = 0, _actv20 = 0, _actv21 = 0, _actv22 = 0, _actv23 = 0, _actv24 = 0, 
		_actv25 = 0, _actv26 = 0, _actv27 = 0, _actv28 = 0, _actv29 = 0, _actv30 = 0, 
		_actv31 = 0, _actv32 = 0, _actv33 = 0, _actv34 = 0, _actv35 = 0, _actv36 = 0, 
		_actv37 = 0, _actv38 = 0, _actv39 = 0, _actv40 = 0, _actv41 = 0, _actv42 = 0, 
		_actv43 = 0, _actv44 = 0, _actv45 = 0, _actv46 = 0, _actv47 = 0, _actv48 = 0, 
		_actv49 = 0, _actv50 = 0;
		
		// The fifty-column projection lets this run on any of the seven tables. On activity1Curr,
		// columns activ51 to activ70 are simply not read.
		Cursor c = this.fetchAllCurrActivity2ItemsOrderBy(ACTIVITYS_CURR_TABLE, strOrderBy);	
		int intNumRows = 0, i=0;
		if (c != null) {
			if (c.moveToFirst()) {
				_id = c.getColumnIndex(DbAdapter.KEY_ROWID_CURRACTIV);
				_actv1 = c.getColumnIndex(DbAdapter.KEY_CURR1);
				_actv2 = c.getColumnIndex(DbAdapter.KEY_CURR2);
				_actv3 = c.getColumnIndex(DbAdapter.KEY_CURR3);
				_actv4 = c.getColumnIndex(DbAdapter.KEY_CURR4);
				_actv5 = c.getColumnIndex(DbAdapter.KEY_CURR5);
				_actv6 = c.getColumnIndex(DbAdapter.KEY_CURR6);
				_actv7 = c.getColumnIndex(DbAdapter.KEY_CURR7);
				_actv8 = c.getColumnIndex(DbAdapter.KEY_CURR8);
				_actv9 = c.getColumnIndex(DbAdapter.KEY_CURR9);
				_actv10 = c.getColumnIndex(DbAdapter.KEY_CURR10);
				_actv11 = c.getColumnIndex(DbAdapter.KEY_CURR11);
				_actv12 = c.getColumnIndex(DbAdapter.KEY_CURR12);
				_actv13 = c.getColumnIndex(DbAdapter.KEY_CURR13);
				_actv14 = c.getColumnIndex(DbAdapter.KEY_CURR14);
				_actv15 = c.getColumnIndex(DbAdapter.KEY_CURR15);
				_actv16 = c.getColumnIndex(DbAdapter.KEY_CURR16);
				_actv17 = c.getColumnIndex(DbAdapter.KEY_CURR17);
				_actv18 = c.getColumnIndex(DbAdapter.KEY_CURR18);
				_actv19 = c.getColumnIndex(DbAdapter.KEY_CURR19);
				_actv20 = c.getColumnIndex(DbAdapter.KEY_CURR20);
				_actv21 = c.getColumnIndex(DbAdapter.KEY_CURR21);
				_actv22 = c.getColumnIndex(DbAdapter.KEY_CURR22);
				_actv23 = c.getColumnIndex(DbAdapter.KEY_CURR23);
				_actv24 = c.getColumnIndex(DbAdapter.KEY_CURR24);
				_actv25 = c.getColumnIndex(DbAdapter.KEY_CURR25);
				_actv26 = c.getColumnIndex(DbAdapter.KEY_CURR26);
				_actv27 = c.getColumnIndex(DbAdapter.KEY_CURR27);
				_actv28 = c.getColumnIndex(DbAdapter.KEY_CURR28);
				_actv29 = c.getColumnIndex(DbAdapter.KEY_CURR29);
				_actv30 = c.getColumnIndex(DbAdapter.KEY_CURR30);
				_actv31 = c.getColumnIndex(DbAdapter.KEY_CURR31);
				_actv32 = c.getColumnIndex(DbAdapter.KEY_CURR32);
				_actv33 = c.getColumnIndex(DbAdapter.KEY_CURR33);
				_actv34 = c.getColumnIndex(DbAdapter.KEY_CURR34);
				_actv35 = c.getColumnIndex(DbAdapter.KEY_CURR35);
				_actv36 = c.getColumnIndex(DbAdapter.KEY_CURR36);
				_actv37 = c.getColumnIndex(DbAdapter.KEY_CURR37);
				_actv38 = c.getColumnIndex(DbAdapter.KEY_CURR38);
				_actv39 = c.getColumnIndex(DbAdapter.KEY_CURR39);
				_actv40 = c.getColumnIndex(DbAdapter.KEY_CURR40);
				_actv41 = c.getColumnIndex(DbAdapter.KEY_CURR41);
				_actv42 = c.getColumnIndex(DbAdapter.KEY_CURR42);
				_actv43 = c.getColumnIndex(DbAdapter.KEY_CURR43);
				_actv44 = c.getColumnIndex(DbAdapter.KEY_CURR44);
				_actv45 = c.getColumnIndex(DbAdapter.KEY_CURR45);
				_actv46 = c.getColumnIndex(DbAdapter.KEY_CURR46);
				_actv47 = c.getColumnIndex(DbAdapter.KEY_CURR47);
				_actv48 = c.getColumnIndex(DbAdapter.KEY_CURR48);
				_actv49 = c.getColumnIndex(DbAdapter.KEY_CURR49);
				_actv50 = c.getColumnIndex(DbAdapter.KEY_CURR50);
				if (c.isFirst()) {
					do {
						// Slot 0 again receives the id as text. With a sorted cursor, row order in
						// strArray no longer follows id order, so a caller that needs a row's id
						// must read it from this slot.
						strArray[i][0] = c.getString(_id);
						strActivity = c.getString(_actv1);strArray[i][1] = strActivity;
						strActivity = c.getString(_actv2);strArray[i][2] = strActivity;
						strActivity = c.getString(_actv3);strArray[i][3] = strActivity;
						strActivity = c.getString(_actv4);strArray[i][4] = strActivity;
						strActivity = c.getString(_actv5);strArray[i][5] = strActivity;
						strActivity = c.getString(_actv6);strArray[i][6] = strActivity;
						strActivity = c.getString(_actv7);strArray[i][7] = strActivity;
						strActivity = c.getString(_actv8);strArray[i][8] = strActivity;
						strActivity = c.getString(_actv9);strArray[i][9] = strActivity;
						strActivity = c.getString(_actv10);strArray[i][10] = strActivity;
						strActivity = c.getString(_actv11);strArray[i][11] = strActivity;
						strActivity = c.getString(_actv12);strArray[i][12] = strActivity;
						strActivity = c.getString(_actv13);strArray[i][13] = strActivity;
						strActivity = c.getString(_actv14);strArray[i][14] = strActivity;
						strActivity = c.getString(_actv15);strArray[i][15] = strActivity;
						strActivity = c.getString(_actv16);strArray[i][16] = strActivity;
						strActivity = c.getString(_actv17);strArray[i][17] = strActivity;
						strActivity = c.getString(_actv18);strArray[i][18] = strActivity;
						strActivity = c.getString(_actv19);strArray[i][19] = strActivity;
						strActivity = c.getString(_actv20);strArray[i][20] = strActivity;
						strActivity = c.getString(_actv21);strArray[i][21] = strActivity;
						strActivity = c.getString(_actv22);strArray[i][22] = strActivity;
						strActivity = c.getString(_actv23);strArray[i][23] = strActivity;
						strActivity = c.getString(_actv24);strArray[i][24] = strActivity;
						strActivity = c.getString(_actv25);strArray[i][25] = strActivity;
						strActivity = c.getString(_actv26);strArray[i][26] = strActivity;
						strActivity = c.getString(_actv27);strArray[i][27] = strActivity;
						strActivity = c.getString(_actv28);strArray[i][28] = strActivity;
						strActivity = c.getString(_actv29);strArray[i][29] = strActivity;
						strActivity = c.getString(_actv30);strArray[i][30] = strActivity;
						strActivity = c.getString(_actv31);strArray[i][31] = strActivity;
						strActivity = c.getString(_actv32);strArray[i][32] = strActivity;
						strActivity = c.getString(_actv33);strArray[i][33] = strActivity;
						strActivity = c.getString(_actv34);strArray[i][34] = strActivity;
						strActivity = c.getString(_actv35);strArray[i][35] = strActivity;
						strActivity = c.getString(_actv36);strArray[i][36] = strActivity;
						strActivity = c.getString(_actv37);strArray[i][37] = strActivity;
						strActivity = c.getString(_actv38);strArray[i][38] = strActivity;
						strActivity = c.getString(_actv39);strArray[i][39] = strActivity;
						strActivity = c.getString(_actv40);strArray[i][40] = strActivity;
						strActivity = c.getString(_actv41);strArray[i][41] = strActivity;
						strActivity = c.getString(_actv42);strArray[i][42] = strActivity;
						strActivity = c.getString(_actv43);strArray[i][43] = strActivity;
						strActivity = c.getString(_actv44);strArray[i][44] = strActivity;
						strActivity = c.getString(_actv45);strArray[i][45] = strActivity;
						strActivity = c.getString(_actv46);strArray[i][46] = strActivity;
						strActivity = c.getString(_actv47);strArray[i][47] = strActivity;
						strActivity = c.getString(_actv48);strArray[i][48] = strActivity;
						strActivity = c.getString(_actv49);strArray[i][49] = strActivity;
						strActivity = c.getString(_actv50);strArray[i][50] = strActivity;
						i++;
						intNumRows = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		return intNumRows;
	}

	/**
	 * Sorts by activ10 descending first, then by strOrderBy descending to break ties. For example,
	 * rows with (activ10, activ2) values (5,1), (5,4) and (3,9), sorted with strOrderBy activ2,
	 * come out as (5,4), (5,1), (3,9).
	 */
	public Cursor fetchAllCurrActivity2ItemsOrderBy2(String ACTIVITYS_CURR_TABLE, String strOrderBy) {
		return mDb.query(ACTIVITYS_CURR_TABLE, new String[] { KEY_ROWID_CURRACTIV, KEY_CURR1, KEY_CURR2, KEY_CURR3,
				KEY_CURR4, KEY_CURR5, KEY_CURR6, KEY_CURR7, KEY_CURR8, KEY_CURR9, KEY_CURR10, 
				KEY_CURR11, KEY_CURR12, KEY_CURR13,
				KEY_CURR14, KEY_CURR15, KEY_CURR16, KEY_CURR17, KEY_CURR18,
				KEY_CURR19, KEY_CURR20, KEY_CURR21, KEY_CURR22, KEY_CURR23, KEY_CURR24, 
				KEY_CURR25, KEY_CURR26, KEY_CURR27, KEY_CURR28, KEY_CURR29, KEY_CURR30, 
				KEY_CURR31, KEY_CURR32, KEY_CURR33, KEY_CURR34, KEY_CURR35, KEY_CURR36, 
				KEY_CURR37, KEY_CURR38, KEY_CURR39, KEY_CURR40, KEY_CURR41, KEY_CURR42, 
				KEY_CURR43, KEY_CURR44, KEY_CURR45, KEY_CURR46, KEY_CURR47, KEY_CURR48, 
				KEY_CURR49, KEY_CURR50 }, 
				null, null, null, null, "activ10 DESC, " + strOrderBy + " DESC");
	}

	/**
	 * Copies rows in the activ10-then-strOrderBy order of fetchAllCurrActivity2ItemsOrderBy2.
	 * strArray[0] is the row with the highest activ10 and, among rows with equal activ10, the
	 * highest strOrderBy value. Returns the row count, which is 0 for an empty table.
	 */
	public int fetchCurrActivity2TableToArrayOrderBy2(String ACTIVITYS_CURR_TABLE, String[][] strArray, String strOrderBy) {
		String strActivity = "";
		int _id = 0, _actv1 = 0, _actv2 = 0, _actv3 = 0, _actv4 = 0, _actv5 = 0, _actv6 = 0, 
		_actv7 = 0, _actv8 = 0, _actv9 = 0, _actv10 = 0, _actv11 = 0, _actv12 = 0, 
		_actv13 = 0, _actv14 = 0, _actv15 = 0, _actv16 = 0, _actv17 = 0, _actv18 = 0, 
		_actv19 = 0, _actv20 = 0, _actv21 = 0, _actv22 = 0, _actv23 = 0, _actv24 = 0, 
		_actv25 = 0, _actv26 = 0, _actv27 = 0, _actv28 = 0, _actv29 = 0, _actv30 = 0, 
		_actv31 = 0, _actv32 = 0, _actv33 = 0, _actv34 = 0, _actv35 = 0, _actv36 = 0, 
		_actv37 = 0, _actv38 = 0, _actv39 = 0, _actv40 = 0, _actv41 = 0, _actv42 = 0, 
		_actv43 = 0, _actv44 = 0, _actv45 = 0, _actv46 = 0, _actv47 = 0, _actv48 = 0, 
		_actv49 = 0, _actv50 = 0;
		
		// Passing activ10 as strOrderBy only repeats the first key, so rows that tie on activ10
		// stay in whatever order SQLite returns them.
		Cursor c = this.fetchAllCurrActivity2ItemsOrderBy2(ACTIVITYS_CURR_TABLE, strOrderBy);	
		int intNumRows = 0, i=0;
		if (c != null) {
			if (c.moveToFirst()) {
				_id = c.getColumnIndex(DbAdapter.KEY_ROWID_CURRACTIV);
				_actv1 = c.getColumnIndex(DbAdapter.KEY_CURR1);
				_actv2 = c.getColumnIndex(DbAdapter.KEY_CURR2);
				_actv3 = c.getColumnIndex(DbAdapter.KEY_CURR3);
				_actv4 = c.getColumnIndex(DbAdapter.KEY_CURR4);
				_actv5 = c.getColumnIndex(DbAdapter.KEY_CURR5);
				_actv6 = c.getColumnIndex(DbAdapter.KEY_CURR6);
				_actv7 = c.getColumnIndex(DbAdapter.KEY_CURR7);
				_actv8 = c.getColumnIndex(DbAdapter.KEY_CURR8);
				_actv9 = c.getColumnIndex(DbAdapter.KEY_CURR9);
				_actv10 = c.getColumnIndex(DbAdapter.KEY_CURR10);
				_actv11 = c.getColumnIndex(DbAdapter.KEY_CURR11);
				_actv12 = c.getColumnIndex(DbAdapter.KEY_CURR12);
				_actv13 = c.getColumnIndex(DbAdapter.KEY_CURR13);
				_actv14 = c.getColumnIndex(DbAdapter.KEY_CURR14);
				_actv15 = c.getColumnIndex(DbAdapter.KEY_CURR15);
				_actv16 = c.getColumnIndex(DbAdapter.KEY_CURR16);
				_actv17 = c.getColumnIndex(DbAdapter.KEY_CURR17);
				_actv18 = c.getColumnIndex(DbAdapter.KEY_CURR18);
				_actv19 = c.getColumnIndex(DbAdapter.KEY_CURR19);
				_actv20 = c.getColumnIndex(DbAdapter.KEY_CURR20);
				_actv21 = c.getColumnIndex(DbAdapter.KEY_CURR21);
				_actv22 = c.getColumnIndex(DbAdapter.KEY_CURR22);
				_actv23 = c.getColumnIndex(DbAdapter.KEY_CURR23);
				_actv24 = c.getColumnIndex(DbAdapter.KEY_CURR24);
				_actv25 = c.getColumnIndex(DbAdapter.KEY_CURR25);
				_actv26 = c.getColumnIndex(DbAdapter.KEY_CURR26);
				_actv27 = c.getColumnIndex(DbAdapter.KEY_CURR27);
				_actv28 = c.getColumnIndex(DbAdapter.KEY_CURR28);
				_actv29 = c.getColumnIndex(DbAdapter.KEY_CURR29);
				_actv30 = c.getColumnIndex(DbAdapter.KEY_CURR30);
				_actv31 = c.getColumnIndex(DbAdapter.KEY_CURR31);
				_actv32 = c.getColumnIndex(DbAdapter.KEY_CURR32);
				_actv33 = c.getColumnIndex(DbAdapter.KEY_CURR33);
				_actv34 = c.getColumnIndex(DbAdapter.KEY_CURR34);
				_actv35 = c.getColumnIndex(DbAdapter.KEY_CURR35);
				_actv36 = c.getColumnIndex(DbAdapter.KEY_CURR36);
				_actv37 = c.getColumnIndex(DbAdapter.KEY_CURR37);
				_actv38 = c.getColumnIndex(DbAdapter.KEY_CURR38);
				_actv39 = c.getColumnIndex(DbAdapter.KEY_CURR39);
				_actv40 = c.getColumnIndex(DbAdapter.KEY_CURR40);
				_actv41 = c.getColumnIndex(DbAdapter.KEY_CURR41);
				_actv42 = c.getColumnIndex(DbAdapter.KEY_CURR42);
				_actv43 = c.getColumnIndex(DbAdapter.KEY_CURR43);
				_actv44 = c.getColumnIndex(DbAdapter.KEY_CURR44);
				_actv45 = c.getColumnIndex(DbAdapter.KEY_CURR45);
				_actv46 = c.getColumnIndex(DbAdapter.KEY_CURR46);
				_actv47 = c.getColumnIndex(DbAdapter.KEY_CURR47);
				_actv48 = c.getColumnIndex(DbAdapter.KEY_CURR48);
				_actv49 = c.getColumnIndex(DbAdapter.KEY_CURR49);
				_actv50 = c.getColumnIndex(DbAdapter.KEY_CURR50);
				if (c.isFirst()) {
					do {
						strArray[i][0] = c.getString(_id);
						strActivity = c.getString(_actv1);strArray[i][1] = strActivity;
						strActivity = c.getString(_actv2);strArray[i][2] = strActivity;
						strActivity = c.getString(_actv3);strArray[i][3] = strActivity;
						strActivity = c.getString(_actv4);strArray[i][4] = strActivity;
						strActivity = c.getString(_actv5);strArray[i][5] = strActivity;
						strActivity = c.getString(_actv6);strArray[i][6] = strActivity;
						strActivity = c.getString(_actv7);strArray[i][7] = strActivity;
						strActivity = c.getString(_actv8);strArray[i][8] = strActivity;
						strActivity = c.getString(_actv9);strArray[i][9] = strActivity;
						strActivity = c.getString(_actv10);strArray[i][10] = strActivity;
						strActivity = c.getString(_actv11);strArray[i][11] = strActivity;
						strActivity = c.getString(_actv12);strArray[i][12] = strActivity;
						strActivity = c.getString(_actv13);strArray[i][13] = strActivity;
						strActivity = c.getString(_actv14);strArray[i][14] = strActivity;
						strActivity = c.getString(_actv15);strArray[i][15] = strActivity;
						strActivity = c.getString(_actv16);strArray[i][16] = strActivity;
						strActivity = c.getString(_actv17);strArray[i][17] = strActivity;
						strActivity = c.getString(_actv18);strArray[i][18] = strActivity;
						strActivity = c.getString(_actv19);strArray[i][19] = strActivity;
						strActivity = c.getString(_actv20);strArray[i][20] = strActivity;
						strActivity = c.getString(_actv21);strArray[i][21] = strActivity;
						strActivity = c.getString(_actv22);strArray[i][22] = strActivity;
						strActivity = c.getString(_actv23);strArray[i][23] = strActivity;
						strActivity = c.getString(_actv24);strArray[i][24] = strActivity;
						strActivity = c.getString(_actv25);strArray[i][25] = strActivity;
						strActivity = c.getString(_actv26);strArray[i][26] = strActivity;
						strActivity = c.getString(_actv27);strArray[i][27] = strActivity;
						strActivity = c.getString(_actv28);strArray[i][28] = strActivity;
						strActivity = c.getString(_actv29);strArray[i][29] = strActivity;
						strActivity = c.getString(_actv30);strArray[i][30] = strActivity;
						strActivity = c.getString(_actv31);strArray[i][31] = strActivity;
						strActivity = c.getString(_actv32);strArray[i][32] = strActivity;
						strActivity = c.getString(_actv33);strArray[i][33] = strActivity;
						strActivity = c.getString(_actv34);strArray[i][34] = strActivity;
						strActivity = c.getString(_actv35);strArray[i][35] = strActivity;
						strActivity = c.getString(_actv36);strArray[i][36] = strActivity;
						strActivity = c.getString(_actv37);strArray[i][37] = strActivity;
						strActivity = c.getString(_actv38);strArray[i][38] = strActivity;
						strActivity = c.getString(_actv39);strArray[i][39] = strActivity;
						strActivity = c.getString(_actv40);strArray[i][40] = strActivity;
						strActivity = c.getString(_actv41);strArray[i][41] = strActivity;
						strActivity = c.getString(_actv42);strArray[i][42] = strActivity;
						strActivity = c.getString(_actv43);strArray[i][43] = strActivity;
						strActivity = c.getString(_actv44);strArray[i][44] = strActivity;
						strActivity = c.getString(_actv45);strArray[i][45] = strActivity;
						strActivity = c.getString(_actv46);strArray[i][46] = strActivity;
						strActivity = c.getString(_actv47);strArray[i][47] = strActivity;
						strActivity = c.getString(_actv48);strArray[i][48] = strActivity;
						strActivity = c.getString(_actv49);strArray[i][49] = strActivity;
						strActivity = c.getString(_actv50);strArray[i][50] = strActivity;
						i++;
						intNumRows = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		return intNumRows;
	}

	/**
	 * Returns an unsorted fifty-column cursor. It works on all seven tables, since each has activ1
	 * to activ50, and rows come in whatever order SQLite returns. The caller closes it.
	 */
	public Cursor fetchAllCurrActivity2Items(String ACTIVITYS_CURR_TABLE) {
		return mDb.query(ACTIVITYS_CURR_TABLE, new String[] { KEY_ROWID_CURRACTIV, KEY_CURR1, KEY_CURR2, KEY_CURR3,
				KEY_CURR4, KEY_CURR5, KEY_CURR6, KEY_CURR7, KEY_CURR8, KEY_CURR9, KEY_CURR10, 
				KEY_CURR11, KEY_CURR12, KEY_CURR13,
				KEY_CURR14, KEY_CURR15, KEY_CURR16, KEY_CURR17, KEY_CURR18,
				KEY_CURR19, KEY_CURR20, KEY_CURR21, KEY_CURR22, KEY_CURR23, KEY_CURR24, 
				KEY_CURR25, KEY_CURR26, KEY_CURR27, KEY_CURR28, KEY_CURR29, KEY_CURR30, 
				KEY_CURR31, KEY_CURR32, KEY_CURR33, KEY_CURR34, KEY_CURR35, KEY_CURR36, 
				KEY_CURR37, KEY_CURR38, KEY_CURR39, KEY_CURR40, KEY_CURR41, KEY_CURR42, 
				KEY_CURR43, KEY_CURR44, KEY_CURR45, KEY_CURR46, KEY_CURR47, KEY_CURR48, 
				KEY_CURR49, KEY_CURR50 }, 
				null, null, null, null, null);
	}

	/**
	 * Fifty-column counterpart of fetchCurrActivityTableToArray. For each row i it writes the id
	 * into strArray[i][0] and activ1 to activ50 into slots 1 to 50, then returns the number of
	 * rows. Slots above 50 are never touched, so values already stored there stay as they were.
	 */
	public int fetchCurrActivity2TableToArray(String ACTIVITYS_CURR_TABLE, String[][] strArray) {
		String strActivity = "";
		int _id = 0, _actv1 = 0, _actv2 = 0, _actv3 = 0, _actv4 = 0, _actv5 = 0, _actv6 = 0, 
		_actv7 = 0, _actv8 = 0, _actv9 = 0, _actv10 = 0, _actv11 = 0, _actv12 = 0, 
		_actv13 = 0, _actv14 = 0, _actv15 = 0, _actv16 = 0, _actv17 = 0, _actv18 = 0, 
		_actv19 = 0, _actv20 = 0, _actv21 = 0, _actv22 = 0, _actv23 = 0, _actv24 = 0, 
		_actv25 = 0, _actv26 = 0, _actv27 = 0, _actv28 = 0, _actv29 = 0, _actv30 = 0, 
		_actv31 = 0, _actv32 = 0, _actv33 = 0, _actv34 = 0, _actv35 = 0, _actv36 = 0, 
		_actv37 = 0, _actv38 = 0, _actv39 = 0, _actv40 = 0, _actv41 = 0, _actv42 = 0, 
		_actv43 = 0, _actv44 = 0, _actv45 = 0, _actv46 = 0, _actv47 = 0, _actv48 = 0, 
		_actv49 = 0, _actv50 = 0;
		
		Cursor c = this.fetchAllCurrActivity2Items(ACTIVITYS_CURR_TABLE);	
		int intNumRows = 0, i=0;
		if (c != null) {
			// On an empty table moveToFirst fails, none of the index lookups run, and the method
			// returns 0 without writing to strArray.
			if (c.moveToFirst()) {
				_id = c.getColumnIndex(DbAdapter.KEY_ROWID_CURRACTIV);
				_actv1 = c.getColumnIndex(DbAdapter.KEY_CURR1);
				_actv2 = c.getColumnIndex(DbAdapter.KEY_CURR2);
				_actv3 = c.getColumnIndex(DbAdapter.KEY_CURR3);
				_actv4 = c.getColumnIndex(DbAdapter.KEY_CURR4);
				_actv5 = c.getColumnIndex(DbAdapter.KEY_CURR5);
				_actv6 = c.getColumnIndex(DbAdapter.KEY_CURR6);
				_actv7 = c.getColumnIndex(DbAdapter.KEY_CURR7);
				_actv8 = c.getColumnIndex(DbAdapter.KEY_CURR8);
				_actv9 = c.getColumnIndex(DbAdapter.KEY_CURR9);
				_actv10 = c.getColumnIndex(DbAdapter.KEY_CURR10);
				_actv11 = c.getColumnIndex(DbAdapter.KEY_CURR11);
				_actv12 = c.getColumnIndex(DbAdapter.KEY_CURR12);
				_actv13 = c.getColumnIndex(DbAdapter.KEY_CURR13);
				_actv14 = c.getColumnIndex(DbAdapter.KEY_CURR14);
				_actv15 = c.getColumnIndex(DbAdapter.KEY_CURR15);
				_actv16 = c.getColumnIndex(DbAdapter.KEY_CURR16);
				_actv17 = c.getColumnIndex(DbAdapter.KEY_CURR17);
				_actv18 = c.getColumnIndex(DbAdapter.KEY_CURR18);
				_actv19 = c.getColumnIndex(DbAdapter.KEY_CURR19);
				_actv20 = c.getColumnIndex(DbAdapter.KEY_CURR20);
				_actv21 = c.getColumnIndex(DbAdapter.KEY_CURR21);
				_actv22 = c.getColumnIndex(DbAdapter.KEY_CURR22);
				_actv23 = c.getColumnIndex(DbAdapter.KEY_CURR23);
				_actv24 = c.getColumnIndex(DbAdapter.KEY_CURR24);
				_actv25 = c.getColumnIndex(DbAdapter.KEY_CURR25);
				_actv26 = c.getColumnIndex(DbAdapter.KEY_CURR26);
				_actv27 = c.getColumnIndex(DbAdapter.KEY_CURR27);
				_actv28 = c.getColumnIndex(DbAdapter.KEY_CURR28);
				_actv29 = c.getColumnIndex(DbAdapter.KEY_CURR29);
				_actv30 = c.getColumnIndex(DbAdapter.KEY_CURR30);
				_actv31 = c.getColumnIndex(DbAdapter.KEY_CURR31);
				_actv32 = c.getColumnIndex(DbAdapter.KEY_CURR32);
				_actv33 = c.getColumnIndex(DbAdapter.KEY_CURR33);
				_actv34 = c.getColumnIndex(DbAdapter.KEY_CURR34);
				_actv35 = c.getColumnIndex(DbAdapter.KEY_CURR35);
				_actv36 = c.getColumnIndex(DbAdapter.KEY_CURR36);
				_actv37 = c.getColumnIndex(DbAdapter.KEY_CURR37);
				_actv38 = c.getColumnIndex(DbAdapter.KEY_CURR38);
				_actv39 = c.getColumnIndex(DbAdapter.KEY_CURR39);
				_actv40 = c.getColumnIndex(DbAdapter.KEY_CURR40);
				_actv41 = c.getColumnIndex(DbAdapter.KEY_CURR41);
				_actv42 = c.getColumnIndex(DbAdapter.KEY_CURR42);
				_actv43 = c.getColumnIndex(DbAdapter.KEY_CURR43);
				_actv44 = c.getColumnIndex(DbAdapter.KEY_CURR44);
				_actv45 = c.getColumnIndex(DbAdapter.KEY_CURR45);
				_actv46 = c.getColumnIndex(DbAdapter.KEY_CURR46);
				_actv47 = c.getColumnIndex(DbAdapter.KEY_CURR47);
				_actv48 = c.getColumnIndex(DbAdapter.KEY_CURR48);
				_actv49 = c.getColumnIndex(DbAdapter.KEY_CURR49);
				_actv50 = c.getColumnIndex(DbAdapter.KEY_CURR50);
				if (c.isFirst()) {
					do {
						strArray[i][0] = c.getString(_id);
						strActivity = c.getString(_actv1);strArray[i][1] = strActivity;
						strActivity = c.getString(_actv2);strArray[i][2] = strActivity;
						strActivity = c.getString(_actv3);strArray[i][3] = strActivity;
						strActivity = c.getString(_actv4);strArray[i][4] = strActivity;
						strActivity = c.getString(_actv5);strArray[i][5] = strActivity;
						strActivity = c.getString(_actv6);strArray[i][6] = strActivity;
						strActivity = c.getString(_actv7);strArray[i][7] = strActivity;
						strActivity = c.getString(_actv8);strArray[i][8] = strActivity;
						strActivity = c.getString(_actv9);strArray[i][9] = strActivity;
						strActivity = c.getString(_actv10);strArray[i][10] = strActivity;
						strActivity = c.getString(_actv11);strArray[i][11] = strActivity;
						strActivity = c.getString(_actv12);strArray[i][12] = strActivity;
						strActivity = c.getString(_actv13);strArray[i][13] = strActivity;
						strActivity = c.getString(_actv14);strArray[i][14] = strActivity;
						strActivity = c.getString(_actv15);strArray[i][15] = strActivity;
						strActivity = c.getString(_actv16);strArray[i][16] = strActivity;
						strActivity = c.getString(_actv17);strArray[i][17] = strActivity;
						strActivity = c.getString(_actv18);strArray[i][18] = strActivity;
						strActivity = c.getString(_actv19);strArray[i][19] = strActivity;
						strActivity = c.getString(_actv20);strArray[i][20] = strActivity;
						strActivity = c.getString(_actv21);strArray[i][21] = strActivity;
						strActivity = c.getString(_actv22);strArray[i][22] = strActivity;
						strActivity = c.getString(_actv23);strArray[i][23] = strActivity;
						strActivity = c.getString(_actv24);strArray[i][24] = strActivity;
						strActivity = c.getString(_actv25);strArray[i][25] = strActivity;
						strActivity = c.getString(_actv26);strArray[i][26] = strActivity;
						strActivity = c.getString(_actv27);strArray[i][27] = strActivity;
						strActivity = c.getString(_actv28);strArray[i][28] = strActivity;
						strActivity = c.getString(_actv29);strArray[i][29] = strActivity;
						strActivity = c.getString(_actv30);strArray[i][30] = strActivity;
						strActivity = c.getString(_actv31);strArray[i][31] = strActivity;
						strActivity = c.getString(_actv32);strArray[i][32] = strActivity;
						strActivity = c.getString(_actv33);strArray[i][33] = strActivity;
						strActivity = c.getString(_actv34);strArray[i][34] = strActivity;
						strActivity = c.getString(_actv35);strArray[i][35] = strActivity;
						strActivity = c.getString(_actv36);strArray[i][36] = strActivity;
						strActivity = c.getString(_actv37);strArray[i][37] = strActivity;
						strActivity = c.getString(_actv38);strArray[i][38] = strActivity;
						strActivity = c.getString(_actv39);strArray[i][39] = strActivity;
						strActivity = c.getString(_actv40);strArray[i][40] = strActivity;
						strActivity = c.getString(_actv41);strArray[i][41] = strActivity;
						strActivity = c.getString(_actv42);strArray[i][42] = strActivity;
						strActivity = c.getString(_actv43);strArray[i][43] = strActivity;
						strActivity = c.getString(_actv44);strArray[i][44] = strActivity;
						strActivity = c.getString(_actv45);strArray[i][45] = strActivity;
						strActivity = c.getString(_actv46);strArray[i][46] = strActivity;
						strActivity = c.getString(_actv47);strArray[i][47] = strActivity;
						strActivity = c.getString(_actv48);strArray[i][48] = strActivity;
						strActivity = c.getString(_actv49);strArray[i][49] = strActivity;
						strActivity = c.getString(_actv50);strArray[i][50] = strActivity;
						i++;
						intNumRows = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		return intNumRows;
	}

	/**
	 * Rewrites activ1 to activ50 of the row whose id is rowId and reports whether a row matched.
	 * On activity1Curr, activ51 to activ70 are not in the ContentValues, so those columns keep
	 * their stored values.
	 */
	public boolean updateCurrActivity2Item(String ACTIVITYS_CURR_TABLE, long rowId, String activ1, 
			String activ2, String activ3, String activ4, String activ5, String activ6,
			String activ7, String activ8, String activ9, String activ10, String activ11, 
			String activ12, String activ13, String activ14, String activ15, String activ16,
			String activ17, String activ18, String activ19, String activ20, String activ21, 
			String activ22, String activ23, String activ24, String activ25, String activ26,
			String activ27, String activ28, String activ29, String activ30, String activ31, 
			String activ32, String activ33, String activ34, String activ35, String activ36,
			String activ37, String activ38, String activ39, String activ40, String activ41, 
			String activ42, String activ43, String activ44, String activ45, String activ46,
			String activ47, String activ48, String activ49, String activ50) {
		ContentValues args = new ContentValues();
		args.put(KEY_CURR1, activ1);args.put(KEY_CURR2, activ2);args.put(KEY_CURR3, activ3);
		args.put(KEY_CURR4, activ4);args.put(KEY_CURR5, activ5);args.put(KEY_CURR6, activ6);
		args.put(KEY_CURR7, activ7);args.put(KEY_CURR8, activ8);args.put(KEY_CURR9, activ9);
		args.put(KEY_CURR10, activ10);args.put(KEY_CURR11, activ11);args.put(KEY_CURR12, activ12);
		args.put(KEY_CURR13, activ13);args.put(KEY_CURR14, activ14);args.put(KEY_CURR15, activ15);
		args.put(KEY_CURR16, activ16);args.put(KEY_CURR17, activ17);args.put(KEY_CURR18, activ18);
		args.put(KEY_CURR19, activ19);args.put(KEY_CURR20, activ20);args.put(KEY_CURR21, activ21);
		args.put(KEY_CURR22, activ22);args.put(KEY_CURR23, activ23);args.put(KEY_CURR24, activ24);
		args.put(KEY_CURR25, activ25);args.put(KEY_CURR26, activ26);args.put(KEY_CURR27, activ27);
		args.put(KEY_CURR28, activ28);args.put(KEY_CURR29, activ29);args.put(KEY_CURR30, activ30);
		args.put(KEY_CURR31, activ31);args.put(KEY_CURR32, activ32);args.put(KEY_CURR33, activ33);
		args.put(KEY_CURR34, activ34);args.put(KEY_CURR35, activ35);args.put(KEY_CURR36, activ36);
		args.put(KEY_CURR37, activ37);args.put(KEY_CURR38, activ38);args.put(KEY_CURR39, activ39);
		args.put(KEY_CURR40, activ40);args.put(KEY_CURR41, activ41);args.put(KEY_CURR42, activ42);
		args.put(KEY_CURR43, activ43);args.put(KEY_CURR44, activ44);args.put(KEY_CURR45, activ45);
		args.put(KEY_CURR46, activ46);args.put(KEY_CURR47, activ47);args.put(KEY_CURR48, activ48);
		args.put(KEY_CURR49, activ49);args.put(KEY_CURR50, activ50);
		// As in the seventy-column update, the id column is only matched and never written.
		return mDb.update(ACTIVITYS_CURR_TABLE, args, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}

	/**
	 * Inserts a fifty-value row and returns its new id, or -1 on failure. On activity1Curr,
	 * activ51 to activ70 are left NULL because the insert does not name them.
	 */
	public long createCurrActivity2Item(String ACTIVITYS_CURR_TABLE, String activ1, 
			String activ2, String activ3, String activ4, String activ5, String activ6,
			String activ7, String activ8, String activ9, String activ10, String activ11, 
			String activ12, String activ13, String activ14, String activ15, String activ16,
			String activ17, String activ18, String activ19, String activ20, String activ21, 
			String activ22, String activ23, String activ24, String activ25, String activ26,
			String activ27, String activ28, String activ29, String activ30, String activ31, 
			String activ32, String activ33, String activ34, String activ35, String activ36,
			String activ37, String activ38, String activ39, String activ40, String activ41, 
			String activ42, String activ43, String activ44, String activ45, String activ46,
			String activ47, String activ48, String activ49, String activ50) {
			
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_CURR1, activ1);initialValues.put(KEY_CURR2, activ2);initialValues.put(KEY_CURR3, activ3);
		initialValues.put(KEY_CURR4, activ4);initialValues.put(KEY_CURR5, activ5);initialValues.put(KEY_CURR6, activ6);
		initialValues.put(KEY_CURR7, activ7);initialValues.put(KEY_CURR8, activ8);initialValues.put(KEY_CURR9, activ9);
		initialValues.put(KEY_CURR10, activ10);initialValues.put(KEY_CURR11, activ11);initialValues.put(KEY_CURR12, activ12);
		initialValues.put(KEY_CURR13, activ13);initialValues.put(KEY_CURR14, activ14);initialValues.put(KEY_CURR15, activ15);
		initialValues.put(KEY_CURR16, activ16);initialValues.put(KEY_CURR17, activ17);initialValues.put(KEY_CURR18, activ18);
		initialValues.put(KEY_CURR19, activ19);initialValues.put(KEY_CURR20, activ20);initialValues.put(KEY_CURR21, activ21);
		initialValues.put(KEY_CURR22, activ22);initialValues.put(KEY_CURR23, activ23);initialValues.put(KEY_CURR24, activ24);
		initialValues.put(KEY_CURR25, activ25);initialValues.put(KEY_CURR26, activ26);initialValues.put(KEY_CURR27, activ27);
		initialValues.put(KEY_CURR28, activ28);initialValues.put(KEY_CURR29, activ29);initialValues.put(KEY_CURR30, activ30);
		initialValues.put(KEY_CURR31, activ31);initialValues.put(KEY_CURR32, activ32);initialValues.put(KEY_CURR33, activ33);
		initialValues.put(KEY_CURR34, activ34);initialValues.put(KEY_CURR35, activ35);initialValues.put(KEY_CURR36, activ36);
		initialValues.put(KEY_CURR37, activ37);initialValues.put(KEY_CURR38, activ38);initialValues.put(KEY_CURR39, activ39);
		initialValues.put(KEY_CURR40, activ40);initialValues.put(KEY_CURR41, activ41);initialValues.put(KEY_CURR42, activ42);
		initialValues.put(KEY_CURR43, activ43);initialValues.put(KEY_CURR44, activ44);initialValues.put(KEY_CURR45, activ45);
		initialValues.put(KEY_CURR46, activ46);initialValues.put(KEY_CURR47, activ47);initialValues.put(KEY_CURR48, activ48);
		initialValues.put(KEY_CURR49, activ49);initialValues.put(KEY_CURR50, activ50);
		return mDb.insert(ACTIVITYS_CURR_TABLE, null, initialValues);
	}

	/**
	 * Inserts row 0 of strArray, slots 1 to 50, as a new row; slot 0 and any slot beyond 50 are
	 * ignored. A row filled by fetchCurrActivity2TableToArray can be passed here to store a copy
	 * under a fresh id.
	 */
	public long createCurrActivity2ItemFromArray(String ACTIVITYS_CURR_TABLE, String[][] strArray) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_CURR1, strArray[0][1]);initialValues.put(KEY_CURR2, strArray[0][2]);initialValues.put(KEY_CURR3, strArray[0][3]);
		initialValues.put(KEY_CURR4, strArray[0][4]);initialValues.put(KEY_CURR5, strArray[0][5]);initialValues.put(KEY_CURR6, strArray[0][6]);
		initialValues.put(KEY_CURR7, strArray[0][7]);initialValues.put(KEY_CURR8, strArray[0][8]);initialValues.put(KEY_CURR9, strArray[0][9]);
		initialValues.put(KEY_CURR10, strArray[0][10]);initialValues.put(KEY_CURR11, strArray[0][11]);initialValues.put(KEY_CURR12, strArray[0][12]);
		initialValues.put(KEY_CURR13, strArray[0][13]);initialValues.put(KEY_CURR14, strArray[0][14]);initialValues.put(KEY_CURR15, strArray[0][15]);
		initialValues.put(KEY_CURR16, strArray[0][16]);initialValues.put(KEY_CURR17, strArray[0][17]);initialValues.put(KEY_CURR18, strArray[0][18]);
		initialValues.put(KEY_CURR19, strArray[0][19]);initialValues.put(KEY_CURR20, strArray[0][20]);initialValues.put(KEY_CURR21, strArray[0][21]);
		initialValues.put(KEY_CURR22, strArray[0][22]);initialValues.put(KEY_CURR23, strArray[0][23]);initialValues.put(KEY_CURR24, strArray[0][24]);
		initialValues.put(KEY_CURR25, strArray[0][25]);initialValues.put(KEY_CURR26, strArray[0][26]);initialValues.put(KEY_CURR27, strArray[0][27]);
		initialValues.put(KEY_CURR28, strArray[0][28]);initialValues.put(KEY_CURR29, strArray[0][29]);initialValues.put(KEY_CURR30, strArray[0][30]);
		initialValues.put(KEY_CURR31, strArray[0][31]);initialValues.put(KEY_CURR32, strArray[0][32]);initialValues.put(KEY_CURR33, strArray[0][33]);
		initialValues.put(KEY_CURR34, strArray[0][34]);initialValues.put(KEY_CURR35, strArray[0][35]);initialValues.put(KEY_CURR36, strArray[0][36]);
		initialValues.put(KEY_CURR37, strArray[0][37]);initialValues.put(KEY_CURR38, strArray[0][38]);initialValues.put(KEY_CURR39, strArray[0][39]);
		initialValues.put(KEY_CURR40, strArray[0][40]);initialValues.put(KEY_CURR41, strArray[0][41]);initialValues.put(KEY_CURR42, strArray[0][42]);
		initialValues.put(KEY_CURR43, strArray[0][43]);initialValues.put(KEY_CURR44, strArray[0][44]);initialValues.put(KEY_CURR45, strArray[0][45]);
		initialValues.put(KEY_CURR46, strArray[0][46]);initialValues.put(KEY_CURR47, strArray[0][47]);initialValues.put(KEY_CURR48, strArray[0][48]);
		initialValues.put(KEY_CURR49, strArray[0][49]);initialValues.put(KEY_CURR50, strArray[0][50]);
		
		// Returns the autoincrement id of the new row, or -1 when SQLite rejects the insert.
		return mDb.insert(ACTIVITYS_CURR_TABLE, null, initialValues);
	}
	
	/**
	 * Updates the row whose id is rowId from row 0 of strArray, slots 1 to 50. rowId, not
	 * strArray[0][0], selects the target row.
	 */
	public boolean updateCurrActivity2ItemArray(String ACTIVITYS_CURR_TABLE, long rowId, String[][] strArray) {
		ContentValues args = new ContentValues();
		args.put(KEY_CURR1, strArray[0][1]);args.put(KEY_CURR2, strArray[0][2]);args.put(KEY_CURR3, strArray[0][3]);
		args.put(KEY_CURR4, strArray[0][4]);args.put(KEY_CURR5, strArray[0][5]);args.put(KEY_CURR6, strArray[0][6]);
		args.put(KEY_CURR7, strArray[0][7]);args.put(KEY_CURR8, strArray[0][8]);args.put(KEY_CURR9, strArray[0][9]);
		args.put(KEY_CURR10, strArray[0][10]);args.put(KEY_CURR11, strArray[0][11]);args.put(KEY_CURR12, strArray[0][12]);
		args.put(KEY_CURR13, strArray[0][13]);args.put(KEY_CURR14, strArray[0][14]);args.put(KEY_CURR15, strArray[0][15]);
		args.put(KEY_CURR16, strArray[0][16]);args.put(KEY_CURR17, strArray[0][17]);args.put(KEY_CURR18, strArray[0][18]);
		args.put(KEY_CURR19, strArray[0][19]);args.put(KEY_CURR20, strArray[0][20]);args.put(KEY_CURR21, strArray[0][21]);
		args.put(KEY_CURR22, strArray[0][22]);args.put(KEY_CURR23, strArray[0][23]);args.put(KEY_CURR24, strArray[0][24]);
		args.put(KEY_CURR25, strArray[0][25]);args.put(KEY_CURR26, strArray[0][26]);args.put(KEY_CURR27, strArray[0][27]);
		args.put(KEY_CURR28, strArray[0][28]);args.put(KEY_CURR29, strArray[0][29]);args.put(KEY_CURR30, strArray[0][30]);
		args.put(KEY_CURR31, strArray[0][31]);args.put(KEY_CURR32, strArray[0][32]);args.put(KEY_CURR33, strArray[0][33]);
		args.put(KEY_CURR34, strArray[0][34]);args.put(KEY_CURR35, strArray[0][35]);args.put(KEY_CURR36, strArray[0][36]);
		args.put(KEY_CURR37, strArray[0][37]);args.put(KEY_CURR38, strArray[0][38]);args.put(KEY_CURR39, strArray[0][39]);
		args.put(KEY_CURR40, strArray[0][40]);args.put(KEY_CURR41, strArray[0][41]);args.put(KEY_CURR42, strArray[0][42]);
		args.put(KEY_CURR43, strArray[0][43]);args.put(KEY_CURR44, strArray[0][44]);args.put(KEY_CURR45, strArray[0][45]);
		args.put(KEY_CURR46, strArray[0][46]);args.put(KEY_CURR47, strArray[0][47]);args.put(KEY_CURR48, strArray[0][48]);
		args.put(KEY_CURR49, strArray[0][49]);args.put(KEY_CURR50, strArray[0][50]);
		return mDb.update(ACTIVITYS_CURR_TABLE, args, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}
	
	/**
	 * Works like updateCurrActivity2ItemArray but can take any row of strArray: values come from
	 * strArray[intArrayPos][1..50]. After a read has filled strArray, row k can be written back
	 * with intArrayPos k and rowId equal to Long.parseLong(strArray[k][0]). An intArrayPos outside
	 * strArray's rows throws ArrayIndexOutOfBoundsException before any database work happens.
	 */
	public boolean updateCurrActivity2ItemArrayPos(String ACTIVITYS_CURR_TABLE, long rowId, String[][] strArray, 
			int intArrayPos) {
		ContentValues args = new ContentValues();
		// All fifty values come from the same row index, so one update never mixes values from
		// different rows.
		args.put(KEY_CURR1, strArray[intArrayPos][1]);args.put(KEY_CURR2, strArray[intArrayPos][2]);args.put(KEY_CURR3, strArray[intArrayPos][3]);
		args.put(KEY_CURR4, strArray[intArrayPos][4]);args.put(KEY_CURR5, strArray[intArrayPos][5]);args.put(KEY_CURR6, strArray[intArrayPos][6]);
		args.put(KEY_CURR7, strArray[intArrayPos][7]);args.put(KEY_CURR8, strArray[intArrayPos][8]);args.put(KEY_CURR9, strArray[intArrayPos][9]);
		args.put(KEY_CURR10, strArray[intArrayPos][10]);args.put(KEY_CURR11, strArray[intArrayPos][11]);args.put(KEY_CURR12, strArray[intArrayPos][12]);
		args.put(KEY_CURR13, strArray[intArrayPos][13]);args.put(KEY_CURR14, strArray[intArrayPos][14]);args.put(KEY_CURR15, strArray[intArrayPos][15]);
		args.put(KEY_CURR16, strArray[intArrayPos][16]);args.put(KEY_CURR17, strArray[intArrayPos][17]);args.put(KEY_CURR18, strArray[intArrayPos][18]);
		args.put(KEY_CURR19, strArray[intArrayPos][19]);args.put(KEY_CURR20, strArray[intArrayPos][20]);args.put(KEY_CURR21, strArray[intArrayPos][21]);
		args.put(KEY_CURR22, strArray[intArrayPos][22]);args.put(KEY_CURR23, strArray[intArrayPos][23]);args.put(KEY_CURR24, strArray[intArrayPos][24]);
		args.put(KEY_CURR25, strArray[intArrayPos][25]);args.put(KEY_CURR26, strArray[intArrayPos][26]);args.put(KEY_CURR27, strArray[intArrayPos][27]);
		args.put(KEY_CURR28, strArray[intArrayPos][28]);args.put(KEY_CURR29, strArray[intArrayPos][29]);args.put(KEY_CURR30, strArray[intArrayPos][30]);
		args.put(KEY_CURR31, strArray[intArrayPos][31]);args.put(KEY_CURR32, strArray[intArrayPos][32]);args.put(KEY_CURR33, strArray[intArrayPos][33]);
		args.put(KEY_CURR34, strArray[intArrayPos][34]);args.put(KEY_CURR35, strArray[intArrayPos][35]);args.put(KEY_CURR36, strArray[intArrayPos][36]);
		args.put(KEY_CURR37, strArray[intArrayPos][37]);args.put(KEY_CURR38, strArray[intArrayPos][38]);args.put(KEY_CURR39, strArray[intArrayPos][39]);
		args.put(KEY_CURR40, strArray[intArrayPos][40]);args.put(KEY_CURR41, strArray[intArrayPos][41]);args.put(KEY_CURR42, strArray[intArrayPos][42]);
		args.put(KEY_CURR43, strArray[intArrayPos][43]);args.put(KEY_CURR44, strArray[intArrayPos][44]);args.put(KEY_CURR45, strArray[intArrayPos][45]);
		args.put(KEY_CURR46, strArray[intArrayPos][46]);args.put(KEY_CURR47, strArray[intArrayPos][47]);args.put(KEY_CURR48, strArray[intArrayPos][48]);
		args.put(KEY_CURR49, strArray[intArrayPos][49]);args.put(KEY_CURR50, strArray[intArrayPos][50]);
		// Returns true only if a row with that id existed. The change takes effect at once,
		// because this class opens no transaction around it.
		return mDb.update(ACTIVITYS_CURR_TABLE, args, KEY_ROWID_CURRACTIV + "=" + rowId, null) > 0;
	}

}
