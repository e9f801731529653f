/*
 * Picks a handler for a UI event by the event's class, the target's model type and, optionally,
 * the target's id. registerHandler fills a three-level registry lazily, and passing a null handler
 * removes an entry. handleEvent takes the id from refreshable targets. handlerForObjectType then
 * takes the first matching type entry that holds a handler for that id or for the default key. All
 * type checks go through the environment's model operations, not Java instanceof.
 */
package com.tickaroo.rubik.ui.events.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRefreshable;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.sharedmodel.IModel;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public abstract class AbstractEventHandlerManager implements IUIEventHandlerManager{
	
	
	/**
	 * Maps event class to model class (ordered by ClassTreeComparator), then id to handler. It
	 * stays null until the first non-null handler is registered.
	 */
	private HashMap<Class<? extends IUIEvent>,TreeMap<Class<? extends IModel>,HashMap<String, IUIEventHandler>>> eventHandler;
	
	/**
	 * Key used for a missing id, so a handler registered without an id acts as the default for its
	 * event and type.
	 */
	private static String nullID = "-NULL-";
	private IRubikEnvironment environment = null;
	
	public AbstractEventHandlerManager(IRubikEnvironment environment) {
		this.environment = environment;
	}
	
	
	@Override
	public void handleEvent(IUIEvent event, IApiObject targetObject,IScreenActionPresenter<IScreen> presenter) {
		if (eventHandler == null){
			return;
		}
		// Any null argument drops the event silently.
		if ((event == null) || (targetObject == null) || (presenter == null)){
			return;
		}
		
		// The lookup uses the exact runtime class, so a handler registered for a superclass of the
		// event's class is not found.
		TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> map = this.eventHandler.get(event.getClass());
		
		if (map != null){
			
			String id = null;
			// Only refreshable targets supply an id; for others, id stays null and only default
			// handlers can match.
			if (this.environment.getModelOperations().isInstanceOf(targetObject, IRefreshable.class)){
				id = ((IRefreshable)targetObject).get_id();
			}
			IUIEventHandler handler = this.handlerForObjectType(map, targetObject,id);
			
			if (handler != null){
				handler.call(event, targetObject, presenter);
			}
		}
		
	}

	/**
	 * Method to handle search and to handle inheritence in Map TreeMap
	 * 
	 * @param map
	 * @param targetObject
	 * @param id
	 * @return
	 */
	private IUIEventHandler handlerForObjectType(TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> map,IApiObject targetObject,String id) {
		
		IUIEventHandler handler = null;
		
		// Search the correct handler
		Set<Entry<Class<? extends IModel>, HashMap<String, IUIEventHandler>>> set = map.entrySet();
		
		// For each type the target is an instance of, the id-specific handler wins and the default
		// is the fallback; if neither exists, the loop tries the next type.
		for (Entry<Class<? extends IModel>, HashMap<String, IUIEventHandler>> entry : set){
			
			if (this.environment.getModelOperations().isInstanceOf(targetObject,entry.getKey())){
				
				HashMap<String, IUIEventHandler> handlerList = entry.getValue();
				if (handlerList == null){
					continue;
				}
				if (id != null){
					handler = handlerList.get(id);
				}
				if (handler == null){
					handler = handlerList.get(nullID);
				}
				if (handler != null){
					break;
				}
			}
		}
		return handler;
	}

	@Override
	public <E extends IUIEvent, T extends IApiObject> void registerHandler(final IUIEventHandler<E, T, ?> handler,
			final Class<E> eventClazz, final Class<T> dataObjectClazz, String id) {
		
		// Removing a handler before anything is registered does nothing.
		if (this.eventHandler == null){
			if (handler == null){
				return;
			}
			this.eventHandler = new HashMap<Class<? extends IUIEvent>, TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>>>();
		}
		
		TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> map = this.eventHandler.get(eventClazz);
		
		if (map == null){
			// The comparator returns 0 for equal classes, so get on an existing key finds its
			// entry instead of a second entry being added.
			map = new TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>>(new ClassTreeComparator());
			this.eventHandler.put(eventClazz, map);
		}
		
		HashMap<String, IUIEventHandler> handlerMap = map.get(dataObjectClazz);
		if (handlerMap == null){
			handlerMap = new HashMap<String, IUIEventHandler>();
			map.put(dataObjectClazz, handlerMap);
		}
		
		if (id == null){
			id = nullID;
		}
		
		// A null handler unregisters the entry for this event, type and id; the nested maps
		// created above are kept.
		if (handler == null){
			handlerMap.remove(id);
		}else {
			handlerMap.put(id, handler);
		}
		
	}
	
	

	
	
	/**
	 * Inner rather than static so it can reach the environment's model operations.
	 */
	private class ClassTreeComparator implements Comparator<Class<? extends IModel>> {

		@Override
		public int compare(Class<? extends IModel> o1, Class<? extends IModel> o2) {
			
			if (o1 == null){
				if (o2 == null)
					return 1;
				else 
					return 0;
			}
			
			if (o2 == null)
				return 1;
			
			if (o1 == o2)
				return 0;
			
			// A supertype passed as o1 compares greater than its subtype o2, so it sorts after it.
			if (environment.getModelOperations().isAssignableFrom(o1, o2)){
				// o1 ist Vorfahre von o2 
				return 1;
			}else {
				return -1;
			}
		}
		
	}


	
	
}
