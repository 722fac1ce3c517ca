/*
 * Highlights the target tiles of projectiles tracked by EntitySource, but only while the Kephri
 * fire setting is on. Each render first removes expired projectiles from both shared lists, so
 * drawing also shrinks the source's collections. It then paints primary targets a lighter
 * translucent red and secondary targets a purer red.
 */
package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;

public class ProjectileOverlay extends BaseToaOverlay {

  private final Client client;
  private final TOAConfig config;
  private final EntitySource entities;

  /**
   * Holds red, a value used for both green and blue, alpha, and a second green/blue value.
   * initColors fills it at class load.
   */
  private static int[] colorValues;

  static {
    initColors();
  }

  @Override
  public Dimension render(Graphics2D graphics) {
    renderProjectiles(graphics);
    return null;
  }

  private static void initColors() {
    colorValues = new int[4];
    colorValues[0] = 255;
    colorValues[1] = 60;
    colorValues[2] = 181;
    colorValues[3] = 0;
  }

  private void renderProjectiles(Graphics2D graphics) {
    if (!config.renderKephriFire()) {
      return;
    }

    // Drop projectiles whose end cycle has already passed
    this.entities.getPrimaryProjectiles().removeIf((projectile) -> projectile.getEndCycle() < client.getGameCycle());

    // Applies the same pruning to the secondary list. A projectile whose end cycle equals the
    // current game cycle is kept for this frame.
    this.entities.getSecondaryProjectiles().removeIf((projectile) -> projectile.getEndCycle() < client.getGameCycle());

    for (Projectile projectile : this.entities.getPrimaryProjectiles()) {
      LocalPoint target = projectile.getTarget();
      // Builds Color(255, 60, 60, 181). Index 1 fills both green and blue.
      renderTileHighlight(graphics, new Color(
              colorValues[0], colorValues[1], colorValues[1], colorValues[2]),
          target);
    }

    for (Projectile projectile : this.entities.getSecondaryProjectiles()) {
      // Builds Color(255, 0, 0, 181). It keeps the same red and alpha but uses index 3 for green
      // and blue, so secondary targets look a purer red than primary ones.
      renderTileHighlight(graphics, new Color(
              colorValues[0], colorValues[3], colorValues[3], colorValues[2]),
          projectile.getTarget());
    }
  }

  @Inject
  protected ProjectileOverlay(
      final Client client,
      final TOAConfig config,
      final EntitySource entities) {
    super(config);
    this.client = client;
    this.config = config;
    this.entities = entities;
    setPriority(OverlayPriority.HIGH);
    setPosition(OverlayPosition.DYNAMIC);
    setLayer(OverlayLayer.UNDER_WIDGETS);
  }
}
