// Stand-in for the client's OverlayPriority (net.runelite.client.ui.overlay.OverlayPriority).
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
	LOW,
	HIGH
}
