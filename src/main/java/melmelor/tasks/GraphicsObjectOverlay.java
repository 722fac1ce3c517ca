/*
 * Marks the tile under each graphics object in the injected cache with a faint red fill and
 * outline on every frame. The color parts are set once in a static block, and the list of objects
 * is read fresh from the cache on each render call.
 */
package melmelor.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.GraphicsObject;
import net.runelite.api.Perspective;
import net.runelite.client.ui.overlay.OverlayUtil;

@Singleton
public class GraphicsObjectOverlay extends BaseToaOverlay {
  private final GraphicsObjectCache graphicsSource;

  /**
   * Holds red, a value used for both green and blue, and alpha, in that order. initColors sets
   * them once when the class loads.
   */
  private static int[] colorValues;

  @Override
  public Dimension render(Graphics2D graphics) {
    renderGraphicsObjects(graphics);
    return null;
  }

  private static void initColors() {
    colorValues = new int[3];
    colorValues[0] = 255;
    colorValues[1] = 0;
    colorValues[2] = 25;
  }

  static {
    initColors();
  }

  private void renderGraphicsObjects(Graphics2D graphics) {
    // Builds Color(255, 0, 0, 25). Index 1 supplies both green and blue, which gives a faint
    // translucent red.
    final Color color =
        new Color(colorValues[0], colorValues[1], colorValues[1], colorValues[2]);
    for (final GraphicsObject object : this.graphicsSource.getGraphicsObjects()) {
      // Objects whose tile cannot be projected to the canvas give a null polygon and are skipped.
      final Polygon polygon = Perspective.getCanvasTilePoly(this.client, object.getLocation());
      if (polygon != null) {
        OverlayUtil.renderPolygon(graphics, polygon, color, color, new BasicStroke(0.25f));
      }
    }
  }

  @Inject
  protected GraphicsObjectOverlay(final TOAConfig config, final GraphicsObjectCache graphicsSource) {
    super(config);
    this.graphicsSource = graphicsSource;
  }
}
