// Stand-in for the game client's Widget (net.runelite.api.widgets.Widget): a component of the
// interface, with the actions of its menu.
package net.runelite.api.widgets;

public class Widget {
	private final int id;
	private String[] actions;

	public Widget(int id) {
		this.id = id;
	}

	public int getId() { return id; }

	public String[] getActions() { return actions; }

	public void setActions(String... actions) { this.actions = actions; }
}
