// Stand-in for the client's Overlay (net.runelite.client.ui.overlay.Overlay): something drawn on the
// game canvas each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
	private OverlayPriority priority = OverlayPriority.LOW;
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	private OverlayLayer layer = OverlayLayer.ABOVE_WIDGETS;

	public abstract Dimension render(Graphics2D graphics);

	public OverlayPriority getPriority() { return priority; }

	public void setPriority(OverlayPriority priority) { this.priority = priority; }

	public OverlayPosition getPosition() { return position; }

	public void setPosition(OverlayPosition position) { this.position = position; }

	public OverlayLayer getLayer() { return layer; }

	public void setLayer(OverlayLayer layer) { this.layer = layer; }
}
