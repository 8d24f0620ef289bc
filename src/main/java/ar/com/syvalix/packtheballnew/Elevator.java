/*
 * Runs a vertical conveyor of MovingPlatform bodies at a fixed x in a jbox2d world, drawn as a
 * gradient strip on the canvas and as a sprite on game layer 1. The constructor lays out enough
 * platforms to cover the world height and may place a Box from the generator on each. After that,
 * update is meant to run once per frame: it ramps platform speed toward the target, adds a
 * platform at the entry end and removes the one past the exit end, and sets the looping elevator
 * sound's volume. When disabled, update brakes the platforms to a stop, and setEnabled restores
 * the configured speed.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.jbox2d.dynamics.World;

public class Elevator extends DrawableGameObject{
	public ArrayList<MovingPlatform> platforms;	
	
	boolean isMenu;
	public World world;
	public float platformsDistance;
	public float platformsSize;
	public Generator generator;
	public boolean enabled;
	public float x;
	float initialPosition;
	/**
	 * A computed volume is always in [0,1], so -1 makes the first update always push a volume to
	 * the sound.
	 */
	float currentVolume=-1;
	
	/**
	 * speed is the current target; enabledSpeed keeps the configured value so setEnabled(true) can
	 * restore it after the elevator was built disabled.
	 */
	public float speed,enabledSpeed;
	public float worldHeight;
	
	RectF elevatorRect,elevatorRectCamera;
	
	Paint gradientPaint;
	Matrix matrix=new Matrix();
	
	public Elevator(boolean isMenu,World world,float x,float canvasScale,float worldHeight, float speed, boolean enabled, float platformsDistance,float platformsSize,Generator generator, float initialPosition) {
		this.isMenu=isMenu;
		this.x=x;
		this.enabledSpeed=speed;
		// When disabled at construction the target is 0, so every platform is created standing
		// still.
		if(enabled)
			this.speed=speed;
		else
			this.speed=0;
		
		this.enabled=enabled;
		this.platformsDistance=platformsDistance;
		this.platformsSize=platformsSize;
		this.world=world;
		this.worldHeight=worldHeight;
		this.generator=generator;		
		this.initialPosition=initialPosition;
		
		platforms=new ArrayList<MovingPlatform>();
		
		// The strip is 0.05 world units wide, centred on x, and runs from 0 to worldHeight, in
		// pixels; the camera copy is moved in draw.
		elevatorRect=new RectF((x-0.025f)*canvasScale,0,(x+0.025f)*canvasScale,worldHeight*canvasScale);
		elevatorRectCamera=new RectF((x-0.025f)*canvasScale,0,(x+0.025f)*canvasScale,worldHeight*canvasScale);
		
		gradientPaint=new Paint();
		
		gradientPaint.setStyle(Paint.Style.FILL);	
		gradientPaint.setAlpha(255);

		// Dark, light, dark bands across the strip's width shade it; CLAMP repeats the edge
		// colours beyond the gradient ends.
		int[] colors = new int[]{0xff222222,0xff555555,0xffaaaaaa,0xff555555,0xff222222};
		float[] positions = new float[]{0,0.23f,0.36f,0.48f,1};
		
		LinearGradient gradient = new LinearGradient((x-0.025f)*canvasScale, 0, (x+0.025f)*canvasScale,0,
		        colors,positions, Shader.TileMode.CLAMP);
		gradientPaint.setShader(gradient);
		
		// The sprite is centred vertically on the screen and is set to the full screen height.
		Entity elevatorEntity=new Sprite(Drawer.canvasScale*x,FrameworkMenu.screenHeight*0.5f, Game.elevatorTextureRegion, FrameworkMenu.vertexBufferObjectManager);
		
		elevatorEntity.setSize(0.05f*Drawer.canvasScale, FrameworkMenu.screenHeight);		
		
		FrameworkMenu.getGameLayerEntity(isMenu,1).attachChild(elevatorEntity);
		
		initialize();
	}
	
	public Elevator(boolean isMenu,World world,float x,float canvasScale,float worldHeight,float speed, boolean enabled,float platformsDistance,float platformsSize,Generator generator) {
		// Math.random is in [0,1), so the start offset lies in (-platformsDistance, 0], which puts
		// elevators out of phase with each other.
		this(isMenu,world,x,canvasScale,worldHeight,speed,enabled,platformsDistance,platformsSize,generator,(float)(-Math.random()*platformsDistance));
	}
	
	public void initialize(){
		// Two platforms are added beyond those that fit the height. E.g. worldHeight 10 and
		// spacing 3 give ceil(3.33)+2=6 platforms, at initialPosition+0, 3, up to 15.
		int platformsNumber=(int)Math.ceil((worldHeight)/platformsDistance)+2;
		for(int i=0;i<platformsNumber;i++){
			// The list stays sorted by ascending y, with index 0 lowest, and update relies on this
			// order.
			MovingPlatform m=new MovingPlatform(isMenu,world,x,initialPosition+i*platformsDistance,this.platformsSize,speed);
			platforms.add(m);
			
			createBoxForPlatform(m);
		}
	}
	
	public void update(double secondsElapsedSinceLastFrame){
		try{
			// The volume is the current platform speed over the target, clamped to [0,1], so the
			// sound fades in as the elevator speeds up. It is 0 when sound is off or the target is
			// 0. Any exception here is swallowed, so the physics below still runs.
			float volume=0;
			if(FrameworkMenu.soundEnabled && speed!=0)
				volume=Math.max(0,Math.min(1, Math.abs(platforms.get(0).speed)/Math.abs(speed)));
			if(volume!=currentVolume){
				currentVolume=volume;
				FrameworkSounds.get("elevator").setVolume(volume,volume);
			}
			
		}catch(Exception e){}
		
		if(enabled){
			if(speed>0){
				// Speed changes by 0.02 per call, not per second, and the check comes before the
				// step, so speed can pass the target by up to 0.02.
				if(platforms.get(0).speed<speed){
					for(MovingPlatform p:platforms){
						p.setSpeed(p.speed+0.02f);
					}
				}					
			}else{
				if(platforms.get(0).speed>speed){
					for(MovingPlatform p:platforms){
						p.setSpeed(p.speed-0.02f);
					}
				}					
			}
			
			
			if(speed>0){
				// When moving up, once the lowest platform rises above y=0, a new one is inserted
				// one spacing below it at index 0, with the current speed, which keeps the order.
				if(platforms.get(0).body.getPosition().y>0){
					MovingPlatform m=new MovingPlatform(isMenu,world,x,platforms.get(0).body.getPosition().y-this.platformsDistance,this.platformsSize,platforms.get(0).speed);
					platforms.add(0,m);
					createBoxForPlatform(m);
				}
				// The top platform is removed once it is more than 4 units above worldHeight. Its
				// body is destroyed and cleared and its sprite queued for destruction before it
				// leaves the list. At most one platform is added and one removed per call.
				if(platforms.get(platforms.size()-1).body.getPosition().y>worldHeight+4){
					world.destroyBody(platforms.get(platforms.size()-1).body);
					platforms.get(platforms.size()-1).body=null;
					FrameworkEntitiesQueue.destroy(platforms.get(platforms.size()-1).entity);
					platforms.remove(platforms.size()-1);
				}
			}else{
				// Moving down mirrors this: add above the top once it drops below worldHeight, and
				// remove the bottom platform below -1.5 spacings.
				if(platforms.get(platforms.size()-1).body.getPosition().y<worldHeight){
					MovingPlatform m=new MovingPlatform(isMenu,world,x,platforms.get(platforms.size()-1).body.getPosition().y+this.platformsDistance,this.platformsSize,platforms.get(0).speed);
					platforms.add(m);
					createBoxForPlatform(m);
				}
				if(platforms.get(0).body.getPosition().y<-1.5f*platformsDistance){
					world.destroyBody(platforms.get(0).body);
					platforms.get(0).body=null;
					FrameworkEntitiesQueue.destroy(platforms.get(0).entity);
					platforms.remove(0);
				}
			}
			
			//ensure sound is playing in a loop
			try{
				if(!FrameworkSounds.get("elevator").isPlaying()){
					FrameworkSounds.get("elevator").setLooping(true);
					FrameworkSounds.get("elevator").start();
				}				
			}catch(Exception e){}
			
		}else{			
			
			// When disabled, speed moves 0.03 per call toward zero and is clamped at zero, so the
			// platforms stop rather than reverse. The sign of the target picks the direction.
			if(speed>0){			
				if(platforms.get(0).speed>0)
					for(MovingPlatform p:platforms){
						p.setSpeed(p.speed-0.03f);
						if(p.speed<0)
							p.setSpeed(0);
					}
			}else{
				if(platforms.get(0).speed<0)
					for(MovingPlatform p:platforms){
						p.setSpeed(p.speed+0.03f);
						if(p.speed>0)
							p.setSpeed(0);
					}
			}
		}
	}
	
	
		
	public void createBoxForPlatform(MovingPlatform m){	
		if(generator!=null){
			// The box is 0.75 of the platform width and sits just above it. E.g. platform width
			// 1.5 gives box width 1.125, centred 0.04+0.375=0.415 above the body. The new Box is
			// not kept here.
			new Box(isMenu,world,m.body.getPosition().x,m.body.getPosition().y+0.04f+(0.75f*m.width/1.5f)/2,0.75f*m.width,generator);
		}		
	}
	
	@Override
	public void draw(Canvas canvas, Drawer drawer){
		// With no camera offset the shader matrix is reset and the base rectangle drawn. Otherwise
		// the rectangle and the shader are both moved by the offset, so the gradient stays lined
		// up with the strip.
		if(drawer.cameraX==0 && drawer.cameraY==0){
			matrix.reset();
			gradientPaint.getShader().setLocalMatrix(matrix);
			canvas.drawRect(elevatorRect, gradientPaint);
		}else{
			elevatorRectCamera.left=elevatorRect.left+drawer.cameraX;
			elevatorRectCamera.right=elevatorRect.right+drawer.cameraX;
			elevatorRectCamera.top=elevatorRect.top+drawer.cameraY;
			elevatorRectCamera.bottom=elevatorRect.bottom+drawer.cameraY;

			matrix.setTranslate(drawer.cameraX, drawer.cameraY);
			gradientPaint.getShader().setLocalMatrix(matrix);
			canvas.drawRect(elevatorRectCamera, gradientPaint);
		}
	}

	@Override
	public void setEnabled(boolean enabled){
		this.enabled=enabled;
		if(enabled)
			this.speed=enabledSpeed;
	}

	@Override
	public int drawingOrder() {
		return 0;
	}

}
