// Stand-in for the client's OverlayUtil (net.runelite.client.ui.overlay.OverlayUtil): draws outlines,
// fills and text on the canvas.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

import net.runelite.api.Point;

public class OverlayUtil {
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color) {
		renderPolygon(graphics, shape, color, new BasicStroke(2));
	}

	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color, Stroke stroke) {
		renderPolygon(graphics, shape, color, null, stroke);
	}

	/**
	 * Fills the shape when a fill colour is given, then outlines it.
	 */
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color, Color fillColor, Stroke stroke) {
		if (fillColor != null) {
			graphics.setColor(fillColor);
			graphics.fill(shape);
		}
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(shape);
	}

	public static void renderTextLocation(Graphics2D graphics, Point point, String text, Color color) {
		graphics.setColor(color);
		graphics.drawString(text, point.getX(), point.getY());
	}
}
