/*
 * Keeps the app's stored values in one SQLite database of eight tables, each keyed by an INTEGER
 * PRIMARY KEY id column. The sms table has four text columns; the other seven have one text column
 * each and are read and written through the Bat, CallCount and Readstatus holders. Every table
 * gets the same family of calls: add inserts a row and lets SQLite pick the id, get reads one row
 * by id, getAll reads every row, update rewrites the row matching the holder's id, delete removes
 * one row or all rows, and a count method returns the row total. Raising DATABASE_VERSION makes
 * SQLiteOpenHelper call onUpgrade, which drops all eight tables and rebuilds them empty, so stored
 * rows are lost.
 */
package com.Valrodex.callernameannouncer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	 
    // Database Version
    private static final int DATABASE_VERSION = 56 ;
 
    // Database Name
    private static final String DATABASE_NAME = "Name_announcer";
 
    // Table names
    private static final String TABLE_Sms = "sms";
    /**
     * Table names are the strings stored on the device; renaming one points every query at a new,
     * empty table, and onUpgrade would then drop only the new name, leaving the old table in
     * place.
     */
    private static final String TABLE_Battery = "battrylevel";
    private static final String TABLE_Batterylevelstatus = "battrylevelstatus";
    private static final String TABLE_count = "callcount";
    private static final String TABLE_smsreadstatus = "smsreadstatus";
    private static final String TABLE_Messegeaftercall = "messege_after_call";
    private static final String TABLE_TTSspeed = "ttsspeed";
    private static final String TABLE_TTSpitch= "ttspitch";
    
    // Table column names
    private static final String NAME_ID = "id";
    /**
     * In the sms table the constant names differ from the stored column names: NAME_SMS stores
     * address, NAME_CALL person, NAME_BATTERY date and NAME_LAST read, and the Sms getters map
     * onto them in that order in addSms and updateSms.
     */
    private static final String NAME_SMS = "address";
    private static final String NAME_CALL = "person";
    private static final String NAME_BATTERY = "date";
    private static final String NAME_LAST = "read";
    /**
     * Both battery tables use the column names id and battery_level, so the BAT_* and BATLevel_*
     * constants give identical SQL and only the table name tells the two tables apart.
     */
    private static final String BAT_LEVEL = "battery_level";
    private static final String BAT_ID = "id";
    
    private static final String BATLevel_status = "battery_level";
    private static final String BATLevel_ID = "id";
    
    /**
     * The four Readstatus tables (smsreadstatus, messege_after_call, ttsspeed, ttspitch) all name
     * their value column status and differ only by table name.
     */
    private static final String smsread_status = "status";
    private static final String smsread_ID = "id";
    
    private static final String Messegeaftercall_msg = "status";
    private static final String Messegeaftercall_ID = "id";
    
    /**
     * The callcount table names its value column numbers rather than status, so any raw SQL
     * against it must use this name.
     */
    private static final String Count_numbers = "numbers";
    private static final String Count_ID = "id";
    
    private static final String TTSspeed_value = "status";
    private static final String TTSspeed_ID = "id";
    
    private static final String TTSpitch_value = "status";
    private static final String TTSpitch_ID = "id";
    
    /**
     * The file is opened lazily: SQLiteOpenHelper creates or upgrades it only on the first
     * getReadableDatabase or getWritableDatabase call, and that call is where onCreate or
     * onUpgrade runs.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
      
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
        
    	
        // Each id is INTEGER PRIMARY KEY, so SQLite makes it an alias of the rowid: an insert that
        // leaves id unset gets one more than the current largest id, and the first row of an empty
        // table gets 1.
        String CREATE_Sms_TABLE = "CREATE TABLE " + TABLE_Sms + "("
        		+ NAME_ID + " INTEGER PRIMARY KEY," + NAME_SMS + " TEXT ," + NAME_CALL + " TEXT,"
                + NAME_BATTERY + " TEXT," + NAME_LAST + " TEXT" + ")";
        db.execSQL(CREATE_Sms_TABLE);
    	
    	
    	// Every table but sms has the same two-column shape, an integer id plus one TEXT value, so
    	// any number kept in these tables is stored as text and must be parsed by whoever reads
    	// it.
    	String CREATE_Battery_TABLE = "CREATE TABLE " + TABLE_Battery + "("
        		+ BAT_ID + " INTEGER PRIMARY KEY," + BAT_LEVEL + " TEXT)";
        db.execSQL(CREATE_Battery_TABLE);  
        
        String CREATE_Batterylevelstatus_TABLE = "CREATE TABLE " + TABLE_Batterylevelstatus + "("
        		+ BATLevel_ID + " INTEGER PRIMARY KEY," + BATLevel_status + " TEXT)";
        db.execSQL(CREATE_Batterylevelstatus_TABLE); 
        
        String CREATE_CALLCOUNT_TABLE = "CREATE TABLE " + TABLE_count + "("
        		+ Count_ID + " INTEGER PRIMARY KEY," + Count_numbers + " TEXT)";
        db.execSQL(CREATE_CALLCOUNT_TABLE); 
        
        String CREATESMSREADSTATUS_TABLE = "CREATE TABLE " + TABLE_smsreadstatus + "("
        		+ smsread_ID + " INTEGER PRIMARY KEY," + smsread_status+ " TEXT)";
        db.execSQL(CREATESMSREADSTATUS_TABLE); 
        
        String CREATEMESSEGEAFTERCALL_TABLE = "CREATE TABLE " + TABLE_Messegeaftercall + "("
        		+ Messegeaftercall_ID + " INTEGER PRIMARY KEY," + Messegeaftercall_msg + " TEXT)";
        db.execSQL(CREATEMESSEGEAFTERCALL_TABLE); 
        
        String CREATETTSSPEED_TABLE = "CREATE TABLE " + TABLE_TTSspeed + "("
        		+ TTSspeed_ID + " INTEGER PRIMARY KEY," + TTSspeed_value + " TEXT)";
        db.execSQL(CREATETTSSPEED_TABLE); 
        
        String CREATETTSPITCH_TABLE = "CREATE TABLE " + TABLE_TTSpitch+ "("
        		+ TTSpitch_ID + " INTEGER PRIMARY KEY," + TTSpitch_value + " TEXT)";
        // All eight CREATE statements run on a database that has no tables yet; onCreate is
        // reached only on first open or from onUpgrade after every table has been dropped.
        db.execSQL(CREATETTSPITCH_TABLE); 
        
        
  
        
      
    }
 
 
 /**
  * No data is migrated. Each DROP uses IF EXISTS, so a table that an older schema never had does
  * not abort the upgrade. The same steps run for any pair of versions, for example 55 to 56.
  */
 @Override
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     
	 
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_Sms);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_Battery);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_Batterylevelstatus);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_count);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_smsreadstatus);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_Messegeaftercall);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_TTSspeed);
     db.execSQL("DROP TABLE IF EXISTS " + TABLE_TTSpitch);
  
     
     // onCreate must run after all eight drops; called earlier, its CREATE TABLE would fail on a
     // table that still exists.
     onCreate(db);
 }
 
 
 
 /**
  * Inserts a new sms row. The object's id is not put into values, so SQLite assigns the id and any
  * id set on the Sms is ignored. The row id that insert returns is discarded, so the new id is
  * only found by reading rows back, for example with getAllSms.
  */
 void addSms(Sms sms) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(NAME_SMS, sms.getSMSstatus());
	    values.put(NAME_CALL, sms.getCALLstatus());
	    values.put(NAME_BATTERY, sms.getBATTERYstatus());
	    values.put(NAME_LAST, sms.getLASTstatus());
	    // Inserting Row
	    db.insert(TABLE_Sms, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    // Closing releases the helper's cached connection; the next call on this helper reopens it
	    // through getReadableDatabase or getWritableDatabase.
	    db.close(); // Closing database connection
	}
 
 /**
  * Same insert pattern as addSms for battrylevel: only the level text is stored, and bat's id is
  * ignored.
  */
 void addBat(Bat bat) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(BAT_LEVEL, bat.getBATTERYlevel());
	    // Inserting Row
	    db.insert(TABLE_Battery, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Takes the same Bat holder as addBat but writes to battrylevelstatus, so the table a Bat lands
  * in is decided by the method called, not by the object.
  */
 void addBatlevelstatus(Bat bat) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(BATLevel_status, bat.getBATTERYlevel());
	    // Inserting Row
	    db.insert(TABLE_Batterylevelstatus, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Stores the holder's text in the numbers column; if getCount returns null, ContentValues keeps
  * the null and the row's value is SQL NULL.
  */
 void addCallcount(CallCount count) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(Count_numbers, count.getCount());
	    // Inserting Row
	    db.insert(TABLE_count, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Readstatus is the holder for all four status tables; this method writes its status text to
  * messege_after_call.
  */
 void addMessegeaftercall(Readstatus readstatus) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(Messegeaftercall_msg, readstatus.getStatus());
	    // Inserting Row
	    db.insert(TABLE_Messegeaftercall, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Appends to smsreadstatus; each call adds a row rather than replacing one, so repeated calls
  * increase getsmsreadstatuscount.
  */
 void addsmsreadstatus(Readstatus readstatus) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(smsread_status, readstatus.getStatus());
	    // Inserting Row
	    db.insert(TABLE_smsreadstatus, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Appends a status row to ttsspeed; use updateTTSspeed to change an existing row instead of
  * adding another.
  */
 void addTTSspeed(Readstatus readstatus) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(TTSspeed_value, readstatus.getStatus());
	    // Inserting Row
	    db.insert(TABLE_TTSspeed, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Appends a status row to ttspitch; the value is kept as text exactly as getStatus returns it.
  */
 void addTTSpitch(Readstatus readstatus) {
     
	 SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put(TTSpitch_value, readstatus.getStatus());
	    // Inserting Row
	    db.insert(TABLE_TTSpitch, null, values);
	    //2nd argument is String containing nullColumnHack
	    System.out.println(values);
	    db.close(); // Closing database connection
	}
 
 /**
  * Precondition: a row with this id must exist. With no match, moveToFirst returns false and
  * cursor.getString throws, so check getSmsCount or take the id from getAllSms first.
  */
 Sms getSms(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    // Columns are requested in a fixed order and read back by position 0 to 4 below, so this
	    // array and the constructor call must change together.
	    Cursor cursor = db.query(TABLE_Sms, new String[] { NAME_ID,
	    		NAME_SMS, NAME_CALL, NAME_BATTERY, NAME_LAST }, NAME_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	    // The id arrives as text and is parsed; as a rowid alias it cannot be null, so parseInt
	    // sees digits, for example "3" becomes 3.
	    Sms sms = new Sms(Integer.parseInt(cursor.getString(0)),
	    		cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4));
	    // Only the cursor is closed; the database connection stays open for later calls.
	    cursor.close();
	    return sms;
	}
 
 /**
  * Reads one battrylevel row by id with the same precondition as getSms: the id must exist in the
  * table.
  */
 Bat getBat(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_Battery, new String[] { BAT_ID,
	    		BAT_LEVEL }, BAT_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   // Position 0 is id and position 1 is battery_level, matching the column array passed to
	   // query.
	   Bat bat = new Bat(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return bat;
	    
     
 }
 
 /**
  * Same single-row lookup against battrylevelstatus, returned in a Bat holder.
  */
 Bat getBatlevelstatus(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_Batterylevelstatus, new String[] { BATLevel_ID,
	    		BATLevel_status }, BATLevel_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   Bat bat = new Bat(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return bat;
	    
    
}

 /**
  * Returns the numbers text unparsed inside a CallCount; turning it into a number is left to the
  * caller.
  */
 CallCount getCallcount(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_count, new String[] { Count_ID,
	    		Count_numbers }, Count_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	    CallCount count = new CallCount(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return count;
	    
 
}
 
 /**
  * Looks up one smsreadstatus row; the status text is returned exactly as stored.
  */
 Readstatus getsmsreadstatus(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_smsreadstatus, new String[] { smsread_ID,
	    		smsread_status }, smsread_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   Readstatus readstatus = new Readstatus(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return readstatus;
	    
 
}
 
 /**
  * Looks up one messege_after_call row by id and wraps it in a Readstatus.
  */
 Readstatus getMessegeaftercall(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_Messegeaftercall, new String[] { Messegeaftercall_ID,
	    		Messegeaftercall_msg }, Messegeaftercall_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   Readstatus readstatus = new Readstatus(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return readstatus;
	    
 
}
 
 /**
  * Looks up one ttsspeed row by id; the value comes back as text in the Readstatus.
  */
 Readstatus getTTSspeed(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_TTSspeed, new String[] { TTSspeed_ID,
	    		TTSspeed_value }, TTSspeed_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   Readstatus readstatus = new Readstatus(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return readstatus;
	    
 
}
 
 /**
  * Looks up one ttspitch row by id; the value comes back as text in the Readstatus.
  */
 Readstatus getTTSpitch(int id) {
	    SQLiteDatabase db = this.getReadableDatabase();
	  
	    Cursor cursor = db.query(TABLE_TTSpitch, new String[] { TTSpitch_ID,
	    		TTSpitch_value }, TTSpitch_ID + "=?",
	            new String[] { String.valueOf(id) }, null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	  
	   Readstatus readstatus = new Readstatus(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
	    cursor.close();
	    return readstatus;
	    
 
}
 
 
 
 
 
 
 /**
  * Returns every sms row as a new list, empty when the table is empty because moveToFirst returns
  * false and the loop body never runs. SELECT * relies on the table's column order id, address,
  * person, date, read matching positions 0 to 4 below.
  */
 public List<Sms> getAllSms() {
	   
	 List<Sms> smsList = new ArrayList<Sms>();
	    // Select All Query
	    String selectQuery = "SELECT  * FROM " + TABLE_Sms;
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        // A do-while is needed because moveToFirst has already placed the cursor on the first
	        // row; a plain while on moveToNext would skip it.
	        do {
	        	Sms sms = new Sms();
	        	// The id is read as text and parsed, for example "12" gives 12; the other four
	        	// columns are stored as they come.
	        	sms.setNAMEID(Integer.parseInt(cursor.getString(0)));
	        	sms.setSMSstatus(cursor.getString(1));
	        	sms.setCALLstatus(cursor.getString(2));
	        	sms.setBATTERYstatus(cursor.getString(3));
	        	sms.setLASTstatus(cursor.getString(4));
	            // Adding row to list
	        	smsList.add(sms);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    System.out.println(smsList);
	 
	    return smsList;
	}
 
 /**
  * Same scan as getAllSms over battrylevel; positions 0 and 1 are id and battery_level as created
  * in onCreate.
  */
 public List<Bat> getAllBat() {
	   
	 List<Bat> batList = new ArrayList<Bat>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_Battery;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 // Each pass builds a new Bat, so the list holds one independent object per row.
	    	 do {
	        	Bat bat = new Bat();
	        	bat.setBATID(Integer.parseInt(cursor1.getString(0)));
	        	bat.setBATTERYlevel(cursor1.getString(1));
	        	
	        	batList.add(bat);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(batList);
	    return batList;
	
	}
 
 /**
  * Scans battrylevelstatus into Bat holders; an empty table yields an empty list, never null.
  */
 public List<Bat> getAllBatlevelstatus() {
	   
	 List<Bat> batList = new ArrayList<Bat>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_Batterylevelstatus;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	Bat bat = new Bat();
	        	bat.setBATID(Integer.parseInt(cursor1.getString(0)));
	        	bat.setBATTERYlevel(cursor1.getString(1));
	        	
	        	batList.add(bat);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(batList);
	    return batList;
	
	}
 
 /**
  * Builds one CallCount per callcount row; a table with rows (1,"a") and (2,"b") gives two objects
  * with ids 1 and 2 and texts "a" and "b".
  */
 public List<CallCount> getAllCallcount() {
	   
	 List<CallCount> countList = new ArrayList<CallCount>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_count;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	CallCount count = new CallCount();
	        	count.setID(Integer.parseInt(cursor1.getString(0)));
	        	count.setCount(cursor1.getString(1));
	        	
	        	countList.add(count);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(countList);
	    return countList;
	
	}
 
 /**
  * Unlike the other getAll methods, this one also closes the database before returning, so the
  * helper reopens it on its next call.
  */
 public List<Readstatus> getAllsmsreadstatus() {
	   
	 List<Readstatus> readstatusList = new ArrayList<Readstatus>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_smsreadstatus;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	Readstatus readstatus = new Readstatus();
	        	readstatus.setID(Integer.parseInt(cursor1.getString(0)));
	        	readstatus.setStatus(cursor1.getString(1));
	        	
	        	readstatusList.add(readstatus);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(readstatusList);
	    db.close();
	    return readstatusList;
	
	}
 
 /**
  * Scans messege_after_call into Readstatus holders; an empty table yields an empty list.
  */
 public List<Readstatus> getAllmessegeaftercall() {
	   
	 List<Readstatus> readstatusList = new ArrayList<Readstatus>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_Messegeaftercall;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	Readstatus readstatus = new Readstatus();
	        	readstatus.setID(Integer.parseInt(cursor1.getString(0)));
	        	readstatus.setStatus(cursor1.getString(1));
	        	
	        	readstatusList.add(readstatus);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(readstatusList);
	   
	    return readstatusList;
	
	}
 
 /**
  * Scans ttsspeed into Readstatus holders; each entry keeps its row id so it can be passed to
  * updateTTSspeed or deleteTTSspeed.
  */
 public List<Readstatus> getAllTTSspeed() {
	   
	 List<Readstatus> readstatusList = new ArrayList<Readstatus>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_TTSspeed;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	Readstatus readstatus = new Readstatus();
	        	readstatus.setID(Integer.parseInt(cursor1.getString(0)));
	        	readstatus.setStatus(cursor1.getString(1));
	        	
	        	readstatusList.add(readstatus);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(readstatusList);
	   
	    return readstatusList;
	
	}
 
 /**
  * Scans ttspitch into Readstatus holders; each entry keeps its row id so it can be passed to
  * updateTTSpitch or deleteTTSpitch.
  */
 public List<Readstatus> getAllTTSpitch() {
	   
	 List<Readstatus> readstatusList = new ArrayList<Readstatus>();
	    // Select All Query
	  String selectQuery1 = "SELECT  * FROM " + TABLE_TTSpitch;
	 
	  
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor1 = db.rawQuery(selectQuery1, null);
	 
	    // looping through all rows and adding to list
	    if (cursor1.moveToFirst()) {
	    	 do {
	        	Readstatus readstatus = new Readstatus();
	        	readstatus.setID(Integer.parseInt(cursor1.getString(0)));
	        	readstatus.setStatus(cursor1.getString(1));
	        	
	        	readstatusList.add(readstatus);
	       
	    	 } while (cursor1.moveToNext());
	    }
	    cursor1.close();
	    System.out.println(readstatusList);
	   
	    return readstatusList;
	
	}
 
 
 
 
 
 /**
  * Rewrites the four text columns of the row whose id equals sms.getNAMEID() and returns the
  * number of rows changed: 1 if that id exists, 0 otherwise, since id is the primary key. The id
  * column itself is never changed.
  */
 public int updateSms(Sms sms) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(NAME_SMS, sms.getSMSstatus());
	    values.put(NAME_CALL, sms.getCALLstatus());
	    values.put(NAME_BATTERY, sms.getBATTERYstatus());
	    values.put(NAME_LAST, sms.getLASTstatus());
	 
	    // updating row
	    return db.update(TABLE_Sms, values, NAME_ID + " = ?",
	            new String[] { String.valueOf(sms.getNAMEID()) });
	}
 
 /**
  * Returns 0 when no row has bat.getBATID(); a Bat built with the one-argument constructor carries
  * id 0, which no assigned id equals, so an update through it changes nothing.
  */
 public int updateBat(Bat bat) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(BAT_LEVEL, bat.getBATTERYlevel());
	   
	 
	    // updating row
	    return db.update(TABLE_Battery, values, BAT_ID + " = ?",
	            new String[] { String.valueOf(bat.getBATID()) });
	} 
 
 /**
  * Same update as updateBat but against battrylevelstatus; the id decides the row, the level text
  * is the new value.
  */
 public int updateBatlevelstatus(Bat bat) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(BATLevel_status, bat.getBATTERYlevel());
	   
	 
	    // updating row
	    return db.update(TABLE_Batterylevelstatus, values, BATLevel_ID + " = ?",
	            new String[] { String.valueOf(bat.getBATID()) });
	} 
 
 /**
  * Replaces the numbers text of the row with count.getID() and returns 1 or 0.
  */
 public int updateCallcount (CallCount count) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(Count_numbers, count.getCount());
	   
	 
	    // updating row
	    return db.update(TABLE_count, values, Count_ID + " = ?",
	            new String[] { String.valueOf(count.getID()) });
	} 
 
 /**
  * Matches on readstatus.getID(). An object built without an id carries 0, which matches no
  * assigned rowid, so nothing changes.
  */
 public int updatesmsreadstatus (Readstatus readstatus) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(smsread_status, readstatus.getStatus());
	   
	 
	    // updating row
	    return db.update(TABLE_smsreadstatus, values, smsread_ID + " = ?",
	            new String[] { String.valueOf(readstatus.getID()) });
	} 
 
 /**
  * Replaces the status text of the messege_after_call row matching readstatus.getID(); returns 0
  * if no row has that id.
  */
 public int updatemessegeaftercall (Readstatus readstatus) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(Messegeaftercall_msg, readstatus.getStatus());
	   
	 
	    // updating row
	    return db.update(TABLE_Messegeaftercall, values, Messegeaftercall_ID + " = ?",
	            new String[] { String.valueOf(readstatus.getID()) });
	} 
 
 /**
  * Replaces the ttsspeed row's status text by id; the return value tells whether a row was found.
  */
 public int updateTTSspeed (Readstatus readstatus) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(TTSspeed_value, readstatus.getStatus());
	   
	 
	    // updating row
	    return db.update(TABLE_TTSspeed, values, TTSspeed_ID+ " = ?",
	            new String[] { String.valueOf(readstatus.getID()) });
	} 
 
 /**
  * Replaces the ttspitch row's status text by id; the return value tells whether a row was found.
  */
 public int updateTTSpitch (Readstatus readstatus) {
	    SQLiteDatabase db = this.getWritableDatabase();
	     
	    ContentValues values = new ContentValues();
	    values.put(TTSpitch_value, readstatus.getStatus());
	   
	 
	    // updating row
	    return db.update(TABLE_TTSpitch, values, TTSpitch_ID+ " = ?",
	            new String[] { String.valueOf(readstatus.getID()) });
	}
 
 /**
  * A null where clause deletes every row but keeps the table; because the table has no
  * AUTOINCREMENT, the next insert into the emptied table gets id 1 again.
  */
 public void deleteSms() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_Sms, null, null);
	    db.close();
	}
 
 /**
  * Empties battrylevel the same way deleteSms empties sms, keeping the table itself.
  */
 public void deleteBat() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_Battery, null, null);
	    db.close();
	}
 
 /**
  * Empties battrylevelstatus; after this, getBatlevelstatusCount returns 0.
  */
 public void deleteBatlevelstatus() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_Batterylevelstatus, null, null);
	    db.close();
	}
 
 /**
  * Empties callcount; after this, getCallCount returns 0 and getAllCallcount returns an empty
  * list.
  */
 public void deleteCallcount() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_count, null, null);
	    db.close();
	}
 
 /**
  * Empties smsreadstatus, keeping the table.
  */
 public void deletesmsreadstatus() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_smsreadstatus, null, null);
	    db.close();
	}
 
 /**
  * Empties messege_after_call, keeping the table.
  */
 public void deletemessegeaftercall() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_Messegeaftercall, null, null);
	    db.close();
	}
 
 /**
  * Empties ttsspeed, keeping the table.
  */
 public void deleteTTSspeed() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_TTSspeed, null, null);
	    db.close();
	}
 
 /**
  * Empties ttspitch, keeping the table.
  */
 public void deleteTTSpitch() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    db.delete(TABLE_TTSpitch, null, null);
	    db.close();
	}
 
 // Deleting a single row by id
 public void  deleteSms(Sms sms) {
     // Removes only the row with sms.getNAMEID(); an id with no row deletes nothing and raises no
     // error.
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_Sms, NAME_ID + " = ?",
             new String[] { String.valueOf(sms.getNAMEID()) });
     db.close();
 }
 
 public void  deleteBat(Bat bat) {
     // Removes the battrylevel row whose id matches bat; other rows keep their ids, since SQLite
     // does not renumber.
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_Battery, BAT_ID + " = ?",
             new String[] { String.valueOf(bat.getBATID()) });
     db.close();
 }
 
 public void  deleteBatlevelstatus(Bat bat) {
     // Removes one battrylevelstatus row by the Bat's id.
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_Batterylevelstatus, BATLevel_ID + " = ?",
             new String[] { String.valueOf(bat.getBATID()) });
     db.close();
 }
 
 public void  deleteCallcount(CallCount count) {
     // Removes one callcount row by count.getID().
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_count, Count_ID + " = ?",
             new String[] { String.valueOf(count.getID()) });
     db.close();
 }
 
 public void  deletesmsreadstatus(Readstatus readstatus) {
     // Removes one smsreadstatus row by readstatus.getID().
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_smsreadstatus, smsread_ID + " = ?",
             new String[] { String.valueOf(readstatus.getID()) });
     db.close();
 }
 
 public void  deletemessegeaftercall(Readstatus readstatus) {
     // Removes one messege_after_call row by readstatus.getID().
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_Messegeaftercall, Messegeaftercall_ID + " = ?",
             new String[] { String.valueOf(readstatus.getID()) });
     db.close();
 }
 
 public void  deleteTTSspeed(Readstatus readstatus) {
     // Removes one ttsspeed row by readstatus.getID().
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_TTSspeed, TTSspeed_ID + " = ?",
             new String[] { String.valueOf(readstatus.getID()) });
     db.close();
 }
 
 public void  deleteTTSpitch(Readstatus readstatus) {
     // Removes one ttspitch row by readstatus.getID().
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_TTSpitch, TTSpitch_ID + " = ?",
             new String[] { String.valueOf(readstatus.getID()) });
     db.close();
 }
 
 
 

 // Getting row count
 public int getSmsCount() {
   
    // Counts by fetching every row and asking the cursor for its size; an empty table gives 0.
    String countQuery = "SELECT  * FROM " + TABLE_Sms;
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
 
    // return count
    int count = cursor.getCount();
    cursor.close();
    return count;
}
 
 // Getting row count
 public int getBatCount() {
    
    // Row total of battrylevel, found the same way as getSmsCount.
    String countQuery = "SELECT  * FROM " + TABLE_Battery;
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
 
    // return count
    int count = cursor.getCount();
    cursor.close();
    return count;
}
 
 public int getBatlevelstatusCount() {
	    
	    // Row total of battrylevelstatus.
	    String countQuery = "SELECT  * FROM " + TABLE_Batterylevelstatus;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 public int getCallCount() {
	    
	    // Row total of callcount, the number of rows, not a value stored in them.
	    String countQuery = "SELECT  * FROM " + TABLE_count;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 public int getsmsreadstatuscount() {
	    
	    // Row total of smsreadstatus.
	    String countQuery = "SELECT  * FROM " + TABLE_smsreadstatus;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 public int getmessegeaftercallcount() {
	    
	    // Row total of messege_after_call.
	    String countQuery = "SELECT  * FROM " + TABLE_Messegeaftercall;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 public int getTTSspeedcount() {
	    
	    // Row total of ttsspeed.
	    String countQuery = "SELECT  * FROM " + TABLE_TTSspeed;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 public int getTTSpitchcount() {
	    
	    // Row total of ttspitch; only the cursor is closed, and the connection stays open.
	    String countQuery = "SELECT  * FROM " + TABLE_TTSpitch;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	 
	    // return count
	    int count = cursor.getCount();
	    cursor.close();
	    return count;
	}
 
 

}
