// Stand-in for the client's OverlayPosition (net.runelite.client.ui.overlay.OverlayPosition).
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	DYNAMIC,
	TOP_LEFT
}
