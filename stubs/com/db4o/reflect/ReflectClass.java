// Stand-in for the db4o object database: bare internal type that stands for a reflected class (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.reflect;

/**
 * Declares no methods, unlike db4o's ReflectClass.
 */
public interface ReflectClass {
}
