package com.elrolix.checkconfigration.api;

/**
 * 验证平台的应用类型
 */
public interface ConfigrationAppType {

}
