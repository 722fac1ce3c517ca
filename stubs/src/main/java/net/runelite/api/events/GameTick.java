// Stand-in for the game client's event GameTick (net.runelite.api.events.GameTick): posted once a
// game tick.
package net.runelite.api.events;

public class GameTick {
}
