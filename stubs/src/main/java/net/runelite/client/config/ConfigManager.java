// Stand-in for the client's ConfigManager (net.runelite.client.config.ConfigManager): stores setting
// values and serves settings interfaces that read them.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
	private final Map<String, Object> values = new ConcurrentHashMap<>();

	public void setConfiguration(String group, String keyName, Object value) {
		values.put(group + "." + keyName, value);
	}

	/**
	 * Each setting answers the value stored for its group and key name, else its default.
	 */
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		Object config = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item != null && values.containsKey(group + "." + item.keyName())) {
				return values.get(group + "." + item.keyName());
			}
			return InvocationHandler.invokeDefault(proxy, method, args);
		});
		return type.cast(config);
	}
}
