/*
 * Queues entity detach and attach requests from any thread in static, individually locked lists,
 * and applies them on the engine's update tick. Callers use the static destroy, detach and attach
 * methods, and onUpdate drains the lists, so scene-graph changes happen only inside the update
 * loop.
 */
package ar.com.syvalix.packtheballnew;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class FrameworkEntitiesQueue implements IUpdateHandler {
	
	static public ArrayList<Entity> entitiesToDestroy = new ArrayList<Entity>();
	static public ArrayList<Entity> entitiesToDetach = new ArrayList<Entity>();
	static public ArrayList<EntityCouple> entitiesToAttach = new ArrayList<EntityCouple>();
	
	public static void destroy(Entity entity) {
		synchronized (entitiesToDestroy) {
			entitiesToDestroy.add(entity);
		}
	}
	
	public static void detach(Entity entity) {
		synchronized (entitiesToDetach) {
			entitiesToDetach.add(entity);
		}
	}
	
	public static void attach(Entity parent, Entity child) {
		synchronized (entitiesToAttach) {
			entitiesToAttach.add(new EntityCouple(parent, child));
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Lists are drained in a fixed order: destroy, then detach, then attach. Destroy and
		// detach both only call detachSelf. A child queued for both detach and attach in one tick
		// ends up attached.
		synchronized (entitiesToDestroy) {
			for (Entity entity : entitiesToDestroy) {
				entity.detachSelf();
			}
			entitiesToDestroy.clear();
		}
		synchronized (entitiesToDetach) {
			for (Entity entity : entitiesToDetach) {
				entity.detachSelf();
			}
			entitiesToDetach.clear();
		}
		synchronized (entitiesToAttach) {
			for (EntityCouple couple : entitiesToAttach) {
				// A child that still has a parent is detached first, so a queued attach can move
				// an entity from one parent to another.
				if (couple.child.hasParent())
					couple.child.detachSelf();
				couple.parent.attachChild(couple.child);
			}
			entitiesToAttach.clear();
		}
	}

	@Override
	public void reset() {
	}

	static class EntityCouple {
		Entity parent;
		Entity child;
		EntityCouple (Entity parent, Entity child) {
			this.parent = parent;
			this.child = child;
		}
	}
	
}
