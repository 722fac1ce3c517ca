// Stand-in for the client's OverlayManager (net.runelite.client.ui.overlay.OverlayManager): the
// overlays drawn on the canvas, in the order added.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager {
	private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

	public boolean add(Overlay overlay) { return overlays.add(overlay); }

	public boolean remove(Overlay overlay) { return overlays.remove(overlay); }

	public List<Overlay> getOverlays() { return overlays; }

	public void render(Graphics2D graphics) {
		for (Overlay overlay : overlays) {
			Graphics2D overlayGraphics = (Graphics2D) graphics.create();
			overlay.render(overlayGraphics);
			overlayGraphics.dispose();
		}
	}
}
