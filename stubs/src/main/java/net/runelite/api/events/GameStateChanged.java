// Stand-in for the game client's event GameStateChanged (net.runelite.api.events.GameStateChanged).
package net.runelite.api.events;

import net.runelite.api.GameState;

public class GameStateChanged {
	private final GameState gameState;

	public GameStateChanged(GameState gameState) {
		this.gameState = gameState;
	}

	public GameState getGameState() { return gameState; }
}
