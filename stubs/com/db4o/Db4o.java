// Stand-in for the db4o object database: keeps the stored objects in a list that commit() writes as JSON
// (class name and fields, via Gson) to the file given to openFile, so a container opened again on that path sees them.
package com.db4o;

import com.db4o.config.Configuration;
import com.db4o.ext.ExtObjectContainer;
import com.db4o.query.Query;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Db4o {
	private static final Gson GSON = new Gson();

	/** Settings only tune real db4o's indexes; this store keeps none. */
	public static Configuration newConfiguration() {
		return clazz -> fieldName -> flag -> { };
	}

	/**
	 * config is never read here, while db4o applies its settings to the file it opens.
	 */
	public static ObjectContainer openFile(Configuration config, String path) {
		FileContainer container = new FileContainer(new File(path));
		if (container.file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(container.file), "UTF-8")) {
				for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
					JsonObject entry = e.getAsJsonObject();
					Class<?> type = Class.forName(entry.get("class").getAsString());
					container.objects.add(GSON.fromJson(entry.get("fields"), type));
				}
			} catch (Exception e) {
				throw new RuntimeException("cannot read " + path, e);
			}
		}
		return container;
	}

	private static class FileContainer implements ExtObjectContainer {
		final File file;
		final List<Object> objects = new ArrayList<Object>();

		FileContainer(File file) {
			this.file = file;
		}

		@Override
		public ExtObjectContainer ext() {
			return this;
		}

		/** This stand-in has no close(), so a container never closes. */
		@Override
		public boolean isClosed() {
			return false;
		}

		private int indexOf(Object obj) {
			for (int i = 0; i < objects.size(); i++)
				if (objects.get(i) == obj)
					return i;
			return -1;
		}

		@Override
		public void store(Object obj) {
			// Storing an object already held adds nothing, but commit still writes its current
			// fields, much as db4o updates a stored object.
			if (obj != null && indexOf(obj) < 0)
				objects.add(obj);
		}

		@Override
		public void delete(Object obj) {
			int i = indexOf(obj);
			if (i >= 0)
				objects.remove(i);
		}

		@Override
		public void commit() {
			JsonArray all = new JsonArray();
			for (Object obj : objects) {
				JsonObject entry = new JsonObject();
				entry.addProperty("class", obj.getClass().getName());
				entry.add("fields", GSON.toJsonTree(obj));
				all.add(entry);
			}
			try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
				GSON.toJson(all, out);
			} catch (Exception e) {
				throw new RuntimeException("cannot write " + file, e);
			}
		}

		@Override
		public Query query() {
			return new Query() {
				private Class<?> type = Object.class;

				@Override
				public void constrain(Object constraint) {
					// Only a Class constraint works here, whereas db4o's constrain also accepts
					// example objects and returns a Constraint.
					type = (Class<?>) constraint;
				}

				@Override
				@SuppressWarnings("unchecked")
				public <T> ObjectSet<T> execute() {
					final List<T> found = new ArrayList<T>();
					for (Object obj : objects)
						if (type.isInstance(obj))
							found.add((T) obj);
					final Iterator<T> it = found.iterator();
					return new ObjectSet<T>() {
						@Override
						public boolean hasNext() {
							return it.hasNext();
						}

						@Override
						public T next() {
							return it.next();
						}
					};
				}
			};
		}
	}
}
