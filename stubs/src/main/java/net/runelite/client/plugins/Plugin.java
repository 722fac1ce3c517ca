// Stand-in for the client's Plugin (net.runelite.client.plugins.Plugin): a plug-in is a Guice module
// that the plug-in manager installs in the plug-in's own injector, then starts and stops.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
	@Override
	public void configure(Binder binder) {
	}

	public void startUp() throws Exception {
	}

	public void shutDown() throws Exception {
	}
}
