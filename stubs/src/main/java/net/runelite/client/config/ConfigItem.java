// Stand-in for the client's ConfigItem (net.runelite.client.config.ConfigItem): one setting, stored
// under its key name.
package net.runelite.client.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigItem {
	String keyName();

	String name();

	String description();
}
