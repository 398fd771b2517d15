// Stand-in for the Bukkit API (see README.md): registers the plug-ins' listeners and hands events to them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private interface Handler {
		void handle(Event event) throws Exception;
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	/**
	 * The older API: a BlockListener is called for the one type of event it is registered for.
	 */
	public void registerEvent(final Event.Type type, final Listener listener, final Event.Priority priority, final JavaPlugin plugin) {
		handlers.add(event -> {
			// Type and priority are ignored; Bukkit dispatches by them.
			if (event instanceof BlockRedstoneEvent) {
				((BlockListener) listener).onBlockRedstoneChange((BlockRedstoneEvent) event);
			}
		});
	}

	/**
	 * Each public @EventHandler method of the listener is called with the events its parameter takes.
	 */
	public void registerEvents(final Listener listener, final JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				Class<?> eventType = method.getParameterTypes()[0];
				handlers.add(event -> {
					if (eventType.isInstance(event)) {
						method.invoke(listener, event);
					}
				});
			}
		}
	}

	/**
	 * What a listener throws is reported on stderr, and the other listeners still get the event.
	 */
	public void callEvent(final Event event) {
		for (Handler handler : handlers) {
			try {
				handler.handle(event);
			} catch (Exception e) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to a listener:");
				(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
			}
		}
	}
}
