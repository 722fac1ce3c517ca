// Stand-in for the task framework's TaskDescriptor (gg.normetro.client.plugins.fw.TaskDescriptor): a
// task's name, its place in the run order, and whether it receives events.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor {
	String name();

	int priority() default 0;

	boolean register() default false;
}
