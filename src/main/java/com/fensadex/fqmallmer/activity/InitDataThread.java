package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.db.DatabaseManager;

/**
 * Resets the local store off the UI thread. deleteAll must run before saveEntity, or the fresh
 * user would be wiped.
 */
class InitDataThread extends Thread {
	final MainActivity activity;
    InitDataThread(MainActivity activity)
    {
    	super();
    	this.activity=activity;
    }
    
    @Override
    public void run()
    {
        try
        {
            // Clear the local store, save the current user info and reload it
            DatabaseManager.getInstance(activity).deleteAll();
           
            DatabaseManager.getInstance(activity).saveEntity(activity.app.user);
            DatabaseManager.getInstance(activity).loadAllEntities();
            
        }
        catch (Exception e)
        {
            // Failures are only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
