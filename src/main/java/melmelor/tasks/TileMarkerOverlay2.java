/*
 * Draws four layers from EntitySource each frame, in this order: numbered green outlines on marked
 * world tiles, opaque green highlights on ground objects, numbered faint-green highlights along
 * the current path, and white numbers from the two object-label maps. Later layers paint over
 * earlier ones. Every layer reads the source's collections directly on each call. The tile, path
 * and label layers skip points that are outside the loaded scene or cannot be placed on the
 * canvas.
 */
package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GroundObject;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileMarkerOverlay2 extends BaseToaOverlay {

  private final Client client;
  private final EntitySource entities;
  private final TOAConfig config;

  /**
   * Index 0 serves as both red and blue and also as the path start index. Index 1 is green, index
   * 2 is alpha, and index 3 is the label offset of 1. initColors sets them once.
   */
  private static int[] colorValues;

  private void renderGroundObjects(Graphics2D graphics) {
    for (GroundObject object : this.entities.getGroundObjects()) {
      LocalPoint localPoint = object.getLocalLocation();
      renderTileHighlight(graphics, Color.GREEN, localPoint);
    }
  }

  private void renderObjectLabels(Graphics2D graphics) {
    renderLabels(graphics, this.entities.getPrimaryObjectLabels());
    renderLabels(graphics, this.entities.getSecondaryObjectLabels());
  }

  @Override
  public Dimension render(Graphics2D graphics) {
    renderTiles(graphics);
    renderGroundObjects(graphics);
    renderPath(graphics);
    renderObjectLabels(graphics);
    return null;
  }

  @Inject
  protected TileMarkerOverlay2(
      final Client client,
      final EntitySource entities,
      final TOAConfig config) {
    super(config);
    this.client = client;
    this.entities = entities;
    this.config = config;
    setPriority(OverlayPriority.HIGH);
    setPosition(OverlayPosition.DYNAMIC);
    setLayer(OverlayLayer.UNDER_WIDGETS);
  }

  private static void initColors() {
    colorValues = new int[4];
    colorValues[0] = 0;
    colorValues[1] = 255;
    colorValues[2] = 25;
    colorValues[3] = 1;
  }

  static {
    initColors();
  }

  private void renderTiles(Graphics2D graphics) {
    // Tiles are labelled starting from 1
    int count = colorValues[3];
    for (WorldPoint worldPoint : this.entities.getMarkedTiles()) {
      // The counter advances before the skip checks, so each label matches the tile's position in
      // the list. For example, if the second of three tiles is outside the scene, the third tile
      // still shows 3.
      count++;
      LocalPoint localPoint = LocalPoint.fromWorld(this.client, worldPoint);
      if (localPoint == null) {
        continue;
      }
      Point canvasCenter = Perspective.tileCenter(this.client, worldPoint);
      Polygon polygon = Perspective.getCanvasTilePoly(this.client, localPoint);
      if (polygon == null) {
        continue;
      }
      if (canvasCenter == null) {
        continue;
      }
      OverlayUtil.renderPolygon(graphics, polygon, Color.GREEN);
      // Subtracting the offset of 1 turns the counter back into a 1-based label. The counter is 2
      // for the first tile, so that tile shows 1.
      OverlayUtil.renderTextLocation(graphics, canvasCenter, String.valueOf(count - colorValues[3]), Color.GREEN);
    }
  }

  private void renderLabels(Graphics2D graphics, Map<GroundObject, Integer> labels) {
    for (GroundObject object : labels.keySet()) {
      WorldPoint worldPoint = object.getWorldLocation();
      LocalPoint localPoint = LocalPoint.fromWorld(this.client, worldPoint);
      if (localPoint == null) {
        continue;
      }
      Point canvasPoint = Perspective.localToCanvas(this.client, localPoint, this.client.getPlane());
      if (canvasPoint == null) {
        continue;
      }
      // Builds Color(0, 255, 0, 25), a faint green fill under the label text.
      renderTileHighlight(graphics, new Color(colorValues[0], colorValues[1], colorValues[0], colorValues[2]), localPoint);
      // Shows the integer mapped to this object. An object that appears in both maps is drawn
      // twice, and the secondary map's value is drawn last.
      OverlayUtil.renderTextLocation(graphics, canvasPoint, String.valueOf(labels.get(object)), Color.WHITE);
    }
  }

  private void renderPath(Graphics2D graphics) {
    List<WorldPoint> path = this.entities.getPath();
    if (path.isEmpty()) {
      return;
    }
    // Index 0 starts the walk at the first path point. The displayed number adds 1, so a
    // three-point path is labelled 1, 2 and 3.
    int index = colorValues[0];
    while (index < path.size()) {
      WorldPoint worldPoint = path.get(index);
      LocalPoint localPoint = LocalPoint.fromWorld(this.client, worldPoint);
      if (localPoint != null) {
        Point canvasPoint = Perspective.localToCanvas(this.client, localPoint, this.client.getPlane());
        if (canvasPoint != null) {
          renderTileHighlight(graphics, new Color(colorValues[0], colorValues[1], colorValues[0], colorValues[2]), localPoint);
          OverlayUtil.renderTextLocation(graphics, canvasPoint,
                  String.valueOf(index + colorValues[3]), Color.WHITE);
        }
      }
      // The index is incremented outside the null checks, so skipped points still keep later
      // labels aligned with their list positions.
      index++;
    }
  }
}
