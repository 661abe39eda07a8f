/*
 * Stores a java List as an element count followed by each element written through the untyped
 * object handler. Reading, deleting, defragmenting, ID collection and activation all walk that
 * same layout. Every reader takes the int count first and then visits exactly that many element
 * slots, so write and the readers must stay in step.
 */
package com.db4o.typehandlers;

import com.db4o.foundation.PreparedComparison;
import com.db4o.internal.CanHoldAnythingHandler;
import com.db4o.internal.DefragmentContext;
import com.db4o.internal.InternalObjectContainer;
import com.db4o.internal.ObjectContainerBase;
import com.db4o.internal.activation.ActivationContext4;
import com.db4o.internal.delete.DeleteContext;
import com.db4o.internal.handlers.VariableLengthTypeHandler;
import com.db4o.internal.marshall.QueryingReadContext;
import com.db4o.internal.marshall.UnmarshallingContext;
import com.db4o.marshall.Context;
import com.db4o.marshall.ReadContext;
import com.db4o.marshall.WriteContext;

import java.util.List;

public class ListTypeHandler implements CanHoldAnythingHandler,
		VariableLengthTypeHandler, FirstClassHandler, TypeHandler4 {

	private ObjectContainerBase container(Context context){
		return ((InternalObjectContainer)context.objectContainer()).container();
	}
	
	/**
	 * The list argument is never consulted, so callers may pass null. Every call, including those
	 * from defragment and delete, gets the container's untyped object handler, so each element
	 * carries its own type.
	 */
	private TypeHandler4 elementTypeHandler(Context context, List list) {
        return container(context).handlers().untypedObjectHandler();
    }
	
	private TypeHandler4 untypedObjectHandlerFrom(Context context){
        return context.transaction().container().handlers().untypedObjectHandler();
    }
	
	/**
	 * The count goes first so readers know how many element slots follow; an empty list writes
	 * only a zero.
	 */
	private void writeElementCount(WriteContext context,List list){
        context.writeInt(list.size());
    }
	
	private void writeElements(WriteContext context,List list){
        TypeHandler4 elementTypeHandler=elementTypeHandler(context,list);
        for (Object element : list) {
            context.writeObject(elementTypeHandler, element);
        }
    }
	
	@Override
	public final void cascadeActivation(ActivationContext4 context) {
		for (Object object : (List) context.targetObject()) {
            context.cascadeActivationToChild(object);
        }
	}

	@Override
	public void collectIDs(QueryingReadContext context) {
		// Each stored element is read back as an ID only, without building the object, so a query
		// can gather the referenced objects.
		int linkCount = context.readInt();
        TypeHandler4 untypedObjectHandler = untypedObjectHandlerFrom(context);
        for (int i = 0; i < linkCount; i++) {
            context.readId(untypedObjectHandler);
        }
	}

	@Override
	public void defragment(DefragmentContext context) {
		TypeHandler4 elementTypeHandler=elementTypeHandler(context,null);
        int elementCount=context.readInt();
        for(int i = 0; i < elementCount; i++){
            elementTypeHandler.defragment(context);
        }
	}

	@Override
	public void delete(DeleteContext context) {
		// Without cascading delete the elements stay in the database and the count is not even
		// read.
		if(!context.cascadeDelete()){
            return;
        }
        TypeHandler4 elementTypeHandler=elementTypeHandler(context,null);
        int elementCount=context.readInt();
        while(elementCount>0){
            elementTypeHandler.delete(context);
            elementCount--;
        }
	}

	@Override
	public PreparedComparison prepareComparison(Context context, Object obj) {
		return null;
	}

	@Override
	public Object read(ReadContext context) {
		// Elements are appended to the persistent object the unmarshalling context already holds,
		// so this needs an UnmarshallingContext and keeps any entries that list had before.
		List list = (List) ((UnmarshallingContext) context)
				.persistentObject();
        int elementCount=context.readInt();
        TypeHandler4 elementTypeHandler=elementTypeHandler(context,list);
        for(int i=0;i<elementCount;i++){
            Object obj = context.readObject(elementTypeHandler);
            list.add(obj);
        }
        return list;
	}

	@Override
	public TypeHandler4 readCandidateHandler(
			QueryingReadContext context) {
		return this;
	}

	@Override
	public void write(WriteContext context, Object obj) {
		List list = (List)obj;
        writeElementCount(context, list);
        writeElements(context,list);
	}

}
