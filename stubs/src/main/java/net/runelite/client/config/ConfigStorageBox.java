// Stand-in for the client's ConfigStorageBox (net.runelite.client.config.ConfigStorageBox): a
// setting that holds the entry chosen from a stored list, or none.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
	private final T selected;

	public ConfigStorageBox() {
		this(null);
	}

	public ConfigStorageBox(T selected) {
		this.selected = selected;
	}

	public <S> S selected(Class<S> type) {
		return type.isInstance(selected) ? type.cast(selected) : null;
	}

	public boolean isSelected() { return selected != null; }
}
