// Stand-in for the game client's event GameObjectDespawned (net.runelite.api.events.GameObjectDespawned).
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectDespawned {
	private final GameObject gameObject;

	public GameObjectDespawned(GameObject gameObject) {
		this.gameObject = gameObject;
	}

	public GameObject getGameObject() { return gameObject; }
}
