// Stand-in for the client's EventBus (net.runelite.client.eventbus.EventBus): hands each posted event
// to the @Subscribe methods that take it.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	/**
	 * Subscribes the object's @Subscribe methods, its superclasses' included.
	 */
	public void register(Object object) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
					method.setAccessible(true);
					subscribers.add(new Subscriber(object, method));
				}
			}
		}
	}

	public void unregister(Object object) {
		subscribers.removeIf(subscriber -> subscriber.target == object);
	}

	/**
	 * Calls every subscriber that takes the event; one that throws is reported and the others still
	 * run.
	 */
	public void post(Object event) {
		for (Subscriber subscriber : subscribers) {
			if (!subscriber.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				subscriber.method.invoke(subscriber.target, event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	private static class Subscriber {
		private final Object target;
		private final Method method;

		private Subscriber(Object target, Method method) {
			this.target = target;
			this.method = method;
		}
	}
}
