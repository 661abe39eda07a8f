/*
 * Thin wrapper over one private SharedPreferences file, either the default "sysData_fqmall" or a
 * named one. Each write commits at once, and a missing string reads as null.
 */
package com.fensadex.fqmallmer.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
	
	private SharedPreferences prefs;	
	
	public SharedPrefs(Context context){
		prefs = context.getSharedPreferences("sysData_fqmall", Context.MODE_PRIVATE);
	}
	
	/**
	 * A null name falls back to the default file. On a new object prefs is always null at that
	 * point, so the check below always passes.
	 */
	public SharedPrefs(Context context, String name){
		if (name != null){
			this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			return;
		}
		if (this.prefs == null){
			this.prefs = context.getSharedPreferences("sysData_fqmall", Context.MODE_PRIVATE);
		}
	}
	
	public void remove(String key){
		// commit writes synchronously on the calling thread before returning.
		prefs.edit().remove(key).commit();
	}
	
	public void putBoolean(String key, Boolean value){
		prefs.edit().putBoolean(key, value).commit();
	}
	
	public void putString(String key, String value){
		prefs.edit().putString(key, value).commit();
	}
	
	public boolean getBoolean(String key, boolean defValue){
		return prefs.getBoolean(key, defValue);
	}
	
	/**
	 * Returns null when the key has never been stored or was removed.
	 */
	public String getString(String key){
		return prefs.getString(key, null);
	}
}
