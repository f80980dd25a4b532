/*
 * Hook supplying the content-state animator. It returns null unless overridden.
 */
package cn.com.daltator.middleware.base;

import cn.com.daltator.middleware.base.lcee.ILceeAnimator;

public interface ILcee {
    default ILceeAnimator getLceAnimator() {
        return null;
    }
}
