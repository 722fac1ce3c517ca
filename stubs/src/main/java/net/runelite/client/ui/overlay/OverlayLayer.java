// Stand-in for the client's OverlayLayer (net.runelite.client.ui.overlay.OverlayLayer).
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
	UNDER_WIDGETS,
	ABOVE_WIDGETS
}
