/*
 * SQLite helper keeping one row in score_table, id 1, holding total score, used score, tip rights,
 * a show-settings flag and a language code. onCreate creates and seeds that row; updateScore and
 * updateSettings overwrite parts of it, and getScores and getSettings read it back by column
 * position into int arrays.
 */
package com.fenvono.hangman2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PastWordsDb extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "hangman_database";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "past_words";
    private static String WORD_ID = "wordId";
    private static String STATUS = "status";
    private static String WORD = "word";
    private static String MEANING = "meaning";

    //score things
    private static String SCORE_TABLE="score_table";
    private static String SCORE="score";
    private static String TOTAL_SCORE="total_score";
    private static String USED_SCORE="used_score";
    private static String TIP_RIGHT="tip_right";


    //defaultSettings
    private static String DEFAULT_SETTINGS="default_settings";
    private static String LANGUAGE="language";
    private static String SCORE_ID="score_id";

    public PastWordsDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column positions are score_id 0, total 1, used 2, tip 3, default_settings 4, language 5;
        // the getters index the cursor by these numbers, so reordering columns breaks them.
        String query="CREATE TABLE "+SCORE_TABLE+"("+SCORE_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+TOTAL_SCORE+" INTEGER,"+USED_SCORE+" INTEGER,"+TIP_RIGHT+" INTEGER,"+DEFAULT_SETTINGS+" INTEGER,"+LANGUAGE+" INTEGER)";
        db.execSQL(query);
        // Seeds total 0, used 0, three tip rights, flag 1 and language 2; in a fresh table
        // AUTOINCREMENT gives this row id 1, which every update and read targets.
        String query2="INSERT INTO "+SCORE_TABLE+" ("+TOTAL_SCORE+","+USED_SCORE+","+TIP_RIGHT+","+DEFAULT_SETTINGS+","+LANGUAGE+") values (0,0,3,1,2)";
        db.execSQL(query2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String query1 = "drop table if exists "+SCORE_TABLE;
        sqLiteDatabase.execSQL(query1);
    }

    /**
     * Writes absolute values, not increments, to row 1, so callers compute the new totals first.
     */
    public void updateScore(int total,int used,int tip){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TOTAL_SCORE,total);
        contentValues.put(USED_SCORE,used);
        contentValues.put(TIP_RIGHT,tip);
        db.update(SCORE_TABLE,contentValues,SCORE_ID +" = ?",new String[]{String.valueOf(1)});
    }

    public void updateSettings(int settings,int lan){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DEFAULT_SETTINGS,settings);
        contentValues.put(LANGUAGE,lan);

        db.update(SCORE_TABLE,contentValues,SCORE_ID +" = ?",new String[]{String.valueOf(1)});

    }

    public int[] getSettings(int score_id){
        int[] settings=new int[2];
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select * from "+SCORE_TABLE+" where score_id="+score_id;

        Cursor c = db.rawQuery(query,null);

        // The primary key makes this match at most one row; if none matches, the array comes back
        // as zeros.
        while (c.moveToNext()) {
            settings[0]=c.getInt(4);
            settings[1]=c.getInt(5);

        }
        c.close();

        return settings;
    }

    public int[] getScores(int score_id){

        // Filled as [0] total, [1] used, [2] tip rights, the order Index relies on.
        int[] scores=new int[3];
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "select * from "+SCORE_TABLE+" where score_id="+score_id;

        Cursor c = db.rawQuery(query,null);

        while (c.moveToNext()) {
            scores[0]=c.getInt(1);
            scores[1]=c.getInt(2);
            scores[2]=c.getInt(3);

        }
        c.close();

        return scores;

    }
}
