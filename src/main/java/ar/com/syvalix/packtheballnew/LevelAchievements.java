/*
 * Keeps per-level counters keyed by string id in one static map. reset() must run before counting
 * starts; add() sums quantities per id, and get() reads 0 for unknown ids or if the lookup throws.
 */
package ar.com.syvalix.packtheballnew;

import java.util.HashMap;

public class LevelAchievements {
	public static HashMap<String, Integer> hash;
	
	public LevelAchievements(){
		
	}
	
	static public void reset(){
		hash = new HashMap<String, Integer>();
	}
	
	static public void add(String id, int quantity){
		try{
			if(hash.containsKey(id)){
				hash.put(id, hash.get(id) + quantity);
			}else{
				hash.put(id, quantity);
			}
		}catch(Exception e){}
	}
	
	static public Integer get(String id){
		Integer quantity;
		try{
			if(hash.containsKey(id)){
				quantity = hash.get(id);
			}else{
				quantity = 0;
			}
		}catch(Exception e){
			quantity = 0;
		}
		
		return quantity;
	}

}
