// Stand-in for the client's LineComponent (net.runelite.client.ui.overlay.components): a left and a
// right text on one line; a null text is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity {
	private static final int GAP = 8;

	private final String left;
	private final String right;

	private LineComponent(String left, String right) {
		this.left = Objects.toString(left, "");
		this.right = Objects.toString(right, "");
	}

	public static Builder builder() { return new Builder(); }

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		int rightX = metrics.stringWidth(left) + GAP;
		graphics.setColor(Color.WHITE);
		graphics.drawString(left, 0, metrics.getAscent());
		graphics.drawString(right, rightX, metrics.getAscent());
		return new Dimension(rightX + metrics.stringWidth(right), metrics.getHeight());
	}

	public static class Builder {
		private String left;
		private String right;

		public Builder left(String left) {
			this.left = left;
			return this;
		}

		public Builder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() { return new LineComponent(left, right); }
	}
}
