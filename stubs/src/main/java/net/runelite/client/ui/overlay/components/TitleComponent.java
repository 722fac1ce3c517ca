// Stand-in for the client's TitleComponent (net.runelite.client.ui.overlay.components): a line of
// text in one colour; a null text is drawn as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

public class TitleComponent implements LayoutableRenderableEntity {
	private final String text;
	private final Color color;

	private TitleComponent(String text, Color color) {
		this.text = Objects.toString(text, "");
		this.color = color;
	}

	public static Builder builder() { return new Builder(); }

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		graphics.setColor(color);
		graphics.drawString(text, 0, metrics.getAscent());
		return new Dimension(metrics.stringWidth(text), metrics.getHeight());
	}

	public static class Builder {
		private String text;
		private Color color = Color.WHITE;

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder color(Color color) {
			this.color = color;
			return this;
		}

		public TitleComponent build() { return new TitleComponent(text, color); }
	}
}
