/*
 * Process-wide access to a db4o object database of TripleHolder records, stored in the app's
 * private "data" directory. getInstance keeps the first context passed in, and getContainer opens
 * the file lazily, reopening it whenever it has been closed. Saves and deletes commit immediately.
 */
package com.fensadex.fqmallmer.db;

import android.content.Context;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;
import com.db4o.ObjectSet;
import com.db4o.config.Configuration;
import com.db4o.query.Query;
import com.fensadex.fqmallmer.entity.TripleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */
public class DatabaseManager {

	private static Context context;
	private static DatabaseManager instance = null;
	private static ObjectContainer container = null;

	private DatabaseManager(Context _context) {
		context = _context;
	}

	/**
	 * 数据库单例操作
	 */
	public static synchronized DatabaseManager getInstance(Context context) {
		// Later calls ignore their context argument; the first one stays in use for the database
		// path.
		if (instance == null)
			instance = new DatabaseManager(context);
		return instance;
	}

	/**
	 * Indexes supplierId on TripleHolder so queries on that field avoid scanning every stored
	 * object.
	 */
	private Configuration buildConfiguration() {
		Configuration _configuration = Db4o.newConfiguration();
		_configuration
				.objectClass(TripleHolder.class)
				.objectField("supplierId")
				.indexed(true);
		return _configuration;
	}

	public ObjectContainer getContainer() {
		ObjectContainer result;
		try {
			// When opening fails, the error is only printed and null is returned.
			if ((container == null) || container.ext().isClosed()) {
				Configuration _configuration = buildConfiguration();
				container = Db4o.openFile(_configuration,
						getDatabasePath(context));
			}
			result = container;
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	 public void saveEntity(TripleHolder entity){
		 this.getContainer().store(entity);
		 this.getContainer().commit();
	}

	public String getDatabasePath(Context context) {
		return context.getDir("data", Context.MODE_PRIVATE) + "/"
				+ "example_mall_mer.yap";
	}

	public List<TripleHolder> loadAllEntities() {
		List<TripleHolder> returns = new ArrayList<TripleHolder>();
		Query query = getContainer().query();
		query.constrain(TripleHolder.class);
		ObjectSet<TripleHolder> get = query.execute();
		while (get.hasNext()) {
			returns.add(get.next());
		}
		return returns;
	}

	 /**
	  * Each deletion is committed on its own, so an interruption leaves the earlier ones deleted.
	  */
	 public void deleteAll(){
		 List<TripleHolder> list = loadAllEntities();
		 if(list.size() > 0){
			 for (int i = 0; i < list.size(); i ++) {
				 getContainer().delete(list.get(i));
				 getContainer().commit();
			 }
		 }
	}
}
