/*
 * Draws a thin blue outline around the convex hull of each NPC that NpcTracker currently holds,
 * but only while the outlineBrokenBoulders config option is on. Each frame it reads the tracker's
 * live list, so what it draws follows the tracker's spawn and despawn events.
 */
package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class NpcHullOverlay extends BaseToaOverlay {
	private final NpcTracker npcTracker;
	private final Client client;

	@Inject
	protected NpcHullOverlay(TOAConfig config, Client client, NpcTracker npcTracker) {
		super(config);
		this.client = client;
		this.npcTracker = npcTracker;
		this.setPriority(OverlayPriority.HIGH);
		this.setPosition(OverlayPosition.DYNAMIC);
		this.setLayer(OverlayLayer.UNDER_WIDGETS);
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		renderNpcHulls(graphics);
		// Null means no size is reported for this dynamic overlay; all drawing goes straight onto
		// the scene graphics.
		return null;
	}

	private void renderNpcHulls(Graphics2D graphics) {
		if(!config.outlineBrokenBoulders()) {
			return;
		}
		for(NPC npc : npcTracker.getNpcs()) {
			final Shape hull = npc.getConvexHull();
			// A null hull is skipped, so renderPolygon is never given null.
			if(hull==null) {
				continue;
			}
			OverlayUtil.renderPolygon(graphics, hull, Color.BLUE, new BasicStroke(1));
		}
	}
}
