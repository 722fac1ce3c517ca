// Stand-in for the client's PanelComponent (net.runelite.client.ui.overlay.components): draws its
// children one under another.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity {
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();

	public List<LayoutableRenderableEntity> getChildren() { return children; }

	@Override
	public Dimension render(Graphics2D graphics) {
		int width = 0;
		int height = 0;
		for (LayoutableRenderableEntity child : children) {
			Graphics2D childGraphics = (Graphics2D) graphics.create();
			childGraphics.translate(0, height);
			Dimension size = child.render(childGraphics);
			childGraphics.dispose();
			width = Math.max(width, size.width);
			height += size.height;
		}
		return new Dimension(width, height);
	}
}
