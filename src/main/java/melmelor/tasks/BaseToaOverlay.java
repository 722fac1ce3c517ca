package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

/**
 * The shared base of the scene overlays: drawn over the scene, under the widgets.
 */
public abstract class BaseToaOverlay extends Overlay {
	protected final TOAConfig config;

	@Inject
	protected Client client;

	protected BaseToaOverlay(TOAConfig config) {
		this.config = config;
		setPriority(OverlayPriority.HIGH);
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.UNDER_WIDGETS);
	}

	/**
	 * Outlines and fills the tile at the point in the colour; nothing when the point or its tile is not
	 * on the canvas.
	 */
	protected void renderTileHighlight(Graphics2D graphics, Color color, LocalPoint localPoint) {
		if (localPoint == null) {
			return;
		}
		final Polygon polygon = Perspective.getCanvasTilePoly(client, localPoint);
		if (polygon == null) {
			return;
		}
		OverlayUtil.renderPolygon(graphics, polygon, color, color, new BasicStroke(1));
	}
}
