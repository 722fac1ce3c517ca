/*
 * Draws a 3 by 3 block of tiles around the world points of the first entries in RaidEventTracker's
 * pending queue, while markSectionOrder is enabled. It walks the queue from its head, and each new
 * point takes the next entry of colors, green then orange, with a faint fill of the same hue. The
 * walk stops after two points, or at the first point that repeats one already drawn.
 */
package melmelor.tasks;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileMarkerOverlay extends Overlay {

    private final Client client;
    /**
     * Five colors, but count is 0 or 1 whenever it indexes this array, so only the first two are
     * used.
     */
    private static final Color[] colors;
    private final RaidEventTracker tracker;
    private final TOAConfig config;

    static {
        colors = new Color[]{Color.GREEN, Color.ORANGE, Color.YELLOW, Color.RED, Color.BLACK};
    }

    @Inject
    protected TileMarkerOverlay(Client client, RaidEventTracker tracker, TOAConfig config) {
        this.client = client;
        this.tracker = tracker;
        this.config = config;
        this.setPriority(OverlayPriority.HIGH);
        this.setPosition(OverlayPosition.DYNAMIC);
        this.setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        this.renderTiles(graphics);
        return null;
    }

    private void renderTiles(Graphics2D graphics) {
        if(!config.markSectionOrder()) {
            return;
        }
        final Queue<TimedAction> queue = tracker.getPendingQueue();
        // Points already drawn this frame; a repeat ends the walk.
        final Set<WorldPoint> foundPointSet = new HashSet<>();
        int count = 0;
        // Only the first two distinct queued points are marked
        for(TimedAction marker : queue) {
            if(count>=2) {
                break;
            }
            final WorldPoint markerPoint = marker.getWorldPoint(client);
            if(!foundPointSet.contains(markerPoint)) {
                final Color color = colors[count];
                foundPointSet.add(markerPoint);
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        // Offsets from -1 to 1 on both axes give the nine tiles centred on
                        // markerPoint.
                        final WorldPoint worldPoint = markerPoint.dx(x).dy(y);
                        final LocalPoint localPoint = LocalPoint.fromWorld(this.client, worldPoint);
                        // Null when the tile lies outside the loaded scene; that tile alone is
                        // skipped.
                        if (localPoint == null) {
                            continue;
                        }
                        // This point depends only on markerPoint, so it is the same for all nine
                        // tiles; when it is null, none of the nine is drawn.
                        final Point point = Perspective.tileCenter(this.client, markerPoint);
                        final Polygon polygon = Perspective.getCanvasTilePoly(this.client, localPoint);
                        if (polygon != null) {
                            if (point == null) {
                                continue;
                            }
                            // The fill is the outline color at alpha 25 out of 255, so the tile
                            // stays mostly see-through.
                            OverlayUtil.renderPolygon(graphics, polygon, color, new Color(color.getRed(), color.getGreen(), color.getBlue(), 25), new BasicStroke(1));
                        }
                    }
                }
                // count rises only after a new point is drawn, so it also picks the next color.
                count++;
            } else {
                // Example: a queue of A, A, B marks only A, because the walk ends at the repeat
                // before it reaches B.
                break;
            }
        }
    }
}
