// Stand-in for the bot API's Static (net.unethicalite.client.Static): the client, statically injected
// by the host.
package net.unethicalite.client;

import javax.inject.Inject;

import net.runelite.api.Client;

public class Static {
	@Inject
	private static Client client;

	public static Client getClient() { return client; }
}
