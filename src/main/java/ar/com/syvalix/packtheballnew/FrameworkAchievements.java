/*
 * Wraps a Google Play Games client in static calls. Unlock and increment swallow every exception,
 * so a call made before setGamesClient, or one that fails, has no visible effect.
 */
package ar.com.syvalix.packtheballnew;

import com.google.android.gms.games.GamesClient;

public class FrameworkAchievements {
	public static GamesClient gamesClient;

	
	public static void setGamesClient(GamesClient client){
		try{
			gamesClient=client;
		}catch(Exception e){}
	}
	
	public static void unlockAchievement(String id) {
		try{
			gamesClient.unlockAchievement(id);
		}catch(Exception e){}
	}
	
	public static void incrementAchievement(String id,int steps) {		
		try{
			gamesClient.incrementAchievement(id,steps);
		}catch(Exception e){}
	}
	
}
