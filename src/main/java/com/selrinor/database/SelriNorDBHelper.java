/*
 * Keeps category definitions, per-sub-category scores, the spinner choices saved for each
 * sub-category, project records and per-main-category final scores in a local SQLite database of
 * five tables, all created in onCreate. The insert methods open the shared db field through
 * open(), look up a row with the same key, then either replace it (delete, then insert) or update
 * it in place, and close the connection before returning. The read methods follow the same open,
 * query, close cycle and copy cursor columns by position into bean objects, so column order in the
 * create strings must match those indexes. The single-row delete helpers use db without opening it
 * and depend on an insert method having opened it first, while the two table-clearing deletes open
 * db themselves and leave it open.
 */
package com.selrinor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.selrinor.modal.CategoryBean;
import com.selrinor.modal.FinalScoreBean;
import com.selrinor.modal.ScoreDBBean;
import com.selrinor.modal.SelectedScoreBean;
import com.selrinor.modal.SpinnerData;

import java.util.ArrayList;
import java.util.List;

public class SelriNorDBHelper extends SQLiteOpenHelper {
    /**
     * Read only by the Toast.makeText calls in the insert methods; the superclass gets its own
     * reference in the constructor.
     */
    Context context;

    private static final String DATABASE_NAME = "selrinor";
    /**
     * Passed to SQLiteOpenHelper: onCreate runs only when the database file does not yet exist,
     * and a higher value makes the framework call onUpgrade on existing installs instead.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String ALL_DATA = "data";
    /**
     * The id key is TEXT, category sits at column 1 and category_data at column 2; getDataValue
     * and getCategoryname read these columns by index, so new columns belong after category_data.
     */
    private static final String ALL_DATA_TABALE = "create table "+ALL_DATA+"(id Text PRIMARY KEY, category TEXT, category_data Text )";

    /**
     * getScoreDataFromDB reads columns 0 to 6 of this table by index and does not read the second
     * and third level columns.
     */
    private static final String  SCORE_VALUE_TABLE = "scorevalue";
    /**
     * The key is first_sub_cat_id alone, not projectid, so there is one row per sub-category
     * across all projects. The second and third level columns come last and are written by
     * updateScoreValue.
     */
    private static final String VALUE_TABLE = "create table "+SCORE_VALUE_TABLE+"(projectid TEXT ,maincategory TEXT ,maincategory_id TEXT ,first_sub_cat_name TEXT,first_sub_cat_id TEXT PRIMARY KEY  ,score TEXT,spinnername TEXT," +
            "second_sub_cat_name TEXT,second_sub_cat_id TEXT,thid_sub_cat_name TEXT,third_sub_cat_id TEXT)";

    private static final String SELECTED_DATA = "saveallscore";
    /**
     * Twelve columns that getSelectedData and both getSelectedSubCatData methods read by index 0
     * to 11, so any new column must go after value. With first_sub_cat_id as the only key, saving
     * the same sub-category for a second project replaces the first project's row.
     */
    private static final String UPDATION_DATA = "create table "+SELECTED_DATA+"(projectid TEXT , maincategory TEXT, maincategory_id Text , first_sub_cat_name TEXT ,first_sub_cat_id TEXT PRIMARY KEY,firstspinner_name TEXT,firstspinner_id TEXT,secondspinner_name TEXT,secondspinner_id TEXT,thirdspinner_name TEXT,thirdspinner_id TEXT," +
            " value TEXT)";

    private static final String PROJECT_INFO = "project";
    /**
     * id has no PRIMARY KEY here, so the table itself accepts duplicate ids; only the
     * delete-then-insert in insertprojectIntoDB keeps one row per id.
     */
    private static final String PROJECT_INFO_TABALE = "create table "+PROJECT_INFO+"(id INTEGER , project_name TEXT, occupancy_type TEXT, builtupares TEXT, nooffloor TEXT, status TEXT )";

    private static final String ALL_SCORE_DATABASE = "allscore";
    /**
     * Keyed by maincategory_id alone, so there is one row per main category across all projects;
     * getFinalScoreData reads the four columns by position.
     */
    private static final String FINAL_SCORE = "create table "+ALL_SCORE_DATABASE+"(projectid TEXT ,maincategory_id TEXT PRIMARY KEY ,baseline_score TEXT,score_recived TEXT)";

    /**
     * Shared connection set by open(), ScoreTabledelete and ALL_SCORE_DATABASEdelete and closed by
     * close(); it is null until one of them runs, so close() and the single-row delete helpers
     * require an earlier open().
     */
    private SQLiteDatabase db;
    public SelriNorDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public void open() {
        // getWritableDatabase triggers onCreate on first use, so the tables exist before any query
        // below runs.
        db = this.getWritableDatabase();
    }

    @Override
    public void close() {
        // Closes only the db field, not through the superclass; precondition is that open() or one
        // of the table-clearing deletes has set db.
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // No create string declares a foreign key, so the order of these statements has no effect
        // on the result.
        sqLiteDatabase.execSQL(ALL_DATA_TABALE);
        sqLiteDatabase.execSQL(VALUE_TABLE);
        sqLiteDatabase.execSQL(PROJECT_INFO_TABALE);
        sqLiteDatabase.execSQL(UPDATION_DATA);
        sqLiteDatabase.execSQL(FINAL_SCORE);
    }


    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVerison,
                          int newVersion) {



    }

    /**
     * Keeps one allscore row per main category: if a row with maincategory_id exists it is deleted
     * and a new row with all four values is inserted, otherwise the row is just inserted. Example:
     * calling with id "7" twice leaves one row for "7" holding the second call's baseline and
     * received score.
     */
    public void insertFinalScoreDB(String projectid,String maincategory_id,String baseline,String scoreRecived)
    {

        Log.d("insert", "before insert");
        // Sentinel that matches only when the lookup finds a row; if the caller passes a single
        // space as the id, the replace branch runs with nothing to delete, and the outcome is
        // still a plain insert.
        String MAIN_CAT_ID=" ";
        open();
        String query = "select * from " + ALL_SCORE_DATABASE + " where maincategory_id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{maincategory_id});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            MAIN_CAT_ID = cursor.getString(cursor.getColumnIndex("maincategory_id"));

        }
        cursor.close();

        if (MAIN_CAT_ID.equals(maincategory_id)) {

            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory_id", maincategory_id);
            values.put("baseline_score", baseline);
            values.put("score_recived", scoreRecived);

          // The delete must come before the insert because maincategory_id is the primary key;
          // SQLiteDatabase.insert reports a constraint failure by returning -1 rather than
          // throwing, so the old row would stay unchanged.
          FinalScoreDelete(maincategory_id);

            // updating row
            db.insert(ALL_SCORE_DATABASE, null, values);
            close();
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory_id", maincategory_id);
            values.put("baseline_score", baseline);
            values.put("score_recived", scoreRecived);

            db.insert(ALL_SCORE_DATABASE, null, values);

            close();
            Toast.makeText(context, "insert value", Toast.LENGTH_LONG);
            Log.i("insert into ALL_DATADB", "After insert");
        }

    }


    /**
     * Upsert on saveallscore keyed by first_sub_cat_id; the row is replaced whole, so every column
     * takes the values passed now, and a null argument clears that column.
     */
    public void insertUpdateDataIntoDB(String projectid,String maincategory,String maincategory_id,String first_sub_cat_name,String first_sub_cat_id,String firstspinner_name,String firstspinner_id,String secondspinner_name,String secondspinner_id,String thirdspinner_name,String thirdspinner_id,String value)
    {

        Log.d("insert", "before insert");
        String SUB_CAT=" ";
        open();
        String query = "select first_sub_cat_id " + " from " + SELECTED_DATA + " where first_sub_cat_id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{first_sub_cat_id});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            SUB_CAT = cursor.getString(cursor.getColumnIndex("first_sub_cat_id"));

        }
        cursor.close();

        if (SUB_CAT.equals(first_sub_cat_id)) {

            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory", maincategory);
            values.put("maincategory_id", maincategory_id);
            values.put("first_sub_cat_name", first_sub_cat_name);
            values.put("first_sub_cat_id", first_sub_cat_id);
            values.put("firstspinner_name", firstspinner_name);
            values.put("firstspinner_id", firstspinner_id);
            values.put("secondspinner_name", secondspinner_name);
            values.put("secondspinner_id", secondspinner_id);
            values.put("thirdspinner_name", thirdspinner_name);
            values.put("thirdspinner_id", thirdspinner_id);
            values.put("value", value);
          // Runs on the connection opened at the start of this method; calling Scoredelete without
          // that open() would hit a null db.
          Scoredelete(first_sub_cat_id);

            // updating row
            db.insert(SELECTED_DATA, null, values);
            close();
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory", maincategory);
            values.put("maincategory_id", maincategory_id);
            values.put("first_sub_cat_name", first_sub_cat_name);
            values.put("first_sub_cat_id", first_sub_cat_id);
            values.put("firstspinner_name", firstspinner_name);
            values.put("firstspinner_id", firstspinner_id);
            values.put("secondspinner_name", secondspinner_name);
            values.put("secondspinner_id", secondspinner_id);
            values.put("thirdspinner_name", thirdspinner_name);
            values.put("thirdspinner_id", thirdspinner_id);
            values.put("value", value);

            db.insert(SELECTED_DATA, null, values);

            close();
            Toast.makeText(context, "insert value", Toast.LENGTH_LONG);
            Log.i("insert into DB", "After insert");
        }
    }

    /**
     * Unlike the other insert methods this one keeps an existing row and changes only category and
     * category_data through update, so its id never changes.
     */
    public void insertDataIntoDB(String id, String category, String category_data) {
        Log.d("insert", "before insert");
        String Id=" ";
        open();
        String query = "select id from " + ALL_DATA + " where id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Id = cursor.getString(cursor.getColumnIndex("id"));

        }
        cursor.close();

        if (Id.equals(id)) {

            ContentValues values = new ContentValues();

            values.put("category", category);
            values.put("category_data", category_data);

            // updating row
            db.update(ALL_DATA, values, "id = ?", new String[]{id});
            close();
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("category", category);
            values.put("category_data", category_data);

            db.insert(ALL_DATA, null, values);

            close();
            Toast.makeText(context, "insert value", Toast.LENGTH_LONG);
            Log.i("insert into ALL_DATADB", "After insert");
        }
    }


    /**
     * Upsert on scorevalue keyed by first_sub_cat_id. The replace branch deletes and reinserts
     * only these seven columns, so second and third level values written earlier by
     * updateScoreValue become null after a repeat call for the same sub-category.
     */
    public void insertScoreIntoDB(String projectid,String maincategory,String maincategory_id,String first_sub_cat_name,String first_sub_cat_id,String score,String spinnername)
    {
        Log.d("insert", "before insert");
        String FIRST_SUB_CAT_ID=" ";
        open();
        String query = "select first_sub_cat_id from " + SCORE_VALUE_TABLE + " where first_sub_cat_id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{first_sub_cat_id});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            FIRST_SUB_CAT_ID = cursor.getString(cursor.getColumnIndex("first_sub_cat_id"));

        }
        cursor.close();

        if (FIRST_SUB_CAT_ID.equals(first_sub_cat_id)) {

            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory", maincategory);
            values.put("maincategory_id", maincategory_id);
            values.put("first_sub_cat_name", first_sub_cat_name);
            values.put("first_sub_cat_id", first_sub_cat_id);
            values.put("score", score);
            values.put("spinnername", spinnername);
            // Uses the connection opened above; the delete must precede the insert because
            // first_sub_cat_id is the primary key.
            delete(first_sub_cat_id);

            // updating row
            db.insert(SCORE_VALUE_TABLE, null, values);
            close();
            Log.i("insert into DB", "After update");
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put("projectid", projectid);
            values.put("maincategory", maincategory);
            // ContentValues keeps one value per key, so the repeated put leaves the same single
            // maincategory entry.
            values.put("maincategory", maincategory);
            values.put("maincategory_id", maincategory_id);
            values.put("first_sub_cat_name", first_sub_cat_name);
            values.put("first_sub_cat_id", first_sub_cat_id);
            values.put("score", score);
            values.put("spinnername", spinnername);

            db.insert(SCORE_VALUE_TABLE, null, values);

            close();
            Toast.makeText(context, "insert value", Toast.LENGTH_LONG);
            Log.i("insert into DB", "After insert");
        }
    }

    /**
     * Removes the saveallscore row for this sub-category whatever project it belongs to; requires
     * db to be open already.
     */
    public void Scoredelete(String first_sub_cat_id)
    {
        db.execSQL("delete from " + SELECTED_DATA + " where first_sub_cat_id=?", new Object[]{first_sub_cat_id});
    }

    /**
     * Removes the scorevalue row for this sub-category; like Scoredelete it requires db to be open
     * already.
     */
    public void delete(String first_sub_cat_id)
    {
        db.execSQL("delete from " + SCORE_VALUE_TABLE + " where first_sub_cat_id=?", new Object[]{first_sub_cat_id});
    }

    public void ScoreTabledelete()
    {
        // Opens the connection itself and does not close it, so the caller can run further work on
        // db and then call close().
        db = this.getWritableDatabase();
        db.execSQL("delete from " + SELECTED_DATA);

    }

    public void ALL_SCORE_DATABASEdelete()
    {
        // Same pattern as ScoreTabledelete: clears every row of allscore for all projects and
        // leaves db open.
        db = this.getWritableDatabase();
        db.execSQL("delete from " + ALL_SCORE_DATABASE);

    }

    /**
     * Requires db to be open; insertFinalScoreDB calls it between its own open() and insert.
     */
    public void FinalScoreDelete(String maincategory_id)
    {
        db.execSQL("delete from " + ALL_SCORE_DATABASE +" where maincategory_id=?", new Object[]{maincategory_id});
    }
    /**
     * Replaces or inserts the project row with this integer id. The id is placed in the query text
     * directly because it is an int. Example: id 12 already stored leads to deleteproject(12)
     * followed by an insert with the new values.
     */
    public void insertprojectIntoDB(int id, String project_name, String occupancy_type, String builtupares, String nooffloor, String status) {
        Log.d("insert", "before insert");
        // Sentinel 0 matches when no row is found and id is 0, which sends the call down the
        // replace branch; deleteproject then removes nothing and the result is the same insert.
        int ID=0;
        open();
        String query = "select id from " + PROJECT_INFO + " where id" + " =" + id;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The id column is INTEGER, so the value is read as a string and parsed back to int
            // for the comparison below.
            ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));

        }
        cursor.close();

        if (ID==(id)) {

            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("project_name", project_name);
            values.put("occupancy_type", occupancy_type);
            values.put("builtupares", builtupares);
            values.put("nooffloor", nooffloor);
            values.put("status", status);
            deleteproject(id);

            // updating row
            db.insert(PROJECT_INFO, null, values);
            close();
            Log.i("insert into DB", "After update");
        }
        else
        {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("project_name", project_name);
            values.put("occupancy_type", occupancy_type);
            values.put("builtupares", builtupares);
            values.put("nooffloor", nooffloor);
            values.put("status", status);

            db.insert(PROJECT_INFO, null, values);

            close();
            Toast.makeText(context, "insert value", Toast.LENGTH_LONG);
            Log.i("insert into DB", "After insert");
        }
    }
    public void deleteproject(int id)
    {
        // The quoted id is compared with an INTEGER column; SQLite applies numeric affinity to the
        // text operand, so '12' matches the stored 12.
        db.execSQL("delete from " + PROJECT_INFO + " where id='" + id + "'");
    }

    // Getting all category data
    public List<CategoryBean> getDataValue() {
        List<CategoryBean> modelList = new ArrayList<CategoryBean>();
        String query = "select * from " + ALL_DATA;
        open();
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst returns false on an empty table, so the method then returns an empty list
        // rather than null.
        if (cursor.moveToFirst()) {
            do {
                CategoryBean model = new CategoryBean();

                // Index 0 is the row id, 1 the category name and 2 the stored category_data,
                // following ALL_DATA_TABALE's column order.
                model.setMain_cat_id(cursor.getString(0));
                model.setMain_cat_name(cursor.getString(1));
                model.setSub_cat_data(cursor.getString(2));


                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", modelList.toString());
        close();
        return modelList;
    }


    public List<String> getCategoryname() {
        List<String> modelList = new ArrayList<String>();
        String query = "select * from " + ALL_DATA;
        open();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Column 1 is category, so the list holds category names in the order the query
                // returns rows, with duplicates kept if two ids share a name.
                modelList.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", modelList.toString());
        close();
        return modelList;
    }


    // Getting All score data
    public ArrayList<SelectedScoreBean> getSelectedData(String mainCategoryID,String projectid) {

        ArrayList<SelectedScoreBean> selectedScoreBeen = new ArrayList<>();
        ArrayList<String> dataList = new ArrayList<String>();

        // Both values are bound as arguments, so only rows matching the main category and the
        // project are returned.
        String query = "select * from " + SELECTED_DATA +" where maincategory_id"+ " = ?"+" and projectid"+" = ?";

        open();

        Cursor cursor = db.rawQuery(query, new String[]{mainCategoryID, projectid});

        if (cursor.moveToFirst()) {

            do {

                SelectedScoreBean scoreBean = new SelectedScoreBean();

                // Indexes 0 to 11 follow UPDATION_DATA's column order, ending with value at 11,
                // which becomes the bean's score.
                String Projectid = cursor.getString(0);
                String MainCategory = cursor.getString(1);
                String mainCategory_id = cursor.getString(2);
                String First_sub_cat_name = cursor.getString(3);
                String subCategId = cursor.getString(4);
                String Firstspinner_name = cursor.getString(5);
                String Firstspinner_id = cursor.getString(6);
                String secondspinner_name = cursor.getString(7);
                String Secondspinner_id = cursor.getString(8);
                String thirdspinner_name = cursor.getString(9);
                String thirdspinner_id = cursor.getString(10);
                String scoredata = cursor.getString(11);

                scoreBean.setProjectid(Projectid);
                scoreBean.setMainCatName(MainCategory);
                scoreBean.setMaincategory_id(mainCategory_id);
                scoreBean.setFirst_sub_cat_name(First_sub_cat_name);
                scoreBean.setFirst_sub_cat_id(subCategId);
                scoreBean.setFirstspinner_name(Firstspinner_name);
                scoreBean.setFirst_spinner_Id(Firstspinner_id);
                scoreBean.setSecondspinner_name(secondspinner_name);
                scoreBean.setSecondspinner_id(Secondspinner_id);
                scoreBean.setThirdspinner_name(thirdspinner_name);
                scoreBean.setThirdspinner_id(thirdspinner_id);
                scoreBean.setScore(scoredata);


                selectedScoreBeen.add(scoreBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", dataList.toString());
        close();

        return selectedScoreBeen;
    }

    public ArrayList<SpinnerData> getSelectedSubCatDataByMainCat(String first_sub_cat_id){

        ArrayList<SpinnerData> Spinnerdta = new ArrayList<>();
        ArrayList<String> dataList=new ArrayList<String>();

        // Filters on first_sub_cat_id only, with no project condition; because that column is the
        // primary key, the list holds zero or one element.
        String query="select * from "+SELECTED_DATA+
                " where first_sub_cat_id = ?";

        open();
        Cursor cursor=db.rawQuery(query,new String[]{first_sub_cat_id});

        if(cursor.moveToFirst()){
            do{
                SpinnerData scoreBean = new SpinnerData();
                String Projectid = cursor.getString(0);
                String MainCategory = cursor.getString(1);
                String mainCategory_id = cursor.getString(2);
                String First_sub_cat_name = cursor.getString(3);
                String subCategId = cursor.getString(4);
                String Firstspinner_name = cursor.getString(5);
                String Firstspinner_id = cursor.getString(6);
                String secondspinner_name = cursor.getString(7);
                String Secondspinner_id = cursor.getString(8);
                String thirdspinner_name = cursor.getString(9);
                String thirdspinner_id = cursor.getString(10);
                String scoredata = cursor.getString(11);

                scoreBean.setProjectid(Projectid);
                scoreBean.setMainCatName(MainCategory);
                scoreBean.setMainCategory_id(mainCategory_id);
                scoreBean.setFirst_sub_cat_name(First_sub_cat_name);
                scoreBean.setSubCat_id(subCategId);
                scoreBean.setFirstSpin_Name(Firstspinner_name);
               scoreBean.setFirstSpin(Firstspinner_id);
                scoreBean.setSecSpin_Name(secondspinner_name);
                scoreBean.setSecSpin(Secondspinner_id);
                scoreBean.setsThirdSpin_Name(thirdspinner_name);
                scoreBean.setsThirdSpin(thirdspinner_id);
                scoreBean.setScoreData(scoredata);




                Spinnerdta.add(scoreBean);
            }while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", dataList.toString());
        close();

        return Spinnerdta;
    }

    public ArrayList<SpinnerData> getSelectedSubCatData(String first_sub_cat_id,String projectId){

        ArrayList<SpinnerData> Spinnerdta = new ArrayList<>();
        ArrayList<String> dataList=new ArrayList<String>();

        // Adds a project condition to the primary-key match, so the result is empty when the
        // stored row for this sub-category belongs to another project.
        String query="select * from "+SELECTED_DATA+
                " where first_sub_cat_id = ?"+" and projectid"+" = ?";

        open();
        Cursor cursor=db.rawQuery(query,new String[]{first_sub_cat_id, projectId});

        if(cursor.moveToFirst()){
            do{
                SpinnerData scoreBean = new SpinnerData();
                String Projectid = cursor.getString(0);
                String MainCategory = cursor.getString(1);
                String mainCategory_id = cursor.getString(2);
                String First_sub_cat_name = cursor.getString(3);
                String subCategId = cursor.getString(4);
                String Firstspinner_name = cursor.getString(5);
                String Firstspinner_id = cursor.getString(6);
                String secondspinner_name = cursor.getString(7);
                String Secondspinner_id = cursor.getString(8);
                String thirdspinner_name = cursor.getString(9);
                String thirdspinner_id = cursor.getString(10);
                String scoredata = cursor.getString(11);

                scoreBean.setProjectid(Projectid);
                scoreBean.setMainCatName(MainCategory);
                scoreBean.setMainCategory_id(mainCategory_id);
                scoreBean.setFirst_sub_cat_name(First_sub_cat_name);
                scoreBean.setSubCat_id(subCategId);
                scoreBean.setFirstSpin_Name(Firstspinner_name);
                scoreBean.setFirstSpin(Firstspinner_id);
                scoreBean.setSecSpin_Name(secondspinner_name);
                scoreBean.setSecSpin(Secondspinner_id);
                scoreBean.setsThirdSpin_Name(thirdspinner_name);
                scoreBean.setsThirdSpin(thirdspinner_id);
                scoreBean.setScoreData(scoredata);




                Spinnerdta.add(scoreBean);
            }while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", dataList.toString());
        close();

        return Spinnerdta;
    }

 /**
  * Looks the row up by category name rather than id and returns its category_data, or an empty
  * string when nothing matches. With duplicate names the first row the query returns wins.
  */
 public String getsubCategoryData(String category) {

     open();
     Cursor cursor = null;
     String status = "";

     try {
         // String concatenation turns a null category into the text "null", so a null argument
         // searches for that text instead of failing at bind time.
         cursor = db.rawQuery("SELECT category_data FROM "+ALL_DATA+" WHERE category=?", new String[] {""+category});

         if(cursor.getCount()>0) {
             cursor.moveToFirst();

             status = cursor.getString(cursor.getColumnIndex("category_data"));

         }
     } finally {
         // The finally block closes the cursor and the connection on both the found and not-found
         // paths before status is returned.
         cursor.close();
         close();

     }
     return status;

 }

    /**
     * Returns every scorevalue row for all projects, mapping columns 0 to 6 into the bean.
     */
    public List<ScoreDBBean> getScoreDataFromDB() {
        List<ScoreDBBean> modelList = new ArrayList<ScoreDBBean>();

        String query = "select * from " + SCORE_VALUE_TABLE;
        open();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ScoreDBBean model = new ScoreDBBean();

                model.setProjectid(cursor.getString(0));
                model.setMaincategory(cursor.getString(1));
                model.setMaincategory_id(cursor.getString(2));
                model.setFirst_sub_cat_name(cursor.getString(3));
                model.setFirst_sub_cat_id(cursor.getString(4));
                model.setScore(cursor.getString(5));
                model.setSpinnerName(cursor.getString(6));
                cursor.getString(5);

                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", modelList.toString());
        close();
        return modelList;
    }



    // get final score

    public ArrayList<FinalScoreBean> getFinalScoreData() {
        // Returns every allscore row regardless of project, with columns mapped by position:
        // project id, main category id, baseline score, received score.
        ArrayList<FinalScoreBean> newModalList = new ArrayList<FinalScoreBean>();

        String query = "select * from " + ALL_SCORE_DATABASE;
        open();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                FinalScoreBean model = new FinalScoreBean();

                model.setProjectid(cursor.getString(0));
                model.setMaincategory_id(cursor.getString(1));
                model.setBaseline(cursor.getString(2));
                model.setScorerecived(cursor.getString(3));

                newModalList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Score data", newModalList.toString());
        close();
        return newModalList;
    }


    public String getProjectStatus(String id) {

        open();
        Cursor cursor = null;
        String status = "";
        try {

            // The text id is compared with the INTEGER column, and numeric affinity lets "12"
            // match 12; an id with no row leaves status as the empty string.
            cursor = db.rawQuery("SELECT status FROM "+PROJECT_INFO+" WHERE id=?", new String[] {""+id});

            if(cursor.getCount()>0){
                cursor.moveToFirst();
                status = cursor.getString(cursor.getColumnIndex("status"));
            }
        } finally {
            cursor.close();
            close();
        }
        return status;
    }



    // Updating single category row
    public void updateDataValue(String id, String category, String category_data) {
        // Update only: if no row has this id, nothing changes and no row is inserted, unlike
        // insertDataIntoDB.
        open();
        ContentValues values = new ContentValues();

        values.put("category", category);
        values.put("category_data", category_data);

        db.update(ALL_DATA, values, "id = ?", new String[]{id});
        close();

    }

    // Updating single score value
    public void updateScoreValue(String maincategory, String maincategory_id, String first_sub_cat_name,String first_sub_cat_id,
                                 String second_sub_cat_name,String second_sub_cat_id,String thid_sub_cat_name,String third_sub_cat_id ,String score) {
        // Fills in the second and third level columns of an existing scorevalue row, so
        // insertScoreIntoDB must have created that row first; with no match nothing is written.
        // projectid and spinnername keep their stored values, and first_sub_cat_id is rewritten
        // with the same value it matched on.
        open();
        ContentValues values = new ContentValues();

        values.put("maincategory", maincategory);
        values.put("maincategory_id", maincategory_id);
        values.put("first_sub_cat_name", first_sub_cat_name);
        values.put("first_sub_cat_id", first_sub_cat_id);
        values.put("second_sub_cat_name", second_sub_cat_name);
        values.put("second_sub_cat_id", second_sub_cat_id);
        values.put("thid_sub_cat_name", thid_sub_cat_name);
        values.put("third_sub_cat_id", third_sub_cat_id);
        values.put("score", score);

        db.update(SCORE_VALUE_TABLE, values, "first_sub_cat_id = ?", new String[]{first_sub_cat_id});
        close();

    }



}
