/*
 * Places a toggle switch for a machine: a static physics sensor, a pole drawn to the top or bottom
 * screen edge, and a two-frame sprite. Each step update() finds objects whose origin has entered
 * the sensor and toggles once per entry. switchState() flips the sprite, tells the machine,
 * records an achievement counter the first time and plays a sound.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Paint;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class MachineSwitch extends DrawableGameObject{
	public DrawableGameObject machine;
	public float x, y;
	public boolean enabled, fromTop;
	/**
	 * Objects inside the sensor that have already toggled it; an object must leave before it can
	 * toggle again.
	 */
	ArrayList<DrawableGameObject> lastActivators = new ArrayList<DrawableGameObject>();
	AnimatedSprite entity;
	public Body body;
	Paint gradientPaint;
	private boolean wasSwitched = false;
	public boolean isHidden = false;
	boolean isMenu;
	public MachineSwitch(boolean isMenu, World w, float canvasScale, DrawableGameObject machine, float x, float y, boolean enabled, boolean fromTop){
		this.isMenu = isMenu;
		this.machine = machine;
		this.x = x;
		this.y = y;
		this.enabled = enabled;
		this.fromTop = fromTop;
		
		createBody(w);
		
		Entity poleEntity;
		
		// the pole runs from the switch up to the top of the screen, or down to the bottom
		if(fromTop){
			poleEntity = new Sprite(x * Drawer.canvasScale, 0.5f * (FrameworkMenu.screenHeight + y * Drawer.canvasScale), Game.elevatorTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			// With screenHeight 480 and y × canvasScale 200, the pole is centered at 340 and 280
			// tall, spanning 200 to 480.
			poleEntity.setSize(0.03f * Drawer.canvasScale, FrameworkMenu.screenHeight - y * Drawer.canvasScale);
		}else{
			poleEntity = new Sprite(x * Drawer.canvasScale, 0.5f * y * Drawer.canvasScale, Game.elevatorTextureRegion, FrameworkMenu.vertexBufferObjectManager);
			// Centered at half the switch height, so it spans from 0 up to the switch.
			poleEntity.setSize(0.03f * Drawer.canvasScale, y * Drawer.canvasScale);
		}

		
		FrameworkMenu.getGameLayerEntity(isMenu, 1).attachChild(poleEntity);
		
		
		entity = new AnimatedSprite(x * Drawer.canvasScale,y * Drawer.canvasScale,Game.switchAnimationTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		// Tile 0 shows enabled, tile 1 disabled.
		entity.setCurrentTileIndex(enabled?0:1);
		entity.setSize(0.45f * Drawer.canvasScale, 0.45f * Drawer.canvasScale);
		
		FrameworkMenu.getGameLayerEntity(isMenu, 2).attachChild(entity);
	}

	public void createBody(World w){
		
		BodyDef bd = new BodyDef();
		bd.position.set(new Vec2(x, y));
		this.body = w.createBody(bd);
		this.body.setType(BodyType.STATIC);
		
		PolygonShape shape = new PolygonShape();
		float w2 = 0.09f;
		float h2 = 0.11f;
		// Half extents, so the sensor is 0.18 by 0.22 world units around (x, y).
		shape.setAsBox(w2, h2);
		Fixture fix = this.body.createFixture(shape, 1);
		// A sensor reports contacts without pushing bodies, so objects pass through the switch.
		fix.setSensor(true);
		this.body.setUserData(this);
	}
	
	public void switchState(){
		enabled = !enabled;
		if(entity != null){
			entity.setCurrentTileIndex(!enabled ?1:0);
		}
		machine.setEnabled(enabled);
		// Only the first toggle counts toward switchedMachines and can unlock the hidden-switch
		// achievement.
		if(!wasSwitched){
			LevelAchievements.add("switchedMachines", 1);
			if(isHidden){
				FrameworkAchievements.unlockAchievement("ACHIEVEMENT_ID_HIDDEN_SWITCH");
				
			}
		}
		wasSwitched = true;
		// Any exception from the sound is caught, so the toggle still completes.
		try{
		if(FrameworkMenu.soundEnabled) FrameworkSounds.get("switch").start();
		}catch(Exception e){
			
		}
	}
	
	@Override
	public void update(double dt, World w, Drawer android){
		ContactEdge contactList = this.body.getContactList();
		ArrayList<DrawableGameObject> currentActivators = new ArrayList<DrawableGameObject>();
		
		while(contactList != null){
			DrawableGameObject d = (DrawableGameObject) contactList.other.getUserData();
			if(d == null){
				contactList = contactList.next;
				continue;
			}
			
			if(!d.activatesSwitches()){
				contactList = contactList.next;
				continue;
			}
			// Tests the other body's origin, so touching the box's edge is not enough to toggle.
			boolean contains = this.body.getFixtureList().testPoint(contactList.other.getPosition());
			
			if(contains){
				currentActivators.add(d);
				if(!lastActivators.contains(d)){
					switchState();
					lastActivators.add(d);
				}
			
			}else{
				if(lastActivators.contains(d)){
					lastActivators.remove(d);
					
				}
			}
			
			contactList = contactList.next;

		}
		// Drops objects no longer in contact at all, which the loop never visits.
		lastActivators.retainAll(currentActivators);
	}
	
	@Override
	public int drawingOrder(){
		return 0;
	}

}
