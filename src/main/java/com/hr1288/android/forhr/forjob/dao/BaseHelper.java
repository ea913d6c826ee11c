/*
 * Opens the app's SQLite database and owns its one search-record table, plus generic helpers that
 * subclasses call with a table name. On first open, onCreate builds the table. On a database
 * version change, onUpgrade drops and rebuilds it only when the table version stored in shared
 * preferences is lower than the current one. Building the table writes that preference first, so
 * the two stay in step. The select, insert, delete, update and count helpers each open the
 * database on demand and pass their arguments straight to SQLiteDatabase.
 */
package com.hr1288.android.forhr.forjob.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.hr1288.android.forhr.forjob.util.PreferencesUtil;

public abstract class BaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME="hr1288_db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open for devices holding an
	 * older database.
	 */
	private static final int DATABASE_VERSION=2;
	Context context;
	public BaseHelper(Context context) {
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
		this.context=context;
	}
	/**
	 * 表名
	 */
	public static final String search_record_tab_name="apply_record_tab_name";
	
	/**
	 * 字段，searchRecord的id
	 */
	public static final String record_id="record_id";
	/**
	 * 字段，关键字
	 */
	public static final String record_keyword="record_keyword";
	/**
	 * 字段，地区
	 */
	public static final String record_area="record_area";
	/**
	 * 字段，行业
	 */
	public static final String record_trade="record_trade";
	/**
	 * 字段，职能
	 */
	public static final String record_function="record_function";
	/**
	 * 字段，发布时间
	 */
	public static final String record_pubdate="record_pubdate";
	/**
	 * 字段，最后一次查询结果数量
	 */
	public static final String record_count="record_count";
	/**
	 * 字段，提醒方式
	 */
	public static final String record_tip_type="record_tip_type";
	
	
	/**
	 * Gap0，字段
	 */
	public static final String record_gap0="gap0";
	/**
	 * Gap1，字段
	 */
	public static final String record_gap1="gap1";
	/**
	 * Gap2，字段
	 */
	public static final String record_gap2="gap2";
	/**
	 * Gap3，字段
	 */
	public static final String record_gap3="gap3";
	/**
	 * Gap4，字段
	 */
	public static final String record_gap4="gap4";
	
	/**
	 * searchRecord表的版本
	 */
	public static final int search_record_tab_name_version=2;
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(getClass().getName(), "创建表开始");
			this.createSearchRecordTab(db);
			Log.d(getClass().getName(), "创建表结束");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(getClass().getName(), "更新表开始");
		// The oldVersion and newVersion arguments are not read; the rebuild decision comes from
		// the stored preference alone.
		this.checkVersion(db);
		Log.d(getClass().getName(), "更新表结束");
	}
	private void checkVersion(SQLiteDatabase db) {
		int user_version=PreferencesUtil.readInt(this.context, BaseHelper.search_record_tab_name);
		
		// If the stored value is 1 and the current version is 2, the table is dropped, losing all
		// saved records, and then recreated. If the stored value is 2, nothing changes.
		if(BaseHelper.search_record_tab_name_version>user_version){
			db.execSQL(" DROP TABLE IF EXISTS "+BaseHelper.search_record_tab_name);
			this.createSearchRecordTab(db);
		}
	}
	/**
	 * 创建职位搜索记录表
	 * @param db
	 */
	private void createSearchRecordTab(SQLiteDatabase db){
		// Recording the version before creating the table means the next checkVersion sees it as
		// current.
		PreferencesUtil.addInt(this.context,BaseHelper.search_record_tab_name,BaseHelper.search_record_tab_name_version);
		//创建语句
		StringBuffer sql=new StringBuffer();
		sql.append("Create table ");
		sql.append(BaseHelper.search_record_tab_name);
		sql.append("(");
		// The column order here fixes the cursor indexes that are read back: record_id is 0,
		// record_count is 6 and gap4 is 12.
		sql.append(BaseHelper.record_id+" integer primary key autoincrement,");
		sql.append(BaseHelper.record_keyword+" text,");
		sql.append(BaseHelper.record_area+" text,");
		sql.append(BaseHelper.record_trade+" text,");
		sql.append(BaseHelper.record_function+" text,");
		sql.append(BaseHelper.record_pubdate+" text,");
		sql.append(BaseHelper.record_count+" integer,");
		sql.append(BaseHelper.record_tip_type+" text,");
		sql.append(BaseHelper.record_gap0+" text,");
		sql.append(BaseHelper.record_gap1+" text,");
		sql.append(BaseHelper.record_gap2+" text,");
		sql.append(BaseHelper.record_gap3+" text,");
		sql.append(BaseHelper.record_gap4+" text");
		sql.append(")");
		db.execSQL(sql.toString());
	}
	/**
	 * 查询表全部数据（按tab名字）
	 * @param tableName 表名字
	 * @param queryCol 要查询返回的字段
	 * @param whereColName 要查询过滤的字段
	 * @param whereColValue 要查询过滤的值
	 * @param orderby 排序可以为null
	 * @return
	 */
	public Cursor select(String tableName,String[] queryCol,String whereColName,String[] whereColValue,String orderby){
			// The caller owns the returned cursor and must close it; orderby may be null for no
			// ordering.
			return this.getReadableDatabase().query(tableName,
					queryCol,
					whereColName,
					whereColValue,
					null,
					null,
					orderby);
	}
	/**
	 * 添加数据（按表名字）
	 * @param tableName 表名字
	 * @param colName 添加时已有字段
	 * @param value 添加时字段的值
	 * @return
	 */
	public long insert(String tableName,String[] colName,String[] value){
		//具体添加时用的字段
		ContentValues cv=new ContentValues();
		// value.length sets how many pairs go in, so colName needs at least that many entries;
		// extra column names are ignored.
		int len=value.length;
		for(int i=0;i<len;i++){
			cv.put(colName[i], value[i]);
		}
		// SQLiteDatabase.insert returns the new row id, or -1 on error.
		return this.getWritableDatabase().insert(tableName, null, cv);
	}
	/**
	 * 删除数据（按表名字）
	 * @param tableName 表名字
	 * @param whereColName where后面的条件表达式
	 * @param whereColValue ?问号的值
	 * @return
	 */
	public int delete(String tableName,String whereColName,String[] whereColValue){
		return this.getWritableDatabase().delete(tableName, whereColName, whereColValue);
	}
	/**
	 * 更新（按表名字）
	 * @param tableName 表名字
	 * @param colName 表的字段
	 * @param value 表的值
	 * @param whereColName where后面的条件表达式
	 * @param whereColValue ?问号的值
	 * @return
	 */
	public int update(String tableName,String[] colName,String[] value,String whereColName,String[] whereColValue){
		//具体修改时用的字段
		ContentValues cv=new ContentValues();
		int len=value.length;
		for(int i=0;i<len;i++){
			cv.put(colName[i], value[i]);
		}
		// Returns the number of rows changed, which is 0 when the where clause matches nothing.
		return this.getWritableDatabase().update(tableName, cv, 
				whereColName, whereColValue);
	}
	/**
	 * 返回表记录总数（按表名字）
	 * @param tName 表名字
	 * @return
	 */
	public int getCount(String tName){
		// The table name is concatenated into the SQL, so it must be a known table name.
		Cursor cursor=this.getReadableDatabase().rawQuery("select count(*) from "+tName,null);
		try {
			// count(*) always yields exactly one row, so moveToFirst lands on it. The finally
			// block closes the cursor even if reading throws.
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
}
