/*
 * Stores the app's chosen language in a one-column SQLite table and reads it back.
 * SQLiteOpenHelper opens the database lazily. onCreate seeds one 'english' row, Set_Language
 * appends a row, Clear_Language_Table empties the table, and Get_APP_Language returns the language
 * of the last row read. Callers clear the table before setting a value so that it keeps a single
 * row, and each public method opens and closes its own connection.
 */
package com.galmetec.nightvisioncamerahd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper
{
	    /**
	     * Raising this number makes SQLiteOpenHelper call onUpgrade on installs that already have
	     * the database.
	     */
	    private static final int DATABASE_VERSION = 1; 
	    private static final String DATABASE_NAME="DBPackageName";

	    public  MySQLiteHelper(Context context) 
	    {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }

	    @Override
	    public void onCreate(SQLiteDatabase db) 
	    {
	        db.execSQL("CREATE TABLE IF NOT EXISTS LanguageTable" + "(" +
	                "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
	                "language VARCHAR"
	                +");");	
	        // The NULL id lets AUTOINCREMENT assign the key, so a new database reads back as
	        // english until the user picks something else.
	        db.execSQL("INSERT INTO " + "LanguageTable VALUES(NULL,'english');");
	        ShowLog("table created");	     
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int version_old, int current_version) 
	    {
	        db.execSQL("DROP TABLE IF EXISTS " + "UserTable");
	        onCreate(db);
	    }
		public void Set_Language(String Language)
	    {
	        SQLiteDatabase db = this.getWritableDatabase();
		       db.execSQL("CREATE TABLE IF NOT EXISTS LanguageTable" + "(" +
		                    "id INTEGER PRIMARY KEY AUTOINCREMENT,"+
		                    "language VARCHAR"
		                    +");");
	       // The language is bound through the ? placeholder instead of being joined into the SQL
	       // text.
	       db.execSQL("INSERT INTO LanguageTable VALUES("+ "NULL"+",?"+" );", new Object[]{Language});
	       ShowLog("NEW language  added successfuly"+Language); 
	        db.close(); 
	    }  
		public void Clear_Language_Table()
	    {
	            SQLiteDatabase db = this.getWritableDatabase();
	            db.execSQL("DELETE FROM LanguageTable");
	            db.close(); 
	            Log.d("DELTIING...","LANGUAGE Deleted successfulys"); 
	    }
	   public  String Get_APP_Language()
	    {	    	
	    	// This default is returned when the table has no rows, for example right after
	    	// Clear_Language_Table.
	    	String result="english";
	    	String selectQuery =  "SELECT * FROM LanguageTable";
	    	SQLiteDatabase db = this.getWritableDatabase(); 
	    	Cursor cursor = db.rawQuery(selectQuery, null);
	    	// the last stored row holds the current language
	    	if(cursor.moveToFirst())
		    { 
		         do 
		         { 
		        	 // Column 1 is language because column 0 is id, and a NULL value becomes the
		        	 // string "null" through the concatenation.
		        	 result=""+cursor.getString(1);	        	  
		         }while (cursor.moveToNext());
		     }
	    	cursor.close();
	    	db.close();
	        return result;
	    }
	    
	    public void  ShowLog(String message)
	    {
	      Log.e("Message", ""+message);  
	    }

}
