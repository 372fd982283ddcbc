package com.syvonix.lib.applet.pagecontainer.cover

/**
 * Cover桥接对象
 */
interface CoverBridgeApi
