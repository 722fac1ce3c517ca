// Stand-in for the game client's event GameObjectSpawned (net.runelite.api.events.GameObjectSpawned).
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectSpawned {
	private final GameObject gameObject;

	public GameObjectSpawned(GameObject gameObject) {
		this.gameObject = gameObject;
	}

	public GameObject getGameObject() { return gameObject; }
}
