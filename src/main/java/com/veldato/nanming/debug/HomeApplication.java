/*
 * Application subclass adding no members to what BaseApplication supplies.
 */
package com.veldato.nanming.debug;

import com.veldato.module.common.base.BaseApplication;

public class HomeApplication extends BaseApplication {

}
