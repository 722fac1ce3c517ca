package melmelor.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Player;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class GraphicsObjectCache
{
    private int ticks;

    private final List<GraphicsObject> graphicsObjects;

    private static int[] intConstants;

    public GraphicsObjectCache() {
        this.graphicsObjects = new ArrayList<GraphicsObject>();
        this.ticks = (" ".length() | (0x47 ^ 0x6E)) & ~(0x81 ^ 0xA8);
    }

    public List<GraphicsObject> getGraphicsObjects() {
        return this.graphicsObjects;
    }

    @Subscribe
    public void onGameTick(final GameTick gameTick) {
        this.graphicsObjects.removeIf(GraphicsObject::finished);
    }

    public void reset() {
        this.ticks = (" ".length() | (0x47 ^ 0x6E)) & ~(0x81 ^ 0xA8);
        this.graphicsObjects.clear();
    }

    @Subscribe
    public void onAnimationChanged(final AnimationChanged animationChanged) {
        final Actor actor = animationChanged.getActor();
        if (isNonZero(actor instanceof Player ? 1 : 0)) {
            return;
        }
        final int animation = actor.getAnimation();
        if (isEqual(animation, GraphicsObjectCache.intConstants[5])) {
            return;
        }
        this.graphicsObjects.clear();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Subscribe
    public void onGraphicsObjectCreated(final GraphicsObjectCreated graphicsObjectCreated) {
        final GraphicsObject graphicsObject = graphicsObjectCreated.getGraphicsObject();
        final int id = graphicsObject.getId();
        if (!isNotEqual(id, GraphicsObjectCache.intConstants[1]) || !isNotEqual(id, GraphicsObjectCache.intConstants[2]) || !isNotEqual(id, GraphicsObjectCache.intConstants[3]) || isEqual(id, GraphicsObjectCache.intConstants[4])) {
            this.graphicsObjects.add(graphicsObjectCreated.getGraphicsObject());
        }
    }

    private static void initInts() {
        (GraphicsObjectCache.intConstants = new int[6])[0] = ((0x6E ^ 0x47) & ~(0x81 ^ 0xA8));
        GraphicsObjectCache.intConstants[1] = (0x1FFF & ~(0x1753 & 0xFFFF));
        GraphicsObjectCache.intConstants[2] = 2221;
        GraphicsObjectCache.intConstants[3] = 2222;
        GraphicsObjectCache.intConstants[4] = 2223;
        GraphicsObjectCache.intConstants[5] = 9685;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    static {
        initInts();
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
}
