/*
 * Single-method callback signalling that an animation has ended.
 */
package com.ww.tracknew.utils.map.interfaces;

public interface AnimalEndListener {
    /**
     * 动画结束
     */
    void animalEnd();
}
