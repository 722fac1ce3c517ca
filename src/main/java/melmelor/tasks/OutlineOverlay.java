/*
 * Draws two separate highlights each frame from the shared RaidEventTracker, and each one has its
 * own config switch. Every tracked tile object gets a yellow tile outline, and every tracked NPC
 * gets an orange convex-hull outline. Both lists are read live from the tracker on each render.
 * The mirror outlines are drawn first, so NPC hulls land on top wherever the two overlap.
 */
package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class OutlineOverlay extends Overlay {

  private final Client client;
  private final RaidEventTracker source;
  private final TOAConfig config;

  @Override
  public Dimension render(Graphics2D graphics) {
    renderMirrorOutlines(graphics);
    renderNpcHulls(graphics);
    return null;
  }

  private void renderNpcHulls(Graphics2D graphics) {
    if (!this.config.showOrbs()) {
      return;
    }

    for (NPC npc : this.source.getNpcs()) {
      // A null hull is skipped rather than drawn.
      Shape convexHull = npc.getConvexHull();
      if (convexHull != null) {
        OverlayUtil.renderPolygon(graphics, convexHull, ColorScheme.BRAND_ORANGE,
            new BasicStroke(1.0F));
      }
    }
  }

  private void renderMirrorOutlines(Graphics2D graphics) {
    if (!this.config.outlineMirrors()) {
      return;
    }

    for (TileObject tileObject : this.source.getTileObjects()) {
      // The polygon is null when the object's tile cannot be projected to the canvas. Such objects
      // are skipped.
      Polygon polygon = tileObject.getCanvasTilePoly();
      if (polygon == null) {
        continue;
      }

      OverlayUtil.renderPolygon(graphics, polygon, ColorScheme.BRAND_YELLOW,
          new BasicStroke(1.0F));
    }
  }

  @Inject
  protected OutlineOverlay(final Client client,
      final RaidEventTracker source,
      final TOAConfig config) {
    this.client = client;
    this.source = source;
    this.config = config;
    // DYNAMIC position with the UNDER_WIDGETS layer draws these scene outlines below interface
    // widgets. HIGH priority orders this overlay ahead of lower-priority overlays on that layer.
    this.setPriority(OverlayPriority.HIGH);
    this.setPosition(OverlayPosition.DYNAMIC);
    this.setLayer(OverlayLayer.UNDER_WIDGETS);
  }
}
