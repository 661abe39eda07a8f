/*
 * Mutable holder that lets a callee hand back a ReflectClass through value.
 */
package com.db4o.reflect;

public final class ReflectClassByRef {
	public static final ReflectClassByRef IGNORED = new ReflectClassByRef();
	
	public ReflectClass value;
	
	public ReflectClassByRef(){
		
	}
	public ReflectClassByRef(ReflectClass value){
		
		this.value = value;
	}
}
