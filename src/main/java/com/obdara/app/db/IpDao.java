/*
 * Opens app.db at schema version 1, creates the ip table on first open, and reads all rows back as
 * IpEntity objects in id order.
 */
package com.obdara.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdara.app.db.entity.IpEntity;

import java.util.ArrayList;
import java.util.List;

public class IpDao extends SQLiteOpenHelper {

	public static final String TABLE = "ip";

	public IpDao(Context context) {
		super(context, "app.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT ids rise with each insert, so id order is insert order.
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<IpEntity> queryAll() {
		List<IpEntity> entries = new ArrayList<>();
		// getLong(0) and getString(1) rely on this projection's column order; an empty table
		// yields an empty list.
		try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "ip"}, null, null, null, null, "id")) {
			while (cursor.moveToNext()) {
				IpEntity entity = new IpEntity();
				entity.id = cursor.getLong(0);
				entity.ip = cursor.getString(1);
				entries.add(entity);
			}
		}
		return entries;
	}
}
