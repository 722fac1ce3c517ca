// Stand-in for the game client's Actor (net.runelite.api.Actor): an NPC or a player standing on a
// tile, with its animation, pose and graphic.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor {
	private int id;
	private final String name;
	private WorldPoint worldLocation;
	private int animation = -1;
	private int poseAnimation = -1;
	private int graphic = -1;

	protected Actor(int id, String name, WorldPoint worldLocation) {
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public int getId() { return id; }

	public void setId(int id) { this.id = id; }

	public String getName() { return name; }

	public WorldPoint getWorldLocation() { return worldLocation; }

	public void setWorldLocation(WorldPoint point) { worldLocation = point; }

	public int getAnimation() { return animation; }

	public void setAnimation(int animation) { this.animation = animation; }

	public boolean isAnimating() { return animation != -1; }

	public int getPoseAnimation() { return poseAnimation; }

	public void setPoseAnimation(int pose) { poseAnimation = pose; }

	public int getGraphic() { return graphic; }

	public void setGraphic(int graphic) { this.graphic = graphic; }

	public int distanceTo(Actor other) { return worldLocation.distanceTo(other.getWorldLocation()); }

	/**
	 * The outline drawn around the actor: its tile on the canvas, null outside the scene.
	 */
	public Shape getConvexHull() {
		Client client = Static.getClient();
		LocalPoint local = LocalPoint.fromWorld(client, worldLocation);
		return local == null ? null : Perspective.getCanvasTilePoly(client, local);
	}
}
