package com.obvodor.app.app.api;

/**
 * 功能简介：界面跳转传递的key存放处 <br>
 * <p>
 */
public interface ARouterKeys {
}
