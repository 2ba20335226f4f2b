// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// The server's part: it loads a plug-in by its plugin.yml, enables it and hands its listeners events.
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) { description = new Yaml().load(in); }
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name"));
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
	/**
	 * Ignores the plugin; Bukkit ties each listener to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Runs handlers in reflection order, without priorities; Bukkit orders them by priority and
	 * logs their exceptions.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}
}
