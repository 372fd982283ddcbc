package com.obvodor.app.mine.mvp.model.api;

/**
 * Describe : 我的
 */
public interface MineARouterPath {
}
