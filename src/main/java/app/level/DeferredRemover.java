/*
 * Buffers entities from any thread in lock-guarded static lists and drains them in f, which
 * ignores the elapsed time. Each pass calls B on every recycle and detach entry, then, for each
 * EntityPair, calls B on the entity when q() holds before calling b on the parent. Each list is
 * cleared under its own lock, so every queued entry is handled exactly once.
 */
package app.level;

import j.a.c.b_2;

import java.util.ArrayList;

public class DeferredRemover implements j.a.b.c.c_2 {


    public static class EntityPair {
        public b_2 parent;
        public b_2 entity;
    }



    public static ArrayList<b_2> removeList = new ArrayList<b_2>();
    public static ArrayList<b_2> detachList = new ArrayList<b_2>();

    public static ArrayList<EntityPair> pairList = new ArrayList<EntityPair>();


    /**
     * Adding takes the same lock that f holds while draining, so a call made during a pass waits
     * and is handled in the next one.
     */
    public static void queueRecycle (b_2 entity) {
        synchronized (removeList) {
            removeList.add (entity);
        }

    }

    public static void queueDetach(b_2 entity){
        synchronized (detachList){
            detachList.add(entity);
        }

    }

    @Override
    public void f (float pSecondsElapsed) {
        synchronized (removeList) {
            for (b_2 sp : removeList) {
                sp .B();

            }
            removeList.clear();
        }
        synchronized (detachList){
            for (b_2 sp : detachList) {
                sp .B();
            }
            detachList.clear();
        }
        synchronized (pairList) {
            for (EntityPair ep : pairList) {
                if (ep.entity.q()) {
                    ep.entity .B();
                }
                ep.parent .b (ep.entity);
            }
            pairList.clear();
        }

    }

    @Override
    public void h () {

    }


}
