// Stand-in for the game client's GameState (net.runelite.api.GameState).
package net.runelite.api;

public enum GameState {
	LOADING,
	LOGGED_IN
}
