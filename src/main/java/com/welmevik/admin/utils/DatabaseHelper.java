/*
 * Stores company details in one SQLite table whose table and column names all come from string
 * resources. The SQL in onCreate, the values in addCompanyDetails and the lookups in
 * getCompanyDetails therefore depend on the same resource names and must change together. The
 * constructor opens the database for writing when the file looks missing, so SQLiteOpenHelper runs
 * onCreate on first use, and onUpgrade rebuilds the table empty. Rows are added, read and deleted
 * by company key, and nothing makes that key unique.
 */
package com.welmevik.admin.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmevik.admin.R;
import com.welmevik.admin.models.CompanyDetailsResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used for the table and column name lookups in every method, including onCreate and
     * onUpgrade, which SQLiteOpenHelper calls internally.
     */
    private Context mContext;

    public DatabaseHelper(Context context) {
        super(context, Constants.DB_NAME, null, Constants.DATABASE_VERSION);
        mContext = context;

        boolean dbExist;

        // This runs inside the constructor, so creating the first helper can touch the disk and
        // run onCreate on the calling thread. Any failure is only printed, and the helper is still
        // constructed.
        try {
            dbExist = checkDataBase();
            if (!dbExist) {
                this.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks a fixed path built from Constants.PACKAGE_NAME and DB_NAME. When it reports the file
     * missing, the constructor opens the database, and SQLiteOpenHelper runs onCreate only if no
     * database exists yet.
     */
    private boolean checkDataBase() {
        File dbFile = new File("/data/data/" + Constants.PACKAGE_NAME + "/databases/" + Constants.DB_NAME);
        return dbFile.exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the table layout. The first column is an auto-increment integer
        // key and every other column is TEXT. The country column is never given a value by
        // addCompanyDetails, so it stays NULL and getCompanyDetails reads back null for it.
        db.execSQL("CREATE TABLE " + mContext.getString(R.string.tableCompany) + " ( "
                + mContext.getString(R.string.company_Auto_Id) + " integer primary key autoincrement,"
                + mContext.getString(R.string.companyKey) + " TEXT,"
                + mContext.getString(R.string.companyAddress) + " TEXT,"
                + mContext.getString(R.string.companyCity) + " TEXT,"
                + mContext.getString(R.string.companyCountry) + " TEXT,"
                + mContext.getString(R.string.companyDistrict) + " TEXT,"
                + mContext.getString(R.string.companyEmail) + " TEXT,"
                + mContext.getString(R.string.companyGPSLocation) + " TEXT,"
                + mContext.getString(R.string.companyMobile) + " TEXT,"
                + mContext.getString(R.string.companyName) + " TEXT,"
                + mContext.getString(R.string.companyOwner) + " TEXT,"
                + mContext.getString(R.string.companyPincode) + " TEXT,"
                + mContext.getString(R.string.companyState) + " TEXT,"
                + mContext.getString(R.string.companyCmpId) + " TEXT,"
                + mContext.getString(R.string.companyDealerType) + " TEXT,"
                + mContext.getString(R.string.companyFB) + " TEXT,"
                + mContext.getString(R.string.companyWP) + " TEXT,"
                + mContext.getString(R.string.companyInsta) + " TEXT,"
                + mContext.getString(R.string.companyTwitter) + " TEXT,"
                + mContext.getString(R.string.companyYoutube) + " TEXT,"
                + mContext.getString(R.string.companyWebsite) + " TEXT,"
                + mContext.getString(R.string.companyPageHeader) + " TEXT,"
                + mContext.getString(R.string.companyPageHeader1) + " TEXT,"
                + mContext.getString(R.string.companyPageHeader2) + " TEXT"

                + ");");
    }

    /**
     * Any version increase, for example from 1 to 2, drops the company table and recreates it
     * empty. Stored rows are not carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + mContext.getString(R.string.tableCompany));
        onCreate(db);
    }

    /**
     * The parameter order differs from the column order in onCreate (website comes after state),
     * so callers must follow this signature, not the table layout. There is no country parameter.
     */
    public void addCompanyDetails(String companyKey, String address, String city, String district, String email
            , String gpslocation, String mobile, String name, String owner, String pincode, String state,
                                  String website, String companyCmpId, String companyDealerType, String companyFB,
                                  String companyWP, String companyInsta, String companyTWITTER, String companyYoutube,
                                  String pageHeader, String pageHeader1, String pageHeader2){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(mContext.getString(R.string.companyKey), companyKey);
        values.put(mContext.getString(R.string.companyAddress), address);
        values.put(mContext.getString(R.string.companyCity), city);
        values.put(mContext.getString(R.string.companyDistrict), district);
        values.put(mContext.getString(R.string.companyEmail), email);
        values.put(mContext.getString(R.string.companyGPSLocation), gpslocation);
        values.put(mContext.getString(R.string.companyMobile), mobile);
        values.put(mContext.getString(R.string.companyName), name);
        values.put(mContext.getString(R.string.companyOwner), owner);
        values.put(mContext.getString(R.string.companyPincode), pincode);
        values.put(mContext.getString(R.string.companyState), state);
        values.put(mContext.getString(R.string.companyWebsite), website);
        values.put(mContext.getString(R.string.companyCmpId), companyCmpId);
        values.put(mContext.getString(R.string.companyDealerType), companyDealerType);
        values.put(mContext.getString(R.string.companyFB), companyFB);
        values.put(mContext.getString(R.string.companyWP), companyWP);
        values.put(mContext.getString(R.string.companyInsta), companyInsta);
        values.put(mContext.getString(R.string.companyTwitter), companyTWITTER);
        values.put(mContext.getString(R.string.companyYoutube), companyYoutube);
        values.put(mContext.getString(R.string.companyPageHeader), pageHeader);
        values.put(mContext.getString(R.string.companyPageHeader1), pageHeader1);
        values.put(mContext.getString(R.string.companyPageHeader2), pageHeader2);

        // insert reports failure by returning -1 rather than throwing, and the returned row id is
        // not used here. Because the key has no unique constraint, a second call with the same key
        // adds another row instead of replacing the first.
        db.insert(mContext.getString(R.string.tableCompany), null, values);
        // This closes the helper's shared database connection. The next getWritableDatabase call
        // opens it again.
        db.close();
    }

    /**
     * Returns one Company per matching row in cursor order. When nothing matches it returns an
     * empty list, never null.
     */
    public List<CompanyDetailsResponse.Company> getCompanyDetails(String companyKey) {
        List<CompanyDetailsResponse.Company> companyList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + mContext.getString(R.string.tableCompany) + " WHERE " + mContext.getString(R.string.companyKey) + " = ?";

        // The key is bound as a ? argument, so its text is matched literally. String.valueOf turns
        // a null key into the text "null" instead of binding SQL NULL.
        Cursor sharedkeyCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(companyKey)});
        if (sharedkeyCursor.moveToFirst()) {
            do {
                CompanyDetailsResponse.Company companyObj = new CompanyDetailsResponse.Company();

                // The key comes from the argument rather than from the row. The two are equal
                // because the query matched on it.
                companyObj.setCompanyKey(companyKey);

                // Each column is found by its resource name. A name absent from the table gives
                // index -1, and getString then throws.
                companyObj.setAddress(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyAddress))));

                companyObj.setCity(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyCity))));

                companyObj.setCountry(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyCountry))));

                companyObj.setDistrict(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyDistrict))));

                companyObj.setEmail(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyEmail))));

                companyObj.setGpsLocation(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyGPSLocation))));

                companyObj.setMobile(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyMobile))));

                companyObj.setName(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyName))));

                companyObj.setOwner(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyOwner))));

                companyObj.setPincode(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyPincode))));

                companyObj.setState(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyState))));

                companyObj.setWebsite(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyWebsite))));

                companyObj.setFacebook(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyFB))));

                companyObj.setWhatsapp(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyWP))));

                companyObj.setInstagram(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyInsta))));

                companyObj.setTwitter(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyTwitter))));

                companyObj.setYoutube(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyYoutube))));

                companyObj.setPageHeader(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyPageHeader))));

                companyObj.setPageHeader1(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyPageHeader1))));

                companyObj.setPageHeader2(sharedkeyCursor.getString(sharedkeyCursor.getColumnIndex(mContext.getString(R.string.companyPageHeader2))));

                companyList.add(companyObj);
            } while (sharedkeyCursor.moveToNext());
        }
        // Only the cursor is closed here. The database stays open, unlike at the end of
        // addCompanyDetails and DeleteCompanyDetails.
        sharedkeyCursor.close();
        return companyList;
    }

    public void DeleteCompanyDetails(String companyKey) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this key, so duplicates left by repeated adds are all cleared.
        // Finding no matching row is not an error.
        db.delete(mContext.getString(R.string.tableCompany), mContext.getString(R.string.companyKey) + " = ?", new String[]{String.valueOf(companyKey)});
        db.close();
    }

}
