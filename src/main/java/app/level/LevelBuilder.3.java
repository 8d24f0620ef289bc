/*
 * Builds one game level at a time into shared static state rather than returning anything.
 * loadLevel empties the lists, restores the default settings and passes GameScene.gravityEarth to
 * the physics world. It then calls at most one builder, chosen by indexLevel. Each builder creates
 * its bodies in the given world and adds the elevators and switchable bodies it makes to the
 * static lists. It may also replace the hint, time limit and goal. Callers read the public static
 * fields after loadLevel returns, and every later call replaces what the earlier one left.
 */
package app.level;

import android.app.Activity;

import ar.com.syvalix.packtheballnew.R;

import j.b.c.j_2;
import j.b.d.m;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Every member is static, so only one level's data exists at a time, and any code holding a
 * reference to an old list keeps seeing the previous level.
 */
public class LevelBuilder {

    /**
     * Resets state, then dispatches on indexLevel from 0 to 100. initialHeight reaches only case
     * 3, and activity reaches only cases 1, 3, 4, 6, 7, 12 and 21. Every builder receives
     * editorMode and physicsWorld, and most receive code, which they pass to pickInt and
     * pickFloat.
     */
    public static void loadLevel(boolean editorMode, int indexLevel, int code, Activity activity, m physicsWorld, float fixedX, float initialHeight, float maxHeight) {
        // New lists are made before any builder runs, because builders only ever add to them;
        // without this the elevators and switches of the previous level would stay registered.
        balls = new ArrayList();
        joints = new ArrayList();
        switches = new ArrayList();
        labels = new ArrayList();
        // These are the defaults a builder keeps unless it assigns its own. buildIntroLevel sets
        // none of them, so level 0 ends with timeLimit 60.0, hintResId -1 and ballCount 4.
        enabled = true;
        timeLimit = 60.0f;
        hintResId = -1;
        ballCount = 4;
        // Gravity is applied before the switch, so every builder starts from the same gravity
        // value, whatever a previous level used.
        j_2 gravity = GameScene.gravityEarth;
        physicsWorld.g.b(gravity);
        // Dispatch to the builder of the requested level; failures are only logged.
        switch(indexLevel){
        // Each case has its own try. An exception stops only that builder partway through: bodies
        // it already created stay in the world, entries it already added stay in the lists, and
        // loadLevel still returns normally.
        case 0:
        	try{
        		buildIntroLevel( editorMode , physicsWorld , fixedX , maxHeight );
        	} catch (Exception e){ e.printStackTrace(); }
        break;
        case 1:
        	try{
        		loadIntroLevel( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
        case 2:
        	try{
        		buildAimLevel( editorMode , physicsWorld , code , fixedX );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
        // The only case that forwards initialHeight, and one of the few that also forwards
        // activity.
        case 3:
        	try{
        		loadShootLevel( editorMode , physicsWorld , activity , code , fixedX , initialHeight , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
        case 4:
    		try{
        		setupMatchColors( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
    	case 5:
    		try{
        		buildMovingTargetsLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
    	case 6:
    		try{
        		setupAvoidBombs( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
    	case 7:
    		try{
        		buildBouncingBoxLevel( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
	        } catch (Exception e){ e.printStackTrace(); }
        break;
    	case 8:
    		try{
	    		buildHurryUp( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 9:
    		try{
    			buildBeVeryCarefulLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 10:
    		try{
    			buildTwoColorBoxes( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 11:
    		try{
	    		loadMakeWayLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 12:
    		try{
	    		loadElevatorLevel( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 13:
    		try{
	    		setupHighShots( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 14:
    		try{
	    		setupFireInTheHole( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 15:
    		try{
    			buildBoxesLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 16:
    		try{
    			buildWaitLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 17:
    		try{
    			loadOopsLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 18:
    		try{
    			loadCarefulLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 19:
    		try{
    			setupBoxBlocked( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 20:
    		try{
    			loadManyBoxesLevel( editorMode , physicsWorld , code );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 21:
    		try{
    			setupLowGravity( editorMode , physicsWorld , activity , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 22:
    		try{
    			loadGravityLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 23:
    		try{
    			buildGravityLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 24:
    		try{
	    		buildHotFanLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 25:
    		try{
	    		buildFanSwitchLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 26:
    		try{
	    		buildFansLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 27:
    		try{
	    		buildDontTurnOffLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 28:
    		try{
    			buildFloatingTimeLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 29:
    		try{
    			setupPerfectTiming( editorMode , physicsWorld , code , fixedX , maxHeight );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 30:
    		try{
    			setupTrySwitches( editorMode , physicsWorld , code , fixedX , maxHeight );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 31:
    		try{
    			buildSwitchDoorsLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 32:
    		try{
    			setupSwitchLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 33:
    		try{
    			setupHelpDoorsLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 34:
    		try{
    			setupMoveBoxesLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 35:
    		try{
    			setupPackGroupsLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 36:
    		try{
    			setupAccuracyLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 37:
    		try{
    			setupNextBallsLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 38:
    		try{
    			setupTimingLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 39:
    		try{
    			setupRevolvingDoorLevel( editorMode , physicsWorld , code , fixedX );
	    	} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 40:
    		try{
    			setupStopDoorsLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 41:
    		try{
    			setupWaitMomentLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 42:
    		try{
    			setupFinalBallLaunch( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 43:
    		try{
    			setupDoorWentCrazyLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 44:
    		try{
    			buildWaitForBoxesLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 45:
    		try{
    			setupOpenDoorsLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 46:
    		try{
    			buildRevolvingDoorLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 47:
    		try{
    			buildClearWayLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 48:
    		try{
    			buildLotOfWorkLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 49:
    		try{
    			buildBeFastLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 50:
    		try{
    			buildSwitchesChainLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 51:
    		try{
    			buildWrongPlaceLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 52:
    		try{
    			buildSwitchMissingLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 53:
    		try{
    			buildSomeObstaclesLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 54:
    		try{
    			buildWaitForRightMomentLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 55:
    		try{
    			setupSeeSaw( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 56:
    		try{
    			buildWallLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 57:
    		try{
    			buildSeeSawsLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 58:
    		try{
    			buildGoodIdeaLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 59:
    		try{
    			setupNoGravityAgain( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 60:
    		try{
    			buildThingsWorseLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 61:
    		try{
    			setupGravityReturn( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 62:
    		try{
    			buildComplicatedLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 63:
    		try{
    			buildGravityBackLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 64:
    		try{
    			buildSeesawLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 65:
    		try{
    			buildTurnBoxLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 66:
    		try{
    			buildComplexMachine( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 67:
    		try{
    			buildWinLoseSwitches( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 68:
    		try{
    			buildDontHitNuclear( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 69:
    		try{
    			buildCarefulLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 70:
    		try{
    			buildPackOneAtATime( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 71:
    		try{
    			buildDirectionLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 72:
    		try{
    			buildPerfectTiming( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 73:
    		try{
    			buildConveyorLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 74:
    		try{
    			buildSecondConveyorLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 75:
    		try{
    			buildShootLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 76:
    		try{
    			buildBeltSwitches( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 77:
    		try{
    			buildRightBox( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 78:
    		try{
    			buildPerfectTimingLevel( editorMode , physicsWorld , code , fixedX , maxHeight );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 79:
    		try{
    			buildSwitchOrder( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 80:
    		try{
    			buildFindWay( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 81:
    		try{
    			buildAvoidFalling( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 82:
    		try{
    			buildThinkFastLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 83:
    		try{
    			buildRightBelt( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 84:
    		try{
    			loadSwitchesLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 85:
    		try{
    			buildTrappedBoxLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 86:
    		try{
    			loadRightOrderLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 87:
    		try{
    			buildSecondAimLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 88:
    		try{
    			setupBouncyTrampoline( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 89:
    		try{
    			setupBoxStairsLevel( editorMode , physicsWorld , code );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 90:
    		try{
    			setupBeFast( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 91:
    		try{
    			setupFindBounce( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 92:
    		try{
    			buildPackingLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 93:
    		try{
    			buildSecondShootLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 94:
    		try{
    			buildKnowThisLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 95:
    		try{
    			buildMindTheGapLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 96:
    		try{
    			buildSeeSawLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 97:
    		try{
    			buildSeemsEasierLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 98:
    		try{
    			buildFindShotLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	case 99:
    		try{
    			buildActivateSwitchesLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
    	// Index 100 is the last case and there is no default branch. Any other value, including a
    	// negative one, runs no builder, leaves the lists empty and leaves background as the
    	// previous load set it.
    	case 100:
    		try{
    			loadColorsLevel( editorMode , physicsWorld , code , fixedX );
    		} catch(Exception e){ e.printStackTrace(); }
        break;
        }
    }

    /**
     * Builds a level with no goal, hint or time limit of its own, so the defaults from loadLevel
     * apply. It adds to balls and switches, so those lists must already exist, as they do when
     * loadLevel calls it.
     */
    public static void buildIntroLevel(boolean editorMode, m physicsWorld, float fixedX, float maxHeight) {
        // Nine colour values. uniformWeights is called with 9, the array's length, and the types
        // array below is paired the same way with 5.
        int[] colors = {-65536, -16777012, -1170757, -12795023, -29696, -2237184, -1118482, -16777216, -8934657};
        float[] colorWeights = BallGenerator.uniformWeights(9);
        int[] types = {4, 1, 2, 3, 0};
        float[] typeWeights = BallGenerator.uniformWeights(5);
        BallGenerator generator = new BallGenerator(editorMode, colors, colorWeights, types, typeWeights);
        // Unlike the other builders here, the layer starts with an empty list and keeps the
        // generator itself, while they pass pre-generated balls and null.
        background = new Layer(editorMode, physicsWorld, new ArrayList<>(), generator);
        new Wall(editorMode, physicsWorld, 3.38F, 1.6F, 0.12F, 3.4F, 0.0F);
        // The elevator gets the same generator object as the layer, so both draw from one set of
        // colours and types.
        Elevator elevator = new Elevator(editorMode, physicsWorld, 2.9F, fixedX, maxHeight, 0.3F, true, 1.0F, 0.5F, generator);
        balls.add(elevator);
        // The switchable body is given the elevator it controls, and is added to switches so it
        // can be found after loading.
        SwitchableBody switchable = new SwitchableBody(editorMode, physicsWorld, elevator, 0.8F, 1.25F, true, true);
        switches.add(switchable);
    }

    /**
     * Builds a single-colour level. The same colour value appears in the generator, the box and
     * the goal map, and the three must stay equal.
     */
    public static void buildBoxesLevel(boolean editorMode, m physicsWorld, int code) {
        int[] colors = {-65536};
        float[] colorWeights = BallGenerator.uniformWeights(1);
        // No type arrays are given here; only colours are weighted.
        BallGenerator generator = new BallGenerator(editorMode, colors, colorWeights, null, null);
        // The layer is filled up front with pickInt(code, 20, 14, 5) generated balls, and null is
        // passed in place of a generator.
        background = new Layer(editorMode, physicsWorld, generator.generate(pickInt(code, 20, 14, 5)), null);
        // The box's last argument, -0.29F, is the same value the second wall takes as its last
        // argument, while the first wall uses 0.0F there.
        new Box(editorMode, physicsWorld, 1.82F, 1.3F, pickFloat(code, 0.5F, 0.5F, 0.42F), true, 1, -65536, -1, -0.29F);
        new Wall(editorMode, physicsWorld, 1.87F, 0.5F, 0.12F, 1.0F, 0.0F);
        new Wall(editorMode, physicsWorld, 1.9F, 1.0F, 1.0F, 0.12F, -0.29F);
        // hintResId now holds a string resource id instead of the -1 set by loadLevel.
        hintResId = R.string.beCarefulOrTheBoxWillSlideAndFall;
        // A raw LinkedHashMap keeps insertion order. Its key is the boxed int -65536, equal to the
        // generator's only colour and to the box's colour argument.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(-65536, new int[]{0, 1});
        // The goal gets a count from pickInt(code, 2, 4, 5) and the colour map.
        LevelGoal.configure(pickInt(code, 2, 4, 5), map);
        // Already true after loadLevel; the assignment matters only if this builder runs without
        // that reset.
        enabled = true;
        // pickInt returns an int that widens to the float field, so 60 is stored as 60.0f.
        timeLimit = pickInt(code, 60, 40, 20);
    }

    /**
     * Builds three pedestal-and-box pairs whose six box colours are the generator's six colours
     * and the six goal keys.
     */
    public static void buildTwoColorBoxes(boolean editorMode, m physicsWorld, int code, float fixedX) {
        int[] colors = {-16777012, -2237184, -29696, -1118482, -1170757, -16777216};
        float[] colorWeights = BallGenerator.uniformWeights(6);
        int[] types = {4};
        float[] typeWeights = BallGenerator.uniformWeights(1);
        BallGenerator generator = new BallGenerator(editorMode, colors, colorWeights, types, typeWeights);
        // The number of queued balls comes from pickInt(code, 30, 18, 9), and every ball uses the
        // single type 4.
        background = new Layer(editorMode, physicsWorld, generator.generate(pickInt(code, 30, 18, 9)), null);
        // Each box sits at its pedestal's x with y raised by 0.2. For example, the pedestal at
        // 1.7, 0.3 holds the box at 1.7, 0.5, and the next pairs are 0.45/0.65 and 0.6/0.8.
        new Pedestal(editorMode, physicsWorld, 1.7F, 0.3F, 0.25F, false);
        // Two colours per box: this first box takes -16777012 and -29696, the second takes
        // -2237184 and -1118482, and the third takes -1170757 and -16777216, with no colour
        // repeated.
        new Box(editorMode, physicsWorld, 1.7F, 0.5F, pickFloat(code, 0.5F, 0.45F, 0.4F), true, 2, -16777012, -29696);
        new Pedestal(editorMode, physicsWorld, 2.4F, 0.45F, 0.25F, false);
        new Box(editorMode, physicsWorld, 2.4F, 0.65F, pickFloat(code, 0.5F, 0.45F, 0.4F), true, 2, -2237184, -1118482);
        new Pedestal(editorMode, physicsWorld, 3.1F, 0.6F, 0.25F, false);
        new Box(editorMode, physicsWorld, 3.1F, 0.8F, pickFloat(code, 0.5F, 0.45F, 0.4F), true, 2, -1170757, -16777216);
        hintResId = R.string.twoColorBoxes;
        // All six keys are distinct, so no put overwrites another. Each maps to {0, 1}, the same
        // pair used by buildBoxesLevel.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(-16777012, new int[]{0, 1});
        map.put(-2237184, new int[]{0, 1});
        map.put(-29696, new int[]{0, 1});
        map.put(-1118482, new int[]{0, 1});
        map.put(-1170757, new int[]{0, 1});
        map.put(-16777216, new int[]{0, 1});
        // The count passed is pickInt(code, 6, 7, 9).
        LevelGoal.configure(pickInt(code, 6, 7, 9), map);
        enabled = true;
        // The time choices, 65, 45 and 25, are the same ones buildWaitLevel uses.
        timeLimit = pickInt(code, 65, 45, 25);
    }

    /**
     * Builds two elevators, each fed by its own generator, plus a queued layer and one box on a
     * pedestal. The goal map is null, and the hint asks for timing.
     */
    public static void buildWaitLevel(boolean editorMode, m physicsWorld, int code, float fixedX, float maxHeight) {
        // The elevators draw only from these two colours. The queue adds -1170757, which is also
        // the box's colour, so the box colour reaches the player only through the queue.
        int[] elevatorColors = {-29696, -16777216};
        float[] elevatorColorWeights = BallGenerator.uniformWeights(2);
        int[] queueColors = {-29696, -1170757, -16777216};
        float[] queueColorWeights = BallGenerator.uniformWeights(3);
        int[] firstTypes = {4, 3, 0};
        int[] secondTypes = {1, 2};
        // The equal weights 0.5 and 0.5 are passed to both secondGenerator and queueGenerator
        // together with secondTypes.
        float[] secondTypeWeights = {0.5F, 0.5F};
        // firstGenerator takes three types with explicit weights 0.5, 0.2 and 0.3, which sum to
        // 1.0, instead of a uniformWeights array.
        BallGenerator firstGenerator = new BallGenerator(editorMode, elevatorColors, elevatorColorWeights, firstTypes, new float[]{0.5F, 0.2F, 0.3F});
        BallGenerator secondGenerator = new BallGenerator(editorMode, elevatorColors, elevatorColorWeights, secondTypes, secondTypeWeights);
        // queueGenerator shares the secondTypes and secondTypeWeights arrays with secondGenerator,
        // and only its colours differ.
        BallGenerator queueGenerator = new BallGenerator(editorMode, queueColors, queueColorWeights, secondTypes, secondTypeWeights);
        // The layer is pre-filled with pickInt(code, 22, 16, 7) balls from the queue generator.
        background = new Layer(editorMode, physicsWorld, queueGenerator.generate(pickInt(code, 22, 16, 7)), null);
        // The first elevator is at 1.1 and the second at 2.0. Two of each elevator's arguments
        // come from pickFloat with code, so they change with code.
        Elevator firstElevator = new Elevator(editorMode, physicsWorld, 1.1F, fixedX, maxHeight, pickFloat(code, 0.3F, 0.4F, 0.55F), true, 1.3F, pickFloat(code, 0.6F, 0.5F, 0.45F), firstGenerator);
        // Both elevators are added to balls in creation order, so the first is at index 0 and the
        // second at index 1.
        balls.add(firstElevator);
        Elevator secondElevator = new Elevator(editorMode, physicsWorld, 2.0F, fixedX, maxHeight, pickFloat(code, 0.25F, 0.3F, 0.45F), true, 1.2F, pickFloat(code, 0.6F, 0.5F, 0.45F), secondGenerator);
        balls.add(secondElevator);
        // The pedestal at 2.8, 0.15 holds the box at 2.8, 0.35, the same 0.2 lift as in
        // buildTwoColorBoxes.
        new Pedestal(editorMode, physicsWorld, 2.8F, 0.15F, pickFloat(code, 0.6F, 0.5F, 0.45F), false);
        new Box(editorMode, physicsWorld, 2.8F, 0.35F, 0.5F, true, 1, -1170757, -1);
        hintResId = R.string.waitForTheRightMoment;
        // The goal is given a count from pickInt(code, 3, 4, 6) and null instead of a colour map.
        LevelGoal.configure(pickInt(code, 3, 4, 6), null);
        enabled = true;
        timeLimit = pickInt(code, 65, 45, 25);
    }

    /**
     * Assigned by every builder here, but not reset by loadLevel, so it keeps the last value
     * assigned when no case matches.
     */
    public static Layer background;
    /**
     * Starts true and is set true again by loadLevel and by several builders.
     */
    public static boolean enabled = true;
    /**
     * Holds Elevator objects. It is replaced by a new empty list at the start of each loadLevel
     * call.
     */
    public static ArrayList<Elevator> balls;
    /**
     * Holds Spawner objects, and loadLevel replaces it with an empty list before each level.
     */
    public static ArrayList<Spawner> joints;
    /**
     * Holds the SwitchableBody objects a builder registers, such as the one wrapping the elevator
     * in buildIntroLevel.
     */
    public static ArrayList<SwitchableBody> switches;
    /**
     * Defaults to 60.0f per load, and builders overwrite it with a pickInt result.
     */
    public static float timeLimit;
    /**
     * Holds -1 unless a builder stores a string resource id from R.string.
     */
    public static int hintResId;
    /**
     * Set to 4 by loadLevel; none of the builders here change it.
     */
    public static int ballCount;
    /**
     * Holds Label objects, and loadLevel replaces it with an empty list before each level.
     */
    public static ArrayList<Label> labels;
}
