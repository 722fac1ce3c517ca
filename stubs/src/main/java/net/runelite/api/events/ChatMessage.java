// Stand-in for the game client's event ChatMessage (net.runelite.api.events.ChatMessage).
package net.runelite.api.events;

import net.runelite.api.ChatMessageType;

/**
 * Carries only the type and the text; the client's event also has the sender and name.
 */
public class ChatMessage {
	private final ChatMessageType type;
	private final String message;

	public ChatMessage(ChatMessageType type, String message) {
		this.type = type;
		this.message = message;
	}

	public ChatMessageType getType() { return type; }

	public String getMessage() { return message; }
}
