/*
 * Lazily created, process-wide registry that appends each activity passed to addActivity in call
 * order. The same activity added twice is stored twice.
 */
package com.fensadex.fqmallmer.until;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的 Activity
 */
public class ActivityCollector {
	private static ActivityCollector instance;
	private List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Synchronized so that two simultaneous first calls cannot create separate instances.
	 */
	public static synchronized ActivityCollector getInstance() {
		if (instance == null) {
			instance = new ActivityCollector();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}
}
